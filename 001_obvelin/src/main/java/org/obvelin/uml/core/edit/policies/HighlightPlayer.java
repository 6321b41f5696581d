/*
 * Marks an edit part by adding a green MoveHandle to a feedback layer, and keeps the handle in a
 * field until hideHighlight removes it from that layer.
 */
package org.obvelin.uml.core.edit.policies;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.handles.MoveHandle;

public class HighlightPlayer {
	protected MoveHandle focusRect;
	protected MoveHandle focusBorderRect;

	public void hideHighlight(GraphicalEditPart part, IFigure feedbackLayer) {
		if (focusRect != null) {
			feedbackLayer.remove(focusRect);
			focusRect = null;
		}
		if (focusBorderRect != null) {
			feedbackLayer.remove(focusBorderRect);
			focusBorderRect = null;
		}
	}

	public void showHighlight(GraphicalEditPart host, IFigure feedbackLayer) {
		// A handle already present means the part is highlighted, so repeated calls during one
		// drag add no second handle.
		if (focusRect != null) {
			return;
		}
		focusRect = new MoveHandle(host);
		focusRect.setForegroundColor(ColorConstants.green);
		feedbackLayer.add(focusRect);

		if (focusBorderRect != null) {
			return;
		}
	}
}
