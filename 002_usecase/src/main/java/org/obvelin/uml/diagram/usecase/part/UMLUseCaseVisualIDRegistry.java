package org.obvelin.uml.diagram.usecase.part;

import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.uml2.uml.Actor;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Extend;
import org.eclipse.uml2.uml.Generalization;
import org.eclipse.uml2.uml.Include;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.UseCase;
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

/**
 * This registry is used to determine which type of visual object should be
 * created for the corresponding Diagram, Node, ChildNode or Link represented by
 * a domain model object.
 * 
 */
public class UMLUseCaseVisualIDRegistry {

	/**
	 * @generated
	 */
	private static final String DEBUG_KEY = UMLUseCaseDiagramEditorPlugin
			.getInstance().getBundle().getSymbolicName()
			+ "/debug/visualID"; //$NON-NLS-1$

	/**
	 * @generated
	 */
	public static int getVisualID(View view) {
		if (view instanceof Diagram) {
			if (PackageEditPart.MODEL_ID.equals(view.getType())) {
				return PackageEditPart.VISUAL_ID;
			} else {
				return -1;
			}
		}
		return getVisualID(view.getType());
	}

	/**
	 * @generated
	 */
	public static String getModelID(View view) {
		View diagram = view.getDiagram();
		while (view != diagram) {
			EAnnotation annotation = view.getEAnnotation("Shortcut"); //$NON-NLS-1$
			if (annotation != null) {
				return (String) annotation.getDetails().get("modelID"); //$NON-NLS-1$
			}
			view = (View) view.eContainer();
		}
		return diagram != null ? diagram.getType() : null;
	}

	/**
	 * @generated
	 */
	public static int getVisualID(String type) {
		try {
			return Integer.parseInt(type);
		} catch (NumberFormatException e) {
			if (Boolean.TRUE.toString().equalsIgnoreCase(
					Platform.getDebugOption(DEBUG_KEY))) {
				UMLUseCaseDiagramEditorPlugin
						.getInstance()
						.logError(
								"Unable to parse view type as a visualID number: " + type); //$NON-NLS-1$
			}
		}
		return -1;
	}

	/**
	 * @generated
	 */
	public static String getType(int visualID) {
		return String.valueOf(visualID);
	}

	/**
	 * @generated
	 */
	public static int getDiagramVisualID(EObject domainElement) {
		if (domainElement == null) {
			return -1;
		}
		EClass domainElementMetaclass = domainElement.eClass();
		return getDiagramVisualID(domainElement, domainElementMetaclass);
	}

	/**
	 * @generated
	 */
	private static int getDiagramVisualID(EObject domainElement,
			EClass domainElementMetaclass) {
		if (UMLPackage.eINSTANCE.getPackage().isSuperTypeOf(
				domainElementMetaclass)
				&& isDiagramPackage_79((org.eclipse.uml2.uml.Package) domainElement)) {
			return PackageEditPart.VISUAL_ID;
		}
		return getUnrecognizedDiagramID(domainElement);
	}

	/**
	 * @generated
	 */
	public static int getNodeVisualID(View containerView, EObject domainElement) {
		if (domainElement == null) {
			return -1;
		}
		EClass domainElementMetaclass = domainElement.eClass();
		return getNodeVisualID(containerView, domainElement,
				domainElementMetaclass, null);
	}

	/**
	 * @generated
	 */
	public static int getNodeVisualID(View containerView,
			EObject domainElement, EClass domainElementMetaclass,
			String semanticHint) {
		String containerModelID = getModelID(containerView);
		if (!PackageEditPart.MODEL_ID.equals(containerModelID)) {
			return -1;
		}
		int containerVisualID;
		if (PackageEditPart.MODEL_ID.equals(containerModelID)) {
			containerVisualID = getVisualID(containerView);
		} else {
			if (containerView instanceof Diagram) {
				containerVisualID = PackageEditPart.VISUAL_ID;
			} else {
				return -1;
			}
		}
		int nodeVisualID = semanticHint != null ? getVisualID(semanticHint)
				: -1;
		switch (containerVisualID) {
		case PackageEditPart.VISUAL_ID:
			if ((semanticHint == null || ActorEditPart.VISUAL_ID == nodeVisualID)
					&& UMLPackage.eINSTANCE.getActor().isSuperTypeOf(
							domainElementMetaclass)
					&& (domainElement == null || isNodeActor_1001((Actor) domainElement))) {
				return ActorEditPart.VISUAL_ID;
			}
			if ((semanticHint == null || UseCaseEditPart.VISUAL_ID == nodeVisualID)
					&& UMLPackage.eINSTANCE.getUseCase().isSuperTypeOf(
							domainElementMetaclass)
					&& (domainElement == null || isNodeUseCase_1002((UseCase) domainElement))) {
				return UseCaseEditPart.VISUAL_ID;
			}
			if ((semanticHint == null || ModelEditPart.VISUAL_ID == nodeVisualID)
					&& UMLPackage.eINSTANCE.getModel().isSuperTypeOf(
							domainElementMetaclass)
					&& (domainElement == null || isNodeModel_1003((Model) domainElement))) {
				return ModelEditPart.VISUAL_ID;
			}
			return getUnrecognizedPackage_79ChildNodeID(domainElement,
					semanticHint);
		case UseCaseEditPart.VISUAL_ID:
			if (UseCaseNameEditPart.VISUAL_ID == nodeVisualID) {
				return UseCaseNameEditPart.VISUAL_ID;
			}
			return getUnrecognizedUseCase_1002ChildNodeID(domainElement,
					semanticHint);
		case ModelEditPart.VISUAL_ID:
			if (SystemName2EditPart.VISUAL_ID == nodeVisualID) {
				return SystemName2EditPart.VISUAL_ID;
			}
			if ((semanticHint == null || Actor2EditPart.VISUAL_ID == nodeVisualID)
					&& UMLPackage.eINSTANCE.getActor().isSuperTypeOf(
							domainElementMetaclass)
					&& (domainElement == null || isNodeActor_2001((Actor) domainElement))) {
				return Actor2EditPart.VISUAL_ID;
			}
			if ((semanticHint == null || UseCase2EditPart.VISUAL_ID == nodeVisualID)
					&& UMLPackage.eINSTANCE.getUseCase().isSuperTypeOf(
							domainElementMetaclass)
					&& (domainElement == null || isNodeUseCase_2002((UseCase) domainElement))) {
				return UseCase2EditPart.VISUAL_ID;
			}
			if ((semanticHint == null || Model2EditPart.VISUAL_ID == nodeVisualID)
					&& UMLPackage.eINSTANCE.getModel().isSuperTypeOf(
							domainElementMetaclass)
					&& (domainElement == null || isNodeModel_2003((Model) domainElement))) {
				return Model2EditPart.VISUAL_ID;
			}
			return getUnrecognizedModel_1003ChildNodeID(domainElement,
					semanticHint);
		case ActorEditPart.VISUAL_ID:
			if (ActorNameEditPart.VISUAL_ID == nodeVisualID) {
				return ActorNameEditPart.VISUAL_ID;
			}
			return getUnrecognizedActor_1001ChildNodeID(domainElement,
					semanticHint);
		case UseCase2EditPart.VISUAL_ID:
			if (UseCaseName2EditPart.VISUAL_ID == nodeVisualID) {
				return UseCaseName2EditPart.VISUAL_ID;
			}
			return getUnrecognizedUseCase_2002ChildNodeID(domainElement,
					semanticHint);
		case Actor2EditPart.VISUAL_ID:
			if (ActorName2EditPart.VISUAL_ID == nodeVisualID) {
				return ActorName2EditPart.VISUAL_ID;
			}
			return getUnrecognizedActor_2001ChildNodeID(domainElement,
					semanticHint);
		case Model2EditPart.VISUAL_ID:
			if (SystemNameEditPart.VISUAL_ID == nodeVisualID) {
				return SystemNameEditPart.VISUAL_ID;
			}
			if ((semanticHint == null || Actor2EditPart.VISUAL_ID == nodeVisualID)
					&& UMLPackage.eINSTANCE.getActor().isSuperTypeOf(
							domainElementMetaclass)
					&& (domainElement == null || isNodeActor_2001((Actor) domainElement))) {
				return Actor2EditPart.VISUAL_ID;
			}
			if ((semanticHint == null || UseCase2EditPart.VISUAL_ID == nodeVisualID)
					&& UMLPackage.eINSTANCE.getUseCase().isSuperTypeOf(
							domainElementMetaclass)
					&& (domainElement == null || isNodeUseCase_2002((UseCase) domainElement))) {
				return UseCase2EditPart.VISUAL_ID;
			}
			if ((semanticHint == null || Model2EditPart.VISUAL_ID == nodeVisualID)
					&& UMLPackage.eINSTANCE.getModel().isSuperTypeOf(
							domainElementMetaclass)
					&& (domainElement == null || isNodeModel_2003((Model) domainElement))) {
				return Model2EditPart.VISUAL_ID;
			}
			return getUnrecognizedModel_2003ChildNodeID(domainElement,
					semanticHint);
		case ExtendEditPart.VISUAL_ID:
			if (ExtendNameEditPart.VISUAL_ID == nodeVisualID) {
				return ExtendNameEditPart.VISUAL_ID;
			}
			return getUnrecognizedExtend_3001LinkLabelID(semanticHint);
		case IncludeEditPart.VISUAL_ID:
			if (IncludeNameEditPart.VISUAL_ID == nodeVisualID) {
				return IncludeNameEditPart.VISUAL_ID;
			}
			return getUnrecognizedInclude_3003LinkLabelID(semanticHint);
		case AssociationEditPart.VISUAL_ID:
			if (AssociationNameEditPart.VISUAL_ID == nodeVisualID) {
				return AssociationNameEditPart.VISUAL_ID;
			}
			return getUnrecognizedAssociation_3004LinkLabelID(semanticHint);
		}
		return -1;
	}

	/**
	 * @generated
	 */
	public static int getLinkWithClassVisualID(EObject domainElement) {
		if (domainElement == null) {
			return -1;
		}
		EClass domainElementMetaclass = domainElement.eClass();
		return getLinkWithClassVisualID(domainElement, domainElementMetaclass);
	}

	/**
	 * @generated
	 */
	public static int getLinkWithClassVisualID(EObject domainElement,
			EClass domainElementMetaclass) {
		if (UMLPackage.eINSTANCE.getExtend().isSuperTypeOf(
				domainElementMetaclass)
				&& (domainElement == null || isLinkWithClassExtend_3001((Extend) domainElement))) {
			return ExtendEditPart.VISUAL_ID;
		}
		if (UMLPackage.eINSTANCE.getGeneralization().isSuperTypeOf(
				domainElementMetaclass)
				&& (domainElement == null || isLinkWithClassGeneralization_3002((Generalization) domainElement))) {
			return GeneralizationEditPart.VISUAL_ID;
		}
		if (UMLPackage.eINSTANCE.getInclude().isSuperTypeOf(
				domainElementMetaclass)
				&& (domainElement == null || isLinkWithClassInclude_3003((Include) domainElement))) {
			return IncludeEditPart.VISUAL_ID;
		}
		if (UMLPackage.eINSTANCE.getAssociation().isSuperTypeOf(
				domainElementMetaclass)
				&& (domainElement == null || isLinkWithClassAssociation_3004((Association) domainElement))) {
			return AssociationEditPart.VISUAL_ID;
		}
		return getUnrecognizedLinkWithClassID(domainElement);
	}

	/**
	 * User can change implementation of this method to handle some specific
	 * situations not covered by default logic.
	 * 
	 * @generated
	 */
	private static boolean isDiagramPackage_79(org.eclipse.uml2.uml.Package element) {
		return true;
	}

	/**
	 * @generated
	 */
	private static int getUnrecognizedDiagramID(EObject element) {
		return -1;
	}

	/**
	 * User can change implementation of this method to handle some specific
	 * situations not covered by default logic.
	 * 
	 * @generated
	 */
	private static boolean isNodeActor_1001(Actor element) {
		return true;
	}

	/**
	 * User can change implementation of this method to handle some specific
	 * situations not covered by default logic.
	 * 
	 * @generated
	 */
	private static boolean isNodeUseCase_1002(UseCase element) {
		return true;
	}

	/**
	 * User can change implementation of this method to handle some specific
	 * situations not covered by default logic.
	 * 
	 * @generated
	 */
	private static boolean isNodeModel_1003(Model element) {
		return true;
	}

	/**
	 * User can change implementation of this method to handle some specific
	 * situations not covered by default logic.
	 * 
	 * @generated
	 */
	private static boolean isNodeActor_2001(Actor element) {
		return true;
	}

	/**
	 * User can change implementation of this method to handle some specific
	 * situations not covered by default logic.
	 * 
	 * @generated
	 */
	private static boolean isNodeUseCase_2002(UseCase element) {
		return true;
	}

	/**
	 * User can change implementation of this method to handle some specific
	 * situations not covered by default logic.
	 * 
	 * @generated
	 */
	private static boolean isNodeModel_2003(Model element) {
		return true;
	}

	/**
	 * @generated
	 */
	private static int getUnrecognizedActor_1001ChildNodeID(EObject element,
			String semanticHint) {
		return -1;
	}

	/**
	 * @generated
	 */
	private static int getUnrecognizedUseCase_1002ChildNodeID(
			EObject element, String semanticHint) {
		return -1;
	}

	/**
	 * @generated
	 */
	private static int getUnrecognizedModel_1003ChildNodeID(EObject element,
			String semanticHint) {
		return -1;
	}

	/**
	 * @generated
	 */
	private static int getUnrecognizedActor_2001ChildNodeID(EObject element,
			String semanticHint) {
		return -1;
	}

	/**
	 * @generated
	 */
	private static int getUnrecognizedUseCase_2002ChildNodeID(
			EObject element, String semanticHint) {
		return -1;
	}

	/**
	 * @generated
	 */
	private static int getUnrecognizedModel_2003ChildNodeID(EObject element,
			String semanticHint) {
		return -1;
	}

	/**
	 * @generated
	 */
	private static int getUnrecognizedPackage_79ChildNodeID(EObject element,
			String semanticHint) {
		return -1;
	}

	/**
	 * @generated
	 */
	private static int getUnrecognizedExtend_3001LinkLabelID(String semanticHint) {
		return -1;
	}

	/**
	 * @generated
	 */
	private static int getUnrecognizedInclude_3003LinkLabelID(String semanticHint) {
		return -1;
	}

	/**
	 * @generated
	 */
	private static int getUnrecognizedAssociation_3004LinkLabelID(
			String semanticHint) {
		return -1;
	}

	/**
	 * @generated
	 */
	private static int getUnrecognizedLinkWithClassID(EObject element) {
		return -1;
	}

	/**
	 * User can change implementation of this method to handle some specific
	 * situations not covered by default logic.
	 * 
	 * @generated
	 */
	private static boolean isLinkWithClassExtend_3001(Extend element) {
		return true;
	}

	/**
	 * User can change implementation of this method to handle some specific
	 * situations not covered by default logic.
	 * 
	 * @generated
	 */
	private static boolean isLinkWithClassGeneralization_3002(Generalization element) {
		return true;
	}

	/**
	 * User can change implementation of this method to handle some specific
	 * situations not covered by default logic.
	 * 
	 * @generated
	 */
	private static boolean isLinkWithClassInclude_3003(Include element) {
		return true;
	}

	/**
	 * User can change implementation of this method to handle some specific
	 * situations not covered by default logic.
	 * 
	 * @generated
	 */
	private static boolean isLinkWithClassAssociation_3004(Association element) {
		return true;
	}

}
