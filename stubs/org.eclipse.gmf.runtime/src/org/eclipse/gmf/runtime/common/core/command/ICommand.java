/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.common.core.command;

import org.eclipse.core.commands.operations.IUndoableOperation;

/**
 * An undoable operation that keeps the result of its last execution.
 */
public interface ICommand extends IUndoableOperation {

	CommandResult getCommandResult();

	/**
	 * Returns a command that runs this command and then the given operation.
	 */
	ICommand compose(IUndoableOperation operation);
}
