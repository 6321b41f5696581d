/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.emf.type.core.requests;

import java.util.Map;

import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.emf.type.core.IClientContext;

/**
 * A request for a command that edits the model, answered by the element types' edit helpers.
 */
public interface IEditCommandRequest {

	TransactionalEditingDomain getEditingDomain();

	/**
	 * The element (an EObject or an IEditHelperContext) whose element type builds the command,
	 * or null when the request does not know it.
	 */
	Object getEditHelperContext();

	Object getParameter(String name);

	void setParameter(String name, Object value);

	Map getParameters();

	void addParameters(Map parameters);

	IClientContext getClientContext();

	void setClientContext(IClientContext clientContext);
}
