package org.obvelin.uml.diagram.usecase.view.factories;

import org.obvelin.uml.diagram.usecase.edit.parts.GeneralizationEditPart;

/**
 * @generated
 */
public class GeneralizationViewFactory extends NamedConnectionViewFactory {

	public GeneralizationViewFactory() {
		super("Generalization", GeneralizationEditPart.VISUAL_ID, -1); //$NON-NLS-1$
	}
}
