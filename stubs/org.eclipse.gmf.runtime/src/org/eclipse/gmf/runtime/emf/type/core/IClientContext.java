/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.emf.type.core;

/**
 * A named set of element types (the bindings) that applies to the model elements its enablement
 * expression accepts.
 */
public interface IClientContext {

	String getId();
}
