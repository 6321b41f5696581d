/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.l10n;

public class DiagramUIMessages {

	public static String Commands_SetConnectionEndsCommand_Source = "Set Connection Ends"; //$NON-NLS-1$
}
