/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.actions.internal;

import org.eclipse.jface.action.MenuManager;

/**
 * The Align submenu.
 */
public class AlignMenuManager extends MenuManager {

	public AlignMenuManager() {
		super("A&lign"); //$NON-NLS-1$
	}
}
