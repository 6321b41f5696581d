/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.actions;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewRequest;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.ui.IWorkbenchPage;

/**
 * Adds a note to the diagram beside the selected element.
 */
public class AddNoteAction extends DiagramAction {

	public AddNoteAction(IWorkbenchPage page) {
		super(page, "addNoteLinkAction", "Add Note"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	protected void doRun(IProgressMonitor progressMonitor) {
		if (getSelectedEditParts().isEmpty()) {
			return;
		}
		IGraphicalEditPart part = getSelectedEditParts().get(0);
		IGraphicalEditPart diagramPart = (IGraphicalEditPart) part.getViewer().getContents();
		Rectangle bounds = part.getFigure().getBounds().getCopy();
		part.getFigure().translateToAbsolute(bounds);
		CreateViewRequest request = new CreateViewRequest(new CreateViewRequest.ViewDescriptor(null, Node.class,
				"Note", diagramPart.getDiagramPreferencesHint())); //$NON-NLS-1$
		request.setLocation(bounds.getTopRight().translate(20, 0));
		execute(diagramPart, diagramPart.getCommand(request));
	}
}
