package org.obvelin.uml.diagram.usecase.edit.parts;

import org.eclipse.draw2d.BorderLayout;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gmf.runtime.gef.ui.figures.DefaultSizeNodeFigure;
import org.obvelin.uml.core.figures.ShadowBorder;

/**
 * Use case ellipse or system box with a shadow; the name label sits in the middle of the ellipse,
 * at the top of the box, above the nested nodes.
 */
public class ShapeFigure extends DefaultSizeNodeFigure {

	private final boolean oval;

	private final ShadowBorder shadow = new ShadowBorder(
			PositionConstants.SOUTH_EAST);

	private final Figure contents = new Figure();

	public ShapeFigure(boolean oval, int width, int height) {
		super(width, height);
		this.oval = oval;
		setBorder(shadow);
		setLayoutManager(new BorderLayout());
		contents.setBorder(new MarginBorder(4));
		if (!oval) {
			contents.setLayoutManager(new XYLayout());
			add(contents, BorderLayout.CENTER);
		}
	}

	/**
	 * The figure holding the nested nodes of a system.
	 */
	public Figure getContents() {
		return contents;
	}

	/**
	 * The shadow goes under the shape, so it is painted first and not after the children.
	 */
	protected void paintFigure(Graphics graphics) {
		Rectangle r = getClientArea();
		shadow.setCorner(oval ? r.getSize() : null);
		shadow.paint(this, graphics, NO_INSETS);
		graphics.setBackgroundColor(getBackgroundColor());
		graphics.setForegroundColor(getForegroundColor());
		if (oval) {
			graphics.fillOval(r);
			graphics.drawOval(r.x, r.y, r.width - 1, r.height - 1);
		} else {
			graphics.fillRectangle(r);
			graphics.drawRectangle(r.x, r.y, r.width - 1, r.height - 1);
		}
	}

	protected void paintBorder(Graphics graphics) {
	}
}
