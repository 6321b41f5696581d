package org.obvelin.uml.diagram.usecase.edit.parts;

import org.eclipse.gmf.runtime.diagram.ui.editparts.LabelEditPart;
import org.eclipse.gmf.runtime.notation.View;

/**
 * @generated
 */
public class ActorName2EditPart extends LabelEditPart {

	public static final int VISUAL_ID = 4003;

	public ActorName2EditPart(View view) {
		super(view);
	}
}
