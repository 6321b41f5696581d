package org.obvelin.uml.diagram.usecase.edit.parts;

import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.notation.View;
import org.obvelin.uml.diagram.usecase.edit.policies.UseCase2ItemSemanticEditPolicy;

/**
 * @generated
 */
public class UseCase2EditPart extends UseCaseEditPart {

	public static final int VISUAL_ID = 2002;

	public UseCase2EditPart(View view) {
		super(view);
	}

	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy(EditPolicyRoles.SEMANTIC_ROLE,
				new UseCase2ItemSemanticEditPolicy());
	}
}
