/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.emf.type.core.commands;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.edithelper.AbstractEditHelper;
import org.eclipse.gmf.runtime.emf.type.core.requests.ConfigureRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;

/**
 * Creates an instance of the requested type's EClass in a containment feature of the element to
 * edit (the request's container), stores it in the request and lets the new element's type
 * configure it.
 */
public class CreateElementCommand extends EditElementCommand {

	private EObject newElement;

	public CreateElementCommand(CreateElementRequest request) {
		super(null, request.getContainer(), request);
	}

	public IElementType getElementType() {
		return ((CreateElementRequest) getRequest()).getElementType();
	}

	public EObject getNewElement() {
		return newElement;
	}

	/**
	 * The request's containment feature, else the first changeable containment reference of the
	 * element to edit that can hold the new element.
	 */
	protected EReference getContainmentFeature() {
		EReference feature = ((CreateElementRequest) getRequest()).getContainmentFeature();
		if (feature == null && getElementToEdit() != null && getElementType() != null) {
			for (EReference reference : getElementToEdit().eClass().getEAllContainments()) {
				if (reference.isChangeable() && !reference.isDerived()
						&& reference.getEReferenceType().isSuperTypeOf(getElementType().getEClass())) {
					return reference;
				}
			}
		}
		return feature;
	}

	public boolean canExecute() {
		if (!super.canExecute() || getElementType() == null) {
			return false;
		}
		EReference feature = getContainmentFeature();
		return feature != null && feature.getEContainingClass().isSuperTypeOf(getElementToEdit().eClass())
				&& feature.getEReferenceType().isSuperTypeOf(getElementType().getEClass());
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {
		newElement = doDefaultElementCreation();
		if (newElement == null) {
			return CommandResult.newErrorCommandResult("No element created"); //$NON-NLS-1$
		}
		((CreateElementRequest) getRequest()).setNewElement(newElement);
		ConfigureRequest configureRequest = new ConfigureRequest(getEditingDomain(), newElement, getElementType());
		Map parameters = new HashMap(getRequest().getParameters());
		parameters.remove(AbstractEditHelper.EDIT_POLICY_COMMAND);
		configureRequest.addParameters(parameters);
		ICommand configureCommand = getElementType().getEditCommand(configureRequest);
		if (configureCommand != null && configureCommand.canExecute()) {
			configureCommand.execute(monitor, info);
		}
		return CommandResult.newOKCommandResult(newElement);
	}

	protected EObject doDefaultElementCreation() {
		EClass eClass = getElementType().getEClass();
		EObject element = eClass.getEPackage().getEFactoryInstance().create(eClass);
		EReference feature = getContainmentFeature();
		if (feature.isMany()) {
			((Collection) getElementToEdit().eGet(feature)).add(element);
		} else {
			getElementToEdit().eSet(feature, element);
		}
		return element;
	}
}
