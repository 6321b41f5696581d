/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.AbstractEditPolicy;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.requests.EditCommandRequestWrapper;
import org.eclipse.gmf.runtime.emf.type.core.ElementTypeRegistry;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Answers EditCommandRequestWrapper requests with a model command for the wrapped request.
 */
public class SemanticEditPolicy extends AbstractEditPolicy {

	public boolean understandsRequest(Request request) {
		return request instanceof EditCommandRequestWrapper;
	}

	public Command getCommand(Request request) {
		if (request instanceof EditCommandRequestWrapper) {
			return getSemanticCommand(((EditCommandRequestWrapper) request).getEditCommandRequest());
		}
		return null;
	}

	/**
	 * The command that the element type of the request's context (else of the host's element)
	 * builds.
	 */
	protected Command getSemanticCommand(IEditCommandRequest request) {
		IEditCommandRequest completedRequest = completeRequest(request);
		Object context = completedRequest.getEditHelperContext();
		IElementType type = ElementTypeRegistry.getInstance().getElementType(
				context != null ? context : getHostElement());
		ICommand command = type == null ? null : type.getEditCommand(completedRequest);
		return command == null ? null : new ICommandProxy(command);
	}

	/**
	 * Fills in what the request leaves open from the host: the container of a new element and the
	 * element to destroy.
	 */
	protected IEditCommandRequest completeRequest(IEditCommandRequest request) {
		if (request instanceof CreateElementRequest && !(request instanceof CreateRelationshipRequest)
				&& ((CreateElementRequest) request).getContainer() == null) {
			((CreateElementRequest) request).setContainer(getHostElement());
		} else if (request instanceof DestroyElementRequest
				&& ((DestroyElementRequest) request).getElementToDestroy() == null) {
			((DestroyElementRequest) request).setElementToDestroy(getHostElement());
		}
		return request;
	}

	/**
	 * True unless the request wants a confirmation and the user declines it.
	 */
	protected boolean shouldProceed(DestroyRequest request) {
		return !request.isConfirmationRequired()
				|| MessageDialog.openQuestion(Display.getCurrent().getActiveShell(), "Delete", //$NON-NLS-1$
						"Delete the element from the model?"); //$NON-NLS-1$
	}

	private EObject getHostElement() {
		return ViewUtil.resolveSemanticElement((View) getHost().getModel());
	}
}
