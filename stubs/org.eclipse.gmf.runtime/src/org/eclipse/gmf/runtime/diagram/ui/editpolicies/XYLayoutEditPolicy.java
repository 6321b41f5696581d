/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.commands.SetBoundsCommand;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;

/**
 * Moves and resizes child nodes by setting their bounds; creation is left to the CREATION_ROLE
 * policy.
 */
public class XYLayoutEditPolicy extends org.eclipse.gef.editpolicies.XYLayoutEditPolicy {

	protected Command createChangeConstraintCommand(ChangeBoundsRequest request, EditPart child, Object constraint) {
		IGraphicalEditPart part = (IGraphicalEditPart) child;
		Rectangle bounds = (Rectangle) constraint;
		SetBoundsCommand command = request.getSizeDelta().width == 0 && request.getSizeDelta().height == 0
				? new SetBoundsCommand(part.getEditingDomain(), "Move", part, bounds.getLocation()) //$NON-NLS-1$
				: new SetBoundsCommand(part.getEditingDomain(), "Resize", part, bounds); //$NON-NLS-1$
		return new ICommandProxy(command);
	}

	protected Command createChangeConstraintCommand(EditPart child, Object constraint) {
		IGraphicalEditPart part = (IGraphicalEditPart) child;
		return new ICommandProxy(new SetBoundsCommand(part.getEditingDomain(), "Move", part, (Rectangle) constraint)); //$NON-NLS-1$
	}

	protected Command getCreateCommand(CreateRequest request) {
		return null;
	}
}
