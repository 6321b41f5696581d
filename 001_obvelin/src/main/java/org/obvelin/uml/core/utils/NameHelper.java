/*
 * Returns a display name for any EObject, trying the UML and Ecore name accessors, then a
 * structural feature called name or Name, and giving "..." when none exists.
 */
package org.obvelin.uml.core.utils;

import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.NamedElement;

public class NameHelper {

	public static String getName(EObject object) {
		if (object instanceof NamedElement) {
			return ((NamedElement) object).getName();
		}
		if (object instanceof ENamedElement) {
			return ((ENamedElement) object).getName();
		}
		// The feature is looked up by its exact name, lowercase first.
		EStructuralFeature feature = object.eClass().getEStructuralFeature("name");

		if (feature == null) {
			feature = object.eClass().getEStructuralFeature("Name");
		}

		if (feature != null) {
			return (java.lang.String) object.eGet(feature);
		}
		return "...";
	}
}
