/*
 * Gives GMF's configure step for a newly created actor a ConfigureActorCommand, which takes the
 * editing domain and parameters of the configure request.
 */
package org.obvelin.uml.diagram.usecase.edit.helpers;

import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.type.core.edithelper.AbstractEditHelper;
import org.eclipse.gmf.runtime.emf.type.core.requests.ConfigureRequest;
import org.eclipse.uml2.uml.Actor;
import org.obvelin.uml.diagram.usecase.action.ConfigureActorCommand;

/**
 * Names a new actor from the creation request's parameters.
 */
public class ActorEditHelper extends AbstractEditHelper {

	protected ICommand getConfigureCommand(ConfigureRequest req) {
		ConfigureActorCommand command = new ConfigureActorCommand(req.getEditingDomain(), null);
		command.setParameters(req.getParameters());
		// The cast expects the element being configured to be an Actor; any other type throws
		// ClassCastException.
		command.setActor((Actor) req.getElementToConfigure());
		return command;
	}
}
