/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.common.core.command;

import org.eclipse.core.commands.operations.IUndoableOperation;

public interface ICompositeCommand extends ICommand {

	void add(IUndoableOperation operation);
}
