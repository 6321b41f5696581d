package org.obvelin.uml.core.actions;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.requests.GroupRequest;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.jface.action.Action;

/**
 * Hides the given relationship views by sending each one a delete request and running all
 * resulting commands as one compound command.
 */
public class HideAllRelationshipsAction extends Action {
	protected Collection<IGraphicalEditPart> relationships;
	private Request targetRequest;

	public HideAllRelationshipsAction(String text, Collection<IGraphicalEditPart> relationships) {
		this(text, relationships, AS_UNSPECIFIED);
	}

	/**
	 * Instantiates an action with the specified text and style that operates
	 * upon the given relationship editparts.
	 * 
	 * @param text
	 *            the action's text
	 * @param relationships
	 *            the relationship editparts to hide
	 * @param style
	 *            the action style (e.g. check or radio)
	 */
	public HideAllRelationshipsAction(String text, Collection<IGraphicalEditPart> relationships, int style) {
		super(text, style);
		this.relationships = relationships;
	}

	protected GroupRequest createTargetRequest() {
		return new GroupRequest(RequestConstants.REQ_DELETE);
	}

	/**
	 * The request is created once and shared by the commands of every edit part.
	 */
	protected Request getTargetRequest() {
		if (targetRequest == null) {
			targetRequest = createTargetRequest();
		}
		return targetRequest;
	}

	protected Command getCommand() {
		CompoundCommand deleteCC = new CompoundCommand(this.getText());
		for (Iterator iter = relationships.iterator(); iter.hasNext();) {
			EditPart ep = (EditPart) iter.next();
			// CompoundCommand ignores null commands, so an edit part that gives no command for the
			// request simply drops out.
			deleteCC.add(ep.getCommand(getTargetRequest()));
		}
		return deleteCC;
	}

	/**
	 * Executes the hide operation.
	 * 
	 * @see Action#run()
	 */
	public void run() {
		// create the command to execute
		Command c = getCommand();
		if (c != null) {
			// The command stack comes from the first relationship's edit part. The collection must
			// therefore hold at least one element, and all of its edit parts must belong to that
			// diagram.
			IGraphicalEditPart sourceEditPart = relationships.iterator().next();
			sourceEditPart.getDiagramEditDomain().getDiagramCommandStack().execute(c);
		}
	}

}
