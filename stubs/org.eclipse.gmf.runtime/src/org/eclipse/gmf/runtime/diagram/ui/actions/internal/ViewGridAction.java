/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.actions.internal;

import org.eclipse.gef.SnapToGrid;
import org.eclipse.ui.IWorkbenchPage;

/**
 * Shows or hides the grid of the diagram.
 */
public class ViewGridAction extends ViewerPropertyAction {

	public ViewGridAction(IWorkbenchPage page) {
		super(page, "viewGridAction", "Grid", SnapToGrid.PROPERTY_GRID_VISIBLE); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
