package org.obvelin.uml.diagram.usecase.view.factories;

import org.obvelin.uml.diagram.usecase.edit.parts.UseCaseEditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.UseCaseNameEditPart;

/**
 * @generated
 */
public class UseCaseViewFactory extends NamedShapeViewFactory {

	public UseCaseViewFactory() {
		super("UseCase", UseCaseEditPart.VISUAL_ID, UseCaseNameEditPart.VISUAL_ID); //$NON-NLS-1$
	}
}
