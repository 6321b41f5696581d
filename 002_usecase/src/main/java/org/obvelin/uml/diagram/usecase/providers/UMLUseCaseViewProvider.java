package org.obvelin.uml.diagram.usecase.providers;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.core.providers.AbstractViewProvider;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.notation.View;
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
		if ("UMLUseCase".equals(diagramKind)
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
			case 1001:
				return ActorViewFactory.class;
			case 1002:
				return UseCaseViewFactory.class;
			case 1003:
				return ModelViewFactory.class;
			case 2001:
				return Actor2ViewFactory.class;
			case 2002:
				return UseCase2ViewFactory.class;
			case 2003:
				return Model2ViewFactory.class;
			case 4001:
				return NamedActorViewFactory.class;
			case 4002:
				return NamedUseCaseViewFactory.class;
			case 4003:
				return NamedActor2ViewFactory.class;
			case 4004:
				return NamedUseCase2ViewFactory.class;
			case 4005:
				return NamedSystemViewFactory.class;
			case 4006:
				return NamedSystem2ViewFactory.class;
			case 4007:
				return LabelNamedExtendViewFactory.class;
			case 4008:
				return LabelNamedIncludeViewFactory.class;
			case 4009:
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
			case 3001:
				return ExtendViewFactory.class;
			case 3002:
				return GeneralizationViewFactory.class;
			case 3003:
				return IncludeViewFactory.class;
			case 3004:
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
		return (IElementType) semanticAdapter.getAdapter(IElementType.class);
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
