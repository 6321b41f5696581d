/*
 * Highlights the host with the green MoveHandle of its own HighlightPlayer while a create, move or
 * drop-objects request is over it, and removes the handle when target feedback is erased.
 */
package org.obvelin.uml.core.edit.policies;

import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.DropObjectsRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.RequestConstants;

public class TargetSelectionHighlightEditPolicy extends HighlightEditPolicy {
	protected HighlightPlayer highlightPlayer = new HighlightPlayer();

	public void eraseTargetFeedback(Request request) {
		hideHighlight();
	}

	protected void hideHighlight() {
		highlightPlayer.hideHighlight((GraphicalEditPart) getHost(),
				getFeedbackLayer());
	}

	protected void showHighlight() {
		highlightPlayer.showHighlight((GraphicalEditPart) getHost(),
				getFeedbackLayer());
	}

	protected boolean understandRequest(Request request) {
		if (request.getType().equals(RequestConstants.REQ_CREATE)
				|| request.getType().equals(RequestConstants.REQ_MOVE)
				|| request.getType().equals(
						RequestConstants.REQ_DROP_OBJECTS)) {
			return true;
		}
		return false;
	}

	protected void showBorderHighlight1() {
	}
	
	protected void hideBorderHighlight1() {
	}

	public void showTargetFeedback(Request request) {
		if (understandRequest(request)) {
			// Any earlier handle is cleared first, so the highlight stays only while the host
			// still returns an executable command. A move request passes understandRequest but is
			// neither a create nor a drop request, so it ends unhighlighted.
			hideHighlight();

			if(request instanceof CreateRequest){
				Command command = getHost().getCommand(request);
				if (command != null && command.canExecute()) {
					showHighlight();
				}
			}
			if(request instanceof DropObjectsRequest){
				Command command = getHost().getCommand(request);
				if (command != null && command.canExecute()) {
					showHighlight();
				}
			}
		}
	}
}
