/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.emf.type.core;

import org.eclipse.emf.ecore.EObject;

public interface IEditHelperContext {

	EObject getEObject();
}
