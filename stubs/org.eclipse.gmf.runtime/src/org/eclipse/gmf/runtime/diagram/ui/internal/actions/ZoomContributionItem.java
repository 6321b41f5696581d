/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.internal.actions;

import org.eclipse.gef.editparts.ZoomManager;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;

/**
 * The Zoom submenu: zoom in, zoom out and 100% on the active editor's zoom manager.
 */
public class ZoomContributionItem extends MenuManager {

	public ZoomContributionItem(final IWorkbenchPage page) {
		super("&Zoom"); //$NON-NLS-1$
		add(new ZoomAction(page, "Zoom &In", 1)); //$NON-NLS-1$
		add(new ZoomAction(page, "Zoom &Out", -1)); //$NON-NLS-1$
		add(new ZoomAction(page, "&100%", 0)); //$NON-NLS-1$
	}

	private static class ZoomAction extends Action {

		private final IWorkbenchPage page;

		private final int direction;

		ZoomAction(IWorkbenchPage page, String text, int direction) {
			super(text);
			this.page = page;
			this.direction = direction;
		}

		public void run() {
			IEditorPart editor = page.getActiveEditor();
			ZoomManager zoom = editor == null ? null : (ZoomManager) editor.getAdapter(ZoomManager.class);
			if (zoom == null) {
				return;
			}
			if (direction > 0) {
				zoom.zoomIn();
			} else if (direction < 0) {
				zoom.zoomOut();
			} else {
				zoom.setZoom(1);
			}
		}
	}
}
