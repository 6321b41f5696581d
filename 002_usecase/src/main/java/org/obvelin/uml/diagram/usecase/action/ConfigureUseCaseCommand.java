/*
 * Renames a UML use case within the editing domain's transaction, taking the new name from a
 * parameter map under USECASE_NAME. Callers must supply the map through setParameters and the
 * target through setUsecase before execution, as both are dereferenced without checks.
 */
package org.obvelin.uml.diagram.usecase.action;

import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.uml2.uml.UseCase;

public class ConfigureUseCaseCommand extends AbstractTransactionalCommand {
	public static final String USECASE_NAME = "usecase.name"; //$NON-NLS-1$

	private Map parameters;

	private UseCase usecase;

	public ConfigureUseCaseCommand(TransactionalEditingDomain domain,
			String label) {
		super(domain, label, null);
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {

		// A missing key gives a null name, and a value that is not a String throws
		// ClassCastException.
		String name = (String) parameters.get(USECASE_NAME);
		usecase.setName(name);

		return CommandResult.newOKCommandResult();
	}

	public void setParameters(Map parameters) {
		this.parameters = parameters;
	}

	public void setUsecase(UseCase usecase) {
		this.usecase = usecase;
	}

}
