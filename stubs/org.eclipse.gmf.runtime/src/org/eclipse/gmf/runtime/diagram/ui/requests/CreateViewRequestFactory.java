/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.requests;

import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;

public class CreateViewRequestFactory {

	/**
	 * A request for a new element of the type shown as a node.
	 */
	public static CreateViewRequest getCreateShapeRequest(IElementType elementType, PreferencesHint preferencesHint) {
		return new CreateViewAndElementRequest(elementType, preferencesHint);
	}
}
