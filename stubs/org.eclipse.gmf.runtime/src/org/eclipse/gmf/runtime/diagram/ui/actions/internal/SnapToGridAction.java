/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.actions.internal;

import org.eclipse.gef.SnapToGrid;
import org.eclipse.ui.IWorkbenchPage;

/**
 * Turns snapping of moved shapes to the grid on and off.
 */
public class SnapToGridAction extends ViewerPropertyAction {

	public SnapToGridAction(IWorkbenchPage page) {
		super(page, "snapToGridAction", "Snap to Grid", SnapToGrid.PROPERTY_GRID_ENABLED); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
