/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.providers;

import org.eclipse.gef.ContextMenuProvider;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.ui.IWorkbenchPart;

/**
 * The context menu of a diagram viewer, with a registry for its actions (disposed with the menu).
 */
public abstract class DiagramContextMenuProvider extends ContextMenuProvider {

	private final ActionRegistry actionRegistry = new ActionRegistry();

	public DiagramContextMenuProvider(IWorkbenchPart part, EditPartViewer viewer) {
		super(viewer);
	}

	protected ActionRegistry getActionRegistry() {
		return actionRegistry;
	}

	public void dispose() {
		actionRegistry.dispose();
		super.dispose();
	}
}
