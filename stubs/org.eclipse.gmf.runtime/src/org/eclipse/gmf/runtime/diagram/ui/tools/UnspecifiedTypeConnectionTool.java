/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.tools;

import java.util.List;

import org.eclipse.gef.Request;
import org.eclipse.gef.tools.ConnectionCreationTool;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateUnspecifiedTypeConnectionRequest;

/**
 * Palette tool that creates a link of the first of its relationship types that the source and
 * target accept, with its edge view.
 */
public class UnspecifiedTypeConnectionTool extends ConnectionCreationTool {

	private final List elementTypes;

	public UnspecifiedTypeConnectionTool(List elementTypes) {
		this.elementTypes = elementTypes;
	}

	protected Request createTargetRequest() {
		return new CreateUnspecifiedTypeConnectionRequest(elementTypes);
	}
}
