package org.obvelin.uml.diagram.usecase.edit.parts;

import org.eclipse.gmf.runtime.diagram.ui.editparts.LabelEditPart;
import org.eclipse.gmf.runtime.notation.View;

/**
 * @generated
 */
public class UseCaseName2EditPart extends LabelEditPart {

	public static final int VISUAL_ID = 4004;

	public UseCaseName2EditPart(View view) {
		super(view);
	}
}
