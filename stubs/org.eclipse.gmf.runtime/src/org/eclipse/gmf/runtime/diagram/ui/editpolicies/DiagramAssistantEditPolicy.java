/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import java.util.Collections;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.editpolicies.GraphicalEditPolicy;
import org.eclipse.gmf.runtime.common.ui.services.icon.IconService;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewAndElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * Shows a figure on the handle layer when the pointer rests on the host and the preference named
 * by the subclass is on in the host's diagram preferences; it goes once the pointer leaves both
 * the host and the figure, or the viewer.
 */
public abstract class DiagramAssistantEditPolicy extends GraphicalEditPolicy implements Listener {

	private static final int[] EVENTS = { SWT.MouseHover, SWT.MouseMove, SWT.MouseExit };

	private IFigure assistant;

	public void activate() {
		super.activate();
		for (int type : EVENTS) {
			getControl().addListener(type, this);
		}
	}

	public void deactivate() {
		hide();
		for (int type : getControl().isDisposed() ? new int[0] : EVENTS) {
			getControl().removeListener(type, this);
		}
		super.deactivate();
	}

	private Control getControl() {
		return getHost().getViewer().getControl();
	}

	public void handleEvent(Event event) {
		Point location = new Point(event.x, event.y);
		if (event.type == SWT.MouseHover) {
			if (assistant == null && isOn() && isOver(getPartAt(location))
					&& (assistant = createAssistant(location)) != null) {
				getLayer(LayerConstants.HANDLE_LAYER).add(assistant);
			}
		} else if (assistant != null && (event.type == SWT.MouseExit || !isOver(getPartAt(location)))) {
			assistant.translateToRelative(location);
			if (event.type == SWT.MouseExit || !assistant.containsPoint(location)) {
				hide();
			}
		}
	}

	protected void hide() {
		if (assistant != null && assistant.getParent() != null) {
			assistant.getParent().remove(assistant);
		}
		assistant = null;
	}

	private boolean isOn() {
		PreferencesHint hint = ((IGraphicalEditPart) getHost()).getDiagramPreferencesHint();
		return hint != null && hint.getPreferenceStore() != null
				&& hint.getPreferenceStore().getBoolean(getPreferenceName());
	}

	/**
	 * The edit part at the viewer location, the diagram on its empty area.
	 */
	private EditPart getPartAt(Point location) {
		return getHost().getViewer().findObjectAtExcluding(location, Collections.EMPTY_SET,
				part -> part != part.getRoot());
	}

	static Image getIcon(IElementType type) {
		return IconService.getInstance().getIcon(new CreateViewAndElementRequest.CreateElementRequestAdapter(type), 0);
	}

	protected abstract String getPreferenceName();

	/**
	 * Whether the pointer on this edit part rests on the host.
	 */
	protected abstract boolean isOver(EditPart part);

	/**
	 * The figure to show for the pointer resting at this viewer location, or null.
	 */
	protected abstract IFigure createAssistant(Point location);
}
