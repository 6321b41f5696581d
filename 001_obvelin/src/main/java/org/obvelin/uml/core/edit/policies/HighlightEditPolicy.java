/*
 * Base edit policy that highlights its host while a request is shown over it. The subclass says
 * which requests it handles, and the showHighlight hook runs only when the host returns a command
 * for the request that can execute.
 */
package org.obvelin.uml.core.edit.policies;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.GraphicalEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;

public abstract class HighlightEditPolicy extends GraphicalEditPolicy {
	protected IFigure getFigure() {
		return ((IGraphicalEditPart) getHost()).getFigure();
	}

	/**
	 * Only hover-selection requests target the host; any other request type yields null.
	 */
	public EditPart getTargetEditPart(Request request) {
		return request.getType().equals(RequestConstants.REQ_SELECTION_HOVER) ? getHost()
				: null;
	}

	protected abstract boolean understandRequest(Request request);

	protected void showHighlight() {
		// hook method
	}

	public void showTargetFeedback(Request request) {
		if (understandRequest(request)) {
			Command command = getHost().getCommand(request);
			if (command != null && command.canExecute()) {
				showHighlight();
			}
		}
	}
}
