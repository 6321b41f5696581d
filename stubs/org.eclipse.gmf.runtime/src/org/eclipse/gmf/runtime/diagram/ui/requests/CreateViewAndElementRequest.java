/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.requests;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.IHintedType;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.notation.Node;

/**
 * Asks a container edit part for a command that creates a new model element of a type and a
 * node view for it.
 */
public class CreateViewAndElementRequest extends CreateViewRequest {

	public CreateViewAndElementRequest(IElementType elementType, PreferencesHint preferencesHint) {
		super(new ViewAndElementDescriptor(new CreateElementRequestAdapter(elementType), preferencesHint));
	}

	public ViewAndElementDescriptor getViewAndElementDescriptor() {
		return (ViewAndElementDescriptor) getViewDescriptors().get(0);
	}

	public static class ViewAndElementDescriptor extends ViewDescriptor {

		public ViewAndElementDescriptor(CreateElementRequestAdapter adapter, PreferencesHint preferencesHint) {
			super(adapter, Node.class, adapter.getElementType() instanceof IHintedType ? ((IHintedType) adapter
					.getElementType()).getSemanticHint() : null, preferencesHint);
		}

		public CreateElementRequestAdapter getCreateElementRequestAdapter() {
			return (CreateElementRequestAdapter) getElementAdapter();
		}
	}

	/**
	 * Adapts to the element type, to the model request that the creating edit part sets, and,
	 * once that request has run, to the new element.
	 */
	public static class CreateElementRequestAdapter implements IAdaptable {

		private final IElementType elementType;

		private CreateElementRequest createElementRequest;

		public CreateElementRequestAdapter(IElementType elementType) {
			this.elementType = elementType;
		}

		public IElementType getElementType() {
			return elementType;
		}

		public void setCreateElementRequest(CreateElementRequest createElementRequest) {
			this.createElementRequest = createElementRequest;
		}

		public Object getAdapter(Class adapter) {
			if (adapter == IElementType.class) {
				return elementType;
			}
			if (adapter == CreateElementRequest.class) {
				return createElementRequest;
			}
			Object element = createElementRequest == null ? null : createElementRequest.getNewElement();
			return adapter.isInstance(element) ? element : null;
		}
	}
}
