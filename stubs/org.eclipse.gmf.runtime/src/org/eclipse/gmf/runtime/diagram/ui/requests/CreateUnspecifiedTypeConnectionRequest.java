/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.requests;

import java.util.List;

import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gmf.runtime.notation.Edge;

/**
 * Creation of a link of one of several types between two edit parts.
 */
public class CreateUnspecifiedTypeConnectionRequest extends CreateConnectionRequest {

	private final List elementTypes;

	private CreateViewRequest.ViewDescriptor chosenDescriptor;

	public CreateUnspecifiedTypeConnectionRequest(List elementTypes) {
		this.elementTypes = elementTypes;
	}

	public List getElementTypes() {
		return elementTypes;
	}

	/**
	 * The descriptor of the edge view that the last complete command creates.
	 */
	public void setChosenDescriptor(CreateViewRequest.ViewDescriptor descriptor) {
		chosenDescriptor = descriptor;
	}

	public Object getNewObject() {
		return chosenDescriptor == null ? null : chosenDescriptor.getAdapter(Edge.class);
	}

	public Object getNewObjectType() {
		return Edge.class;
	}
}
