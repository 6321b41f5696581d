package org.obvelin.uml.diagram.usecase.edit.parts;

import org.eclipse.gmf.runtime.diagram.ui.editparts.LabelEditPart;
import org.eclipse.gmf.runtime.notation.View;

/**
 * @generated
 */
public class ExtendNameEditPart extends LabelEditPart {

	public static final int VISUAL_ID = 4007;

	public ExtendNameEditPart(View view) {
		super(view);
	}
}
