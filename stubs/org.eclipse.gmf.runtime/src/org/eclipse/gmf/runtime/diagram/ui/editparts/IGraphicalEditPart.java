/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditDomain;
import org.eclipse.gmf.runtime.notation.View;

/**
 * An edit part of a notation view. It adapts to its view and to its semantic element.
 */
public interface IGraphicalEditPart extends org.eclipse.gef.GraphicalEditPart, IAdaptable {

	View getNotationView();

	/**
	 * The view's element (inherited from the containing view when unset).
	 */
	EObject resolveSemanticElement();

	TransactionalEditingDomain getEditingDomain();

	DiagramEditDomain getDiagramEditDomain();

	PreferencesHint getDiagramPreferencesHint();

	/**
	 * The value of the feature on the view, on one of its styles or on its layout constraint,
	 * whichever has it.
	 */
	Object getStructuralFeatureValue(EStructuralFeature feature);
}
