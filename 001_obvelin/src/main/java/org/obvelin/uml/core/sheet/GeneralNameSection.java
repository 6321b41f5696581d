/*
 * Shows the element's name in a text field and writes the trimmed text back as the name when the
 * field loses focus or Enter is pressed. Both listeners go through the base class adapters, so
 * each commit runs as a command labelled COMMAND_NAME and ends in refresh, which reloads the text
 * and the editable state.
 */
package org.obvelin.uml.core.sheet;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.eclipse.uml2.uml.NamedElement;
import org.obvelin.uml.core.message.CoreMessages;

/**
 * Property section editing the name of a named element.
 */
public class GeneralNameSection extends AbstractGeneralSection {

	private static final String COMMAND_NAME = "SET_ELEMENT_NAME";

	protected class FocusListener extends EditFocusAdapter {
		public String getCommandName() {
			return COMMAND_NAME;
		}
		public void performChanged() {
			setPropertyValue();
		}
	}
	/**
	 * Shadows SWT's KeyAdapter within this class, so the field type below means this subclass.
	 */
	private class KeyAdapter extends EditKeyAdapter {
		public String getCommandName() {
			return COMMAND_NAME;
		}

		public void performChanged() {
			setPropertyValue();
		}
	}

	protected EditFocusAdapter focusListener = new FocusListener();
	protected KeyAdapter keyAdapter = new KeyAdapter();

	private Text nameText;

	public void refresh() {
		if (!nameText.isDisposed()) {
			if (element instanceof NamedElement) {// clear
				// Detaching before the re-add at the end keeps one copy of each listener, since
				// SWT registers a listener again on every add call.
				nameText.removeFocusListener(focusListener);
				nameText.removeKeyListener(keyAdapter);
				String name = ((NamedElement) element).getName();
				// A null name shows as empty text; committing that untouched field then sets the
				// name to the empty string.
				if (name == null) {
					nameText.setText("");
				} else {
					nameText.setText(name);
				}
				// Overrides the setEditable(true) from creation on every refresh that finds a
				// named element.
				nameText.setEditable(!isReadOnly());
			}
			nameText.addFocusListener(focusListener);
			nameText.addKeyListener(keyAdapter);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.gmf.runtime.diagram.ui.properties.sections.AbstractModelerPropertySection#dispose()
	 */
	@Override
	public void dispose() {
		super.dispose();
		// Covers a section whose controls were never created as well as a widget already disposed.
		if(nameText != null && !nameText.isDisposed()){
			nameText.removeFocusListener(focusListener);
			nameText.removeKeyListener(keyAdapter);
		}
	}
	
	/**
	 * Surrounding spaces are dropped, e.g. "  Foo " becomes "Foo".
	 */
	private void setPropertyValue() {
		((NamedElement) element).setName(nameText.getText().trim());
	}

	protected void doCreateControls(Composite parent) {
		TabbedPropertySheetWidgetFactory widgetFactory = getWidgetFactory();
		Composite composite = widgetFactory.createFlatFormComposite(parent);

		nameText = widgetFactory.createText(composite, "");
		nameText.setEditable(true);
		// Only the focus listener is attached here; refresh is what first attaches the Enter
		// listener.
		nameText.addFocusListener(focusListener);

		FormData data = new FormData();
		data.width = 150;
		// The field starts 85 pixels from the left, leaving room for the label, and ends 5 pixels
		// before 60% of the width, e.g. x=85 to 235 in a 400-pixel composite.
		data.left = new FormAttachment(0, 85);
		data.right = new FormAttachment(60, -5);
		data.top = new FormAttachment(0, 0);
		nameText.setLayoutData(data);

		CLabel nameLabel = widgetFactory.createCLabel(composite,
				CoreMessages.GeneralNameSection_NAME);

		data = new FormData();
		data.left = new FormAttachment(0, 0);
		// Label runs from the left edge to 5 pixels before the field, centred vertically on it.
		data.right = new FormAttachment(nameText, -5);
		data.top = new FormAttachment(nameText, 0, SWT.CENTER);
		nameLabel.setLayoutData(data);
	}
}
