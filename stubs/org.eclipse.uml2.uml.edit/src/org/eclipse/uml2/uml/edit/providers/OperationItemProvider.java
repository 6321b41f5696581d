/* STAND-IN for the UML2 edit item providers, which no registry serves: called members only, written from the callers. */
package org.eclipse.uml2.uml.edit.providers;

import org.eclipse.emf.common.notify.AdapterFactory;

public class OperationItemProvider extends ElementItemProvider {

	public OperationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}
}
