/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditDomain;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.parts.DiagramDocumentEditor;
import org.eclipse.gmf.runtime.draw2d.ui.figures.FigureUtilities;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.graphics.Color;
import org.eclipse.ui.IEditorPart;

/**
 * What the node and the connection edit parts share.
 */
final class EditPartSupport {

	private EditPartSupport() {
	}

	static DiagramEditDomain getDiagramEditDomain(EditPart part) {
		return (DiagramEditDomain) part.getViewer().getEditDomain();
	}

	private static DiagramDocumentEditor getEditor(EditPart part) {
		IEditorPart editor = part.getViewer() == null ? null : getDiagramEditDomain(part).getEditorPart();
		return editor instanceof DiagramDocumentEditor ? (DiagramDocumentEditor) editor : null;
	}

	static TransactionalEditingDomain getEditingDomain(IGraphicalEditPart part) {
		TransactionalEditingDomain domain = TransactionUtil.getEditingDomain(part.getNotationView());
		if (domain == null && getEditor(part) != null) {
			domain = getEditor(part).getEditingDomain();
		}
		return domain;
	}

	/**
	 * An open or direct edit request on a part starts the in-place edit of its name label; false
	 * when it is another request or the part has no label.
	 */
	static boolean editNameLabel(EditPart part, Request request) {
		if (RequestConstants.REQ_OPEN.equals(request.getType())
				|| RequestConstants.REQ_DIRECT_EDIT.equals(request.getType())) {
			for (Iterator it = part.getChildren().iterator(); it.hasNext();) {
				Object child = it.next();
				if (child instanceof LabelEditPart) {
					((LabelEditPart) child).performDirectEdit();
					return true;
				}
			}
		}
		return false;
	}

	static PreferencesHint getDiagramPreferencesHint(EditPart part) {
		DiagramDocumentEditor editor = getEditor(part);
		return editor == null ? null : editor.getPreferencesHint();
	}

	static Object getStructuralFeatureValue(View view, EStructuralFeature feature) {
		List owners = new ArrayList();
		owners.add(view);
		owners.addAll(view.getStyles());
		if (view instanceof Node) {
			owners.add(((Node) view).getLayoutConstraint());
		}
		for (Iterator it = owners.iterator(); it.hasNext();) {
			Object owner = it.next();
			if (feature.getEContainingClass().isInstance(owner)) {
				return ((EObject) owner).eGet(feature);
			}
		}
		return null;
	}

	/**
	 * This stub makes each colour through the JFace resource manager, whereas GMF's edit parts
	 * take their colours from the diagram colour registry.
	 */
	static Color getColor(int color) {
		return JFaceResources.getResources().createColor(FigureUtilities.integerToRGB(Integer.valueOf(color)));
	}

	/**
	 * Listens to a view, its styles, its layout constraint or bendpoints, its semantic element and,
	 * when the view takes its element from its parent view, that view.
	 */
	abstract static class ViewListener extends AdapterImpl {

		private final List<Notifier> targets = new ArrayList<Notifier>();

		/**
		 * This stub attaches the listener as an EMF adapter straight onto each notifier it
		 * collects; GMF's edit parts register their listeners with the diagram event broker of the
		 * editing domain instead.
		 */
		void hook(View view) {
			unhook();
			List<Object> candidates = new ArrayList<Object>();
			candidates.add(view);
			candidates.addAll(view.getStyles());
			candidates.add(view instanceof Node ? ((Node) view).getLayoutConstraint() : null);
			candidates.add(view instanceof Edge ? ((Edge) view).getBendpoints() : null);
			candidates.add(ViewUtil.resolveSemanticElement(view));
			candidates.add(view.isSetElement() ? null : view.eContainer());
			for (Object candidate : candidates) {
				if (candidate instanceof Notifier && !targets.contains(candidate)) {
					((Notifier) candidate).eAdapters().add(this);
					targets.add((Notifier) candidate);
				}
			}
		}

		void unhook() {
			for (Notifier target : targets) {
				target.eAdapters().remove(this);
			}
			targets.clear();
		}

		public void notifyChanged(Notification notification) {
			if (!notification.isTouch()) {
				changed(notification);
			}
		}

		abstract void changed(Notification notification);
	}
}
