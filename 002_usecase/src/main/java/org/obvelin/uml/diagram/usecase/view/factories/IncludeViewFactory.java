package org.obvelin.uml.diagram.usecase.view.factories;

import org.obvelin.uml.diagram.usecase.edit.parts.IncludeEditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.IncludeNameEditPart;

/**
 * @generated
 */
public class IncludeViewFactory extends NamedConnectionViewFactory {

	public IncludeViewFactory() {
		super("Include", IncludeEditPart.VISUAL_ID, IncludeNameEditPart.VISUAL_ID); //$NON-NLS-1$
	}
}
