/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.common.core.service;

/**
 * A request that a service hands to the first provider that provides it.
 */
public interface IOperation {

	Object execute(IProvider provider);
}
