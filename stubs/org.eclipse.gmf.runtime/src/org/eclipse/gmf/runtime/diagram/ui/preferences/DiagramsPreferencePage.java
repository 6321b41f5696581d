/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.preferences;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * General diagram preferences, in the store given by setPreferenceStore.
 */
public class DiagramsPreferencePage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

	public DiagramsPreferencePage() {
		super(GRID);
	}

	protected void createFieldEditors() {
		addField(new BooleanFieldEditor(IPreferenceConstants.PREF_SHOW_CONNECTION_HANDLES, "Show connection handles", //$NON-NLS-1$
				getFieldEditorParent()));
		addField(new BooleanFieldEditor(IPreferenceConstants.PREF_SHOW_POPUP_BARS, "Show popup bars", //$NON-NLS-1$
				getFieldEditorParent()));
		addField(new BooleanFieldEditor(IPreferenceConstants.PREF_ENABLE_ANIMATED_LAYOUT, "Animate arrange", //$NON-NLS-1$
				getFieldEditorParent()));
	}

	public void init(IWorkbench workbench) {
		// the store is set by the subclass
	}

	public static void initDefaults(IPreferenceStore store) {
		store.setDefault(IPreferenceConstants.PREF_SHOW_CONNECTION_HANDLES, true);
		store.setDefault(IPreferenceConstants.PREF_SHOW_POPUP_BARS, true);
		store.setDefault(IPreferenceConstants.PREF_ENABLE_ANIMATED_LAYOUT, false);
	}
}
