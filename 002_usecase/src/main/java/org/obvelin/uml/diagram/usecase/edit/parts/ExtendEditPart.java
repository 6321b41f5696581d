package org.obvelin.uml.diagram.usecase.edit.parts;

import org.eclipse.draw2d.Connection;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ConnectionNodeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.notation.View;
import org.obvelin.uml.diagram.usecase.edit.policies.ExtendItemSemanticEditPolicy;

/**
 * @generated
 */
public class ExtendEditPart extends ConnectionNodeEditPart {

	public static final int VISUAL_ID = 3001;

	public ExtendEditPart(View view) {
		super(view);
	}

	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy(EditPolicyRoles.SEMANTIC_ROLE,
				new ExtendItemSemanticEditPolicy());
	}

	protected Connection createConnectionFigure() {
		return new LinkFigure(LinkFigure.ARROW, "extend"); //$NON-NLS-1$
	}
}
