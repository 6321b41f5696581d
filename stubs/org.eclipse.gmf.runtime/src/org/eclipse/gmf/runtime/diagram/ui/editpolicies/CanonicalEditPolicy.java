/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.editpolicies.AbstractEditPolicy;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.core.commands.DeleteCommand;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.widgets.Display;

/**
 * Keeps the host's child views in step with its semantic children: creates views for the children
 * that have none and removes views of elements that are no longer children (when shouldDeleteView
 * agrees). Runs when activated and after each change of the host's element, once the UI is idle.
 */
public abstract class CanonicalEditPolicy extends AbstractEditPolicy {

	private EObject semanticHost;

	private boolean refreshPending;

	private final Adapter semanticListener = new AdapterImpl() {

		public void notifyChanged(Notification notification) {
			if (!notification.isTouch()) {
				refreshLater();
			}
		}
	};

	protected abstract List getSemanticChildrenList();

	protected boolean shouldDeleteView(View view) {
		return true;
	}

	/**
	 * The view type asked for the new views; null lets the view providers decide.
	 */
	protected String getDefaultFactoryHint() {
		return null;
	}

	public void activate() {
		super.activate();
		semanticHost = ViewUtil.resolveSemanticElement((View) getHost().getModel());
		if (semanticHost != null) {
			semanticHost.eAdapters().add(semanticListener);
		}
		refreshLater();
	}

	public void deactivate() {
		if (semanticHost != null) {
			semanticHost.eAdapters().remove(semanticListener);
			semanticHost = null;
		}
		super.deactivate();
	}

	private void refreshLater() {
		Display display = Display.getCurrent();
		if (display == null) {
			refresh();
		} else if (!refreshPending) {
			refreshPending = true;
			display.asyncExec(new Runnable() {

				public void run() {
					refreshPending = false;
					if (semanticHost != null) {
						refresh();
					}
				}
			});
		}
	}

	public void refresh() {
		final View hostView = (View) getHost().getModel();
		final List semanticChildren = new ArrayList(getSemanticChildrenList());
		final List orphans = new ArrayList();
		for (Iterator it = hostView.getChildren().iterator(); it.hasNext();) {
			View view = (View) it.next();
			if (view.isSetElement()) {
				if (!semanticChildren.remove(view.getElement()) && shouldDeleteView(view)) {
					orphans.add(view);
				}
			}
		}
		if (semanticChildren.isEmpty() && orphans.isEmpty()) {
			return;
		}
		final IGraphicalEditPart host = (IGraphicalEditPart) getHost();
		AbstractTransactionalCommand command = new AbstractTransactionalCommand(host.getEditingDomain(),
				"Synchronize Views", null) { //$NON-NLS-1$

			protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {
				for (Iterator it = orphans.iterator(); it.hasNext();) {
					new DeleteCommand(getEditingDomain(), (View) it.next()).execute(monitor, info);
				}
				for (Iterator it = semanticChildren.iterator(); it.hasNext();) {
					ViewService.getInstance().createNode(new EObjectAdapter((EObject) it.next()), hostView,
							getDefaultFactoryHint(), -1, true, host.getDiagramPreferencesHint());
				}
				return CommandResult.newOKCommandResult();
			}
		};
		try {
			command.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			throw new IllegalStateException(e);
		}
	}
}
