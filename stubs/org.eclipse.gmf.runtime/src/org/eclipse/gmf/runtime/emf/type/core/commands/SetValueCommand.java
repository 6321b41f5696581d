/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.emf.type.core.commands;

import java.util.Collection;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.type.core.requests.SetRequest;

/**
 * Sets the requested feature; a many-valued feature gets the elements of the given collection.
 */
public class SetValueCommand extends EditElementCommand {

	public SetValueCommand(SetRequest request) {
		super(null, request.getElementToEdit(), request);
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {
		SetRequest request = (SetRequest) getRequest();
		EStructuralFeature feature = request.getFeature();
		if (feature.isMany()) {
			Collection values = (Collection) getElementToEdit().eGet(feature);
			values.clear();
			values.addAll((Collection) request.getValue());
		} else {
			getElementToEdit().eSet(feature, request.getValue());
		}
		return CommandResult.newOKCommandResult();
	}
}
