/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.actions;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.EditCommandRequestWrapper;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.ui.IWorkbenchPage;

/**
 * Destroys the model elements of the selected views (which their semantic policies remove with
 * their views).
 */
public class DeleteFromModelAction extends DiagramAction {

	public DeleteFromModelAction(IWorkbenchPage page) {
		super(page, "deleteFromModelAction", "Delete from Model"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * The selected edit parts whose views have an element of their own.
	 */
	protected List<IGraphicalEditPart> getSelectedEditParts() {
		List<IGraphicalEditPart> parts = super.getSelectedEditParts();
		for (Iterator<IGraphicalEditPart> it = parts.iterator(); it.hasNext();) {
			IGraphicalEditPart part = it.next();
			if (!part.getNotationView().isSetElement() || part.resolveSemanticElement() == null) {
				it.remove();
			}
		}
		return parts;
	}

	protected void doRun(IProgressMonitor progressMonitor) {
		List<IGraphicalEditPart> parts = getSelectedEditParts();
		if (parts.isEmpty()) {
			return;
		}
		CompoundCommand command = new CompoundCommand(getText());
		for (IGraphicalEditPart part : parts) {
			command.add(part.getCommand(new EditCommandRequestWrapper(new DestroyElementRequest(part
					.getEditingDomain(), false), Collections.EMPTY_MAP)));
		}
		execute(parts.get(0), command);
	}
}
