/*
 * Sets the name of a UML actor as a transactional edit, reading the new name from a parameter map
 * under ACTOR_NAME. Both setParameters and setActor must be called before the command runs, since
 * execution dereferences both fields without checks.
 */
package org.obvelin.uml.diagram.usecase.action;

import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.uml2.uml.Actor;

public class ConfigureActorCommand extends AbstractTransactionalCommand {
	/**
	 * CreateElementHelper stores the element label in the creation request's extended data under
	 * this same key.
	 */
	public static final String ACTOR_NAME = "actor.name"; //$NON-NLS-1$

	private Map parameters;

	private Actor actor;

	public ConfigureActorCommand(TransactionalEditingDomain domain, String label) {
		super(domain, label, null);
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {

		String name = (String) parameters.get(ACTOR_NAME);
		actor.setName(name);

		return CommandResult.newOKCommandResult();
	}

	public void setParameters(Map parameters) {
		this.parameters = parameters;
	}

	public void setActor(Actor actor) {
		this.actor = actor;
	}

}
