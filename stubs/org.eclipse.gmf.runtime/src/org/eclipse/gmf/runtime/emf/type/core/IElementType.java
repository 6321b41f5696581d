/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.emf.type.core;

import java.net.URL;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;

/**
 * A kind of model element declared in plugin.xml: a metamodel type for an EClass, or a
 * specialization of another type.
 */
public interface IElementType {

	String getId();

	String getDisplayName();

	URL getIconURL();

	EClass getEClass();

	/**
	 * The command that the type's edit helper builds for the request, or null.
	 */
	ICommand getEditCommand(IEditCommandRequest request);
}
