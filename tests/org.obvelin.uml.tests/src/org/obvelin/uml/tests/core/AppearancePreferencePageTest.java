/*
 * Tests the use case appearance preference page by hosting it in a non-blocking preference dialog
 * and driving its type tree and routing combo with synthetic SWT selection events. The tree is
 * flattened into group and type labels in display order. The combo must stay disabled until a link
 * type is chosen, and performOk must write the chosen routing index into the page's own preference
 * store. The finally block closes the dialog and resets the line style key, so later tests reading
 * the same store see its default.
 */
package org.obvelin.uml.tests.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.obvelin.uml.tests.core.Widgets.find;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.jface.preference.PreferenceNode;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.jupiter.api.Test;
import org.obvelin.uml.diagram.usecase.preferences.DiagramAppearancePreferencePage;

/** Job 3: the appearance page lists the use case types and edits the preferences of the chosen one. */
public class AppearancePreferencePageTest {

	/**
	 * Store key that performOk writes for the Association link type; the test reads it and resets
	 * it.
	 */
	private static final String LINE_STYLE = "Association-Connectors.lineStyle";

	@Test
	public void pageListsTheTypesAndStoresTheChosenTypesRouting() {
		DiagramAppearancePreferencePage page = new DiagramAppearancePreferencePage();
		IPreferenceStore store = page.getPreferenceStore();
		PreferenceManager manager = new PreferenceManager();
		manager.addToRoot(new PreferenceNode("appearance", page));
		PreferenceDialog dialog = new PreferenceDialog(null, manager);
		// Without this, open() would run a modal loop and the test could not go on to inspect the
		// page.
		dialog.setBlockOnOpen(false);
		dialog.open();
		try {
			Tree tree = find(page.getControl(), Tree.class).get(0);
			Combo routing = find(page.getControl(), Combo.class).get(0);
			List<String> names = new ArrayList<String>();
			for (TreeItem group : tree.getItems()) {
				names.add(group.getText());
				for (TreeItem type : group.getItems()) {
					names.add(type.getText());
				}
			}
			assertEquals(List.of("Nodes", "Actor", "UseCase", "Model", "Links", "Association", "Generalization",
					"Include", "Extend"), names);
			assertFalse(routing.isEnabled());

			// tree.getItem(1) is the "Links" group, so its first child is Association; the helper
			// sends the Selection event the page reacts to.
			select(tree, tree.getItem(1).getItem(0));
			assertTrue(routing.isEnabled());
			// Combo index 1 is expected back as the int 1 under LINE_STYLE once performOk has run.
			routing.select(1);
			routing.notifyListeners(SWT.Selection, new Event());
			assertTrue(page.performOk());
			assertEquals(1, store.getInt(LINE_STYLE));
		} finally {
			dialog.close();
			store.setToDefault(LINE_STYLE);
		}
	}

	/**
	 * setSelection alone sends no event, so a Selection event is fired with item set, for
	 * listeners that read event.item.
	 */
	private static void select(Tree tree, TreeItem item) {
		tree.setSelection(item);
		Event event = new Event();
		event.item = item;
		tree.notifyListeners(SWT.Selection, event);
	}
}
