/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.emf.type.core.edithelper;

import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.type.core.commands.CreateElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.commands.CreateRelationshipCommand;
import org.eclipse.gmf.runtime.emf.type.core.commands.DestroyElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.commands.SetValueCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.ConfigureRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.SetRequest;

/**
 * Builds the edit commands of an element type. A type names its helper in the
 * <code>edithelper</code> attribute of its plugin.xml declaration (a specialization without one
 * uses the helper of the type it specializes); subclasses override the getXxxCommand hooks.
 */
public abstract class AbstractEditHelper {

	/**
	 * Request parameter holding the ICommand that an edit policy made for the request; when set,
	 * it replaces the default command.
	 */
	public static final String EDIT_POLICY_COMMAND = "edit policy command"; //$NON-NLS-1$

	public ICommand getEditCommand(IEditCommandRequest request) {
		Object editPolicyCommand = request.getParameter(EDIT_POLICY_COMMAND);
		if (editPolicyCommand instanceof ICommand) {
			return (ICommand) editPolicyCommand;
		}
		if (request instanceof CreateRelationshipRequest) {
			return getCreateRelationshipCommand((CreateRelationshipRequest) request);
		}
		if (request instanceof CreateElementRequest) {
			return getCreateCommand((CreateElementRequest) request);
		}
		if (request instanceof ConfigureRequest) {
			return getConfigureCommand((ConfigureRequest) request);
		}
		if (request instanceof DestroyElementRequest) {
			return getDestroyElementCommand((DestroyElementRequest) request);
		}
		if (request instanceof SetRequest) {
			return getSetCommand((SetRequest) request);
		}
		return null;
	}

	protected ICommand getCreateCommand(CreateElementRequest request) {
		return new CreateElementCommand(request);
	}

	protected ICommand getCreateRelationshipCommand(CreateRelationshipRequest request) {
		return new CreateRelationshipCommand(request);
	}

	/**
	 * No configuration by default.
	 */
	protected ICommand getConfigureCommand(ConfigureRequest request) {
		return null;
	}

	protected ICommand getDestroyElementCommand(DestroyElementRequest request) {
		return new DestroyElementCommand(request);
	}

	protected ICommand getSetCommand(SetRequest request) {
		return new SetValueCommand(request);
	}
}
