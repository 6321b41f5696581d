/*
 * Sets one structural feature on a fixed receiver object inside a GMF transactional command.
 * Receiver, feature and value are captured at construction and may be replaced through the setters
 * before execution. Only the resource of the constructor's receiver is declared as an affected
 * file, so replacing the receiver later does not change the file scope.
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

public class FeatureSetCommand extends AbstractTransactionalCommand {
    protected EObject recevier;

    protected Object value;

    protected EStructuralFeature feature;

    /**
     * @param domain
     * @param label
     * @param receiver
     * @param feature
     * @param value
     */
    public FeatureSetCommand(TransactionalEditingDomain domain, String label, EObject receiver,
            EStructuralFeature feature, Object value) {
        // The affected files are computed once, here, from the receiver passed in.
        super(domain, label, getWorkspaceFiles(receiver));
        this.recevier = receiver;
        this.value = value;
        this.feature = feature;
    }

    @Override
    protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
        // A null receiver makes execution a no-op that still reports OK.
        if (recevier != null) {
            recevier.eSet(feature, value);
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
     * @return the receiver
     */
    public EObject getRecevier() {
        return recevier;
    }

    /**
     * @param receiver
     *            the receiver to set
     */
    public void setRecevier(EObject receiver) {
        // Changes only which object execution writes to; the declared affected files stay those of
        // the constructor's receiver.
        this.recevier = receiver;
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
