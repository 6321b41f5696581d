/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import java.util.Iterator;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.editpolicies.AbstractEditPolicy;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gmf.runtime.diagram.ui.commands.CreateCommand;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.commands.SetBoundsCommand;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateUnspecifiedTypeRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewAndElementRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.EditCommandRequestWrapper;
import org.eclipse.gmf.runtime.diagram.ui.requests.RequestConstants;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;

/**
 * Answers creation requests on a container: views for given elements (CreateViewRequest), a new
 * element through the host's SEMANTIC_ROLE policy followed by its view
 * (CreateViewAndElementRequest), or the first creatable of several element types
 * (CreateUnspecifiedTypeRequest). It targets the host only where it can create.
 */
public class CreationEditPolicy extends AbstractEditPolicy {

	public boolean understandsRequest(Request request) {
		// Only creation requests are understood in this stub. GMF's CreationEditPolicy also
		// answers add requests, so moving an existing view into this container finds no command
		// here.
		return RequestConstants.REQ_CREATE.equals(request.getType())
				&& (request instanceof CreateViewRequest || request instanceof CreateUnspecifiedTypeRequest);
	}

	public EditPart getTargetEditPart(Request request) {
		if (understandsRequest(request)) {
			Command command = getCommand(request);
			if (command != null && command.canExecute()) {
				return getHost();
			}
		}
		return null;
	}

	public Command getCommand(Request request) {
		if (!understandsRequest(request)) {
			return null;
		}
		if (request instanceof CreateUnspecifiedTypeRequest) {
			CreateUnspecifiedTypeRequest unspecified = (CreateUnspecifiedTypeRequest) request;
			for (Iterator it = unspecified.getElementTypes().iterator(); it.hasNext();) {
				Command command = getCommand(unspecified.createRequestForType((IElementType) it.next(), getGraphicalHost()
						.getDiagramPreferencesHint()));
				if (command != null && command.canExecute()) {
					return command;
				}
			}
			return null;
		}
		if (request instanceof CreateViewAndElementRequest) {
			return getCreateElementAndViewCommand((CreateViewAndElementRequest) request);
		}
		return getCreateCommand((CreateViewRequest) request);
	}

	protected Command getCreateElementAndViewCommand(CreateViewAndElementRequest request) {
		CreateViewAndElementRequest.CreateElementRequestAdapter adapter = request.getViewAndElementDescriptor()
				.getCreateElementRequestAdapter();
		CreateElementRequest createElementRequest = new CreateElementRequest(getGraphicalHost().getEditingDomain(),
				getGraphicalHost().resolveSemanticElement(), adapter.getElementType());
		adapter.setCreateElementRequest(createElementRequest);
		Command semanticCommand = getHost().getCommand(
				new EditCommandRequestWrapper(createElementRequest, request.getExtendedData()));
		if (semanticCommand == null || !semanticCommand.canExecute()) {
			return null;
		}
		return semanticCommand.chain(getCreateCommand(request));
	}

	/**
	 * Creates each view and, when the request has a location, places it there (the next ones a
	 * little further each).
	 */
	protected Command getCreateCommand(CreateViewRequest request) {
		TransactionalEditingDomain domain = getGraphicalHost().getEditingDomain();
		CompoundCommand command = new CompoundCommand("Create View"); //$NON-NLS-1$
		Point location = getRelativeLocation(request);
		Dimension size = request.getSize() == null ? new Dimension(-1, -1) : request.getSize();
		for (Iterator it = request.getViewDescriptors().iterator(); it.hasNext();) {
			CreateViewRequest.ViewDescriptor descriptor = (CreateViewRequest.ViewDescriptor) it.next();
			command.add(new ICommandProxy(new CreateCommand(domain, descriptor, getGraphicalHost().getNotationView())));
			if (location != null) {
				command.add(new ICommandProxy(new SetBoundsCommand(domain, "Place", descriptor, new Rectangle(location, //$NON-NLS-1$
						size))));
				location = location.getTranslated(10, 10);
			}
		}
		return command;
	}

	private Point getRelativeLocation(CreateRequest request) {
		if (request.getLocation() == null) {
			return null;
		}
		IFigure pane = getGraphicalHost().getContentPane();
		Point location = request.getLocation().getCopy();
		pane.translateToRelative(location);
		return location.translate(pane.getClientArea().getLocation().getNegated());
	}

	private IGraphicalEditPart getGraphicalHost() {
		return (IGraphicalEditPart) getHost();
	}
}
