package org.obvelin.uml.diagram.usecase.edit.parts;

import org.eclipse.gmf.runtime.diagram.ui.editparts.LabelEditPart;
import org.eclipse.gmf.runtime.notation.View;

/**
 * @generated
 */
public class SystemName2EditPart extends LabelEditPart {

	public static final int VISUAL_ID = 4006;

	public SystemName2EditPart(View view) {
		super(view);
	}
}
