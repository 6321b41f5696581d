package org.obvelin.uml.diagram.usecase.edit.parts;

import org.eclipse.draw2d.BorderLayout;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;
import org.eclipse.gmf.runtime.notation.View;
import org.obvelin.uml.diagram.usecase.edit.policies.UseCaseItemSemanticEditPolicy;

/**
 * @generated
 */
public class UseCaseEditPart extends NamedNodeEditPart {

	public static final int VISUAL_ID = 1002;

	public UseCaseEditPart(View view) {
		super(view, BorderLayout.CENTER);
	}

	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy(EditPolicyRoles.SEMANTIC_ROLE,
				new UseCaseItemSemanticEditPolicy());
	}

	protected NodeFigure createNodeFigure() {
		return new ShapeFigure(true, 110, 50);
	}
}
