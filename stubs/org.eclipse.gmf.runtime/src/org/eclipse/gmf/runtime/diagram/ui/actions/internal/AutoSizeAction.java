/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.actions.internal;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.diagram.ui.actions.DiagramAction;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.Size;
import org.eclipse.ui.IWorkbenchPage;

/**
 * Gives the selected shapes their figures' preferred size (width and height -1).
 */
public class AutoSizeAction extends DiagramAction {

	public AutoSizeAction(IWorkbenchPage page) {
		super(page, "autoSizeAction", "Auto Size"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	protected void doRun(IProgressMonitor progressMonitor) {
		changeSelectedViews(getText(), view -> {
			if (view instanceof Node && ((Node) view).getLayoutConstraint() instanceof Size) {
				((Size) ((Node) view).getLayoutConstraint()).setWidth(-1);
				((Size) ((Node) view).getLayoutConstraint()).setHeight(-1);
			}
		});
	}
}
