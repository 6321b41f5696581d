/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.view.factories;

/**
 * Makes a note ("Note"): a node whose shape style also holds its text (description).
 */
public class NoteViewFactory extends AbstractShapeViewFactory {

	protected String getSemanticHint() {
		return "Note"; //$NON-NLS-1$
	}
}
