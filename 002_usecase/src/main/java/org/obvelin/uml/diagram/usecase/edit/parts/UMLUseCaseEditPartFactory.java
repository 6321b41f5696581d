package org.obvelin.uml.diagram.usecase.edit.parts;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;
import org.eclipse.gmf.runtime.notation.View;
import org.obvelin.uml.diagram.usecase.part.UMLUseCaseVisualIDRegistry;

/**
 * @generated
 */
public class UMLUseCaseEditPartFactory implements EditPartFactory {

	/**
	 * The edit part of a view by its visual ID; null for views of other diagrams.
	 */
	public EditPart createEditPart(EditPart context, Object model) {
		if (!(model instanceof View)) {
			return null;
		}
		View view = (View) model;
		switch (UMLUseCaseVisualIDRegistry.getVisualID(view)) {
		case PackageEditPart.VISUAL_ID:
			return new PackageEditPart(view);
		case ActorEditPart.VISUAL_ID:
			return new ActorEditPart(view);
		case UseCaseEditPart.VISUAL_ID:
			return new UseCaseEditPart(view);
		case ModelEditPart.VISUAL_ID:
			return new ModelEditPart(view);
		case Actor2EditPart.VISUAL_ID:
			return new Actor2EditPart(view);
		case UseCase2EditPart.VISUAL_ID:
			return new UseCase2EditPart(view);
		case Model2EditPart.VISUAL_ID:
			return new Model2EditPart(view);
		case ActorNameEditPart.VISUAL_ID:
			return new ActorNameEditPart(view);
		case UseCaseNameEditPart.VISUAL_ID:
			return new UseCaseNameEditPart(view);
		case ActorName2EditPart.VISUAL_ID:
			return new ActorName2EditPart(view);
		case UseCaseName2EditPart.VISUAL_ID:
			return new UseCaseName2EditPart(view);
		case SystemNameEditPart.VISUAL_ID:
			return new SystemNameEditPart(view);
		case SystemName2EditPart.VISUAL_ID:
			return new SystemName2EditPart(view);
		case ExtendNameEditPart.VISUAL_ID:
			return new ExtendNameEditPart(view);
		case IncludeNameEditPart.VISUAL_ID:
			return new IncludeNameEditPart(view);
		case AssociationNameEditPart.VISUAL_ID:
			return new AssociationNameEditPart(view);
		case ExtendEditPart.VISUAL_ID:
			return new ExtendEditPart(view);
		case GeneralizationEditPart.VISUAL_ID:
			return new GeneralizationEditPart(view);
		case IncludeEditPart.VISUAL_ID:
			return new IncludeEditPart(view);
		case AssociationEditPart.VISUAL_ID:
			return new AssociationEditPart(view);
		}
		return null;
	}
}
