/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.ViewComponentEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditDomain;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.FillStyle;
import org.eclipse.gmf.runtime.notation.FontStyle;
import org.eclipse.gmf.runtime.notation.LineStyle;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.resource.FontDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.FontData;

/**
 * Edit part of a node or diagram view: its children are the view's visible child views, its
 * connections the visible edges from and to the view that are in a diagram and have both ends. It follows changes of the view, its styles
 * and bounds and its semantic element (handleNotificationEvent), and paints fonts and colours
 * from the view's styles.
 */
public abstract class GraphicalEditPart extends AbstractGraphicalEditPart implements IGraphicalEditPart {

	private final EditPartSupport.ViewListener listener = new EditPartSupport.ViewListener() {

		void changed(Notification notification) {
			if (isActive()) {
				handleNotificationEvent(notification);
			}
		}
	};

	public GraphicalEditPart(View view) {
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

	protected List getModelChildren() {
		return visible(getNotationView().getChildren());
	}

	protected List getModelSourceConnections() {
		return connected(getNotationView().getSourceEdges());
	}

	protected List getModelTargetConnections() {
		return connected(getNotationView().getTargetEdges());
	}

	/**
	 * The visible edges that are in a diagram and have both ends.
	 */
	private static List connected(List edges) {
		List result = visible(edges);
		for (Iterator it = result.iterator(); it.hasNext();) {
			Edge edge = (Edge) it.next();
			if (edge.eContainer() == null || edge.getSource() == null || edge.getTarget() == null) {
				it.remove();
			}
		}
		return result;
	}

	/**
	 * Refreshes the connections of the edit parts at both ends of the edges a notification adds
	 * or removes.
	 */
	private void refreshEnds(Notification notification) {
		List edges = new ArrayList();
		for (Object value : new Object[] { notification.getOldValue(), notification.getNewValue() }) {
			if (value instanceof Edge) {
				edges.add(value);
			} else if (value instanceof Collection) {
				edges.addAll((Collection) value);
			}
		}
		for (Iterator it = edges.iterator(); it.hasNext();) {
			Edge edge = (Edge) it.next();
			for (View end : new View[] { edge.getSource(), edge.getTarget() }) {
				Object part = end == null ? null : getViewer().getEditPartRegistry().get(end);
				if (part instanceof GraphicalEditPart) {
					((GraphicalEditPart) part).refreshSourceConnections();
					((GraphicalEditPart) part).refreshTargetConnections();
				}
			}
		}
	}

	static List visible(List views) {
		List result = new ArrayList();
		for (Iterator it = views.iterator(); it.hasNext();) {
			View view = (View) it.next();
			if (view.isVisible()) {
				result.add(view);
			}
		}
		return result;
	}

	protected void createEditPolicies() {
		createDefaultEditPolicies();
	}

	/**
	 * Installs the edit policies; subclasses add theirs after calling this one.
	 */
	protected void createDefaultEditPolicies() {
		installEditPolicy(EditPolicy.COMPONENT_ROLE, new ViewComponentEditPolicy());
	}

	/**
	 * Called for every change of the view, its styles, its layout constraint, its semantic element
	 * and, when the view has no element of its own, its parent view.
	 */
	protected void handleNotificationEvent(Notification notification) {
		Object feature = notification.getFeature();
		if (notification.getNotifier() == getNotationView()) {
			if (feature == NotationPackage.Literals.VIEW__PERSISTED_CHILDREN
					|| feature == NotationPackage.Literals.VIEW__TRANSIENT_CHILDREN) {
				refreshChildren();
				return;
			}
			if (feature == NotationPackage.Literals.VIEW__SOURCE_EDGES
					|| feature == NotationPackage.Literals.VIEW__TARGET_EDGES
					|| feature == NotationPackage.Literals.DIAGRAM__PERSISTED_EDGES
					|| feature == NotationPackage.Literals.DIAGRAM__TRANSIENT_EDGES) {
				refreshSourceConnections();
				refreshTargetConnections();
				refreshEnds(notification);
				return;
			}
		}
		if (notification.getNotifier() instanceof View) {
			listener.hook(getNotationView());
		}
		refreshVisuals();
	}

	protected void refreshVisuals() {
		View view = getNotationView();
		FontStyle font = (FontStyle) view.getStyle(NotationPackage.Literals.FONT_STYLE);
		if (font != null && font.getFontName() != null) {
			setFont(new FontData(font.getFontName(), font.getFontHeight(), (font.isBold() ? SWT.BOLD : SWT.NORMAL)
					| (font.isItalic() ? SWT.ITALIC : SWT.NORMAL)));
			setFontColor(EditPartSupport.getColor(font.getFontColor()));
		}
		LineStyle line = (LineStyle) view.getStyle(NotationPackage.Literals.LINE_STYLE);
		if (line != null) {
			setForegroundColor(EditPartSupport.getColor(line.getLineColor()));
		}
		FillStyle fill = (FillStyle) view.getStyle(NotationPackage.Literals.FILL_STYLE);
		if (fill != null) {
			setBackgroundColor(EditPartSupport.getColor(fill.getFillColor()));
		}
	}

	protected void setFont(FontData fontData) {
		getFigure().setFont(JFaceResources.getResources().createFont(FontDescriptor.createFrom(fontData)));
	}

	/**
	 * The colour of the texts, which are the child labels.
	 */
	protected void setFontColor(Color color) {
		for (Iterator it = getChildren().iterator(); it.hasNext();) {
			Object child = it.next();
			if (child instanceof LabelEditPart) {
				((LabelEditPart) child).setFontColor(color);
			}
		}
	}

	protected void setForegroundColor(Color color) {
		getFigure().setForegroundColor(color);
	}

	protected void setBackgroundColor(Color color) {
		getFigure().setBackgroundColor(color);
	}
}
