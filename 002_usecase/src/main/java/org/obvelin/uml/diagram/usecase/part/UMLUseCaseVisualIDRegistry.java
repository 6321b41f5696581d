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
			if ("UMLUseCase".equals(view.getType())) { //$NON-NLS-1$
				return 79;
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
			return 79;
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
		if (!"UMLUseCase".equals(containerModelID)) { //$NON-NLS-1$
			return -1;
		}
		int containerVisualID;
		if ("UMLUseCase".equals(containerModelID)) { //$NON-NLS-1$
			containerVisualID = getVisualID(containerView);
		} else {
			if (containerView instanceof Diagram) {
				containerVisualID = 79;
			} else {
				return -1;
			}
		}
		int nodeVisualID = semanticHint != null ? getVisualID(semanticHint)
				: -1;
		switch (containerVisualID) {
		case 79:
			if ((semanticHint == null || 1001 == nodeVisualID)
					&& UMLPackage.eINSTANCE.getActor().isSuperTypeOf(
							domainElementMetaclass)
					&& (domainElement == null || isNodeActor_1001((Actor) domainElement))) {
				return 1001;
			}
			if ((semanticHint == null || 1002 == nodeVisualID)
					&& UMLPackage.eINSTANCE.getUseCase().isSuperTypeOf(
							domainElementMetaclass)
					&& (domainElement == null || isNodeUseCase_1002((UseCase) domainElement))) {
				return 1002;
			}
			if ((semanticHint == null || 1003 == nodeVisualID)
					&& UMLPackage.eINSTANCE.getModel().isSuperTypeOf(
							domainElementMetaclass)
					&& (domainElement == null || isNodeModel_1003((Model) domainElement))) {
				return 1003;
			}
			return getUnrecognizedPackage_79ChildNodeID(domainElement,
					semanticHint);
		case 1002:
			if (4002 == nodeVisualID) {
				return 4002;
			}
			return getUnrecognizedUseCase_1002ChildNodeID(domainElement,
					semanticHint);
		case 1003:
			if (4006 == nodeVisualID) {
				return 4006;
			}
			if ((semanticHint == null || 2001 == nodeVisualID)
					&& UMLPackage.eINSTANCE.getActor().isSuperTypeOf(
							domainElementMetaclass)
					&& (domainElement == null || isNodeActor_2001((Actor) domainElement))) {
				return 2001;
			}
			if ((semanticHint == null || 2002 == nodeVisualID)
					&& UMLPackage.eINSTANCE.getUseCase().isSuperTypeOf(
							domainElementMetaclass)
					&& (domainElement == null || isNodeUseCase_2002((UseCase) domainElement))) {
				return 2002;
			}
			if ((semanticHint == null || 2003 == nodeVisualID)
					&& UMLPackage.eINSTANCE.getModel().isSuperTypeOf(
							domainElementMetaclass)
					&& (domainElement == null || isNodeModel_2003((Model) domainElement))) {
				return 2003;
			}
			return getUnrecognizedModel_1003ChildNodeID(domainElement,
					semanticHint);
		case 1001:
			if (4001 == nodeVisualID) {
				return 4001;
			}
			return getUnrecognizedActor_1001ChildNodeID(domainElement,
					semanticHint);
		case 2002:
			if (4004 == nodeVisualID) {
				return 4004;
			}
			return getUnrecognizedUseCase_2002ChildNodeID(domainElement,
					semanticHint);
		case 2001:
			if (4003 == nodeVisualID) {
				return 4003;
			}
			return getUnrecognizedActor_2001ChildNodeID(domainElement,
					semanticHint);
		case 2003:
			if (4005 == nodeVisualID) {
				return 4005;
			}
			if ((semanticHint == null || 2001 == nodeVisualID)
					&& UMLPackage.eINSTANCE.getActor().isSuperTypeOf(
							domainElementMetaclass)
					&& (domainElement == null || isNodeActor_2001((Actor) domainElement))) {
				return 2001;
			}
			if ((semanticHint == null || 2002 == nodeVisualID)
					&& UMLPackage.eINSTANCE.getUseCase().isSuperTypeOf(
							domainElementMetaclass)
					&& (domainElement == null || isNodeUseCase_2002((UseCase) domainElement))) {
				return 2002;
			}
			if ((semanticHint == null || 2003 == nodeVisualID)
					&& UMLPackage.eINSTANCE.getModel().isSuperTypeOf(
							domainElementMetaclass)
					&& (domainElement == null || isNodeModel_2003((Model) domainElement))) {
				return 2003;
			}
			return getUnrecognizedModel_2003ChildNodeID(domainElement,
					semanticHint);
		case 3001:
			if (4007 == nodeVisualID) {
				return 4007;
			}
			return getUnrecognizedExtend_3001LinkLabelID(semanticHint);
		case 3003:
			if (4008 == nodeVisualID) {
				return 4008;
			}
			return getUnrecognizedInclude_3003LinkLabelID(semanticHint);
		case 3004:
			if (4009 == nodeVisualID) {
				return 4009;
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
			return 3001;
		}
		if (UMLPackage.eINSTANCE.getGeneralization().isSuperTypeOf(
				domainElementMetaclass)
				&& (domainElement == null || isLinkWithClassGeneralization_3002((Generalization) domainElement))) {
			return 3002;
		}
		if (UMLPackage.eINSTANCE.getInclude().isSuperTypeOf(
				domainElementMetaclass)
				&& (domainElement == null || isLinkWithClassInclude_3003((Include) domainElement))) {
			return 3003;
		}
		if (UMLPackage.eINSTANCE.getAssociation().isSuperTypeOf(
				domainElementMetaclass)
				&& (domainElement == null || isLinkWithClassAssociation_3004((Association) domainElement))) {
			return 3004;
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
