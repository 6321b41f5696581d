/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.emf.commands.core.command;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.AbstractEMFOperation;
import org.eclipse.emf.workspace.IWorkspaceCommandStack;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * A command that runs inside a write transaction of its editing domain. The transaction records
 * the changes, so undo and redo (through the operation history) replay them. The command carries
 * the default undo context of the domain's workspace command stack.
 */
public abstract class AbstractTransactionalCommand extends AbstractEMFOperation implements ICommand {

	private CommandResult commandResult;

	public AbstractTransactionalCommand(TransactionalEditingDomain domain, String label, List affectedFiles) {
		super(domain, label == null ? "" : label); //$NON-NLS-1$
		addDefaultContext(this, domain);
	}

	static void addDefaultContext(IUndoableOperation operation, TransactionalEditingDomain domain) {
		if (domain != null && domain.getCommandStack() instanceof IWorkspaceCommandStack) {
			operation.addContext(((IWorkspaceCommandStack) domain.getCommandStack()).getDefaultUndoContext());
		}
	}

	/**
	 * The workspace file holding the element's resource, as a list of zero or one IFile.
	 */
	public static List getWorkspaceFiles(EObject eObject) {
		List<IFile> files = new ArrayList<IFile>();
		IFile file = eObject == null || eObject.eResource() == null ? null : WorkspaceSynchronizer.getFile(eObject
				.eResource());
		if (file != null) {
			files.add(file);
		}
		return files;
	}

	public CommandResult getCommandResult() {
		return commandResult;
	}

	protected void setResult(CommandResult result) {
		commandResult = result;
	}

	public ICommand compose(IUndoableOperation operation) {
		return new CompositeTransactionalCommand(getEditingDomain(), getLabel()).compose(this).compose(operation);
	}

	protected final IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		CommandResult result = doExecuteWithResult(monitor, info);
		setResult(result);
		return result.getStatus();
	}

	protected abstract CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException;
}
