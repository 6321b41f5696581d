package org.obvelin.uml.diagram.usecase.providers;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.ui.services.parser.GetParserOperation;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParser;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParserProvider;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.uml2.uml.UMLPackage;
import org.obvelin.uml.diagram.usecase.edit.parts.ActorName2EditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.ActorNameEditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.AssociationNameEditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.ExtendNameEditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.IncludeNameEditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.SystemName2EditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.SystemNameEditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.UseCaseName2EditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.UseCaseNameEditPart;
import org.obvelin.uml.diagram.usecase.part.UMLUseCaseVisualIDRegistry;

/**
 * @generated
 */
public class UMLUseCaseParserProvider extends AbstractProvider implements
		IParserProvider {

	/**
	 * @generated
	 */
	private IParser actorActorName_4001Parser;

	/**
	 * @generated
	 */
	private IParser useCaseUseCaseName_4002Parser;

	/**
	 * @generated
	 */
	private IParser extendExtendName_4003Parser;

	/**
	 * @generated
	 */
	private IParser includeIncludeName_4004Parser;

	/**
	 * @generated
	 */
	private IParser associationAssociationName_4005Parser;

	/**
	 * @generated
	 */
	private IParser usecase2UseCase2Name_4006Parser;

	/**
	 * @generated
	 */
	private IParser systemSystemName_4007Parser;

	/**
	 * @generated
	 */
	private IParser system2SystemName_4008Parser;

	/**
	 * @generated
	 */
	private IParser actor2ActorName_4009Parser;

	/**
	 * @generated
	 */
	protected IParser getParser(int visualID) {
		switch (visualID) {
		case ActorNameEditPart.VISUAL_ID:
			return getActorActorName_4001Parser();
		case UseCaseNameEditPart.VISUAL_ID:
			return getUseCaseUseCaseName_4002Parser();
		case ActorName2EditPart.VISUAL_ID:
			return getActor2ActorName_4009Parser();
		case UseCaseName2EditPart.VISUAL_ID:
			return getUseCase2UseCase2Name_4006Parser();
		case SystemNameEditPart.VISUAL_ID:
			return getSystemSystemName_4007Parser();
		case SystemName2EditPart.VISUAL_ID:
			return getSystem2SystemName_4008Parser();
		case ExtendNameEditPart.VISUAL_ID:
			return getExtendExtendName_4003Parser();
		case IncludeNameEditPart.VISUAL_ID:
			return getIncludeIncludeName_4004Parser();
		case AssociationNameEditPart.VISUAL_ID:
			return getAssociationAssociationName_4005Parser();
		}
		return null;
	}

	/**
	 * @generated
	 */
	public IParser getParser(IAdaptable hint) {
		String vid = hint.getAdapter(String.class);
		if (vid != null) {
			return getParser(UMLUseCaseVisualIDRegistry.getVisualID(vid));
		}
		View view = hint.getAdapter(View.class);
		if (view != null) {
			return getParser(UMLUseCaseVisualIDRegistry.getVisualID(view));
		}
		return null;
	}

	/**
	 * @generated
	 */
	public boolean provides(IOperation operation) {
		if (operation instanceof GetParserOperation) {
			IAdaptable hint = ((GetParserOperation) operation).getHint();
			if (UMLUseCaseElementTypes.getElement(hint) == null) {
				return false;
			}
			return getParser(hint) != null;
		}
		return false;
	}

	/**
	 * @generated
	 */
	private IParser getActorActorName_4001Parser() {
		if (actorActorName_4001Parser == null) {

			actorActorName_4001Parser = createActorActorName_4001Parser();
		}
		return actorActorName_4001Parser;
	}

	/**
	 * @generated
	 */
	protected IParser createActorActorName_4001Parser() {
		UMLUseCaseStructuralFeatureParser parser = new UMLUseCaseStructuralFeatureParser(
				UMLPackage.eINSTANCE.getNamedElement().getEStructuralFeature(
						"name"));
		return parser;
	}

	/**
	 * @generated
	 */
	private IParser getUseCaseUseCaseName_4002Parser() {
		if (useCaseUseCaseName_4002Parser == null) {

			useCaseUseCaseName_4002Parser = createUseCaseUseCaseName_4002Parser();
		}
		return useCaseUseCaseName_4002Parser;
	}

	/**
	 * @generated
	 */
	protected IParser createUseCaseUseCaseName_4002Parser() {
		UMLUseCaseStructuralFeatureParser parser = new UMLUseCaseStructuralFeatureParser(
				UMLPackage.eINSTANCE.getNamedElement().getEStructuralFeature(
						"name"));
		return parser;
	}

	/**
	 * @generated
	 */
	private IParser getExtendExtendName_4003Parser() {
		if (extendExtendName_4003Parser == null) {

			extendExtendName_4003Parser = createExtendExtendName_4003Parser();
		}
		return extendExtendName_4003Parser;
	}

	/**
	 * @generated
	 */
	protected IParser createExtendExtendName_4003Parser() {
		UMLUseCaseStructuralFeatureParser parser = new UMLUseCaseStructuralFeatureParser(
				UMLPackage.eINSTANCE.getNamedElement().getEStructuralFeature(
						"name"));
		return parser;
	}

	/**
	 * @generated
	 */
	private IParser getIncludeIncludeName_4004Parser() {
		if (includeIncludeName_4004Parser == null) {

			includeIncludeName_4004Parser = createIncludeIncludeName_4004Parser();
		}
		return includeIncludeName_4004Parser;
	}

	/**
	 * @generated
	 */
	protected IParser createIncludeIncludeName_4004Parser() {
		UMLUseCaseStructuralFeatureParser parser = new UMLUseCaseStructuralFeatureParser(
				UMLPackage.eINSTANCE.getNamedElement().getEStructuralFeature(
						"name"));
		return parser;
	}

	/**
	 * @generated
	 */
	private IParser getAssociationAssociationName_4005Parser() {
		if (associationAssociationName_4005Parser == null) {

			associationAssociationName_4005Parser = createAssociationAssociationName_4005Parser();
		}
		return associationAssociationName_4005Parser;
	}

	/**
	 * @generated
	 */
	protected IParser createAssociationAssociationName_4005Parser() {
		UMLUseCaseStructuralFeatureParser parser = new UMLUseCaseStructuralFeatureParser(
				UMLPackage.eINSTANCE.getNamedElement().getEStructuralFeature(
						"name"));
		return parser;
	}

	/**
	 * @generated
	 */
	private IParser getUseCase2UseCase2Name_4006Parser() {
		if (usecase2UseCase2Name_4006Parser == null) {

			usecase2UseCase2Name_4006Parser = createUseCase2UseCase2Name_4006Parser();
		}
		return usecase2UseCase2Name_4006Parser;
	}

	/**
	 * @generated
	 */
	protected IParser createUseCase2UseCase2Name_4006Parser() {
		UMLUseCaseStructuralFeatureParser parser = new UMLUseCaseStructuralFeatureParser(
				UMLPackage.eINSTANCE.getNamedElement().getEStructuralFeature(
						"name"));
		return parser;
	}

	/**
	 * @generated
	 */
	private IParser getSystemSystemName_4007Parser() {
		if (systemSystemName_4007Parser == null) {

			systemSystemName_4007Parser = createSystemSystemName_4007Parser();
		}
		return systemSystemName_4007Parser;
	}

	/**
	 * @generated
	 */
	protected IParser createSystemSystemName_4007Parser() {
		UMLUseCaseStructuralFeatureParser parser = new UMLUseCaseStructuralFeatureParser(
				UMLPackage.eINSTANCE.getNamedElement().getEStructuralFeature(
						"name"));
		return parser;
	}

	/**
	 * @generated
	 */
	private IParser getSystem2SystemName_4008Parser() {
		if (system2SystemName_4008Parser == null) {

			system2SystemName_4008Parser = createSystem2SystemName_4008Parser();
		}
		return system2SystemName_4008Parser;
	}

	/**
	 * @generated
	 */
	protected IParser createSystem2SystemName_4008Parser() {
		UMLUseCaseStructuralFeatureParser parser = new UMLUseCaseStructuralFeatureParser(
				UMLPackage.eINSTANCE.getNamedElement().getEStructuralFeature(
						"name"));
		return parser;
	}

	/**
	 * @generated
	 */
	private IParser getActor2ActorName_4009Parser() {
		if (actor2ActorName_4009Parser == null) {

			actor2ActorName_4009Parser = createActor2ActorName_4009Parser();
		}
		return actor2ActorName_4009Parser;
	}

	/**
	 * @generated
	 */
	protected IParser createActor2ActorName_4009Parser() {
		UMLUseCaseStructuralFeatureParser parser = new UMLUseCaseStructuralFeatureParser(
				UMLPackage.eINSTANCE.getNamedElement().getEStructuralFeature(
						"name"));
		return parser;
	}

}
