/*
 * Checks that three use case diagram preference pages write to the use case plug-in's preference
 * store. For each page, edit opens the workbench preference dialog on that page without blocking,
 * lets a lambda change one control, and presses OK. The store is checked for its default values
 * before the edits and for the new values after them. After each test the three keys are reset to
 * their defaults, so the starting assertions hold on every run.
 */
package org.obvelin.uml.tests.usecase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.obvelin.uml.tests.core.Widgets.find;

import java.util.function.Consumer;

import org.eclipse.gmf.runtime.diagram.ui.preferences.IPreferenceConstants;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.PreferencesUtil;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.obvelin.uml.diagram.usecase.part.UMLUseCaseDiagramEditorPlugin;

/** Job 4: the general, printing and rulers-and-grid pages edit the use case plug-in's store. */
public class DiagramPreferencePagesTest {

	/**
	 * Page ids are this prefix followed by general, printing or rulersAndGrid.
	 */
	private static final String PAGE = "org.obvelin.uml.diagram.usecase."; //$NON-NLS-1$

	private final IPreferenceStore store = UMLUseCaseDiagramEditorPlugin.getInstance().getPreferenceStore();

	@AfterEach
	public void restoreDefaults() {
		// Resetting runs even when an assertion fails, so a failed run does not leave a changed
		// value for the next one.
		store.setToDefault(IPreferenceConstants.PREF_SHOW_CONNECTION_HANDLES);
		store.setToDefault(IPreferenceConstants.PREF_PAGE_ORIENTATION);
		store.setToDefault(IPreferenceConstants.PREF_GRID_SPACING);
	}

	@Test
	public void pagesStoreTheirValuesInTheUseCaseStore() {
		assertTrue(store.getBoolean(IPreferenceConstants.PREF_SHOW_CONNECTION_HANDLES));
		assertEquals("portrait", store.getString(IPreferenceConstants.PREF_PAGE_ORIENTATION));
		assertEquals(12, store.getInt(IPreferenceConstants.PREF_GRID_SPACING));

		// The checkbox starts checked, so one click turns connection handles off.
		edit(PAGE + "general", page -> click(button(page, "Show connection handles")));
		edit(PAGE + "printing", page -> click(button(page, "Landscape")));
		// The first text field found on the rulers and grid page is taken as the grid spacing
		// field; 12 becomes 20 once OK is pressed.
		edit(PAGE + "rulersAndGrid", page -> find(page, Text.class).get(0).setText("20"));

		assertFalse(store.getBoolean(IPreferenceConstants.PREF_SHOW_CONNECTION_HANDLES));
		assertEquals("landscape", store.getString(IPreferenceConstants.PREF_PAGE_ORIENTATION));
		assertEquals(20, store.getInt(IPreferenceConstants.PREF_GRID_SPACING));
	}

	/** Opens the workbench preferences on the page, changes it and presses OK. */
	private static void edit(String pageId, Consumer<Control> change) {
		// No parent shell, filter or data is passed, so the dialog opens on the single given page
		// id.
		PreferenceDialog dialog = PreferencesUtil.createPreferenceDialogOn(null, pageId, null, null);
		// Without this, open would block until the dialog closed and the test could not reach its
		// controls.
		dialog.setBlockOnOpen(false);
		dialog.open();
		change.accept(((PreferencePage) dialog.getSelectedPage()).getControl());
		// Every button whose data equals the OK id is clicked; OK stores the page values and
		// closes the dialog.
		for (Button ok : find(dialog.getShell(), Button.class)) {
			if (Integer.valueOf(IDialogConstants.OK_ID).equals(ok.getData())) {
				click(ok);
			}
		}
	}

	private static Button button(Control page, String text) {
		for (Button button : find(page, Button.class)) {
			if (text.equals(button.getText())) {
				return button;
			}
		}
		// The error message is the missing label, so a failure names the button that was not
		// found.
		throw new AssertionError(text);
	}

	private static void click(Button button) {
		// Setting a selection by code fires no event, so check and radio buttons are toggled here
		// before the listeners are notified. A radio button that is already selected would be
		// deselected by this toggle.
		if ((button.getStyle() & (SWT.CHECK | SWT.RADIO)) != 0) {
			button.setSelection(!button.getSelection());
		}
		button.notifyListeners(SWT.Selection, null);
	}
}
