/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.actions.internal;

import org.eclipse.ui.IWorkbenchPage;

/**
 * Turns the page breaks property of the viewer on and off.
 */
public class ViewPageBreaksAction extends ViewerPropertyAction {

	static final String PROPERTY_PAGE_BREAKS = "pageBreaks"; //$NON-NLS-1$

	public ViewPageBreaksAction(IWorkbenchPage page) {
		super(page, "viewPageBreaks", "Page Breaks", PROPERTY_PAGE_BREAKS); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
