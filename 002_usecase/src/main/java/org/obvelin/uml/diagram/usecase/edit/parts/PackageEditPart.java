package org.obvelin.uml.diagram.usecase.edit.parts;

import org.eclipse.gef.EditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.notation.View;
import org.obvelin.uml.core.edit.policies.ModelDragDropEditPolicy;
import org.obvelin.uml.core.edit.policies.TargetSelectionHighlightEditPolicy;
import org.obvelin.uml.diagram.usecase.edit.policies.UMLUseCaseBaseItemSemanticEditPolicy;

/**
 * @generated
 */
public class PackageEditPart extends DiagramEditPart {

	public static final String MODEL_ID = "UMLUseCase"; //$NON-NLS-1$

	public static final int VISUAL_ID = 79;

	public PackageEditPart(View view) {
		super(view);
	}

	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy(EditPolicyRoles.SEMANTIC_ROLE,
				new UMLUseCaseBaseItemSemanticEditPolicy());
		installEditPolicy(EditPolicyRoles.DRAG_DROP_ROLE,
				new ModelDragDropEditPolicy());
		installEditPolicy(EditPolicy.SELECTION_FEEDBACK_ROLE,
				new TargetSelectionHighlightEditPolicy());
	}
}
