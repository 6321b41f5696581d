/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.actions.internal;

import org.eclipse.jface.action.MenuManager;

/**
 * The View submenu of the diagram context menu.
 */
public class ViewMenuManager extends MenuManager {

	public ViewMenuManager() {
		super("&View"); //$NON-NLS-1$
	}
}
