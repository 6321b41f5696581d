package org.obvelin.uml.diagram.usecase.view.factories;

import org.obvelin.uml.diagram.usecase.edit.parts.Actor2EditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.ActorName2EditPart;

/**
 * @generated
 */
public class Actor2ViewFactory extends NamedShapeViewFactory {

	public Actor2ViewFactory() {
		super("Actor", Actor2EditPart.VISUAL_ID, ActorName2EditPart.VISUAL_ID); //$NON-NLS-1$
	}
}
