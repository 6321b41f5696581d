/*
 * Static helpers for tests: find walks a widget tree depth-first, and the other lookups filter its
 * result by shell title, by dialog button id, or to editable text fields. click fires Selection
 * directly on a button. Each lookup returns the first match in tree order, or null or an empty
 * list when nothing matches.
 */
package org.obvelin.uml.tests.core;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/** Finds the widgets of an open dialog. */
public final class Widgets {

	static Shell shell(String title) {
		for (Shell shell : Display.getCurrent().getShells()) {
			if (title.equals(shell.getText())) {
				return shell;
			}
		}
		return null;
	}

	/** The dialog button created with the given id (JFace keeps the id as the button's data). */
	static Button button(Composite parent, int id) {
		for (Control control : find(parent, Control.class)) {
			if (control instanceof Button && Integer.valueOf(id).equals(control.getData())) {
				return (Button) control;
			}
		}
		return null;
	}

	static List<Text> editableTexts(Composite parent) {
		List<Text> texts = new ArrayList<Text>();
		for (Control control : find(parent, Control.class)) {
			// Fields created with SWT.READ_ONLY are skipped, so list indexes count only fields a
			// user can type in.
			if (control instanceof Text && (control.getStyle() & SWT.READ_ONLY) == 0) {
				texts.add((Text) control);
			}
		}
		return texts;
	}

	static void click(Button button) {
		// notifyListeners builds an event when given null; the button's own selection state is
		// left unchanged.
		button.notifyListeners(SWT.Selection, null);
	}

	public static <T> List<T> find(Control control, Class<T> type) {
		List<T> found = new ArrayList<T>();
		if (type.isInstance(control)) {
			found.add(type.cast(control));
		}
		if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				found.addAll(find(child, type));
			}
		}
		return found;
	}
}
