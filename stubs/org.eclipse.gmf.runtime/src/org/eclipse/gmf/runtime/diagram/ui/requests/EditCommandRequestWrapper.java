/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.requests;

import java.util.Map;

import org.eclipse.gef.Request;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;

/**
 * Carries a model edit request to an edit part, whose SEMANTIC_ROLE policy answers it.
 */
public class EditCommandRequestWrapper extends Request {

	private final IEditCommandRequest editCommandRequest;

	public EditCommandRequestWrapper(IEditCommandRequest editCommandRequest) {
		this(editCommandRequest, null);
	}

	/**
	 * The parameters (for instance a creation request's extended data) are added to the wrapped
	 * request.
	 */
	public EditCommandRequestWrapper(IEditCommandRequest editCommandRequest, Map parameters) {
		super(RequestConstants.REQ_SEMANTIC_WRAPPER);
		this.editCommandRequest = editCommandRequest;
		if (parameters != null) {
			editCommandRequest.addParameters(parameters);
		}
	}

	public IEditCommandRequest getEditCommandRequest() {
		return editCommandRequest;
	}
}
