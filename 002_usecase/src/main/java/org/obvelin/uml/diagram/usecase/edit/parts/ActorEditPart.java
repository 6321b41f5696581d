package org.obvelin.uml.diagram.usecase.edit.parts;

import org.eclipse.draw2d.BorderLayout;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.emf.type.core.commands.DestroyElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;
import org.eclipse.gmf.runtime.notation.View;
import org.obvelin.uml.diagram.usecase.edit.policies.UseCaseItemSemanticEditPolicy;

/**
 * @generated
 */
public class ActorEditPart extends NamedNodeEditPart {

	public static final int VISUAL_ID = 1001;

	public ActorEditPart(View view) {
		super(view, BorderLayout.BOTTOM);
	}

	/**
	 * Links start and end at an actor under the use case link rules; an actor is destroyed alone.
	 */
	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy(EditPolicyRoles.SEMANTIC_ROLE,
				new UseCaseItemSemanticEditPolicy() {

					protected Command getDestroyElementCommand(
							DestroyElementRequest req) {
						return getMSLWrapper(new DestroyElementCommand(req));
					}
				});
	}

	protected NodeFigure createNodeFigure() {
		return new ActorFigure();
	}
}
