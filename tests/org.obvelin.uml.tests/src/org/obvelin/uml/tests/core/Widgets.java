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
final class Widgets {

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
		for (Control control : all(parent)) {
			if (control instanceof Button && Integer.valueOf(id).equals(control.getData())) {
				return (Button) control;
			}
		}
		return null;
	}

	static List<Text> editableTexts(Composite parent) {
		List<Text> texts = new ArrayList<Text>();
		for (Control control : all(parent)) {
			if (control instanceof Text && (control.getStyle() & SWT.READ_ONLY) == 0) {
				texts.add((Text) control);
			}
		}
		return texts;
	}

	static void click(Button button) {
		button.notifyListeners(SWT.Selection, null);
	}

	private static List<Control> all(Composite parent) {
		List<Control> controls = new ArrayList<Control>();
		for (Control child : parent.getChildren()) {
			controls.add(child);
			if (child instanceof Composite) {
				controls.addAll(all((Composite) child));
			}
		}
		return controls;
	}
}
