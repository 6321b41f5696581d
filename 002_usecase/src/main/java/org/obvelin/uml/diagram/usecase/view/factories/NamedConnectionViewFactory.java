/*
 * Builds the notation views for the diagram's links; each subclass passes only the metaclass name,
 * the link's visual ID and its label's visual ID, as ExtendViewFactory passes "Extend",
 * ExtendEditPart.VISUAL_ID and ExtendNameEditPart.VISUAL_ID. The superclass drives creation and
 * calls back into getSemanticHint, createStyles and decorateView. All three hooks depend on
 * UMLUseCaseVisualIDRegistry and on the started plugin's preference store.
 */
package org.obvelin.uml.diagram.usecase.view.factories;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.diagram.ui.view.factories.ConnectionViewFactory;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.preference.IPreferenceStore;
import org.obvelin.uml.core.preferences.AppearancePreferences;
import org.obvelin.uml.diagram.usecase.part.UMLUseCaseDiagramEditorPlugin;
import org.obvelin.uml.diagram.usecase.part.UMLUseCaseVisualIDRegistry;

/**
 * A link styled from the appearance preferences of its UML metaclass, with its name label as
 * child when it has one (label visual ID -1: none).
 */
public abstract class NamedConnectionViewFactory extends ConnectionViewFactory {

	/**
	 * Key under which the appearance preferences are read, for example "Association" or "Include".
	 */
	private final String typeId;

	private final int visualID;

	/**
	 * GeneralizationViewFactory passes -1, so a generalization link gets no label node.
	 */
	private final int labelVisualID;

	protected NamedConnectionViewFactory(String typeId, int visualID, int labelVisualID) {
		this.typeId = typeId;
		this.visualID = visualID;
		this.labelVisualID = labelVisualID;
	}

	/**
	 * The view type when the caller gives none.
	 */
	protected String getSemanticHint() {
		// The registry turns the visual ID into the type string stored on the view.
		return UMLUseCaseVisualIDRegistry.getType(visualID);
	}

	protected List createStyles(View view) {
		// getInstance is null before the plugin starts and after it stops, so styling a view then
		// throws a NullPointerException.
		IPreferenceStore store = UMLUseCaseDiagramEditorPlugin.getInstance()
				.getPreferenceStore();
		List styles = new ArrayList();
		styles.add(AppearancePreferences.exportFontStyle(store, typeId));
		styles.add(AppearancePreferences.exportLineStyle(store, typeId));
		// Links take a routing style where shapes take a fill style.
		styles.add(AppearancePreferences.exportRoutingStytle(store, typeId));
		return styles;
	}

	protected void decorateView(View containerView, View view,
			IAdaptable semanticAdapter, String semanticHint, int index,
			boolean persisted) {
		// The superclass call comes first so the link view is fully set up before the label is
		// created as its child.
		super.decorateView(containerView, view, semanticAdapter, semanticHint,
				index, persisted);
		if (labelVisualID != -1) {
			// Index -1 appends the label node after any existing children of the link view.
			getViewService().createNode(semanticAdapter, view,
					UMLUseCaseVisualIDRegistry.getType(labelVisualID), -1,
					persisted, getPreferencesHint());
		}
	}
}
