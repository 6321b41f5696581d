/*
 * Resolves GMF element types for model objects and classes, and maps each element type a container
 * can hold to the containment reference that holds it. Type lookups use the client context of the
 * semantic element behind an edit part's notation view. The matching methods go over every
 * reference of the container's class, keep those whose type passes typesMatching, and ask the
 * element type registry which types each kept reference may contain.
 */
package org.obvelin.uml.core.utils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.emf.type.core.ClientContextManager;
import org.eclipse.gmf.runtime.emf.type.core.ElementTypeRegistry;
import org.eclipse.gmf.runtime.emf.type.core.IClientContext;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;

public class ElementTypeFinder {

	public static IElementType findElementType(EObject model, IGraphicalEditPart editPart) {
		// The client context comes from the edit part's own semantic element, not from model. The
		// same edit part can therefore set the context for looking up any object.
		IClientContext clientContext = ClientContextManager.getInstance().getClientContextFor(editPart.getNotationView().getElement());
		return ElementTypeRegistry.getInstance().getElementType(model, clientContext);
	}

	public static IElementType findElementType(EClass model, IGraphicalEditPart editPart) {
		IClientContext clientContext = ClientContextManager.getInstance().getClientContextFor(editPart.getNotationView().getElement());
		return ElementTypeRegistry.getInstance().getElementType(model, clientContext);
	}

	/**
	 * If two references may contain the same element type, the later reference in
	 * getEAllReferences order replaces the earlier one, because put overwrites.
	 */
	public static Map<IElementType, EReference> getAllTypesMatching(EObject eContainer, EClassifier targetType,
			Collection<EClassifier> exclusives) {
		HashMap<IElementType, EReference> collector = new HashMap<IElementType, EReference>();
		for (EReference reference : eContainer.eClass().getEAllReferences()) {
			EClassifier classifier = reference.getEType();
			if (typesMatching(classifier, targetType, exclusives)) {
				IElementType[] elementTypes = ElementTypeRegistry.getInstance().getContainedTypes(eContainer,
						reference);
				for (IElementType elementType : elementTypes) {
					collector.put(elementType, reference);
				}
			}
		}
		return collector;
	}

	public static Map<IElementType, EReference> getAllTypesMatching(EObject eContainer, EClassifier targetType) {
		// The cast picks the single-exclusive overload. With a null exclusive, only the target
		// test applies.
		return getAllTypesMatching(eContainer, targetType, (EClassifier) null);
	}

	public static Map<IElementType, EReference> getAllTypesMatching(EObject eContainer, EClassifier targetType,
			EClassifier exclusive) {
		HashMap<IElementType, EReference> collector = new HashMap<IElementType, EReference>();
		for (EReference reference : eContainer.eClass().getEAllReferences()) {
			EClassifier classifier = reference.getEType();
			// Exclusion uses the same supertype test as the target. A reference is dropped when
			// its type is the exclusive or a supertype of it.
			if (typesMatching(classifier, targetType) && (exclusive == null || !typesMatching(classifier, exclusive))) {
				IElementType[] elementTypes = ElementTypeRegistry.getInstance().getContainedTypes(eContainer,
						reference);
				for (IElementType elementType : elementTypes) {
					collector.put(elementType, reference);
				}
			}
		}
		return collector;
	}

	/**
	 * A null target accepts every source that none of the exclusives rejects.
	 */
	protected static boolean typesMatching(EClassifier source, EClassifier target, Collection<EClassifier> exclusives) {
		if (target == null && exclusives == null)
			return true;

		// Any exclusive that the source matches rejects it before the target is checked. A null
		// exclusives collection falls back to the two-argument test.
		if (exclusives != null) {
			for (EClassifier exclusive : exclusives) {
				if (typesMatching(source, exclusive))
					return false;
			}
			return typesMatching(source, target);
		} else {
			return typesMatching(source, target);
		}
	}

	/**
	 * Matches when source is target or a supertype of it. For example, a reference typed Element
	 * matches a target of Class, since a Class can be stored there. Classifiers that are not
	 * EClasses match only by identity.
	 */
	protected static boolean typesMatching(EClassifier source, EClassifier target) {
		if (target == null)
			return true;

		if (source == target) {
			return true;
		} else if (source instanceof EClass && target instanceof EClass) {
			EClass sourceClass = (EClass) source;
			EClass targetClass = (EClass) target;
			return sourceClass.isSuperTypeOf(targetClass);
		} else {
			return false;
		}
	}

}
