/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gmf.runtime.notation.LayoutConstraint;
import org.eclipse.gmf.runtime.notation.Location;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.Size;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Edit part of a node placed by its bounds inside its parent (a width or height of -1 takes the
 * figure's preferred one).
 */
public abstract class ShapeEditPart extends GraphicalEditPart {

	public ShapeEditPart(View view) {
		super(view);
	}

	/**
	 * The figure's size once laid out, else its preferred size.
	 */
	public Dimension getSize() {
		Dimension size = getFigure().getSize();
		return size.width > 0 && size.height > 0 ? size.getCopy() : getFigure().getPreferredSize().getCopy();
	}

	protected void refreshVisuals() {
		super.refreshVisuals();
		refreshBounds();
	}

	protected void refreshBounds() {
		LayoutConstraint constraint = ((Node) getNotationView()).getLayoutConstraint();
		Rectangle bounds = new Rectangle(0, 0, -1, -1);
		if (constraint instanceof Location) {
			bounds.setLocation(((Location) constraint).getX(), ((Location) constraint).getY());
		}
		if (constraint instanceof Size) {
			bounds.setSize(((Size) constraint).getWidth(), ((Size) constraint).getHeight());
		}
		if (getParent() instanceof org.eclipse.gef.GraphicalEditPart) {
			((org.eclipse.gef.GraphicalEditPart) getParent()).setLayoutConstraint(this, getFigure(), bounds);
		}
	}
}
