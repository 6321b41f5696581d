/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.emf.type.core.requests;

import org.eclipse.emf.transaction.TransactionalEditingDomain;

public abstract class DestroyRequest extends AbstractEditCommandRequest {

	private final boolean confirmationRequired;

	protected DestroyRequest(TransactionalEditingDomain editingDomain, boolean confirmationRequired) {
		super(editingDomain);
		this.confirmationRequired = confirmationRequired;
	}

	public boolean isConfirmationRequired() {
		return confirmationRequired;
	}
}
