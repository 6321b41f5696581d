/*
 * Supplies the semantic commands for a node shown by UseCase2EditPart: deleting it, and starting
 * or finishing Extend, Generalization, Include and Association links from it. Deletion asks the
 * edit part of each edge attached to the node's view for a destroy command, then destroys the
 * node's element, all in one compound command. Link creation is chosen by element type and by
 * whether the request already has a target. Each link builder checks the end types, finds a
 * container through getRelationshipContainer and asks LinkConstraints for permission. Only the
 * completing phase builds a real create command.
 */
package org.obvelin.uml.diagram.usecase.edit.policies;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gmf.runtime.diagram.ui.requests.EditCommandRequestWrapper;
import org.eclipse.gmf.runtime.emf.type.core.commands.DestroyElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.UseCase;
import org.obvelin.uml.diagram.usecase.edit.commands.AssociationTypeLinkCreateCommand;
import org.obvelin.uml.diagram.usecase.edit.commands.ExtendTypeLinkCreateCommand;
import org.obvelin.uml.diagram.usecase.edit.commands.GeneralizationTypeLinkCreateCommand;
import org.obvelin.uml.diagram.usecase.edit.commands.IncludeTypeLinkCreateCommand;
import org.obvelin.uml.diagram.usecase.edit.parts.UseCase2EditPart;
import org.obvelin.uml.diagram.usecase.providers.UMLUseCaseElementTypes;

/**
 * Must be installed on a UseCase2EditPart, because getDestroyElementCommand casts its host to that
 * type.
 */
public class UseCase2ItemSemanticEditPolicy extends
        UMLUseCaseBaseItemSemanticEditPolicy {

	/**
	 * GEF runs a CompoundCommand's parts in the order they were added, so every attached edge is
	 * destroyed before the node's own element.
	 */
	protected Command getDestroyElementCommand(DestroyElementRequest req) {
		CompoundCommand cc = new CompoundCommand();
		// Source and target edges go into one list so that outgoing and incoming links are both
		// removed together with the node.
		Collection allEdges = new ArrayList();
		View view = (View) getHost().getModel();
		allEdges.addAll(view.getSourceEdges());
		allEdges.addAll(view.getTargetEdges());
		for (Iterator it = allEdges.iterator(); it.hasNext();) {
			Edge nextEdge = (Edge) it.next();
			// The edge's edit part is looked up in the viewer's registry, keyed by the notation
			// Edge, and is asked for its own destroy command so that its policies decide how the
			// link is removed.
			EditPart nextEditPart = (EditPart) getHost().getViewer()
					.getEditPartRegistry().get(nextEdge);
			// A fresh DestroyElementRequest in the host's editing domain keeps the caller's
			// confirmation flag, and no extra parameters are passed.
			EditCommandRequestWrapper editCommandRequest = new EditCommandRequestWrapper(
					new DestroyElementRequest(((UseCase2EditPart) getHost())
							.getEditingDomain(), req.isConfirmationRequired()),
					Collections.EMPTY_MAP);
			cc.add(nextEditPart.getCommand(editCommandRequest));
		}
		// The node's element is destroyed last, using the original request, and getMSLWrapper
		// turns that command into a GEF command for the compound.
		cc.add(getMSLWrapper(new DestroyElementCommand(req)));
		return cc;
	}

	/**
	 * Element types are compared by identity. For example, an Include_3003 request with no target
	 * yet goes to getCreateStartOutgoingInclude_3003Command, and once a target end is picked the
	 * same type goes to the completing variant. Types not listed fall through to the base policy.
	 */
	protected Command getCreateRelationshipCommand(CreateRelationshipRequest req) {
		if (UMLUseCaseElementTypes.Extend_3001 == req.getElementType()) {
			return req.getTarget() == null ? getCreateStartOutgoingExtend_3001Command(req)
					: getCreateCompleteIncomingExtend_3001Command(req);
		}
		if (UMLUseCaseElementTypes.Generalization_3002 == req.getElementType()) {
			return req.getTarget() == null ? getCreateStartOutgoingGeneralization_3002Command(req)
					: getCreateCompleteIncomingGeneralization_3002Command(req);
		}
		if (UMLUseCaseElementTypes.Include_3003 == req.getElementType()) {
			return req.getTarget() == null ? getCreateStartOutgoingInclude_3003Command(req)
					: getCreateCompleteIncomingInclude_3003Command(req);
		}
		if (UMLUseCaseElementTypes.Association_3004 == req.getElementType()) {
			return req.getTarget() == null ? getCreateStartOutgoingAssociation_3004Command(req)
					: getCreateCompleteIncomingAssociation_3004Command(req);
		}
		return super.getCreateRelationshipCommand(req);
	}

	/**
	 * Start phase of an Extend link: no target is known yet, so LinkConstraints receives null for
	 * it and only the source and its container are checked.
	 */
	protected Command getCreateStartOutgoingExtend_3001Command(
			CreateRelationshipRequest req) {
		EObject sourceEObject = req.getSource();
		if (!(sourceEObject instanceof UseCase)) {
			// A source that is not a UseCase vetoes the link with GEF's shared unexecutable
			// command.
			return UnexecutableCommand.INSTANCE;
		}
		UseCase source = (UseCase) sourceEObject;
		UseCase container = (UseCase) getRelationshipContainer(source,
				UMLPackage.eINSTANCE.getUseCase(), req.getElementType());
		if (container == null) {
			return UnexecutableCommand.INSTANCE;
		}
		if (!LinkConstraints.canCreateExtend_3001(container, source, null)) {
			return UnexecutableCommand.INSTANCE;
		}
		// An empty Command keeps GEF's defaults: it reports itself executable and does nothing, so
		// the gesture may go on without the model being changed.
		return new Command() {
		};
	}

	/**
	 * Completing phase: both ends must be use cases, a UseCase container must be found from the
	 * source, and the full source and target pair must pass LinkConstraints before anything is
	 * built.
	 */
	protected Command getCreateCompleteIncomingExtend_3001Command(
			CreateRelationshipRequest req) {
		EObject sourceEObject = req.getSource();
		EObject targetEObject = req.getTarget();
		if (!(sourceEObject instanceof UseCase
				&& targetEObject instanceof UseCase)) {
			return UnexecutableCommand.INSTANCE;
		}
		UseCase source = (UseCase) sourceEObject;
		UseCase target = (UseCase) targetEObject;
		UseCase container = (UseCase) getRelationshipContainer(source,
				UMLPackage.eINSTANCE.getUseCase(), req.getElementType());
		if (container == null) {
			return UnexecutableCommand.INSTANCE;
		}
		if (!LinkConstraints.canCreateExtend_3001(container, source, target)) {
			return UnexecutableCommand.INSTANCE;
		}
		// A containment feature set by the caller is kept. Otherwise the use case's extend feature
		// is used, and the request carrying it is passed on to ExtendTypeLinkCreateCommand.
		if (req.getContainmentFeature() == null) {
			req
					.setContainmentFeature(UMLPackage.eINSTANCE
							.getUseCase_Extend());
		}
		return getMSLWrapper(new ExtendTypeLinkCreateCommand(req, container,
				source, target));
	}

	/**
	 * The same start-phase checks as for Extend, except that the source and the container may be
	 * any Classifier.
	 */
	protected Command getCreateStartOutgoingGeneralization_3002Command(
			CreateRelationshipRequest req) {
		EObject sourceEObject = req.getSource();
		if (!(sourceEObject instanceof Classifier)) {
			return UnexecutableCommand.INSTANCE;
		}
		Classifier source = (Classifier) sourceEObject;
		Classifier container = (Classifier) getRelationshipContainer(source,
				UMLPackage.eINSTANCE.getClassifier(), req.getElementType());
		if (container == null) {
			return UnexecutableCommand.INSTANCE;
		}
		if (!LinkConstraints.canCreateGeneralization_3002(container, source,
				null)) {
			return UnexecutableCommand.INSTANCE;
		}
		return new Command() {
		};
	}

	/**
	 * Both ends must be classifiers, and the container is searched for as a Classifier starting
	 * from the source.
	 */
	protected Command getCreateCompleteIncomingGeneralization_3002Command(
			CreateRelationshipRequest req) {
		EObject sourceEObject = req.getSource();
		EObject targetEObject = req.getTarget();
		if (!(sourceEObject instanceof Classifier && targetEObject instanceof Classifier)) {
			return UnexecutableCommand.INSTANCE;
		}
		Classifier source = (Classifier) sourceEObject;
		Classifier target = (Classifier) targetEObject;
		Classifier container = (Classifier) getRelationshipContainer(source,
				UMLPackage.eINSTANCE.getClassifier(), req.getElementType());
		if (container == null) {
			return UnexecutableCommand.INSTANCE;
		}
		if (!LinkConstraints.canCreateGeneralization_3002(container, source,
				target)) {
			return UnexecutableCommand.INSTANCE;
		}
		// The default placement is the container classifier's generalization feature.
		if (req.getContainmentFeature() == null) {
			req.setContainmentFeature(UMLPackage.eINSTANCE
					.getClassifier_Generalization());
		}
		return getMSLWrapper(new GeneralizationTypeLinkCreateCommand(req,
				container, source, target));
	}

	/**
	 * Start phase of an Include link; it follows the Extend start phase but uses the include
	 * constraint.
	 */
	protected Command getCreateStartOutgoingInclude_3003Command(
			CreateRelationshipRequest req) {
		EObject sourceEObject = req.getSource();
		if (!(sourceEObject instanceof UseCase)) {
			return UnexecutableCommand.INSTANCE;
		}
		UseCase source = (UseCase) sourceEObject;
		UseCase container = (UseCase) getRelationshipContainer(source,
				UMLPackage.eINSTANCE.getUseCase(), req.getElementType());
		if (container == null) {
			return UnexecutableCommand.INSTANCE;
		}
		if (!LinkConstraints.canCreateInclude_3003(container, source, null)) {
			return UnexecutableCommand.INSTANCE;
		}
		return new Command() {
		};
	}

	protected Command getCreateCompleteIncomingInclude_3003Command(
			CreateRelationshipRequest req) {
		EObject sourceEObject = req.getSource();
		EObject targetEObject = req.getTarget();
		if (!(sourceEObject instanceof UseCase
				&& targetEObject instanceof UseCase)) {
			return UnexecutableCommand.INSTANCE;
		}
		UseCase source = (UseCase) sourceEObject;
		UseCase target = (UseCase) targetEObject;
		UseCase container = (UseCase) getRelationshipContainer(source,
				UMLPackage.eINSTANCE.getUseCase(), req.getElementType());
		if (container == null) {
			return UnexecutableCommand.INSTANCE;
		}
		if (!LinkConstraints.canCreateInclude_3003(container, source, target)) {
			return UnexecutableCommand.INSTANCE;
		}
		// The default placement is the container use case's include feature.
		if (req.getContainmentFeature() == null) {
			req
					.setContainmentFeature(UMLPackage.eINSTANCE
							.getUseCase_Include());
		}
		return getMSLWrapper(new IncludeTypeLinkCreateCommand(req, container,
				source, target));
	}

	/**
	 * Association ends may be any Type, and the container searched for is a UML Package.
	 */
	protected Command getCreateStartOutgoingAssociation_3004Command(
			CreateRelationshipRequest req) {
		EObject sourceEObject = req.getSource();
		if (!(sourceEObject instanceof Type)) {
			return UnexecutableCommand.INSTANCE;
		}
		Type source = (Type) sourceEObject;
		org.eclipse.uml2.uml.Package container = (org.eclipse.uml2.uml.Package) getRelationshipContainer(
				source, UMLPackage.eINSTANCE.getPackage(), req.getElementType());
		if (container == null) {
			return UnexecutableCommand.INSTANCE;
		}
		if (!LinkConstraints.canCreateAssociation_3004(container, source, null)) {
			return UnexecutableCommand.INSTANCE;
		}
		return new Command() {
		};
	}

	protected Command getCreateCompleteIncomingAssociation_3004Command(
			CreateRelationshipRequest req) {
		EObject sourceEObject = req.getSource();
		EObject targetEObject = req.getTarget();
		if (!(sourceEObject instanceof Type && targetEObject instanceof Type)) {
			return UnexecutableCommand.INSTANCE;
		}
		Type source = (Type) sourceEObject;
		Type target = (Type) targetEObject;
		org.eclipse.uml2.uml.Package container = (org.eclipse.uml2.uml.Package) getRelationshipContainer(
				source, UMLPackage.eINSTANCE.getPackage(), req.getElementType());
		if (container == null) {
			return UnexecutableCommand.INSTANCE;
		}
		if (!LinkConstraints.canCreateAssociation_3004(container, source,
				target)) {
			return UnexecutableCommand.INSTANCE;
		}
		// The default placement is the package's packagedElement feature.
		if (req.getContainmentFeature() == null) {
			req.setContainmentFeature(UMLPackage.eINSTANCE
					.getPackage_PackagedElement());
		}
		return getMSLWrapper(new AssociationTypeLinkCreateCommand(req,
				container, source, target));
	}

}
