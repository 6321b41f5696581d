/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.requests;

/**
 * GEF request types plus those of the diagram stand-ins.
 */
public interface RequestConstants extends org.eclipse.gef.RequestConstants {

	/** Drop of model objects (for instance from a model tree) on a diagram. */
	String REQ_DROP_OBJECTS = "drop_objects"; //$NON-NLS-1$

	/** A model edit request wrapped for the SEMANTIC_ROLE edit policy. */
	String REQ_SEMANTIC_WRAPPER = "semantic_wrapper"; //$NON-NLS-1$
}
