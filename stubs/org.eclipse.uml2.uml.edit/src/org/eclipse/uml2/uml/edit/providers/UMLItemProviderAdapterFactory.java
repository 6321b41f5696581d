/* STAND-IN for the UML2 edit item providers, which no registry serves: called members only, written from the callers. */
package org.eclipse.uml2.uml.edit.providers;

import java.util.Arrays;
import java.util.Collection;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.edit.provider.ChangeNotifier;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.IDisposable;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.uml2.uml.util.UMLAdapterFactory;

/**
 * Item providers for UML elements: the named kinds get their own provider class, every other
 * element the generic ElementItemProvider.
 */
public class UMLItemProviderAdapterFactory extends UMLAdapterFactory implements ComposeableAdapterFactory,
		IChangeNotifier, IDisposable {

	protected ComposedAdapterFactory parentAdapterFactory;

	protected IChangeNotifier changeNotifier = new ChangeNotifier();

	protected Collection<Object> supportedTypes = Arrays.<Object> asList(IEditingDomainItemProvider.class,
			IStructuredItemContentProvider.class, ITreeItemContentProvider.class, IItemLabelProvider.class,
			IItemPropertySource.class);

	protected ElementItemProvider elementItemProvider;

	protected ClassItemProvider classItemProvider;

	protected EnumerationItemProvider enumerationItemProvider;

	protected EnumerationLiteralItemProvider enumerationLiteralItemProvider;

	protected InterfaceItemProvider interfaceItemProvider;

	protected LiteralBooleanItemProvider literalBooleanItemProvider;

	protected LiteralIntegerItemProvider literalIntegerItemProvider;

	protected LiteralNullItemProvider literalNullItemProvider;

	protected LiteralStringItemProvider literalStringItemProvider;

	protected LiteralUnlimitedNaturalItemProvider literalUnlimitedNaturalItemProvider;

	protected ModelItemProvider modelItemProvider;

	protected OperationItemProvider operationItemProvider;

	protected PackageItemProvider packageItemProvider;

	protected ParameterItemProvider parameterItemProvider;

	protected PrimitiveTypeItemProvider primitiveTypeItemProvider;

	protected PropertyItemProvider propertyItemProvider;

	/**
	 * Elements of kinds without their own create method here reach this one through the inherited
	 * type switch, so they all share one generic ElementItemProvider. UML2's own factory instead
	 * gives each concrete UML kind a dedicated item provider with its own labels, icons and
	 * property descriptors.
	 */
	public Adapter createElementAdapter() {
		if (elementItemProvider == null) {
			elementItemProvider = new ElementItemProvider(this);
		}
		return elementItemProvider;
	}

	public Adapter createClassAdapter() {
		if (classItemProvider == null) {
			classItemProvider = new ClassItemProvider(this);
		}
		return classItemProvider;
	}

	public Adapter createEnumerationAdapter() {
		if (enumerationItemProvider == null) {
			enumerationItemProvider = new EnumerationItemProvider(this);
		}
		return enumerationItemProvider;
	}

	public Adapter createEnumerationLiteralAdapter() {
		if (enumerationLiteralItemProvider == null) {
			enumerationLiteralItemProvider = new EnumerationLiteralItemProvider(this);
		}
		return enumerationLiteralItemProvider;
	}

	public Adapter createInterfaceAdapter() {
		if (interfaceItemProvider == null) {
			interfaceItemProvider = new InterfaceItemProvider(this);
		}
		return interfaceItemProvider;
	}

	public Adapter createLiteralBooleanAdapter() {
		if (literalBooleanItemProvider == null) {
			literalBooleanItemProvider = new LiteralBooleanItemProvider(this);
		}
		return literalBooleanItemProvider;
	}

	public Adapter createLiteralIntegerAdapter() {
		if (literalIntegerItemProvider == null) {
			literalIntegerItemProvider = new LiteralIntegerItemProvider(this);
		}
		return literalIntegerItemProvider;
	}

	public Adapter createLiteralNullAdapter() {
		if (literalNullItemProvider == null) {
			literalNullItemProvider = new LiteralNullItemProvider(this);
		}
		return literalNullItemProvider;
	}

	public Adapter createLiteralStringAdapter() {
		if (literalStringItemProvider == null) {
			literalStringItemProvider = new LiteralStringItemProvider(this);
		}
		return literalStringItemProvider;
	}

	public Adapter createLiteralUnlimitedNaturalAdapter() {
		if (literalUnlimitedNaturalItemProvider == null) {
			literalUnlimitedNaturalItemProvider = new LiteralUnlimitedNaturalItemProvider(this);
		}
		return literalUnlimitedNaturalItemProvider;
	}

	public Adapter createModelAdapter() {
		if (modelItemProvider == null) {
			modelItemProvider = new ModelItemProvider(this);
		}
		return modelItemProvider;
	}

	public Adapter createOperationAdapter() {
		if (operationItemProvider == null) {
			operationItemProvider = new OperationItemProvider(this);
		}
		return operationItemProvider;
	}

	public Adapter createPackageAdapter() {
		if (packageItemProvider == null) {
			packageItemProvider = new PackageItemProvider(this);
		}
		return packageItemProvider;
	}

	public Adapter createParameterAdapter() {
		if (parameterItemProvider == null) {
			parameterItemProvider = new ParameterItemProvider(this);
		}
		return parameterItemProvider;
	}

	public Adapter createPrimitiveTypeAdapter() {
		if (primitiveTypeItemProvider == null) {
			primitiveTypeItemProvider = new PrimitiveTypeItemProvider(this);
		}
		return primitiveTypeItemProvider;
	}

	public Adapter createPropertyAdapter() {
		if (propertyItemProvider == null) {
			propertyItemProvider = new PropertyItemProvider(this);
		}
		return propertyItemProvider;
	}

	public ComposeableAdapterFactory getRootAdapterFactory() {
		return parentAdapterFactory == null ? this : parentAdapterFactory.getRootAdapterFactory();
	}

	public void setParentAdapterFactory(ComposedAdapterFactory parentAdapterFactory) {
		this.parentAdapterFactory = parentAdapterFactory;
	}

	public boolean isFactoryForType(Object type) {
		return supportedTypes.contains(type) || super.isFactoryForType(type);
	}

	public Adapter adapt(Notifier notifier, Object type) {
		return super.adapt(notifier, this);
	}

	/**
	 * The adapter of the object for a supported type, when it is an instance of that type.
	 */
	public Object adapt(Object object, Object type) {
		if (isFactoryForType(type)) {
			Object adapter = super.adapt(object, type);
			if (!(type instanceof Class<?>) || ((Class<?>) type).isInstance(adapter)) {
				return adapter;
			}
		}
		return null;
	}

	public void addListener(INotifyChangedListener notifyChangedListener) {
		changeNotifier.addListener(notifyChangedListener);
	}

	public void removeListener(INotifyChangedListener notifyChangedListener) {
		changeNotifier.removeListener(notifyChangedListener);
	}

	public void fireNotifyChanged(Notification notification) {
		changeNotifier.fireNotifyChanged(notification);
		if (parentAdapterFactory != null) {
			parentAdapterFactory.fireNotifyChanged(notification);
		}
	}

	public void dispose() {
		for (ItemProviderAdapter provider : new ItemProviderAdapter[] {
				elementItemProvider, classItemProvider, enumerationItemProvider,
				enumerationLiteralItemProvider, interfaceItemProvider, literalBooleanItemProvider,
				literalIntegerItemProvider, literalNullItemProvider, literalStringItemProvider,
				literalUnlimitedNaturalItemProvider, modelItemProvider, operationItemProvider,
				packageItemProvider, parameterItemProvider, primitiveTypeItemProvider, propertyItemProvider }) {
			if (provider != null) {
				provider.dispose();
			}
		}
	}
}
