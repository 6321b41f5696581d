/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.emf.type.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;

/**
 * The element types declared at <code>org.eclipse.gmf.runtime.emf.type.core.elementTypes</code>:
 * <code>metamodel nsURI</code> holding <code>metamodelType</code> (eclass) and
 * <code>specializationType</code> (<code>specializes id</code>) elements, each with id, name, icon,
 * optional edithelper, kind (<code>org.eclipse.gmf.runtime.emf.type.core.IHintedType</code> for
 * hinted types) and <code>param name="semanticHint"</code>. Lookups by model element use the
 * element's client context; without one, every type counts.
 */
public class ElementTypeRegistry {

	private static final String DEFAULT_ID = "org.eclipse.gmf.runtime.emf.type.core.default"; //$NON-NLS-1$

	private static ElementTypeRegistry instance;

	private final ElementType defaultType = new ElementType(null, DEFAULT_ID, EcorePackage.Literals.EOBJECT, null);

	private final Map<String, ElementType> types = new LinkedHashMap<String, ElementType>();

	public static synchronized ElementTypeRegistry getInstance() {
		if (instance == null) {
			instance = new ElementTypeRegistry();
		}
		return instance;
	}

	private ElementTypeRegistry() {
		types.put(DEFAULT_ID, defaultType);
		List<IConfigurationElement> specializations = new ArrayList<IConfigurationElement>();
		for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor(
				"org.eclipse.gmf.runtime.emf.type.core.elementTypes")) { //$NON-NLS-1$
			boolean metamodel = "metamodel".equals(element.getName()); //$NON-NLS-1$
			for (IConfigurationElement declaration : metamodel ? element.getChildren()
					: new IConfigurationElement[] { element }) {
				if ("metamodelType".equals(declaration.getName())) { //$NON-NLS-1$
					EPackage ePackage = EPackage.Registry.INSTANCE.getEPackage(element.getAttribute("nsURI")); //$NON-NLS-1$
					EClassifier eClass = ePackage == null ? null : ePackage.getEClassifier(declaration
							.getAttribute("eclass")); //$NON-NLS-1$
					if (eClass instanceof EClass) {
						add(declaration, (EClass) eClass, null);
					}
				} else if ("specializationType".equals(declaration.getName())) { //$NON-NLS-1$
					specializations.add(declaration);
				}
			}
		}
		for (IConfigurationElement declaration : specializations) {
			IConfigurationElement[] specializes = declaration.getChildren("specializes"); //$NON-NLS-1$
			ElementType specialized = specializes.length == 0 ? null : types.get(specializes[0].getAttribute("id")); //$NON-NLS-1$
			if (specialized != null) {
				add(declaration, specialized.eClass, specialized);
			}
		}
	}

	private void add(IConfigurationElement declaration, EClass eClass, ElementType specialized) {
		String hint = null;
		for (IConfigurationElement param : declaration.getChildren("param")) { //$NON-NLS-1$
			if ("semanticHint".equals(param.getAttribute("name"))) { //$NON-NLS-1$ //$NON-NLS-2$
				hint = param.getAttribute("value"); //$NON-NLS-1$
			}
		}
		String id = declaration.getAttribute("id"); //$NON-NLS-1$
		types.put(id, IHintedType.class.getName().equals(declaration.getAttribute("kind")) //$NON-NLS-1$
				? new ElementType.Hinted(declaration, eClass, specialized, hint)
				: new ElementType(declaration, id, eClass, specialized));
	}

	/**
	 * The type with this id (also the default type), or null.
	 */
	public IElementType getType(String id) {
		return types.get(id);
	}

	/**
	 * The type of an element type itself, of an EObject, or of the EObject of an edit helper
	 * context; null for anything else.
	 */
	public IElementType getElementType(Object object) {
		if (object instanceof IElementType) {
			return (IElementType) object;
		}
		if (object instanceof IEditHelperContext) {
			object = ((IEditHelperContext) object).getEObject();
		}
		return object instanceof EObject ? getElementType((EObject) object) : null;
	}

	public IElementType getElementType(EObject eObject) {
		return getElementType(eObject, ClientContextManager.getInstance().getClientContextFor(eObject));
	}

	public IElementType getElementType(EObject eObject, IClientContext context) {
		return getElementType(eObject.eClass(), context);
	}

	/**
	 * The metamodel type of the class, else of its nearest supertype, bound to the context; else
	 * the default type.
	 */
	public IElementType getElementType(EClass eClass, IClientContext context) {
		List<EClass> classes = new ArrayList<EClass>();
		classes.add(eClass);
		for (int i = 0; i < classes.size(); i++) {
			for (ElementType type : types.values()) {
				if (type != defaultType && type.specialized == null && type.eClass == classes.get(i)
						&& isBound(type, context)) {
					return type;
				}
			}
			for (EClass superType : classes.get(i).getESuperTypes()) {
				if (!classes.contains(superType)) {
					classes.add(superType);
				}
			}
		}
		return defaultType;
	}

	/**
	 * The element's metamodel type followed by the types that specialize it; empty when only the
	 * default type matches.
	 */
	public IElementType[] getAllTypesMatching(EObject eObject) {
		IClientContext context = ClientContextManager.getInstance().getClientContextFor(eObject);
		IElementType metamodelType = getElementType(eObject, context);
		List<IElementType> result = new ArrayList<IElementType>();
		if (metamodelType != defaultType) {
			result.add(metamodelType);
			for (ElementType type : types.values()) {
				for (ElementType specialized = type.specialized; specialized != null; specialized = specialized.specialized) {
					if (specialized == metamodelType && isBound(type, context)) {
						result.add(type);
						break;
					}
				}
			}
		}
		return result.toArray(new IElementType[result.size()]);
	}

	/**
	 * The types (in the container's client context) whose instances the reference can hold.
	 */
	public IElementType[] getContainedTypes(EObject container, EReference reference) {
		IClientContext context = ClientContextManager.getInstance().getClientContextFor(container);
		List<IElementType> result = new ArrayList<IElementType>();
		for (ElementType type : types.values()) {
			if (type != defaultType && reference.getEReferenceType().isSuperTypeOf(type.eClass)
					&& isBound(type, context)) {
				result.add(type);
			}
		}
		return result.toArray(new IElementType[result.size()]);
	}

	private static boolean isBound(IElementType type, IClientContext context) {
		return context == null || ((ClientContextManager.Context) context).binds(type);
	}
}
