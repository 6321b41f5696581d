package org.obvelin.uml.diagram.usecase.navigator;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.core.runtime.Platform;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;

/**
 * @generated
 */
public abstract class UMLUseCaseAbstractNavigatorItem implements IAdaptable {

	/**
	 * @generated
	 */
	private Object myParent;

	/**
	 * @generated
	 */
	protected UMLUseCaseAbstractNavigatorItem(Object parent) {
		myParent = parent;
	}

	/**
	 * @generated
	 */
	public Object getParent() {
		return myParent;
	}

	/**
	 * @generated
	 */
	public Object getAdapter(Class adapter) {
		return Platform.getAdapterManager().getAdapter(this, adapter);
	}

	/**
	 * @generated
	 */
	private static final Class[] supportedTypes = new Class[] { ITabbedPropertySheetPageContributor.class };

	/**
	 * @generated
	 */
	static {
		final ITabbedPropertySheetPageContributor propertySheetPageContributor = new ITabbedPropertySheetPageContributor() {
			public String getContributorId() {
				return "org.obvelin.uml.usecase";
			}
		};
		Platform.getAdapterManager().registerAdapters(
				new IAdapterFactory() {
					public Object getAdapter(final Object adaptableObject,
							final Class adapterType) {
						if (adaptableObject instanceof UMLUseCaseAbstractNavigatorItem
								&& adapterType == ITabbedPropertySheetPageContributor.class) {
							return propertySheetPageContributor;
						}
						return null;
					}

					public Class[] getAdapterList() {
						return supportedTypes;
					}
				}, UMLUseCaseAbstractNavigatorItem.class);
	}
}
