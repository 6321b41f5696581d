/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.common.ui.action;

import org.eclipse.jface.action.IAction;

/**
 * An action that is set up by init() before use and released by dispose().
 */
public interface IDisposableAction extends IAction {

	void init();

	void dispose();
}
