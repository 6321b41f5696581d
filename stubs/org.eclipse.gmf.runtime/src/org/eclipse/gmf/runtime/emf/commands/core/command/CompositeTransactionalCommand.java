/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.emf.commands.core.command;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.CompositeEMFOperation;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.common.core.command.ICompositeCommand;

/**
 * Runs its children in order inside one write transaction of the editing domain.
 */
public class CompositeTransactionalCommand extends CompositeEMFOperation implements ICompositeCommand {

	public CompositeTransactionalCommand(TransactionalEditingDomain domain, String label) {
		super(domain, label == null ? "" : label); //$NON-NLS-1$
		AbstractTransactionalCommand.addDefaultContext(this, domain);
	}

	public ICommand compose(IUndoableOperation operation) {
		if (operation != null) {
			add(operation);
		}
		return this;
	}

	/**
	 * OK, with the list of the children's non-null return values.
	 */
	public CommandResult getCommandResult() {
		List<Object> values = new ArrayList<Object>();
		for (Object child : getChildren()) {
			CommandResult result = child instanceof ICommand ? ((ICommand) child).getCommandResult() : null;
			if (result != null && result.getReturnValue() != null) {
				values.add(result.getReturnValue());
			}
		}
		return CommandResult.newOKCommandResult(values);
	}
}
