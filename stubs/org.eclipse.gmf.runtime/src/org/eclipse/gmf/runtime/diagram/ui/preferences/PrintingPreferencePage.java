/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.preferences;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.RadioGroupFieldEditor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * Page setup for printing diagrams, in the store given by setPreferenceStore.
 */
public class PrintingPreferencePage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

	public PrintingPreferencePage() {
		super(GRID);
	}

	protected void createFieldEditors() {
		addField(new RadioGroupFieldEditor(IPreferenceConstants.PREF_PAGE_ORIENTATION, "Orientation", 2, //$NON-NLS-1$
				new String[][] { { "Portrait", "portrait" }, { "Landscape", "landscape" } }, getFieldEditorParent(), true)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		addField(new RadioGroupFieldEditor(IPreferenceConstants.PREF_PAGE_SIZE, "Page size", 2, //$NON-NLS-1$
				new String[][] { { "Letter", "Letter" }, { "A4", "A4" } }, getFieldEditorParent(), true)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	public void init(IWorkbench workbench) {
		// the store is set by the subclass
	}

	public static void initDefaults(IPreferenceStore store) {
		store.setDefault(IPreferenceConstants.PREF_PAGE_ORIENTATION, "portrait"); //$NON-NLS-1$
		store.setDefault(IPreferenceConstants.PREF_PAGE_SIZE, "Letter"); //$NON-NLS-1$
	}
}
