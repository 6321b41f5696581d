/*
 * Gives GMF's configure step for a newly created use case a ConfigureUseCaseCommand, which takes
 * the editing domain and parameters of the configure request.
 */
package org.obvelin.uml.diagram.usecase.edit.helpers;

import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.type.core.edithelper.AbstractEditHelper;
import org.eclipse.gmf.runtime.emf.type.core.requests.ConfigureRequest;
import org.eclipse.uml2.uml.UseCase;
import org.obvelin.uml.diagram.usecase.action.ConfigureUseCaseCommand;

/**
 * Names a new use case from the creation request's parameters.
 */
public class UseCaseEditHelper extends AbstractEditHelper {

	protected ICommand getConfigureCommand(ConfigureRequest req) {
		ConfigureUseCaseCommand command = new ConfigureUseCaseCommand(req.getEditingDomain(), null);
		command.setParameters(req.getParameters());
		// The cast expects the element being configured to be a UseCase; any other type throws
		// ClassCastException.
		command.setUsecase((UseCase) req.getElementToConfigure());
		return command;
	}
}
