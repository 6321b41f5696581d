/*
 * Fills the shadow area of a figure, rounded when a corner size is set, and moves it onto the side
 * the border reserves.
 */
package org.obvelin.uml.core.figures;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.swt.graphics.Color;

public class ShadowBorder extends AbstractShadowBorder {
	protected Dimension corner = null;

	public ShadowBorder(int location) {
		super(location);
	}

	public Dimension getCorner() {
		return corner;
	}

	public void setCorner(Dimension corner) {
		this.corner = corner;
	}

	public void paint(IFigure figure, Graphics graphics, Insets in) {
		tempRect.setBounds(getPaintRectangle(figure, in));
		if (getWidth() % 2 == 1) {
			tempRect.width--;
			tempRect.height--;
		}
		// Cropping by this border's insets and then translating by the shadow width moves the
		// rectangle onto the reserved side. For SOUTH_EAST and bounds 0,0,100,50 with no outer
		// insets, the crop gives 0,0,98,48 and the shift gives 2,2,98,48.
		tempRect.crop(getInsets(figure));

		// Translate the rectangle according to the position of the shadow
		switch (getShadowLocation()) {
		case PositionConstants.NORTH:
		case PositionConstants.WEST:
			break;
		case PositionConstants.SOUTH:
		case PositionConstants.SOUTH_WEST:
			tempRect.translate(0, getWidth());
			break;
		case PositionConstants.EAST:
		case PositionConstants.NORTH_EAST:
			tempRect.translate(getWidth(), 0);
			break;
		case PositionConstants.SOUTH_EAST:
			tempRect.translate(getWidth(), getWidth());
			break;
		default:
			throw new IllegalArgumentException("unknown location:"
					+ getShadowLocation());
		}

		// Paint the rectangle
		graphics.setLineWidth(0);
		Color bg = null;
		if (getColor() != null) {
			bg = graphics.getBackgroundColor();
			graphics.setBackgroundColor(getColor());
		}
		if (corner != null) {
			graphics.fillRoundRectangle(tempRect, corner.width, corner.height);
		} else {
			graphics.fillRectangle(tempRect);
		}
		// Restoring the earlier background keeps the shadow color out of later painting with the
		// same Graphics.
		if (bg != null) {
			graphics.setBackgroundColor(bg);
		}
	}

}
