package org.obvelin.uml.core.actions;

import java.util.Collection;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.jface.action.Action;
import org.eclipse.uml2.uml.Relationship;
import org.obvelin.uml.core.edit.parts.CreateViewRequestHelper;
import org.obvelin.uml.core.edit.parts.IGraphicalEditPartFinder;
import org.obvelin.uml.core.utils.RelationshipHelper;

/**
 * This action will show hidden relationships on the diagram, or show new
 * relationship between two elements on the diagram .
 * 
 */
public class ShowRelationshipAction extends Action {
	/** the relationship to show */
	protected Relationship relationship;

	/** the source editpart */
	protected IGraphicalEditPart sourceEditPart;

	/**
	 * Instantiates an action with the specified text that operates upon the
	 * given source editpart with respect to the given relationship.
	 * 
	 * @param text
	 *            the action's text
	 * @param sourceEditPart
	 *            the source editpart
	 * @param relationship
	 *            the relationship to show
	 */
	public ShowRelationshipAction(String text, IGraphicalEditPart sourceEditPart, Relationship relationship) {
		this(text, sourceEditPart, relationship, AS_UNSPECIFIED);
	}

	/**
	 * Instantiates an action with the specified text and style that operates
	 * upon the given source editpart with respect to the given relationship.
	 * 
	 * @param text
	 *            the action's text
	 * @param sourceEditPart
	 *            the source editpart
	 * @param relationship
	 *            the relationship to show
	 * @param style
	 *            the action style (e.g. check or radio)
	 */
	public ShowRelationshipAction(String text, IGraphicalEditPart sourceEditPart, Relationship relationship, int style) {
		super(text, style);
		this.relationship = relationship;
		this.sourceEditPart = sourceEditPart;
	}

	/**
	 * Executes the show operation.
	 * 
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run() {
		// The opposite end of the relationship, as seen from the source's semantic element.
		EObject targetElement = getTargetModel();
		// This check runs only when assertions are enabled.
		assert targetElement != null;
		IGraphicalEditPart targetEP = IGraphicalEditPartFinder.findGraphicalEditpart(sourceEditPart, targetElement);
		if (targetEP == null) {
			// When the target has no view, the node commands run one by one, each as its own
			// command-stack entry, before the target is looked up again.
			Collection<Command> nodeCommands = CreateViewRequestHelper.getCreateHierarchyViewCommands(sourceEditPart, targetElement, getText());
			if (nodeCommands != null) {
				for (Command c : nodeCommands) {
					sourceEditPart.getDiagramEditDomain().getDiagramCommandStack().execute(c);
				}
			}
			targetEP = IGraphicalEditPartFinder.findGraphicalEditpart(sourceEditPart, targetElement);
			// If the target still has no view, no connection is attempted.
			if (targetEP == null) {
				return;
			}
		}
		// The connection is created as a separate command after any node commands, so undoing it
		// leaves the new target views in place.
		ICommand cc = CreateViewRequestHelper.getCreateConectionCommand(relationship, sourceEditPart, targetEP, getText());
		if (cc != null) {
			sourceEditPart.getDiagramEditDomain().getDiagramCommandStack().execute(new ICommandProxy(cc));
		}

	}

	protected EObject getTargetModel() {
		EObject sourceObject = sourceEditPart.getNotationView().getElement();
		return RelationshipHelper.getOpposite(relationship, sourceObject);
	}
}
