package org.obvelin.uml.diagram.usecase.edit.parts;

import org.eclipse.gmf.runtime.notation.View;

/**
 * @generated
 */
public class Actor2EditPart extends ActorEditPart {

	public static final int VISUAL_ID = 2001;

	public Actor2EditPart(View view) {
		super(view);
	}
}
