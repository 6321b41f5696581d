/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.DirectEditPolicy;
import org.eclipse.gef.requests.DirectEditRequest;
import org.eclipse.gef.tools.CellEditorLocator;
import org.eclipse.gef.tools.DirectEditManager;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * In-place editing of a label's text: a text cell editor over the label, and a DIRECT_EDIT_ROLE
 * policy that asks the edit part for the command storing the typed text.
 */
final class TextDirectEdit {

	interface Editable {

		Command getDirectEditCommand(String text);
	}

	private TextDirectEdit() {
	}

	static void show(org.eclipse.gef.GraphicalEditPart part, final Label label, final String text, final int style) {
		new DirectEditManager(part, TextCellEditor.class, new CellEditorLocator() {

			public void relocate(CellEditor cellEditor) {
				Rectangle bounds = label.getTextBounds().getCopy();
				label.translateToAbsolute(bounds);
				((Text) cellEditor.getControl()).setBounds(bounds.x - 2, bounds.y - 2, Math.max(bounds.width + 20, 80),
						bounds.height + 4);
			}
		}) {

			protected CellEditor createCellEditorOn(Composite composite) {
				return new TextCellEditor(composite, style);
			}

			protected void initCellEditor() {
				getCellEditor().setValue(text == null ? "" : text); //$NON-NLS-1$
			}
		}.show();
	}

	static class Policy extends DirectEditPolicy {

		protected Command getDirectEditCommand(DirectEditRequest request) {
			return ((Editable) getHost()).getDirectEditCommand((String) request.getCellEditor().getValue());
		}

		protected void showCurrentEditValue(DirectEditRequest request) {
			// the cell editor shows the text
		}
	}
}
