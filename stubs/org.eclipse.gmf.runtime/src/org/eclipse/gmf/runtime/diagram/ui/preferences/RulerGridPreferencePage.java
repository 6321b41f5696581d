/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.preferences;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.IntegerFieldEditor;
import org.eclipse.jface.preference.RadioGroupFieldEditor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * Rulers and grid of the diagram editors, in the store given by setPreferenceStore. The editors
 * open with the grid shown, snapping and spacing set here.
 */
public class RulerGridPreferencePage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

	public RulerGridPreferencePage() {
		super(GRID);
	}

	protected void createFieldEditors() {
		addField(new BooleanFieldEditor(IPreferenceConstants.PREF_SHOW_RULERS, "Show rulers", getFieldEditorParent())); //$NON-NLS-1$
		addField(new RadioGroupFieldEditor(IPreferenceConstants.PREF_RULER_UNITS, "Ruler units", 3, //$NON-NLS-1$
				new String[][] { { "Inches", "inches" }, { "Centimetres", "centimetres" }, { "Pixels", "pixels" } }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
				getFieldEditorParent(), true));
		addField(new BooleanFieldEditor(IPreferenceConstants.PREF_SHOW_GRID, "Show grid", getFieldEditorParent())); //$NON-NLS-1$
		addField(new BooleanFieldEditor(IPreferenceConstants.PREF_SNAP_TO_GRID, "Snap to grid", getFieldEditorParent())); //$NON-NLS-1$
		IntegerFieldEditor spacing = new IntegerFieldEditor(IPreferenceConstants.PREF_GRID_SPACING,
				"Grid spacing (pixels)", getFieldEditorParent()); //$NON-NLS-1$
		spacing.setValidRange(2, 200);
		addField(spacing);
	}

	public void init(IWorkbench workbench) {
		// the store is set by the subclass
	}

	public static void initDefaults(IPreferenceStore store) {
		store.setDefault(IPreferenceConstants.PREF_SHOW_RULERS, false);
		store.setDefault(IPreferenceConstants.PREF_RULER_UNITS, "pixels"); //$NON-NLS-1$
		store.setDefault(IPreferenceConstants.PREF_SHOW_GRID, false);
		store.setDefault(IPreferenceConstants.PREF_SNAP_TO_GRID, true);
		store.setDefault(IPreferenceConstants.PREF_GRID_SPACING, 12);
	}
}
