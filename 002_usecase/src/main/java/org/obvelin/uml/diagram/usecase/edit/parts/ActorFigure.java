/*
 * Draws an actor as a stick figure scaled to the space left above its child figures, and widens
 * its preferred size to fit the widest child.
 */
package org.obvelin.uml.diagram.usecase.edit.parts;

import org.eclipse.draw2d.BorderLayout;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gmf.runtime.gef.ui.figures.DefaultSizeNodeFigure;

/**
 * Stick figure of an actor, with the name label below it: the figure is as wide as the whole name.
 */
public class ActorFigure extends DefaultSizeNodeFigure {

	public ActorFigure() {
		super(50, 80);
		setLayoutManager(new BorderLayout());
	}

	public Dimension getPreferredSize(int wHint, int hHint) {
		Dimension size = super.getPreferredSize(wHint, hHint);
		for (Object child : getChildren()) {
			// A 120-pixel name raises the width from 50 to 120.
			size.width = Math.max(size.width, ((Figure) child).getPreferredSize().width);
		}
		return size;
	}

	protected void paintFigure(Graphics g) {
		Rectangle r = getClientArea();
		for (Object child : getChildren()) {
			// The child heights are taken off, so the figure only uses the space above the label.
			r.height -= ((Figure) child).getBounds().height;
		}
		// Keeps a 3:4 width-to-height ratio and centres the figure: a 120 by 64 area gives
		// min(120, 48) = 48, shifted right by 36.
		int width = Math.min(r.width, r.height * 3 / 4);
		r.x += (r.width - width) / 2;
		r.width = width;
		// The head is a quarter of the smaller side, never under 4 pixels: 48 by 64 gives 12.
		int head = Math.max(4, Math.min(r.width, r.height) / 4);
		int cx = r.x + r.width / 2;
		int neck = r.y + head;
		int hip = r.y + r.height * 2 / 3;
		int arms = neck + (hip - neck) / 3;
		g.setForegroundColor(getForegroundColor());
		g.setBackgroundColor(getBackgroundColor());
		g.fillOval(cx - head / 2, r.y, head, head);
		g.drawOval(cx - head / 2, r.y, head, head);
		g.drawLine(cx, neck, cx, hip);
		g.drawLine(r.x + r.width / 6, arms, r.right() - r.width / 6, arms);
		g.drawLine(cx, hip, r.x + r.width / 5, r.bottom() - 1);
		g.drawLine(cx, hip, r.right() - r.width / 5, r.bottom() - 1);
	}
}
