/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import java.util.Iterator;

import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.ConnectionLocator;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.ManhattanConnectionRouter;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.Request;
import org.eclipse.gef.editparts.AbstractConnectionEditPart;
import org.eclipse.gef.editpolicies.ConnectionEndpointEditPolicy;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.ViewComponentEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditDomain;
import org.eclipse.gmf.runtime.notation.FontStyle;
import org.eclipse.gmf.runtime.notation.LineStyle;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.Routing;
import org.eclipse.gmf.runtime.notation.RoutingStyle;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.resource.FontDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;

/**
 * Edit part of an edge view: a polyline between the edit parts of the edge's ends, with the
 * edge's visible child views (labels) at its middle. It paints the edge's line colour, font and
 * routing, and follows changes of the view and its semantic element.
 */
public class ConnectionEditPart extends AbstractConnectionEditPart implements IGraphicalEditPart {

	private final EditPartSupport.ViewListener listener = new EditPartSupport.ViewListener() {

		void changed(Notification notification) {
			if (isActive()) {
				handleNotificationEvent(notification);
			}
		}
	};

	public ConnectionEditPart(View view) {
		setModel(view);
	}

	public View getNotationView() {
		return (View) getModel();
	}

	public EObject resolveSemanticElement() {
		return ViewUtil.resolveSemanticElement(getNotationView());
	}

	public TransactionalEditingDomain getEditingDomain() {
		return EditPartSupport.getEditingDomain(this);
	}

	public DiagramEditDomain getDiagramEditDomain() {
		return EditPartSupport.getDiagramEditDomain(this);
	}

	public PreferencesHint getDiagramPreferencesHint() {
		return EditPartSupport.getDiagramPreferencesHint(this);
	}

	public Object getStructuralFeatureValue(EStructuralFeature feature) {
		return EditPartSupport.getStructuralFeatureValue(getNotationView(), feature);
	}

	public Object getAdapter(Class key) {
		if (key.isInstance(this)) {
			return this;
		}
		if (key.isInstance(getModel())) {
			return getModel();
		}
		EObject element = resolveSemanticElement();
		if (key.isInstance(element)) {
			return element;
		}
		return super.getAdapter(key);
	}

	public void activate() {
		super.activate();
		listener.hook(getNotationView());
	}

	public void deactivate() {
		listener.unhook();
		super.deactivate();
	}

	protected java.util.List getModelChildren() {
		return GraphicalEditPart.visible(getNotationView().getChildren());
	}

	protected IFigure createFigure() {
		return createConnectionFigure();
	}

	protected Connection createConnectionFigure() {
		// This stub draws a plain draw2d polyline, where GMF's connection parts draw a
		// PolylineConnectionEx with smoothing, jump links and rounded bends.
		return new PolylineConnection();
	}

	protected void addChildVisual(EditPart childEditPart, int index) {
		// Every label sits at the midpoint of the line, whatever its view's location. In GMF, a
		// label part places itself by its own locator, offset from its key point.
		getFigure().add(((org.eclipse.gef.GraphicalEditPart) childEditPart).getFigure(), new ConnectionLocator(
				getConnectionFigure(), ConnectionLocator.MIDDLE));
	}

	protected void createEditPolicies() {
		createDefaultEditPolicies();
	}

	protected void createDefaultEditPolicies() {
		installEditPolicy(EditPolicy.COMPONENT_ROLE, new ViewComponentEditPolicy());
		installEditPolicy(EditPolicy.CONNECTION_ENDPOINTS_ROLE, new ConnectionEndpointEditPolicy());
	}

	public void performRequest(Request request) {
		if (!EditPartSupport.editNameLabel(this, request)) {
			super.performRequest(request);
		}
	}

	protected void handleNotificationEvent(Notification notification) {
		if (notification.getNotifier() == getNotationView()) {
			Object feature = notification.getFeature();
			if (feature == NotationPackage.Literals.VIEW__PERSISTED_CHILDREN
					|| feature == NotationPackage.Literals.VIEW__TRANSIENT_CHILDREN) {
				refreshChildren();
				return;
			}
			listener.hook(getNotationView());
		}
		refreshVisuals();
	}

	protected void refreshVisuals() {
		super.refreshVisuals();
		View view = getNotationView();
		LineStyle line = (LineStyle) view.getStyle(NotationPackage.Literals.LINE_STYLE);
		if (line != null) {
			getFigure().setForegroundColor(EditPartSupport.getColor(line.getLineColor()));
		}
		FontStyle font = (FontStyle) view.getStyle(NotationPackage.Literals.FONT_STYLE);
		if (font != null && font.getFontName() != null) {
			getFigure().setFont(JFaceResources.getResources().createFont(
					FontDescriptor.createFrom(font.getFontName(), font.getFontHeight(), (font.isBold() ? SWT.BOLD
							: SWT.NORMAL)
							| (font.isItalic() ? SWT.ITALIC : SWT.NORMAL))));
			for (Iterator it = getChildren().iterator(); it.hasNext();) {
				Object child = it.next();
				if (child instanceof LabelEditPart) {
					((LabelEditPart) child).setFontColor(EditPartSupport.getColor(font.getFontColor()));
				}
			}
		}
		RoutingStyle routing = (RoutingStyle) view.getStyle(NotationPackage.Literals.ROUTING_STYLE);
		// Rectilinear routing gets draw2d's Manhattan router, and every other routing gets none.
		// GMF takes its rectilinear and tree routers from the connection layer and also applies
		// the style's smoothness, jump links and obstacle avoidance; this stub ignores those.
		getConnectionFigure().setConnectionRouter(
				routing != null && routing.getRouting() == Routing.RECTILINEAR_LITERAL ? new ManhattanConnectionRouter()
						: null);
	}
}
