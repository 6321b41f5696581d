package org.obvelin.uml.diagram.usecase.edit.parts;

import org.eclipse.draw2d.BorderLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;
import org.eclipse.gmf.runtime.notation.View;
import org.obvelin.uml.core.edit.policies.ModelDragDropEditPolicy;
import org.obvelin.uml.core.edit.policies.TargetSelectionHighlightEditPolicy;
import org.obvelin.uml.diagram.usecase.edit.policies.ModelCanonicalEditPolicy;
import org.obvelin.uml.diagram.usecase.edit.policies.UMLUseCaseBaseItemSemanticEditPolicy;

/**
 * A system: a box with its name at the top, holding nested actors, use cases and systems.
 * 
 * @generated
 */
public class ModelEditPart extends NamedNodeEditPart {

	public static final int VISUAL_ID = 1003;

	public ModelEditPart(View view) {
		super(view, BorderLayout.TOP);
	}

	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy(EditPolicyRoles.SEMANTIC_ROLE,
				new UMLUseCaseBaseItemSemanticEditPolicy());
		installEditPolicy(EditPolicyRoles.CANONICAL_ROLE,
				new ModelCanonicalEditPolicy());
		installEditPolicy(EditPolicyRoles.DRAG_DROP_ROLE,
				new ModelDragDropEditPolicy());
		installEditPolicy(EditPolicy.SELECTION_FEEDBACK_ROLE,
				new TargetSelectionHighlightEditPolicy());
	}

	protected NodeFigure createNodeFigure() {
		return new ShapeFigure(false, 250, 250);
	}

	public IFigure getContentPane() {
		return ((ShapeFigure) getFigure()).getContents();
	}
}
