/*
 * Finds the element at the other end of a UML relationship from a given end. Associations are
 * handled through their end types. Every other relationship is cast to DirectedRelationship and
 * handled through its sources and targets.
 */
package org.obvelin.uml.core.utils;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.DirectedRelationship;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Relationship;
import org.eclipse.uml2.uml.Type;

public class RelationshipHelper {
	public static EObject getOpposite(Relationship relationship, EObject end) {
		if (relationship instanceof Association) {
			return getAssociationOpposite((Association) relationship, end);
		}
		return getDirectedRelationshipOpposite((DirectedRelationship) relationship, end);

	}
	public static EObject getDirectedRelationshipOpposite(DirectedRelationship relationship, EObject end) {
		for (Element source : relationship.getSources()) {
			if (source == end) {
				// Only the first target is returned, even when there are several. If end is a
				// source but the targets are empty, the search goes on to the targets.
				for(Element target:relationship.getTargets())
					return target;
			}
		}

		for (Element target : relationship.getTargets()) {
			if (target == end) {
				for(Element source:relationship.getSources())
					return source;
			}
		}
		return null;
	}
	public static EObject getAssociationOpposite(Association relationship,EObject end) {
		EList<Type> endTypes = relationship.getEndTypes();
		// Returns the first end type that is not end. For ends [A, B] and end A, B is returned. A
		// self-association with ends [A, A] gives null.
		for (Element endType : endTypes) {
			if(endType==end) 
				continue;
			return endType;
		}
		return null;
	}
}
