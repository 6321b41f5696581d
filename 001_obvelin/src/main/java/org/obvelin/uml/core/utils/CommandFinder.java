/*
 * Searches a GEF command tree for a wrapped GMF command of a requested class, and wraps a GEF
 * command inside a transactional composite. Compound commands are walked recursively in list
 * order. Only proxy leaves are tested: each is unwrapped with getICommand and its class is checked
 * with isInstance.
 */
package org.obvelin.uml.core.utils;

import java.util.Iterator;

import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.common.core.command.ICompositeCommand;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramCommandStack;
import org.eclipse.gmf.runtime.emf.commands.core.command.CompositeTransactionalCommand;

public class CommandFinder {
	
	/**
	 * Returns the first match from a depth-first walk in list order. Returns null when no proxy
	 * leaf holds an instance of commandType.
	 */
	public static ICommand findICommand(Command aCommand, Class commandType) {
		if (aCommand instanceof CompoundCommand) {
			CompoundCommand compoundCommand = (CompoundCommand) aCommand;
			for (Iterator i = compoundCommand.getCommands().iterator(); i.hasNext();) {
				Command command = (Command) i.next();
				ICommand cmd = findICommand(command, commandType);
				if (cmd != null) {
					return cmd;
				}
			}
		}
		if (aCommand instanceof ICommandProxy) {
			ICommandProxy commandProxy = (ICommandProxy) aCommand;
			ICommand command = commandProxy.getICommand();
			if (commandType.isInstance(command)) {
				return command;
			}
		}
		return null;
	}

	/**
	 * Uses the same walk as findICommand, but cmd is overwritten on every hit, so the last match
	 * in list order wins. For a compound [A, B] in which both proxies match, B's command is
	 * returned.
	 */
	public static ICommand findLastICommand(Command aCommand, Class commandType) {
		if (aCommand instanceof CompoundCommand) {
			CompoundCommand compoundCommand = (CompoundCommand) aCommand;
			ICommand cmd = null;
			for (Iterator i = compoundCommand.getCommands().iterator(); i.hasNext();) {
				Command command = (Command) i.next();
				ICommand currentCommand = findLastICommand(command, commandType);
				if (currentCommand != null) {
					cmd = currentCommand;
				}
			}
			return cmd;
		}
		if (aCommand instanceof ICommandProxy) {
			ICommandProxy commandProxy = (ICommandProxy) aCommand;
			ICommand command = commandProxy.getICommand();
			if (commandType.isInstance(command)) {
				return command;
			}
		}
		return null;
	}

	public static ICompositeCommand wrapAsCompositeTransactionalCommand(TransactionalEditingDomain domain, Command aCommand) {
		// The composite takes the GEF command's label, and getICommand converts the GEF command
		// into a GMF ICommand before it is composed in.
		CompositeTransactionalCommand composite = new CompositeTransactionalCommand(domain, aCommand.getLabel());
		composite.compose(DiagramCommandStack.getICommand(aCommand));
		return composite;
	}

}
