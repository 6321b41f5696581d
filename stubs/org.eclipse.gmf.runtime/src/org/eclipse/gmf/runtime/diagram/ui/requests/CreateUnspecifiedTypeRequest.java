/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.requests;

import java.util.List;

import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Creation of an element of one of several types; the target edit part uses the first type it
 * can create.
 */
public class CreateUnspecifiedTypeRequest extends CreateRequest {

	private final List elementTypes;

	private CreateViewAndElementRequest chosenRequest;

	public CreateUnspecifiedTypeRequest(List elementTypes) {
		super(RequestConstants.REQ_CREATE);
		this.elementTypes = elementTypes;
	}

	public List getElementTypes() {
		return elementTypes;
	}

	/**
	 * A request for one of the types, with this request's location, size and extended data. The
	 * last one made is the one whose view getNewObject gives.
	 */
	public CreateViewAndElementRequest createRequestForType(IElementType elementType, PreferencesHint preferencesHint) {
		CreateViewAndElementRequest request = new CreateViewAndElementRequest(elementType, preferencesHint);
		request.setLocation(getLocation());
		request.setSize(getSize());
		request.setExtendedData(getExtendedData());
		chosenRequest = request;
		return request;
	}

	public Object getNewObject() {
		return chosenRequest == null ? null : chosenRequest.getViewAndElementDescriptor().getAdapter(View.class);
	}

	public Object getNewObjectType() {
		return View.class;
	}
}
