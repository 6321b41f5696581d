package org.obvelin.uml.diagram.usecase.edit.parts;

import org.eclipse.draw2d.BorderLayout;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gmf.runtime.gef.ui.figures.DefaultSizeNodeFigure;

/**
 * Stick figure of an actor, with the name label below it.
 */
public class ActorFigure extends DefaultSizeNodeFigure {

	public ActorFigure() {
		super(50, 80);
		setLayoutManager(new BorderLayout());
	}

	protected void paintFigure(Graphics g) {
		Rectangle r = getClientArea();
		for (Object child : getChildren()) {
			r.height -= ((Figure) child).getBounds().height;
		}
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
