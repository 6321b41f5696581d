/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gef.requests.ReconnectRequest;
import org.eclipse.gmf.runtime.diagram.core.commands.SetConnectionEndsCommand;
import org.eclipse.gmf.runtime.diagram.ui.commands.CreateCommand;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.l10n.DiagramUIMessages;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateConnectionViewRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateUnspecifiedTypeConnectionRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewAndElementRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.EditCommandRequestWrapper;
import org.eclipse.gmf.runtime.emf.commands.core.command.CompositeTransactionalCommand;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.IHintedType;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;

/**
 * Answers link creation from the palette: at the start, whether the host's SEMANTIC_ROLE policy
 * accepts it as a source of one of the types; at the end, the relationship created through the
 * target's SEMANTIC_ROLE policy followed by its edge view between the two nodes.
 */
public class GraphicalNodeEditPolicy extends org.eclipse.gef.editpolicies.GraphicalNodeEditPolicy {

	protected Command getConnectionCreateCommand(CreateConnectionRequest request) {
		// This stub accepts only a CreateUnspecifiedTypeConnectionRequest. GMF's policy also
		// answers a plain CreateConnectionViewRequest, which this stub gives null.
		if (!(request instanceof CreateUnspecifiedTypeConnectionRequest)) {
			return null;
		}
		for (Iterator it = ((CreateUnspecifiedTypeConnectionRequest) request).getElementTypes().iterator(); it
				.hasNext();) {
			Command command = getSemanticCommand((IElementType) it.next(), getGraphicalHost(), null, request);
			if (command != null && command.canExecute()) {
				request.setStartCommand(command);
				return command;
			}
		}
		return null;
	}

	protected Command getConnectionCompleteCommand(CreateConnectionRequest request) {
		if (!(request instanceof CreateUnspecifiedTypeConnectionRequest)
				|| !(request.getSourceEditPart() instanceof IGraphicalEditPart)) {
			return null;
		}
		IGraphicalEditPart source = (IGraphicalEditPart) request.getSourceEditPart();
		IGraphicalEditPart target = getGraphicalHost();
		TransactionalEditingDomain domain = target.getEditingDomain();
		for (Iterator it = ((CreateUnspecifiedTypeConnectionRequest) request).getElementTypes().iterator(); it
				.hasNext();) {
			IElementType type = (IElementType) it.next();
			CreateViewAndElementRequest.CreateElementRequestAdapter adapter = new CreateViewAndElementRequest.CreateElementRequestAdapter(
					type);
			Command semanticCommand = getSemanticCommand(type, source, adapter, request);
			if (semanticCommand == null || !semanticCommand.canExecute()) {
				continue;
			}
			CreateConnectionViewRequest.ConnectionViewDescriptor descriptor = new CreateConnectionViewRequest.ConnectionViewDescriptor(
					adapter, type instanceof IHintedType ? ((IHintedType) type).getSemanticHint() : null, target
							.getDiagramPreferencesHint());
			SetConnectionEndsCommand ends = new SetConnectionEndsCommand(domain,
					DiagramUIMessages.Commands_SetConnectionEndsCommand_Source);
			ends.setEdgeAdaptor(descriptor);
			ends.setNewSourceAdaptor(source);
			ends.setNewTargetAdaptor(target);
			CompositeTransactionalCommand viewCommand = new CompositeTransactionalCommand(domain, type.getDisplayName());
			viewCommand.compose(new CreateCommand(domain, descriptor, target.getNotationView().getDiagram()));
			viewCommand.compose(ends);
			Command command = semanticCommand.chain(new ICommandProxy(viewCommand));
			if (command.canExecute()) {
				((CreateUnspecifiedTypeConnectionRequest) request).setChosenDescriptor(descriptor);
				return command;
			}
		}
		return null;
	}

	/**
	 * The command of the host's SEMANTIC_ROLE policy for a relationship of the type from the source
	 * to the host; with no adapter, for the source alone (the host).
	 */
	private Command getSemanticCommand(IElementType type, IGraphicalEditPart source,
			CreateViewAndElementRequest.CreateElementRequestAdapter adapter, CreateConnectionRequest request) {
		EObject target = adapter == null ? null : getGraphicalHost().resolveSemanticElement();
		CreateRelationshipRequest relationshipRequest = new CreateRelationshipRequest(getGraphicalHost()
				.getEditingDomain(), null, source.resolveSemanticElement(), target, type);
		if (adapter != null) {
			adapter.setCreateElementRequest(relationshipRequest);
		}
		return getHost().getCommand(new EditCommandRequestWrapper(relationshipRequest, request.getExtendedData()));
	}

	/**
	 * Reconnecting either end gives null in this stub, so dragging the end of an existing link
	 * onto another node is refused. GMF's policy builds a command that reorients the relationship
	 * and moves the edge end.
	 */
	protected Command getReconnectSourceCommand(ReconnectRequest request) {
		return null;
	}

	protected Command getReconnectTargetCommand(ReconnectRequest request) {
		return null;
	}

	private IGraphicalEditPart getGraphicalHost() {
		return (IGraphicalEditPart) getHost();
	}
}
