/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.RelativeLocator;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.DragTracker;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.SharedCursors;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gef.handles.AbstractHandle;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gef.tools.ConnectionDragCreationTool;
import org.eclipse.gmf.runtime.diagram.ui.preferences.IPreferenceConstants;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateUnspecifiedTypeConnectionRequest;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.ui.services.modelingassistant.ModelingAssistantService;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

/**
 * A handle on the host's border while the pointer rests on the host. Dragged to another node, it
 * creates the relationship that the modeling assistant offers from the host to that node, with the
 * request of the palette's link tool; when it offers several, a menu asks which.
 */
public class ConnectionHandleEditPolicy extends DiagramAssistantEditPolicy {

	protected String getPreferenceName() {
		return IPreferenceConstants.PREF_SHOW_CONNECTION_HANDLES;
	}

	/**
	 * On the host or on a part of it without a handle of its own (its label).
	 */
	protected boolean isOver(EditPart part) {
		while (part != null && part.getEditPolicy(EditPolicyRoles.CONNECTION_HANDLES_ROLE) == null) {
			part = part.getParent();
		}
		return part == getHost();
	}

	protected IFigure createAssistant(Point location) {
		AbstractHandle handle = new AbstractHandle((GraphicalEditPart) getHost(), new RelativeLocator(getHostFigure(),
				PositionConstants.EAST), SharedCursors.CURSOR_PLUG) {

			protected DragTracker createDragTracker() {
				return new ConnectionHandleTool();
			}
		};
		handle.setPreferredSize(8, 8);
		handle.setOpaque(true);
		handle.setBackgroundColor(ColorConstants.darkBlue);
		return handle;
	}

	/**
	 * Drags a link from the host; the request gets the types that the assistant offers from the
	 * host to the node under the pointer.
	 */
	private class ConnectionHandleTool extends ConnectionDragCreationTool {

		private final List types = new ArrayList();

		private IElementType chosen;

		protected Request createTargetRequest() {
			return new CreateUnspecifiedTypeConnectionRequest(types);
		}

		protected boolean handleButtonDown(int button) {
			super.handleButtonDown(button);
			chosen = null;
			setConnectionSource(getHost());
			((CreateConnectionRequest) getTargetRequest()).setSourceEditPart(getHost());
			return true;
		}

		protected Command getCommand() {
			types.clear();
			if (REQ_CONNECTION_START.equals(getTargetRequest().getType())) {
				return UnexecutableCommand.INSTANCE; // the host starts; the target tells which link
			}
			if (chosen != null) {
				types.add(chosen);
			} else if (getTargetEditPart() instanceof IAdaptable) {
				types.addAll(ModelingAssistantService.getInstance().getRelTypesOnSourceAndTarget(
						(IAdaptable) getHost(), (IAdaptable) getTargetEditPart()));
			}
			return super.getCommand();
		}

		protected boolean handleCreateConnection() {
			if (types.size() > 1 && (chosen = choose(types)) == null) {
				eraseSourceFeedback();
				return true;
			}
			return super.handleCreateConnection();
		}
	}

	/**
	 * The type picked in a menu of these, or null.
	 */
	private IElementType choose(List types) {
		Menu menu = new Menu(getHost().getViewer().getControl());
		final IElementType[] picked = new IElementType[1];
		for (Object type : types) {
			MenuItem item = new MenuItem(menu, SWT.PUSH);
			item.setText(((IElementType) type).getDisplayName());
			item.setImage(getIcon((IElementType) type));
			item.addListener(SWT.Selection, event -> picked[0] = (IElementType) type);
		}
		menu.setVisible(true);
		while (menu.isVisible()) {
			if (!menu.getDisplay().readAndDispatch()) {
				menu.getDisplay().sleep();
			}
		}
		while (menu.getDisplay().readAndDispatch()) {
			// the selection comes after the menu hides
		}
		menu.dispose();
		return picked[0];
	}
}
