/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.actions.internal;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.requests.GroupRequest;
import org.eclipse.gmf.runtime.diagram.ui.actions.DiagramAction;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.ui.IWorkbenchPage;

/**
 * Removes the selected views from the diagram; the model stays.
 */
public class DeleteFromDiagramAction extends DiagramAction {

	public DeleteFromDiagramAction(IWorkbenchPage page) {
		super(page, "deleteFromDiagramAction", "Delete from Diagram"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	protected void doRun(IProgressMonitor progressMonitor) {
		List<IGraphicalEditPart> parts = getSelectedEditParts();
		if (parts.isEmpty()) {
			return;
		}
		GroupRequest request = new GroupRequest(RequestConstants.REQ_DELETE);
		request.setEditParts(parts);
		CompoundCommand command = new CompoundCommand(getText());
		for (IGraphicalEditPart part : parts) {
			command.add(part.getCommand(request));
		}
		execute(parts.get(0), command);
	}
}
