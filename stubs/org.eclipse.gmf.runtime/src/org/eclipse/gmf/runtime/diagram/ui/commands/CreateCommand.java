/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.commands;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.core.services.view.CreateEdgeViewOperation;
import org.eclipse.gmf.runtime.diagram.core.services.view.CreateNodeViewOperation;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewRequest;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Creates the view a descriptor describes inside a container view (the diagram for an edge)
 * through the ViewService. From the start the command's return value is the descriptor, which
 * adapts to the view once it exists.
 */
public class CreateCommand extends AbstractTransactionalCommand {

	private final CreateViewRequest.ViewDescriptor viewDescriptor;

	private final View containerView;

	public CreateCommand(TransactionalEditingDomain editingDomain, CreateViewRequest.ViewDescriptor viewDescriptor,
			View containerView) {
		super(editingDomain, "Create View", getWorkspaceFiles(containerView)); //$NON-NLS-1$
		this.viewDescriptor = viewDescriptor;
		this.containerView = containerView;
		setResult(CommandResult.newOKCommandResult(viewDescriptor));
	}

	private boolean isEdge() {
		return Edge.class.isAssignableFrom(viewDescriptor.getViewKind());
	}

	/**
	 * Only when a view provider provides the view.
	 */
	public boolean canExecute() {
		if (isEdge()) {
			return ViewService.getInstance().provides(new CreateEdgeViewOperation(viewDescriptor.getElementAdapter(),
					containerView, viewDescriptor.getSemanticHint(), -1, true, viewDescriptor.getPreferencesHint()));
		}
		return ViewService.getInstance().provides(new CreateNodeViewOperation(viewDescriptor.getElementAdapter(),
				containerView, viewDescriptor.getSemanticHint(), -1, true, viewDescriptor.getPreferencesHint()));
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
		View view = isEdge() ? (View) ViewService.getInstance().createEdge(viewDescriptor.getElementAdapter(),
				containerView, viewDescriptor.getSemanticHint(), -1, true, viewDescriptor.getPreferencesHint())
				: ViewService.getInstance().createNode(viewDescriptor.getElementAdapter(), containerView,
						viewDescriptor.getSemanticHint(), -1, true, viewDescriptor.getPreferencesHint());
		if (view == null) {
			return CommandResult.newErrorCommandResult("No view provider for " + viewDescriptor.getSemanticHint()); //$NON-NLS-1$
		}
		viewDescriptor.setView(view);
		return CommandResult.newOKCommandResult(viewDescriptor);
	}
}
