/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import java.util.List;

import org.eclipse.draw2d.Button;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.preferences.IPreferenceConstants;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewRequestFactory;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.ui.services.modelingassistant.ModelingAssistantService;

/**
 * A bar of buttons beside the pointer resting on the host's empty area, one per element type that
 * the modeling assistant offers there; a button creates an element of its type, with its view, at
 * that place.
 */
public class PopupBarEditPolicy extends DiagramAssistantEditPolicy {

	protected String getPreferenceName() {
		return IPreferenceConstants.PREF_SHOW_POPUP_BARS;
	}

	protected boolean isOver(EditPart part) {
		return part == getHost();
	}

	protected IFigure createAssistant(Point location) {
		List types = ModelingAssistantService.getInstance().getTypesForPopupBar(getHost());
		if (types.isEmpty()) {
			return null;
		}
		Figure bar = new Figure();
		bar.setLayoutManager(new ToolbarLayout(true));
		bar.setFont(getHostFigure().getFont());
		for (Object each : types) {
			IElementType type = (IElementType) each;
			Button button = new Button(getIcon(type));
			button.setToolTip(new Label(type.getDisplayName()));
			button.addActionListener(event -> create(type, location));
			bar.add(button);
		}
		Point at = location.getCopy();
		getLayer(LayerConstants.HANDLE_LAYER).translateToRelative(at);
		bar.setBounds(new Rectangle(at.translate(8, 8), bar.getPreferredSize()));
		return bar;
	}

	private void create(IElementType type, Point location) {
		IGraphicalEditPart host = (IGraphicalEditPart) getHost();
		CreateViewRequest request = CreateViewRequestFactory.getCreateShapeRequest(type, host.getDiagramPreferencesHint());
		request.setLocation(location);
		Command command = host.getCommand(request);
		hide();
		if (command != null && command.canExecute()) {
			host.getDiagramEditDomain().getDiagramCommandStack().execute(command);
		}
	}
}
