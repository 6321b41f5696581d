/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

/**
 * Roles of the diagram edit policies, beside those of org.eclipse.gef.EditPolicy.
 */
public interface EditPolicyRoles {

	/** Answers EditCommandRequestWrapper requests with model commands. */
	String SEMANTIC_ROLE = "SemanticPolicy"; //$NON-NLS-1$

	/** Keeps the child views in step with the model. */
	String CANONICAL_ROLE = "Canonical"; //$NON-NLS-1$

	/** Answers DropObjectsRequest. */
	String DRAG_DROP_ROLE = "DragDropPolicy"; //$NON-NLS-1$

	/** Answers creation requests (views, new elements with views). */
	String CREATION_ROLE = "CreationPolicy"; //$NON-NLS-1$

	/** Offers the element types creatable in the host in a bar of buttons. */
	String POPUPBAR_ROLE = "PopupBarEditPolicy"; //$NON-NLS-1$

	/** Offers a handle to drag the relationships of the host from. */
	String CONNECTION_HANDLES_ROLE = "ConnectionHandlesPolicy"; //$NON-NLS-1$
}
