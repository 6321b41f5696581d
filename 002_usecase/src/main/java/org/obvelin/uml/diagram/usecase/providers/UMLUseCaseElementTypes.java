package org.obvelin.uml.diagram.usecase.providers;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.gmf.runtime.emf.type.core.ElementTypeRegistry;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.obvelin.uml.diagram.usecase.part.UMLUseCaseDiagramEditorPlugin;

/**
 * @generated
 */
public class UMLUseCaseElementTypes {

	/**
	 * @generated
	 */
	private UMLUseCaseElementTypes() {
	}

	/**
	 * @generated
	 */
	public static final IElementType Actor_1001 = getElementType("org.obvelin.uml.diagram.usecase.Actor_1001"); //$NON-NLS-1$

	/**
	 * @generated
	 */
	public static final IElementType UseCase_1002 = getElementType("org.obvelin.uml.diagram.usecase.UseCase_1002"); //$NON-NLS-1$

	/**
	 * @generated
	 */
	public static final IElementType Model_1003 = getElementType("org.obvelin.uml.diagram.usecase.Model_1003"); //$NON-NLS-1$

	/**
	 * @generated
	 */
	public static final IElementType Actor_2001 = getElementType("org.obvelin.uml.diagram.usecase.Actor_2001"); //$NON-NLS-1$

	/**
	 * @generated
	 */
	public static final IElementType UseCase_2002 = getElementType("org.obvelin.uml.diagram.usecase.UseCase_2002"); //$NON-NLS-1$

	/**
	 * @generated
	 */
	public static final IElementType Model_2003 = getElementType("org.obvelin.uml.diagram.usecase.Model_2003"); //$NON-NLS-1$

	/**
	 * @generated
	 */
	public static final IElementType Extend_3001 = getElementType("org.obvelin.uml.diagram.usecase.Extend_3001"); //$NON-NLS-1$

	/**
	 * @generated
	 */
	public static final IElementType Generalization_3002 = getElementType("org.obvelin.uml.diagram.usecase.Generalization_3002"); //$NON-NLS-1$

	/**
	 * @generated
	 */
	public static final IElementType Include_3003 = getElementType("org.obvelin.uml.diagram.usecase.Include_3003"); //$NON-NLS-1$

	/**
	 * @generated
	 */
	public static final IElementType Association_3004 = getElementType("org.obvelin.uml.diagram.usecase.Association_3004"); //$NON-NLS-1$

	/**
	 * @generated
	 */
	private static final Set KNOWN_ELEMENT_TYPES = new HashSet(Arrays.asList(
			new IElementType[] { Actor_1001, UseCase_1002, Model_1003,
					Actor_2001, UseCase_2002, Model_2003, Extend_3001,
					Generalization_3002, Include_3003, Association_3004 }));

	/**
	 * @generated
	 */
	private static IElementType getElementType(String id) {
		return ElementTypeRegistry.getInstance().getType(id);
	}

	/**
	 * @generated
	 */
	public static boolean isKnownElementType(IElementType elementType) {
		return elementType != null && KNOWN_ELEMENT_TYPES.contains(elementType);
	}

	/**
	 * Returns the metaclass of the element type the hint adapts to, or null for
	 * a type of another diagram.
	 * 
	 * @generated
	 */
	public static ENamedElement getElement(IAdaptable hint) {
		IElementType type = hint.getAdapter(IElementType.class);
		return isKnownElementType(type) ? type.getEClass() : null;
	}

	/**
	 * One icon per metaclass: <code>icons/&lt;EClass name&gt;.gif</code>.
	 * 
	 * @generated
	 */
	public static ImageDescriptor getImageDescriptor(IElementType elementType) {
		if (!isKnownElementType(elementType)) {
			return null;
		}
		String key = elementType.getEClass().getName();
		ImageRegistry registry = UMLUseCaseDiagramEditorPlugin.getInstance()
				.getImageRegistry();
		ImageDescriptor descriptor = registry.getDescriptor(key);
		if (descriptor == null) {
			descriptor = AbstractUIPlugin.imageDescriptorFromPlugin(
					UMLUseCaseDiagramEditorPlugin.ID, "icons/" + key + ".gif"); //$NON-NLS-1$ //$NON-NLS-2$
			registry.put(key, descriptor);
		}
		return descriptor;
	}

	/**
	 * @generated
	 */
	public static Image getImage(IAdaptable hint) {
		IElementType type = hint.getAdapter(IElementType.class);
		if (getImageDescriptor(type) == null) {
			return null;
		}
		return UMLUseCaseDiagramEditorPlugin.getInstance().getImageRegistry()
				.get(type.getEClass().getName());
	}
}
