/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.AbstractEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.DropObjectsRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.RequestConstants;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.notation.Node;

/**
 * Answers a drop of model elements with a command that creates a node view for each of them at
 * the drop location.
 */
public class DiagramDragDropEditPolicy extends AbstractEditPolicy {

	public boolean understandsRequest(Request request) {
		return RequestConstants.REQ_DROP_OBJECTS.equals(request.getType());
	}

	public EditPart getTargetEditPart(Request request) {
		return understandsRequest(request) ? getHost() : null;
	}

	public Command getCommand(Request request) {
		return understandsRequest(request) ? getDropObjectsCommand((DropObjectsRequest) request) : null;
	}

	protected Command getDropObjectsCommand(DropObjectsRequest dropRequest) {
		List viewDescriptors = new ArrayList();
		for (Iterator it = dropRequest.getObjects().iterator(); it.hasNext();) {
			Object object = it.next();
			if (object instanceof EObject) {
				viewDescriptors.add(new CreateViewRequest.ViewDescriptor(new EObjectAdapter((EObject) object),
						Node.class, null, ((IGraphicalEditPart) getHost()).getDiagramPreferencesHint()));
			}
		}
		return createViewsAndArrangeCommand(dropRequest, viewDescriptors);
	}

	protected Command createViewsAndArrangeCommand(DropObjectsRequest dropRequest, List viewDescriptors) {
		if (viewDescriptors.isEmpty()) {
			return null;
		}
		CreateViewRequest createViewRequest = new CreateViewRequest(viewDescriptors);
		createViewRequest.setLocation(dropRequest.getLocation());
		// This stub returns only the view-creation command. GMF's policy also stores the new views
		// as the drop request's result and adds host commands that refresh their connections and
		// arrange them.
		return getHost().getCommand(createViewRequest);
	}
}
