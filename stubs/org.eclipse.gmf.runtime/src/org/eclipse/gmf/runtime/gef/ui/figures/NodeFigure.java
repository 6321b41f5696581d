/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.gef.ui.figures;

import org.eclipse.draw2d.ChopboxAnchor;
import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.geometry.Point;

/**
 * The figure of a node: links attach to its bounds, aimed at its centre.
 */
public class NodeFigure extends Figure {

	public ConnectionAnchor getSourceConnectionAnchorAt(Point point) {
		return new ChopboxAnchor(this);
	}

	public ConnectionAnchor getTargetConnectionAnchorAt(Point point) {
		return new ChopboxAnchor(this);
	}
}
