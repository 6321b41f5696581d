/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.emf.type.core;

/**
 * An element type whose declaration gives the view type to create for it (param semanticHint).
 */
public interface IHintedType extends IElementType {

	String getSemanticHint();
}
