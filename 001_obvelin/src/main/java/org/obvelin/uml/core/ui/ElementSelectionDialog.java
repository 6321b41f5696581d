/*
 * Builds a list dialog that allows several model elements to be picked, with its title and message
 * taken from CoreMessages and some elements already selected.
 */
package org.obvelin.uml.core.ui;

import java.util.Collection;
import java.util.List;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;
import org.obvelin.uml.core.message.CoreMessages;

/**
 * Lets the user pick several of the given model elements; getResult holds the chosen ones.
 */
public class ElementSelectionDialog extends ElementListSelectionDialog {

	public ElementSelectionDialog(Collection elements, List initialSelection, ILabelProvider labelProvider) {
		// The parent is the active shell of the current display, so the dialog must be built on
		// the UI thread, where Display.getCurrent() is not null.
		super(Display.getCurrent().getActiveShell(), labelProvider);
		setTitle(CoreMessages.ElementSelectionDialog_title);
		setMessage(CoreMessages.ElementSelectionDialog_message);
		setMultipleSelection(true);
		setElements(elements.toArray());
		setInitialElementSelections(initialSelection);
	}
}
