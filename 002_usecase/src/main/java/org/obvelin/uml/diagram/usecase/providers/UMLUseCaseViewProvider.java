package org.obvelin.uml.diagram.usecase.providers;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.core.providers.AbstractViewProvider;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.notation.View;
import org.obvelin.uml.diagram.usecase.edit.parts.Actor2EditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.ActorEditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.ActorName2EditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.ActorNameEditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.AssociationEditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.AssociationNameEditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.ExtendEditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.ExtendNameEditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.GeneralizationEditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.IncludeEditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.IncludeNameEditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.Model2EditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.ModelEditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.PackageEditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.SystemName2EditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.SystemNameEditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.UseCase2EditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.UseCaseEditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.UseCaseName2EditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.UseCaseNameEditPart;
import org.obvelin.uml.diagram.usecase.part.UMLUseCaseVisualIDRegistry;
import org.obvelin.uml.diagram.usecase.view.factories.Actor2ViewFactory;
import org.obvelin.uml.diagram.usecase.view.factories.ActorViewFactory;
import org.obvelin.uml.diagram.usecase.view.factories.AssociationViewFactory;
import org.obvelin.uml.diagram.usecase.view.factories.ExtendViewFactory;
import org.obvelin.uml.diagram.usecase.view.factories.GeneralizationViewFactory;
import org.obvelin.uml.diagram.usecase.view.factories.IncludeViewFactory;
import org.obvelin.uml.diagram.usecase.view.factories.LabelNamedAssociationViewFactory;
import org.obvelin.uml.diagram.usecase.view.factories.LabelNamedExtendViewFactory;
import org.obvelin.uml.diagram.usecase.view.factories.LabelNamedIncludeViewFactory;
import org.obvelin.uml.diagram.usecase.view.factories.Model2ViewFactory;
import org.obvelin.uml.diagram.usecase.view.factories.ModelViewFactory;
import org.obvelin.uml.diagram.usecase.view.factories.NamedActor2ViewFactory;
import org.obvelin.uml.diagram.usecase.view.factories.NamedActorViewFactory;
import org.obvelin.uml.diagram.usecase.view.factories.NamedSystem2ViewFactory;
import org.obvelin.uml.diagram.usecase.view.factories.NamedSystemViewFactory;
import org.obvelin.uml.diagram.usecase.view.factories.NamedUseCase2ViewFactory;
import org.obvelin.uml.diagram.usecase.view.factories.NamedUseCaseViewFactory;
import org.obvelin.uml.diagram.usecase.view.factories.PackageViewFactory;
import org.obvelin.uml.diagram.usecase.view.factories.UseCase2ViewFactory;
import org.obvelin.uml.diagram.usecase.view.factories.UseCaseNoteViewFactory;
import org.obvelin.uml.diagram.usecase.view.factories.UseCaseViewFactory;

/**
 * @generated
 */
public class UMLUseCaseViewProvider extends AbstractViewProvider {

	/**
	 * @generated
	 */
	protected Class getDiagramViewClass(IAdaptable semanticAdapter,
			String diagramKind) {
		EObject semanticElement = getSemanticElement(semanticAdapter);
		if (PackageEditPart.MODEL_ID.equals(diagramKind)
				&& UMLUseCaseVisualIDRegistry.getDiagramVisualID(semanticElement) != -1) {
			return PackageViewFactory.class;
		}
		return null;
	}

	/**
	 * @generated
	 */
	protected Class getNodeViewClass(IAdaptable semanticAdapter, View containerView, String semanticHint) {
		if (containerView == null) {
			return null;
		}
		IElementType elementType = getSemanticElementType(semanticAdapter);
		if (elementType != null
				&& !UMLUseCaseElementTypes.isKnownElementType(elementType)) {
			return null;
		}
		EClass semanticType = getSemanticEClass(semanticAdapter);
		EObject semanticElement = getSemanticElement(semanticAdapter);
		switch (UMLUseCaseVisualIDRegistry.getNodeVisualID(containerView,
				semanticElement, semanticType, semanticHint)) {
			case ActorEditPart.VISUAL_ID:
				return ActorViewFactory.class;
			case UseCaseEditPart.VISUAL_ID:
				return UseCaseViewFactory.class;
			case ModelEditPart.VISUAL_ID:
				return ModelViewFactory.class;
			case Actor2EditPart.VISUAL_ID:
				return Actor2ViewFactory.class;
			case UseCase2EditPart.VISUAL_ID:
				return UseCase2ViewFactory.class;
			case Model2EditPart.VISUAL_ID:
				return Model2ViewFactory.class;
			case ActorNameEditPart.VISUAL_ID:
				return NamedActorViewFactory.class;
			case UseCaseNameEditPart.VISUAL_ID:
				return NamedUseCaseViewFactory.class;
			case ActorName2EditPart.VISUAL_ID:
				return NamedActor2ViewFactory.class;
			case UseCaseName2EditPart.VISUAL_ID:
				return NamedUseCase2ViewFactory.class;
			case SystemNameEditPart.VISUAL_ID:
				return NamedSystemViewFactory.class;
			case SystemName2EditPart.VISUAL_ID:
				return NamedSystem2ViewFactory.class;
			case ExtendNameEditPart.VISUAL_ID:
				return LabelNamedExtendViewFactory.class;
			case IncludeNameEditPart.VISUAL_ID:
				return LabelNamedIncludeViewFactory.class;
			case AssociationNameEditPart.VISUAL_ID:
				return LabelNamedAssociationViewFactory.class;
		}
		if ("Note".equals(semanticHint)) {
			return UseCaseNoteViewFactory.class;
		}
		return null;
	}

	/**
	 * @generated
	 */
	protected Class getEdgeViewClass(IAdaptable semanticAdapter, View containerView, String semanticHint) {
		IElementType elementType = getSemanticElementType(semanticAdapter);
		if (elementType != null
				&& !UMLUseCaseElementTypes.isKnownElementType(elementType)) {
			return null;
		}
		EClass semanticType = getSemanticEClass(semanticAdapter);
		if (semanticType == null) {
			return null;
		}
		EObject semanticElement = getSemanticElement(semanticAdapter);
		switch (UMLUseCaseVisualIDRegistry.getLinkWithClassVisualID(
				semanticElement, semanticType)) {
			case ExtendEditPart.VISUAL_ID:
				return ExtendViewFactory.class;
			case GeneralizationEditPart.VISUAL_ID:
				return GeneralizationViewFactory.class;
			case IncludeEditPart.VISUAL_ID:
				return IncludeViewFactory.class;
			case AssociationEditPart.VISUAL_ID:
				return AssociationViewFactory.class;
		}
		return getUnrecognizedConnectorViewClass(semanticAdapter, containerView, semanticHint);
	}

	/**
	 * @generated
	 */
	private IElementType getSemanticElementType(IAdaptable semanticAdapter) {
		if (semanticAdapter == null) {
			return null;
		}
		return semanticAdapter.getAdapter(IElementType.class);
	}

	/**
	 * @generated
	 */
	private Class getUnrecognizedConnectorViewClass(IAdaptable semanticAdapter,
			View containerView, String semanticHint) {
		// Unrecognized connectors get no view class
		return null;
	}

}
