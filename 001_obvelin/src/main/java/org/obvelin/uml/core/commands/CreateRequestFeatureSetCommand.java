/*
 * Sets one structural feature on the element produced by a CreateElementRequest. The element is
 * read from the request only when the command executes. So the command changes the model only if
 * it runs after the request has received its new element; otherwise it does nothing and still
 * reports success. Feature and value can be replaced through the setters before execution.
 */
package org.obvelin.uml.core.commands;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;

public class CreateRequestFeatureSetCommand extends AbstractTransactionalCommand {
    protected CreateElementRequest elementRequest;

    protected Object value;

    protected EStructuralFeature feature;

    /**
     * @param domain
     * @param label
     * @param elementRequest
     * @param feature
     * @param value
     */
    public CreateRequestFeatureSetCommand(TransactionalEditingDomain domain, String label,
            CreateElementRequest elementRequest, EStructuralFeature feature, Object value) {
        // The affected files come from the request's container, so elementRequest must not be null
        // here, even though execution checks it for null.
        super(domain, label, getWorkspaceFiles(elementRequest.getContainer()));
        this.elementRequest = elementRequest;
        this.value = value;
        this.feature = feature;
    }

    @Override
    protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
        // A missing request or a null new element leaves the model untouched but still returns an
        // OK result.
        if (elementRequest != null) {
            EObject element = elementRequest.getNewElement();
            if (element != null) {
                // Standard EMF eSet: a many-valued feature takes a collection that replaces the
                // current contents.
                element.eSet(feature, value);
            }
        }
        return CommandResult.newOKCommandResult();
    }

    /**
     * @return the feature
     */
    public EStructuralFeature getFeature() {
        return feature;
    }

    /**
     * @param feature
     *            the feature to set
     */
    public void setFeature(EStructuralFeature feature) {
        this.feature = feature;
    }

    /**
     * @return the value
     */
    public Object getValue() {
        return value;
    }

    /**
     * @param value
     *            the value to set
     */
    public void setValue(Object value) {
        this.value = value;
    }

}
