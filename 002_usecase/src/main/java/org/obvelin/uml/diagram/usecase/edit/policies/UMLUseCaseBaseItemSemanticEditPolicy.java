package org.obvelin.uml.diagram.usecase.edit.policies;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.diagram.core.commands.DeleteCommand;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.commands.CommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.SemanticEditPolicy;
import org.eclipse.gmf.runtime.emf.commands.core.command.CompositeTransactionalCommand;
import org.eclipse.gmf.runtime.emf.type.core.ElementTypeRegistry;
import org.eclipse.gmf.runtime.emf.type.core.IEditHelperContext;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.edithelper.AbstractEditHelper;
import org.eclipse.gmf.runtime.emf.type.core.requests.ConfigureRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyReferenceRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DuplicateElementsRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.GetEditContextRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.MoveRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.ReorientReferenceRelationshipRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.ReorientRelationshipRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.SetRequest;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.uml2.uml.Actor;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Extend;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.UseCase;
import org.obvelin.uml.diagram.usecase.expressions.UMLUseCaseAbstractExpression;
import org.obvelin.uml.diagram.usecase.expressions.UMLUseCaseOCLFactory;
import org.obvelin.uml.diagram.usecase.part.Messages;
import org.obvelin.uml.diagram.usecase.part.UMLUseCaseDiagramEditorPlugin;

/**
 * @generated
 */
public class UMLUseCaseBaseItemSemanticEditPolicy extends SemanticEditPolicy {

	/**
	 * @generated
	 */
	protected Command getSemanticCommand(IEditCommandRequest request) {
		IEditCommandRequest completedRequest = completeRequest(request);
		Object editHelperContext = completedRequest.getEditHelperContext();
		if(editHelperContext instanceof View || (editHelperContext instanceof IEditHelperContext && ((IEditHelperContext)editHelperContext).getEObject() instanceof View)) {
			return null;
		}
		if(editHelperContext == null) {
			editHelperContext = ViewUtil.resolveSemanticElement((View)getHost().getModel());
		}
		IElementType elementType = ElementTypeRegistry.getInstance().getElementType(editHelperContext);
		if(elementType == ElementTypeRegistry.getInstance().getType("org.eclipse.gmf.runtime.emf.type.core.default")) {
			elementType = null;
		}
		Command epCommand = getSemanticCommandSwitch(completedRequest);
		if(epCommand != null) {
			completedRequest.setParameter(AbstractEditHelper.EDIT_POLICY_COMMAND, epCommand instanceof ICommandProxy ? ((ICommandProxy)epCommand).getICommand() : new CommandProxy(epCommand));
		}
		Command ehCommand = null;
		if(elementType != null) {
			ICommand command = elementType.getEditCommand(completedRequest);
			if(command != null) {
				if(!(command instanceof CompositeTransactionalCommand)) {
					TransactionalEditingDomain editingDomain = ((IGraphicalEditPart)getHost()).getEditingDomain();
					command = new CompositeTransactionalCommand(editingDomain, null).compose(command);
				}
				ehCommand = new ICommandProxy(command);
			}
		}
		boolean shouldProceed = true;
		if(completedRequest instanceof DestroyRequest) {
			shouldProceed = shouldProceed((DestroyRequest)completedRequest);
		}
		if(shouldProceed) {
			if(completedRequest instanceof DestroyRequest) {
				TransactionalEditingDomain editingDomain = ((IGraphicalEditPart)getHost()).getEditingDomain();
				Command deleteViewCommand = new ICommandProxy(new DeleteCommand(editingDomain, (View)getHost().getModel()));
				ehCommand = ehCommand == null ? deleteViewCommand : ehCommand.chain(deleteViewCommand);
			}
			return ehCommand;
		}
		return null;
	}

	/**
	 * @generated
	 */
	protected Command getSemanticCommandSwitch(IEditCommandRequest req) {
		if(req instanceof CreateRelationshipRequest) {
			return getCreateRelationshipCommand((CreateRelationshipRequest)req);
		} else if(req instanceof CreateElementRequest) {
			return getCreateCommand((CreateElementRequest)req);
		} else if(req instanceof ConfigureRequest) {
			return getConfigureCommand((ConfigureRequest)req);
		} else if(req instanceof DestroyElementRequest) {
			return getDestroyElementCommand((DestroyElementRequest)req);
		} else if(req instanceof DestroyReferenceRequest) {
			return getDestroyReferenceCommand((DestroyReferenceRequest)req);
		} else if(req instanceof DuplicateElementsRequest) {
			return getDuplicateCommand((DuplicateElementsRequest)req);
		} else if(req instanceof GetEditContextRequest) {
			return getEditContextCommand((GetEditContextRequest)req);
		} else if(req instanceof MoveRequest) {
			return getMoveCommand((MoveRequest)req);
		} else if(req instanceof ReorientReferenceRelationshipRequest) {
			return getReorientReferenceRelationshipCommand((ReorientReferenceRelationshipRequest)req);
		} else if(req instanceof ReorientRelationshipRequest) {
			return getReorientRelationshipCommand((ReorientRelationshipRequest)req);
		} else if(req instanceof SetRequest) {
			return getSetCommand((SetRequest)req);
		}
		return null;
	}

	/**
	 * Method for <em>Configure Request</em>. Default implementation returns null;
	 * override to provide concrete edit policy behavior.
	 * @generated
	 */
	protected Command getConfigureCommand(ConfigureRequest req) {
		return null;
	}

	/**
	 * Method for <em>Create Relationship Request</em>. Default implementation returns null;
	 * override to provide concrete edit policy behavior.
	 * @generated
	 */
	protected Command getCreateRelationshipCommand(CreateRelationshipRequest req) {
		return null;
	}

	/**
	 * Method for <em>Create Element Request</em>. Default implementation returns null;
	 * override to provide concrete edit policy behavior.
	 * @generated
	 */
	protected Command getCreateCommand(CreateElementRequest req) {
		return null;
	}

	/**
	 * Default implementation returns null; override to change semantic action.
	 * @generated
	 */
	protected Command getSetCommand(SetRequest req) {
		return null;
	}

	/**
	 * @generated
	 */
	protected Command getEditContextCommand(GetEditContextRequest req) {
		return null;
	}

	/**
	 * @generated
	 */
	protected Command getDestroyElementCommand(DestroyElementRequest req) {
		return null;
	}

	/**
	 * @generated
	 */
	protected Command getDestroyReferenceCommand(DestroyReferenceRequest req) {
		return null;
	}

	/**
	 * @generated
	 */
	protected Command getDuplicateCommand(DuplicateElementsRequest req) {
		return null;
	}

	/**
	 * @generated
	 */
	protected Command getMoveCommand(MoveRequest req) {
		return null;
	}

	/**
	 * Method for <em>Reorient Reference Relationship Request</em>. Default implementation
	 * returns {@link UnexecutableCommand}; override to provide concrete edit policy behavior.
	 * @generated
	 */
	protected Command getReorientReferenceRelationshipCommand(ReorientReferenceRelationshipRequest req) {
		return UnexecutableCommand.INSTANCE;
	}

	/**
	 * Method for <em>Reorient Relationship Request</em>. Default implementation
	 * returns {@link UnexecutableCommand}; override to provide concrete edit policy behavior.
	 * @generated
	 */
	protected Command getReorientRelationshipCommand(ReorientRelationshipRequest req) {
		return UnexecutableCommand.INSTANCE;
	}

	/**
	 * @generated
	 */
	protected Command getMSLWrapper(ICommand cmd) {
		return new ICommandProxy(cmd);
	}

	/**
	 * @generated
	 */
	protected EObject getSemanticElement() {
		return ViewUtil.resolveSemanticElement((View)getHost().getModel());
	}

	/**
	 * @generated
	 */
	protected EObject getRelationshipContainer(EObject element, EClass containerClass, IElementType relationshipType) {
		while(element != null) {
			if(containerClass.isSuperTypeOf(element.eClass())) {
				return element;
			}
			element = element.eContainer();
		}
		return null;
	}

	/**
	 * @generated
	 */
	protected static class LinkConstraints {

		/**
		 * @generated
		 */
		private static final String OPPOSITE_END_VAR = "oppositeEnd";

		/**
		 * @generated
		 */
		private static UMLUseCaseAbstractExpression Extend_3001_SourceExpression;

		/**
		 * @generated
		 */
		private static UMLUseCaseAbstractExpression Generalization_3002_SourceExpression;

		/**
		 * @generated
		 */
		private static UMLUseCaseAbstractExpression Include_3003_SourceExpression;

		/**
		 * @generated
		 */
		private static UMLUseCaseAbstractExpression Association_3004_SourceExpression;

		static {
			Map extendEnv = new HashMap(3);
			extendEnv.put(OPPOSITE_END_VAR, UMLPackage.eINSTANCE.getUseCase());
			Extend_3001_SourceExpression = UMLUseCaseOCLFactory.getExpression("self <> oppositeEnd", UMLPackage.eINSTANCE.getUseCase(), extendEnv);
			Map generalizationEnv = new HashMap(3);
			generalizationEnv.put(OPPOSITE_END_VAR, UMLPackage.eINSTANCE.getClassifier());
			Generalization_3002_SourceExpression = UMLUseCaseOCLFactory.getExpression("self <> oppositeEnd", UMLPackage.eINSTANCE.getClassifier(), generalizationEnv);
			Map includeEnv = new HashMap(3);
			includeEnv.put(OPPOSITE_END_VAR, UMLPackage.eINSTANCE.getUseCase());
			Include_3003_SourceExpression = UMLUseCaseOCLFactory.getExpression("self <> oppositeEnd", UMLPackage.eINSTANCE.getUseCase(), includeEnv);
			Map associationEnv = new HashMap(3);
			associationEnv.put(OPPOSITE_END_VAR, UMLPackage.eINSTANCE.getType());
			Association_3004_SourceExpression = UMLUseCaseOCLFactory.getExpression("self <> oppositeEnd", UMLPackage.eINSTANCE.getType(), associationEnv);
		}
		
		/**
		 * @generated NOT
		 */
		public static boolean canCreateExtend_3001(UseCase container, UseCase source, UseCase target) {
			if(!evaluate(Extend_3001_SourceExpression, source, target, false)) {
				return false;
			}
			
			if (source != null && target != null) { // prevent cycle
				Set extendedCases = new HashSet();
				collectExtendedCases(target, extendedCases);
				if (extendedCases.contains(source)) {
					return false;
				}
			}
			return checkLinks(source, target);
		}

		/**
		 * @generated NOT
		 */
		public static boolean canCreateGeneralization_3002(Classifier container, Classifier source, Classifier target) {
			if(!evaluate(Generalization_3002_SourceExpression, source, target, false)) {
				return false;
			}
			if (source instanceof UseCase && target instanceof Actor) {
				return false;
			}
			if (source instanceof Actor && target instanceof UseCase) {
				return false;
			}
			if (source instanceof Actor && target instanceof Actor) {
				Actor s = (Actor)source;
				Actor t = (Actor)target;
				EList sourceParents = s.allParents();
				EList targetParents = t.allParents();
				for (int i = 0; i < sourceParents.size(); i++) {
					Object obj = sourceParents.get(i);
					if (obj.equals(t)) {
						return false;
					}
				}
				
				for (int i = 0; i < targetParents.size(); i++) {
					Object obj = targetParents.get(i);
					if (obj.equals(s)) {
						return false;
					}
				}
				return true;
			} 
			if (source instanceof UseCase && target instanceof UseCase) {
				UseCase s = (UseCase)source;
				UseCase t = (UseCase)target;
				return checkLinks(s, t);
			}
			return true;
		}

		/**
		 * @generated NOT
		 */
		public static boolean canCreateInclude_3003(UseCase container, UseCase source, UseCase target) {
			if(!evaluate(Include_3003_SourceExpression, source, target, false)) {
				return false;
			}
			return checkLinks(source, target);
		}

		/**
		 * @generated NOT
		 */
		public static boolean canCreateAssociation_3004(org.eclipse.uml2.uml.Package container, Type source, Type target) {
			if(!evaluate(Association_3004_SourceExpression, source, target, false)) {
				return false;
			}
			if(source instanceof UseCase && target instanceof UseCase) {
				return false;
			}
			if(source instanceof Actor && target instanceof Actor) {
				return false;
			}
			EList sourceAssociations = source.getAssociations();
			for(int i = 0; i < sourceAssociations.size(); i++) {
				Association association = (Association)sourceAssociations.get(i);
				if(association.getEndTypes().contains(target)) {
					return false;
				}
			}
			return true;
		}

		
		/**
		 * @generated NOT
		 */
		private static void collectExtendedCases(UseCase useCase, Set extendedCases) {
			List extendLines = useCase.getExtends();
			for (int i = 0; i < extendLines.size(); i++) {
				Extend extend = (Extend)extendLines.get(i);
				List extendedCaseList = new ArrayList();
				extendedCaseList.add(extend.getExtendedCase());
				for (int j = 0; j < extendedCaseList.size(); j++) {
					UseCase child = (UseCase)extendedCaseList.get(j);
					extendedCases.add(child);
					collectExtendedCases(child, extendedCases);
				}
			}
		}
		
		/**
		 * @generated NOT
		 */
		private static boolean checkLinks(UseCase source, UseCase target) {
			// 如果source,target有任何一个还没画出来，则不进行检测
			if (source == null || target == null) {
				return true;
			}
			// check source
			EList sourceIncludedCases = source.allIncludedUseCases();
			EList sourceParents = source.allParents();
			EList sourceExtends = source.getExtends();
			for (int i = 0; i < sourceIncludedCases.size(); i++) {
				Object obj = sourceIncludedCases.get(i);
				if (obj.equals(target)) {
					return false;
				}
			}
			
			for (int i = 0; i < sourceParents.size(); i++) {
				Object obj = sourceParents.get(i);
				if (obj.equals(target)) {
					return false;
				}
			}
			for (int i = 0; i < sourceExtends.size(); i++) {
				Extend extend = (Extend)sourceExtends.get(i);
				if (extend.getExtendedCase().equals(target)) {
					return false;
				}
			}
			// check target
			EList targetIncludedCases = target.allIncludedUseCases();
			EList targetParents = target.allParents();
			EList targetExtends = target.getExtends();
			for (int i = 0; i < targetIncludedCases.size(); i++) {
				Object obj = targetIncludedCases.get(i);
				if (obj.equals(source)) {
					return false;
				}
			}
			
			for (int i = 0; i < targetParents.size(); i++) {
				Object obj = targetParents.get(i);
				if (obj.equals(source)) {
					return false;
				}
			}
			for (int i = 0; i < targetExtends.size(); i++) {
				Extend extend = (Extend)targetExtends.get(i);
				if (extend.getExtendedCase().equals(source)) {
					return false;
				}
			}
			return true;
		}

		/**
		 * @generated
		 */
		private static boolean evaluate(UMLUseCaseAbstractExpression constraint, Object sourceEnd, Object oppositeEnd, boolean clearEnv) {
			if(sourceEnd == null) {
				return true;
			}
			Map evalEnv = Collections.singletonMap(OPPOSITE_END_VAR, oppositeEnd);
			try {
				Object val = constraint.evaluate(sourceEnd, evalEnv);
				return val instanceof Boolean ? ((Boolean)val).booleanValue() : false;
			} catch (Exception e) {
				UMLUseCaseDiagramEditorPlugin.getInstance().logError(Messages.EvaluateOCLLinkConstraintError, e);
			}
			return false;
		}

	}
}
