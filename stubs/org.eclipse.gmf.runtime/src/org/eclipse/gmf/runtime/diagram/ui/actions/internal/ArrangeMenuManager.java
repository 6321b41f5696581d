/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.actions.internal;

import org.eclipse.jface.action.MenuManager;

/**
 * The Arrange submenu.
 */
public class ArrangeMenuManager extends MenuManager {

	public ArrangeMenuManager() {
		super("&Arrange"); //$NON-NLS-1$
	}
}
