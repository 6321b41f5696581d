package org.obvelin.uml.diagram.usecase.view.factories;

import org.eclipse.gmf.runtime.diagram.ui.view.factories.NoteViewFactory;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.preference.IPreferenceStore;
import org.obvelin.uml.core.preferences.AppearancePreferences;
import org.obvelin.uml.diagram.usecase.part.UMLUseCaseDiagramEditorPlugin;

/**
 * @generated
 */
public class UseCaseNoteViewFactory extends NoteViewFactory {

	/**
	 * @generated
	 */
	protected void initializeFromPreferences(View view) {
		IPreferenceStore preferenceStore = UMLUseCaseDiagramEditorPlugin
				.getInstance().getPreferenceStore();
		if (preferenceStore == null) {
			return;
		}

		AppearancePreferences.applyFontAndColorStytle(preferenceStore, view);
	}
}
