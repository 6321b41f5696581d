/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.actions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.ui.action.AbstractActionHandler;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.parts.DiagramDocumentEditor;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;

/**
 * An action on the selected diagram elements (edit parts other than the diagram), or on the
 * diagram editor of the page. It is enabled while it has something to act on.
 */
public abstract class DiagramAction extends AbstractActionHandler {

	protected DiagramAction(IWorkbenchPage page, String id, String text) {
		super(page);
		setId(id);
		setText(text);
	}

	public void refresh() {
		setEnabled(calculateEnabled());
	}

	protected boolean calculateEnabled() {
		return !getSelectedEditParts().isEmpty();
	}

	/**
	 * The selected edit parts of views, the diagram's own left out.
	 */
	protected List<IGraphicalEditPart> getSelectedEditParts() {
		List<IGraphicalEditPart> parts = new ArrayList<IGraphicalEditPart>();
		for (Iterator it = getStructuredSelection().iterator(); it.hasNext();) {
			Object object = it.next();
			if (object instanceof IGraphicalEditPart && !(object instanceof DiagramEditPart)) {
				parts.add((IGraphicalEditPart) object);
			}
		}
		return parts;
	}

	protected DiagramDocumentEditor getDiagramEditor() {
		IEditorPart editor = getWorkbenchPage() == null ? null : getWorkbenchPage().getActiveEditor();
		return editor instanceof DiagramDocumentEditor ? (DiagramDocumentEditor) editor : null;
	}

	/**
	 * Runs the command on the diagram command stack of the edit part, when it can run.
	 */
	protected static void execute(IGraphicalEditPart part, Command command) {
		if (command != null && command.canExecute()) {
			part.getDiagramEditDomain().getDiagramCommandStack().execute(command);
		}
	}

	/**
	 * Applies the change to the view of each selected edit part, as one undoable command.
	 */
	protected void changeSelectedViews(String label, final Consumer<View> change) {
		final List<IGraphicalEditPart> parts = getSelectedEditParts();
		if (parts.isEmpty()) {
			return;
		}
		execute(parts.get(0), new ICommandProxy(new AbstractTransactionalCommand(parts.get(0).getEditingDomain(),
				label, null) {

			protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
				for (IGraphicalEditPart part : parts) {
					change.accept(part.getNotationView());
				}
				return CommandResult.newOKCommandResult();
			}
		}));
	}
}
