/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.view.factories;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.core.view.factories.ViewFactory;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Makes a view: the subclass's view object typed with the semantic hint (else getSemanticHint()),
 * bound to the semantic element (none when the adapter gives none) unless its container shows the
 * same element, with the styles of
 * createStyles; then inserts it into the container and calls decorateView, where subclasses
 * add child views (the container chain is complete by then).
 */
public abstract class AbstractViewFactory implements ViewFactory {

	private PreferencesHint preferencesHint;

	public View createView(IAdaptable semanticAdapter, View containerView, String semanticHint, int index,
			boolean persisted, PreferencesHint preferencesHint) {
		this.preferencesHint = preferencesHint;
		String type = semanticHint != null ? semanticHint : getSemanticHint();
		View view = createViewObject();
		view.setType(type);
		EObject element = semanticAdapter == null ? null : (EObject) semanticAdapter.getAdapter(EObject.class);
		if (element == null || containerView == null || containerView.getElement() != element) {
			view.setElement(element);
		}
		view.getStyles().addAll(createStyles(view));
		if (containerView != null) {
			insert(containerView, view, index, persisted);
		}
		decorateView(containerView, view, semanticAdapter, type, index, persisted);
		return view;
	}

	/**
	 * A new, empty view of the factory's kind (node, edge, diagram).
	 */
	protected abstract View createViewObject();

	protected void insert(View containerView, View view, int index, boolean persisted) {
		if (index < 0 || !persisted) {
			containerView.insertChild(view, persisted);
		} else {
			containerView.insertChildAt(view, index);
		}
	}

	/**
	 * The view type used when the caller gives none.
	 */
	protected String getSemanticHint() {
		return null;
	}

	protected List createStyles(View view) {
		return new ArrayList();
	}

	/**
	 * Called once the view is in its container; applies the preferences.
	 */
	protected void decorateView(View containerView, View view, IAdaptable semanticAdapter, String semanticHint,
			int index, boolean persisted) {
		initializeFromPreferences(view);
	}

	/**
	 * Styles the view from the preference store of getPreferencesHint(); nothing by default.
	 */
	protected void initializeFromPreferences(View view) {
		// nothing by default
	}

	protected ViewService getViewService() {
		return ViewService.getInstance();
	}

	protected PreferencesHint getPreferencesHint() {
		return preferencesHint;
	}
}
