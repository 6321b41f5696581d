/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.emf.type.core.commands;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;

/**
 * Creates a relationship element in the element to edit (the request's container unless set
 * otherwise); it runs only once both the source and the target are known.
 */
public class CreateRelationshipCommand extends CreateElementCommand {

	public CreateRelationshipCommand(CreateRelationshipRequest request) {
		super(request);
	}

	public EObject getSource() {
		return ((CreateRelationshipRequest) getRequest()).getSource();
	}

	public EObject getTarget() {
		return ((CreateRelationshipRequest) getRequest()).getTarget();
	}

	public boolean canExecute() {
		return getSource() != null && getTarget() != null && super.canExecute();
	}
}
