package org.obvelin.uml.diagram.usecase.navigator;

import org.eclipse.jface.viewers.ViewerSorter;
import org.obvelin.uml.diagram.usecase.part.UMLUseCaseVisualIDRegistry;

/**
 * @generated
 */
public class UMLUseCaseNavigatorSorter extends ViewerSorter {

	/**
	 * @generated
	 */
	private static final int GROUP_CATEGORY = 3006;

	/**
	 * @generated
	 */
	public int category(Object element) {
		if (element instanceof UMLUseCaseNavigatorItem) {
			UMLUseCaseNavigatorItem item = (UMLUseCaseNavigatorItem) element;
			return UMLUseCaseVisualIDRegistry.getVisualID(item.getView());
		}
		return GROUP_CATEGORY;
	}

}
