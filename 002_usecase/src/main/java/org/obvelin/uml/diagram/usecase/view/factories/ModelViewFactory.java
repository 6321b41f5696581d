package org.obvelin.uml.diagram.usecase.view.factories;

import org.obvelin.uml.diagram.usecase.edit.parts.ModelEditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.SystemName2EditPart;

/**
 * @generated
 */
public class ModelViewFactory extends NamedShapeViewFactory {

	public ModelViewFactory() {
		super("Model", ModelEditPart.VISUAL_ID, SystemName2EditPart.VISUAL_ID); //$NON-NLS-1$
	}
}
