/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.actions.internal;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gmf.runtime.diagram.ui.actions.DiagramAction;
import org.eclipse.ui.IWorkbenchPage;

/**
 * A check box that turns a boolean property of the active diagram editor's viewer on and off.
 */
abstract class ViewerPropertyAction extends DiagramAction {

	private final String property;

	ViewerPropertyAction(IWorkbenchPage page, String id, String text, String property) {
		super(page, id, text);
		this.property = property;
	}

	public int getStyle() {
		return AS_CHECK_BOX;
	}

	private GraphicalViewer getViewer() {
		return getDiagramEditor() == null ? null : getDiagramEditor().getDiagramGraphicalViewer();
	}

	protected boolean calculateEnabled() {
		return getViewer() != null;
	}

	public void refresh() {
		super.refresh();
		setChecked(getViewer() != null && Boolean.TRUE.equals(getViewer().getProperty(property)));
	}

	protected void doRun(IProgressMonitor progressMonitor) {
		GraphicalViewer viewer = getViewer();
		if (viewer != null) {
			viewer.setProperty(property, Boolean.valueOf(!Boolean.TRUE.equals(viewer.getProperty(property))));
			refresh();
		}
	}
}
