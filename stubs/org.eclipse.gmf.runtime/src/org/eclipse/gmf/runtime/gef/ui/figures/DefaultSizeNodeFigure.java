/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.gef.ui.figures;

import org.eclipse.draw2d.geometry.Dimension;

/**
 * A node figure whose preferred size is a given default size.
 */
public class DefaultSizeNodeFigure extends NodeFigure {

	private final Dimension defaultSize = new Dimension();

	public DefaultSizeNodeFigure(int width, int height) {
		setDefaultSize(width, height);
	}

	public DefaultSizeNodeFigure(Dimension defaultSize) {
		this(defaultSize.width, defaultSize.height);
	}

	public Dimension getDefaultSize() {
		return defaultSize;
	}

	public void setDefaultSize(int width, int height) {
		defaultSize.width = width;
		defaultSize.height = height;
		revalidate();
	}

	public Dimension getPreferredSize(int wHint, int hHint) {
		return defaultSize.getCopy();
	}
}
