/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.actions.internal;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.diagram.ui.actions.DiagramAction;
import org.eclipse.ui.IWorkbenchPage;

/**
 * Recalculating page breaks: the diagram editor draws no page breaks, so it stays disabled.
 */
public class RecalculatePageBreaksAction extends DiagramAction {

	public RecalculatePageBreaksAction(IWorkbenchPage page) {
		super(page, "recalcPageBreaks", "Recalculate Page Breaks"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	protected boolean calculateEnabled() {
		return false;
	}

	protected void doRun(IProgressMonitor progressMonitor) {
		// no page breaks to recalculate
	}
}
