/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.actions.internal;

import org.eclipse.gef.rulers.RulerProvider;
import org.eclipse.ui.IWorkbenchPage;

/**
 * Turns the rulers property of the viewer on and off.
 */
public class ViewRulersAction extends ViewerPropertyAction {

	public ViewRulersAction(IWorkbenchPage page) {
		super(page, "viewRulerAction", "Rulers", RulerProvider.PROPERTY_RULER_VISIBILITY); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
