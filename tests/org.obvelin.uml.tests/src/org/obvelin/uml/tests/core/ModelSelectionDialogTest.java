/*
 * Checks that the model selection dialog enables OK only for a .uml file in the workspace. A
 * project named "selection" is created with an empty m.uml and notes.txt, then the dialog is
 * opened without blocking and its tree fully expanded. Items are located by comparing their data
 * with java.io.File objects under the project's location. Selecting the folder keeps OK disabled,
 * the text file has no item, and selecting m.uml enables OK, after which the first result is the
 * workspace-relative path.
 */
package org.obvelin.uml.tests.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.jupiter.api.Test;
import org.obvelin.uml.core.utils.ModelSelectionDialog;

/** Job 13: the model selection dialog accepts exactly one .uml file of the workspace. */
public class ModelSelectionDialogTest {

	/**
	 * Subclass only to reach the protected tree viewer.
	 */
	static class Dialog extends ModelSelectionDialog {
		Dialog() {
			super((Shell) null);
		}

		TreeViewer viewer() {
			return getTreeViewer();
		}
	}

	@Test
	public void acceptsOneUmlFileOnly() throws Exception {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("selection");
		// The workspace can keep the project between runs, so creation is skipped when it exists
		// and the files are those made by the first run.
		if (!project.exists()) {
			project.create(null);
			project.open(null);
			project.getFile("m.uml").create(new ByteArrayInputStream(new byte[0]), true, null);
			project.getFile("notes.txt").create(new ByteArrayInputStream(new byte[0]), true, null);
		}
		File folder = project.getLocation().toFile();

		Dialog dialog = new Dialog();
		dialog.setBlockOnOpen(false);
		dialog.open();
		// Items of collapsed nodes may not exist yet; expanding all lets item() reach the files
		// under the project folder.
		dialog.viewer().expandAll();
		Tree tree = dialog.viewer().getTree();
		Button ok = Widgets.button(dialog.getShell(), IDialogConstants.OK_ID);

		select(tree, folder);
		assertFalse(ok.isEnabled());
		assertEquals(null, item(tree.getItems(), new File(folder, "notes.txt")));
		select(tree, new File(folder, "m.uml"));
		assertTrue(ok.isEnabled());
		Widgets.click(ok);

		assertEquals("selection/m.uml", dialog.getFirstResult());
	}

	private static void select(Tree tree, File file) {
		TreeItem item = item(tree.getItems(), file);
		tree.setSelection(item);
		Event event = new Event();
		event.item = item;
		tree.notifyListeners(SWT.Selection, event);
	}

	/**
	 * Depth-first search over items and their children, returning the first whose data equals
	 * file, or null when none matches.
	 */
	private static TreeItem item(TreeItem[] items, File file) {
		for (TreeItem item : items) {
			if (file.equals(item.getData())) {
				return item;
			}
			TreeItem found = item(item.getItems(), file);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
