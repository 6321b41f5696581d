package org.obvelin.uml.diagram.usecase.view.factories;

import org.obvelin.uml.diagram.usecase.edit.parts.AssociationEditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.AssociationNameEditPart;

/**
 * @generated
 */
public class AssociationViewFactory extends NamedConnectionViewFactory {

	public AssociationViewFactory() {
		super("Association", AssociationEditPart.VISUAL_ID, AssociationNameEditPart.VISUAL_ID); //$NON-NLS-1$
	}
}
