/*
 * Sets one structural feature on a model element that is looked up only when the command runs, by
 * asking an IAdaptable for its EObject adapter. The affected workspace files are taken at
 * construction from a separate context object, so the transaction is scoped to that object's
 * resource. Feature and value can be replaced through the setters before execution, because
 * doExecuteWithResult reads them only at run time.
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

public class AdaptableFeatureSetCommand extends AbstractTransactionalCommand {
    /**
     * Asked for its EObject only at execution, so it can stand for an element that is not yet
     * available when the command is constructed.
     */
    protected IAdaptable elementAdaptable;

    protected Object value;

    protected EStructuralFeature feature;

    /**
     * @param domain
     * @param label
     * @param elementAdaptable
     * @param context
     * @param feature
     * @param value
     */
    public AdaptableFeatureSetCommand(TransactionalEditingDomain domain, String label, IAdaptable elementAdaptable,
            EObject context, EStructuralFeature feature, Object value) {
        // The affected files are derived from context alone; the adaptable is not consulted here.
        super(domain, label, getWorkspaceFiles(context));
        this.elementAdaptable = elementAdaptable;
        this.value = value;
        this.feature = feature;
    }

    @Override
    protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
        // If the adaptable is null or yields no EObject, nothing is set, but the result is still
        // OK.
        if (elementAdaptable != null) {
            EObject element = elementAdaptable.getAdapter(EObject.class);
            if (element != null) {
                // Standard EMF eSet: for a many-valued feature, the value is expected to be a
                // collection that replaces the current contents.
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
