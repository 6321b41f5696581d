/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.core.services.view;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProvider;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.providers.AbstractViewProvider;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Asks a view provider for a view: a diagram, a node or an edge (the subclass says which).
 */
public abstract class CreateViewOperation implements IOperation {

	private final IAdaptable semanticAdapter;

	private final View containerView;

	private final String semanticHint;

	private final int index;

	private final boolean persisted;

	private final PreferencesHint preferencesHint;

	protected CreateViewOperation(IAdaptable semanticAdapter, View containerView, String semanticHint, int index,
			boolean persisted, PreferencesHint preferencesHint) {
		this.semanticAdapter = semanticAdapter;
		this.containerView = containerView;
		this.semanticHint = semanticHint;
		this.index = index;
		this.persisted = persisted;
		this.preferencesHint = preferencesHint;
	}

	public IAdaptable getSemanticAdapter() {
		return semanticAdapter;
	}

	public View getContainerView() {
		return containerView;
	}

	/**
	 * The view type; for a diagram, the diagram kind.
	 */
	public String getSemanticHint() {
		return semanticHint;
	}

	public int getIndex() {
		return index;
	}

	public boolean isPersisted() {
		return persisted;
	}

	public PreferencesHint getPreferencesHint() {
		return preferencesHint;
	}

	public Object execute(IProvider provider) {
		return ((AbstractViewProvider) provider).createView(this);
	}
}
