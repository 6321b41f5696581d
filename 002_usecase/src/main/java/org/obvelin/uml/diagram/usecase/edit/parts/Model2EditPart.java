package org.obvelin.uml.diagram.usecase.edit.parts;

import org.eclipse.gmf.runtime.notation.View;

/**
 * @generated
 */
public class Model2EditPart extends ModelEditPart {

	public static final int VISUAL_ID = 2003;

	public Model2EditPart(View view) {
		super(view);
	}
}
