/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.emf.type.core.commands;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;

/**
 * Removes the element to destroy with its contents, and every reference to them within the
 * resource set.
 */
public class DestroyElementCommand extends EditElementCommand {

	public DestroyElementCommand(DestroyElementRequest request) {
		super(null, request.getElementToDestroy(), request);
	}

	protected EObject getElementToDestroy() {
		return ((DestroyElementRequest) getRequest()).getElementToDestroy();
	}

	public boolean canExecute() {
		return getElementToDestroy() != null;
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {
		EcoreUtil.delete(getElementToDestroy(), true);
		return CommandResult.newOKCommandResult();
	}
}
