/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.common.ui.services.parser;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * Turns an element into the text of its label and a typed text back into a command.
 */
public interface IParser {

	String getEditString(IAdaptable element, int flags);

	ICommand getParseCommand(IAdaptable element, String newString, int flags);

	String getPrintString(IAdaptable element, int flags);

	/**
	 * Whether the given model notification changes the printed text.
	 */
	boolean isAffectingEvent(Object event, int flags);
}
