package org.obvelin.uml.diagram.usecase.navigator;

import org.eclipse.gmf.runtime.notation.View;

/**
 * @generated
 */
public class UMLUseCaseNavigatorItem extends UMLUseCaseAbstractNavigatorItem {

	/**
	 * @generated
	 */
	private View myView;

	/**
	 * @generated
	 */
	public UMLUseCaseNavigatorItem(View view, Object parent) {
		super(parent);
		myView = view;
	}

	/**
	 * @generated
	 */
	public View getView() {
		return myView;
	}
}
