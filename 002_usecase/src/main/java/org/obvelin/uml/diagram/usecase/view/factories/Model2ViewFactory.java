package org.obvelin.uml.diagram.usecase.view.factories;

import org.obvelin.uml.diagram.usecase.edit.parts.Model2EditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.SystemNameEditPart;

/**
 * @generated
 */
public class Model2ViewFactory extends NamedShapeViewFactory {

	public Model2ViewFactory() {
		super("Model", Model2EditPart.VISUAL_ID, SystemNameEditPart.VISUAL_ID); //$NON-NLS-1$
	}
}
