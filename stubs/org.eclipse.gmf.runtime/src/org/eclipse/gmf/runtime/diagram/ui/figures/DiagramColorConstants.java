/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.figures;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.swt.graphics.Color;

public class DiagramColorConstants {

	public static final Color darkGray = ColorConstants.darkGray;
}
