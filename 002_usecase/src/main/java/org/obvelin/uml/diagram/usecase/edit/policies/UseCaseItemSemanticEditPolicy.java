/*
 * Supplies the semantic commands for a node shown by UseCaseEditPart: deleting it, and starting or
 * finishing Extend, Generalization, Include and Association links from it. Deletion first asks the
 * edit part of each attached edge for a destroy command, then runs a destroy step whose target is
 * either the view or the model element, depending on an annotation on the view. Link requests are
 * routed by element type and by whether a target is already set. Each start phase only validates
 * and returns a do-nothing command. Each completing phase also picks a default containment feature
 * and builds the type's create command.
 */
package org.obvelin.uml.diagram.usecase.edit.policies;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import org.eclipse.emf.ecore.EAnnotation;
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
import org.obvelin.uml.diagram.usecase.edit.parts.UseCaseEditPart;
import org.obvelin.uml.diagram.usecase.providers.UMLUseCaseElementTypes;

/**
 * Must be installed on a UseCaseEditPart, because getDestroyElementCommand casts its host to that
 * type.
 */
public class UseCaseItemSemanticEditPolicy extends
        UMLUseCaseBaseItemSemanticEditPolicy {

	/**
	 * Parts of the CompoundCommand run in the order they were added, so edge removal comes before
	 * the final destroy step.
	 */
	protected Command getDestroyElementCommand(DestroyElementRequest req) {
		CompoundCommand cc = new CompoundCommand();
		// Outgoing and incoming edges are merged so that links at both ends of the node are
		// removed with it.
		Collection allEdges = new ArrayList();
		View view = (View) getHost().getModel();
		allEdges.addAll(view.getSourceEdges());
		allEdges.addAll(view.getTargetEdges());
		for (Iterator it = allEdges.iterator(); it.hasNext();) {
			Edge nextEdge = (Edge) it.next();
			// Each Edge is mapped to its edit part through the viewer's registry, and that edit
			// part builds its own destroy command.
			EditPart nextEditPart = (EditPart) getHost().getViewer()
					.getEditPartRegistry().get(nextEdge);
			// The wrapped request uses the host's editing domain and keeps the caller's
			// confirmation flag, with an empty parameter map.
			EditCommandRequestWrapper editCommandRequest = new EditCommandRequestWrapper(
					new DestroyElementRequest(((UseCaseEditPart) getHost())
							.getEditingDomain(), req.isConfirmationRequired()),
					Collections.EMPTY_MAP);
			cc.add(nextEditPart.getCommand(editCommandRequest));
		}
		// The anonymous subclass changes only what is destroyed; the rest of the request handling
		// stays with DestroyElementCommand.
		DestroyElementCommand command = new DestroyElementCommand(req) {
			protected EObject getElementToDestroy() {
				// The host's view is fetched again here, and an EAnnotation whose source is
				// "Shortcut" is the only test used.
				View view = (View) getHost().getModel();
				// A shortcut view is removed on its own, leaving the referenced element intact
				EAnnotation annotation = view
						.getEAnnotation("Shortcut");
				// Returning the view makes the command delete the notation node itself. A view
				// without the annotation falls back to the inherited choice from the request.
				if (annotation != null) {
					return view;
				}
				return super.getElementToDestroy();
			}
		};
		// getMSLWrapper adapts the destroy command so it can sit in the GEF compound after the
		// edge commands.
		cc.add(getMSLWrapper(command));
		return cc;
	}

	/**
	 * Element types are compared by identity. For example, a Generalization_3002 request whose
	 * target is still null goes to the start-phase builder, and one with a target goes to the
	 * completing builder. Unlisted types go to the base policy.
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
	 * Start phase of an Extend link: LinkConstraints receives null for the unknown target, so only
	 * the source and its UseCase container are judged.
	 */
	protected Command getCreateStartOutgoingExtend_3001Command(
			CreateRelationshipRequest req) {
		EObject sourceEObject = req.getSource();
		// A source that is not a UseCase vetoes the link with GEF's shared unexecutable command.
		if (!(sourceEObject instanceof UseCase)) {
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
		// An empty Command keeps GEF's defaults, which report it as executable and do nothing, so
		// the link gesture is allowed while the model stays unchanged.
		return new Command() {
		};
	}

	/**
	 * Completing phase: both ends must be use cases, a container must be found from the source,
	 * and LinkConstraints must accept the full pair before anything is created.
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
		// becomes the default before the request reaches ExtendTypeLinkCreateCommand.
		if (req.getContainmentFeature() == null) {
			req
					.setContainmentFeature(UMLPackage.eINSTANCE
							.getUseCase_Extend());
		}
		return getMSLWrapper(new ExtendTypeLinkCreateCommand(req, container,
				source, target));
	}

	/**
	 * The same start-phase checks as for Extend, but the source and the container may be any
	 * Classifier.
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
	 * Both ends must be classifiers, and the container is looked up as a Classifier from the
	 * source.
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
	 * Start phase of an Include link; it mirrors the Extend start phase with the include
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
	 * Association ends may be any Type, and the container looked up from the source is a UML
	 * Package.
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

	/**
	 * Both ends must be types, and the owning Package must be found and accepted by
	 * LinkConstraints before the create command is built.
	 */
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
