/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.properties.sections;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.commands.core.command.CompositeTransactionalCommand;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.AbstractPropertySection;

/**
 * A property section of the model element selected in a diagram (the element of a selected edit
 * part's view) or elsewhere (an EObject, or an adaptable to one). Changes run as commands in the
 * element's editing domain, through the operation history.
 */
public abstract class AbstractModelerPropertySection extends AbstractPropertySection {

	private EObject eObject;

	public void setInput(IWorkbenchPart part, ISelection selection) {
		super.setInput(part, selection);
		Object input = selection instanceof IStructuredSelection ? ((IStructuredSelection) selection).getFirstElement()
				: null;
		if (input instanceof EditPart && ((EditPart) input).getModel() instanceof View) {
			input = ((View) ((EditPart) input).getModel()).getElement();
		} else if (!(input instanceof EObject) && input instanceof IAdaptable) {
			input = ((IAdaptable) input).getAdapter(EObject.class);
		}
		eObject = input instanceof EObject ? (EObject) input : null;
	}

	public EObject getEObject() {
		return eObject;
	}

	/**
	 * True without an element, or when its editing domain or resource is read-only.
	 */
	protected boolean isReadOnly() {
		TransactionalEditingDomain domain = eObject == null ? null : TransactionUtil.getEditingDomain(eObject);
		return domain == null || domain.isReadOnly(eObject.eResource());
	}

	/**
	 * A command that runs the runnable in a write transaction of the element's editing domain.
	 */
	protected ICommand createCommand(String name, EObject element, final Runnable runnable) {
		return new AbstractTransactionalCommand(TransactionUtil.getEditingDomain(element), name, null) {

			protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
				runnable.run();
				return CommandResult.newOKCommandResult();
			}
		};
	}

	/**
	 * Runs the commands as one undoable command of the operation history.
	 */
	protected void executeAsCompositeCommand(String name, List commands) {
		CompositeTransactionalCommand command = new CompositeTransactionalCommand(TransactionUtil
				.getEditingDomain(eObject), name);
		for (Iterator it = commands.iterator(); it.hasNext();) {
			command.compose((ICommand) it.next());
		}
		try {
			OperationHistoryFactory.getOperationHistory().execute(command, new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			throw new IllegalStateException(e);
		}
	}
}
