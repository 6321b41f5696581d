package org.obvelin.uml.diagram.usecase.providers;

import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.services.editpart.AbstractEditPartProvider;
import org.eclipse.gmf.runtime.diagram.ui.services.editpart.CreateGraphicEditPartOperation;
import org.eclipse.gmf.runtime.notation.View;
import org.obvelin.uml.diagram.usecase.edit.parts.PackageEditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.UMLUseCaseEditPartFactory;
import org.obvelin.uml.diagram.usecase.part.UMLUseCaseVisualIDRegistry;

/**
 * @generated
 */
public class UMLUseCaseEditPartProvider extends AbstractEditPartProvider {

	private final UMLUseCaseEditPartFactory factory = new UMLUseCaseEditPartFactory();

	public boolean provides(IOperation operation) {
		return operation instanceof CreateGraphicEditPartOperation
				&& createGraphicEditPart(((CreateGraphicEditPartOperation) operation)
						.getView()) != null;
	}

	/**
	 * The edit part of a view of a use case diagram, else null.
	 */
	public IGraphicalEditPart createGraphicEditPart(View view) {
		if (!PackageEditPart.MODEL_ID.equals(UMLUseCaseVisualIDRegistry
				.getModelID(view))) {
			return null;
		}
		return (IGraphicalEditPart) factory.createEditPart(null, view);
	}
}
