/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.core.commands;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Sets the source and target of an edge. The edge and the ends are given as adaptables (to
 * View), resolved only when the command runs, so they may stand for views that an earlier command
 * creates. An end whose adaptable is missing stays as it is.
 */
public class SetConnectionEndsCommand extends AbstractTransactionalCommand {

	private IAdaptable edgeAdaptor;

	private IAdaptable newSourceAdaptor;

	private IAdaptable newTargetAdaptor;

	public SetConnectionEndsCommand(TransactionalEditingDomain editingDomain, String label) {
		super(editingDomain, label, null);
	}

	public void setEdgeAdaptor(IAdaptable edgeAdaptor) {
		this.edgeAdaptor = edgeAdaptor;
	}

	public void setNewSourceAdaptor(IAdaptable newSourceAdaptor) {
		this.newSourceAdaptor = newSourceAdaptor;
	}

	public void setNewTargetAdaptor(IAdaptable newTargetAdaptor) {
		this.newTargetAdaptor = newTargetAdaptor;
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {
		Edge edge = (Edge) edgeAdaptor.getAdapter(View.class);
		if (edge == null) {
			return CommandResult.newErrorCommandResult("No edge to connect"); //$NON-NLS-1$
		}
		if (newSourceAdaptor != null) {
			edge.setSource((View) newSourceAdaptor.getAdapter(View.class));
		}
		if (newTargetAdaptor != null) {
			edge.setTarget((View) newTargetAdaptor.getAdapter(View.class));
		}
		return CommandResult.newOKCommandResult(edge);
	}
}
