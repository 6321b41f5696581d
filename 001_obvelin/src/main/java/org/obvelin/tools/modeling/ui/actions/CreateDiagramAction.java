package org.obvelin.tools.modeling.ui.actions;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.Adapters;
import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Popup action on a model file: subclasses create a diagram for the selected model in doRun.
 */
public abstract class CreateDiagramAction implements IObjectActionDelegate {

	/** The selected model file. */
	protected ModelNode modelNode;

	/** The part the action was invoked from. */
	protected IWorkbenchPart modelNavigator;

	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		modelNavigator = targetPart;
	}

	public void selectionChanged(IAction action, ISelection selection) {
		modelNode = null;
		if (selection instanceof IStructuredSelection) {
			IFile file = Adapters.adapt(((IStructuredSelection) selection).getFirstElement(), IFile.class);
			if (file != null) {
				modelNode = new ModelNode(file);
			}
		}
		action.setEnabled(modelNode != null);
	}

	public void run(IAction action) {
		doRun(action);
	}

	public abstract void doRun(IAction action);

	protected Shell getShell() {
		return modelNavigator.getSite().getShell();
	}

	/**
	 * A model file; its URI points at the file's root element.
	 */
	public static class ModelNode {

		private final IFile file;

		public ModelNode(IFile file) {
			this.file = file;
		}

		public URI getUri() {
			return URI.createPlatformResourceURI(file.getFullPath().toString(), true).appendFragment("/"); //$NON-NLS-1$
		}
	}
}
