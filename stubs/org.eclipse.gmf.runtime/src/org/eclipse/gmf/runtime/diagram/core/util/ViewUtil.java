/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.core.util;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.notation.View;

public class ViewUtil {

	/**
	 * The view's element, resolved when it is a proxy; null when it cannot be resolved.
	 */
	public static EObject resolveSemanticElement(View view) {
		EObject element = view.getElement();
		if (element != null && element.eIsProxy()) {
			element = EcoreUtil.resolve(element, view);
		}
		return element == null || element.eIsProxy() ? null : element;
	}
}
