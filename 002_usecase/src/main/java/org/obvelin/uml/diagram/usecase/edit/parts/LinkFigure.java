package org.obvelin.uml.diagram.usecase.edit.parts;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.ConnectionLocator;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.PolygonDecoration;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.draw2d.PolylineDecoration;
import org.eclipse.draw2d.PositionConstants;

/**
 * Link drawn with the UML decoration of its kind: dashed with an open arrow and a keyword for
 * extend and include, solid with a hollow triangle for generalization, a plain line for
 * association.
 */
public class LinkFigure extends PolylineConnection {

	public static final int PLAIN = 0;

	public static final int TRIANGLE = 1;

	public static final int ARROW = 2;

	public LinkFigure(int decoration, String keyword) {
		if (decoration == TRIANGLE) {
			PolygonDecoration triangle = new PolygonDecoration();
			triangle.setScale(12, 6);
			triangle.setBackgroundColor(ColorConstants.white);
			setTargetDecoration(triangle);
		} else if (decoration == ARROW) {
			PolylineDecoration arrow = new PolylineDecoration();
			arrow.setScale(10, 5);
			setTargetDecoration(arrow);
			setLineStyle(Graphics.LINE_DASH);
		}
		if (keyword != null) {
			ConnectionLocator locator = new ConnectionLocator(this,
					ConnectionLocator.MIDDLE);
			locator.setRelativePosition(PositionConstants.NORTH);
			add(new Label("\u00ab" + keyword + "\u00bb"), locator); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
}
