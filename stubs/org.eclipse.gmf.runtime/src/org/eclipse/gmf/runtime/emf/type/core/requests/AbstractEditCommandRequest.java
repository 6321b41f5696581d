/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.emf.type.core.requests;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.emf.type.core.IClientContext;

/**
 * Holds the editing domain, a name-keyed parameter map and an optional client context for a
 * request; the edit-helper context is null unless a subclass overrides it.
 */
public abstract class AbstractEditCommandRequest implements IEditCommandRequest {

	private final TransactionalEditingDomain editingDomain;

	private final Map parameters = new HashMap();

	private IClientContext clientContext;

	protected AbstractEditCommandRequest(TransactionalEditingDomain editingDomain) {
		this.editingDomain = editingDomain;
	}

	public TransactionalEditingDomain getEditingDomain() {
		return editingDomain;
	}

	public Object getEditHelperContext() {
		return null;
	}

	public Object getParameter(String name) {
		return parameters.get(name);
	}

	public void setParameter(String name, Object value) {
		parameters.put(name, value);
	}

	public Map getParameters() {
		return parameters;
	}

	public void addParameters(Map newParameters) {
		parameters.putAll(newParameters);
	}

	public IClientContext getClientContext() {
		return clientContext;
	}

	public void setClientContext(IClientContext clientContext) {
		this.clientContext = clientContext;
	}
}
