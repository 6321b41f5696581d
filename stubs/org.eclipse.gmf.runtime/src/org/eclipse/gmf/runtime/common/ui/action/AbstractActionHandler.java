/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.common.ui.action;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IWorkbenchPage;

/**
 * An action of a workbench page that follows the selection it hears (or else the page's selection):
 * each selection change calls refresh(), and run() calls doRun().
 */
public abstract class AbstractActionHandler extends Action implements IDisposableAction, ISelectionChangedListener {

	private final IWorkbenchPage workbenchPage;

	private ISelection selection;

	protected AbstractActionHandler(IWorkbenchPage workbenchPage) {
		this.workbenchPage = workbenchPage;
	}

	public void init() {
		// nothing to set up
	}

	public void dispose() {
		selection = null;
	}

	public IWorkbenchPage getWorkbenchPage() {
		return workbenchPage;
	}

	public void selectionChanged(SelectionChangedEvent event) {
		selection = event.getSelection();
		refresh();
	}

	protected IStructuredSelection getStructuredSelection() {
		ISelection current = selection;
		if (current == null && workbenchPage != null) {
			current = workbenchPage.getSelection();
		}
		return current instanceof IStructuredSelection ? (IStructuredSelection) current : StructuredSelection.EMPTY;
	}

	public void run() {
		doRun(new NullProgressMonitor());
	}

	protected abstract void doRun(IProgressMonitor progressMonitor);

	public abstract void refresh();
}
