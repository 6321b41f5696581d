/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.parts;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.diagram.ui.commands.CommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;

/**
 * The command stack of a diagram editor: GEF commands (ICommandProxy ones run their transactional
 * command) with undo, redo and the save point of the editor.
 */
public class DiagramCommandStack extends CommandStack {

	/**
	 * The ICommand inside an ICommandProxy, else an ICommand that runs the GEF command.
	 */
	public static ICommand getICommand(Command command) {
		if (command instanceof ICommandProxy) {
			return ((ICommandProxy) command).getICommand();
		}
		return new CommandProxy(command);
	}
}
