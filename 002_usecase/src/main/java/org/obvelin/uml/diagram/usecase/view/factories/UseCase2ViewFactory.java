package org.obvelin.uml.diagram.usecase.view.factories;

import org.obvelin.uml.diagram.usecase.edit.parts.UseCase2EditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.UseCaseName2EditPart;

/**
 * @generated
 */
public class UseCase2ViewFactory extends NamedShapeViewFactory {

	public UseCase2ViewFactory() {
		super("UseCase", UseCase2EditPart.VISUAL_ID, UseCaseName2EditPart.VISUAL_ID); //$NON-NLS-1$
	}
}
