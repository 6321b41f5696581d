package org.obvelin.uml.diagram.usecase.view.factories;

import org.obvelin.uml.diagram.usecase.edit.parts.ActorEditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.ActorNameEditPart;

/**
 * @generated
 */
public class ActorViewFactory extends NamedShapeViewFactory {

	public ActorViewFactory() {
		super("Actor", ActorEditPart.VISUAL_ID, ActorNameEditPart.VISUAL_ID); //$NON-NLS-1$
	}
}
