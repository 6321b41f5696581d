/*
 * Border that reserves SHADOW pixels on one or two sides of a figure for a drop shadow, the sides
 * chosen by a PositionConstants location; painting is left to subclasses. Each location change
 * recomputes the insets at once, so getInsets follows the current location.
 */
package org.obvelin.uml.core.figures;

import org.eclipse.draw2d.AbstractBorder;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.gmf.runtime.diagram.ui.figures.DiagramColorConstants;
import org.eclipse.swt.graphics.Color;

public abstract class AbstractShadowBorder extends AbstractBorder {
	/**
	 * The draw2d shadow width
	 */
	public static final int SHADOW = 2;
	private int shadowLocation;
	private Insets insets;
	private Color color;

	/**
	 * @param location e.g. {@link PositionConstants#NORTH}
	 */
	public AbstractShadowBorder(int location) {
		setShadowLocation(location);
	}

	public Color getColor() {
		// With no color set, the diagram's dark gray is used.
		if (color == null) {
			return DiagramColorConstants.darkGray;
		}
		return color;
	}

	public void updateInsets() {
		// One Insets object is reused and zeroed before the shadow sides are set, so sides from an
		// earlier location do not linger; SOUTH_EAST leaves bottom 2 and right 2. An unknown
		// location throws IllegalArgumentException, also from the constructor.
		if (insets == null) {
			insets = new Insets();
		} else {
			insets.top = 0;
			insets.right = 0;
			insets.left = 0;
			insets.bottom = 0;
		}
		switch (shadowLocation) {
		case PositionConstants.NORTH:
			insets.top = SHADOW;
			break;
		case PositionConstants.SOUTH:
			insets.bottom = SHADOW;
			break;
		case PositionConstants.WEST:
			insets.left = SHADOW;
			break;
		case PositionConstants.EAST:
			insets.right = SHADOW;
			break;
		case PositionConstants.NORTH_WEST:
			insets.top = SHADOW;
			insets.left = SHADOW;
			break;
		case PositionConstants.NORTH_EAST:
			insets.top = SHADOW;
			insets.right = SHADOW;
			break;
		case PositionConstants.SOUTH_WEST:
			insets.bottom = SHADOW;
			insets.left = SHADOW;
			break;
		case PositionConstants.SOUTH_EAST:
			insets.bottom = SHADOW;
			insets.right = SHADOW;
			break;
		default:
			throw new IllegalArgumentException("unknown location:"
					+ shadowLocation);
		}
	}

	@Override
	public Insets getInsets(IFigure figure) {
		return insets;
	}

	@Override
	public boolean isOpaque() {
		return false;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	public int getShadowLocation() {
		return shadowLocation;
	}

	public void setShadowLocation(int shadowLocation) {
		this.shadowLocation = shadowLocation;
		updateInsets();
	}

	public int getWidth() {
		return SHADOW;
	}
}
