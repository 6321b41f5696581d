package org.obvelin.uml.diagram.usecase.view.factories;

import org.obvelin.uml.diagram.usecase.edit.parts.ExtendEditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.ExtendNameEditPart;

/**
 * @generated
 */
public class ExtendViewFactory extends NamedConnectionViewFactory {

	public ExtendViewFactory() {
		super("Extend", ExtendEditPart.VISUAL_ID, ExtendNameEditPart.VISUAL_ID); //$NON-NLS-1$
	}
}
