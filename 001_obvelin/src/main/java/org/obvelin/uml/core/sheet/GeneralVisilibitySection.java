/*
 * Edits an element's visibility with four radio buttons, each wired to its own
 * DirectEditSelectionListener that holds one VisibilityKind literal. A click runs, through the
 * base class adapter, a command that writes that literal to the element and to currentVisibility.
 * refresh then re-reads the element's visibility and selects only the matching button.
 * currentVisibility starts as PUBLIC and keeps its last value while the element is not a
 * NamedElement, so the buttons then show that value. Listeners are attached at creation, detached
 * and re-attached by refresh, and detached by dispose.
 */
package org.obvelin.uml.core.sheet;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.VisibilityKind;
import org.obvelin.uml.core.message.CoreMessages;

/**
 * Property section editing the visibility of a named element:
 * public, package, protected, private.
 */
public class GeneralVisilibitySection extends AbstractGeneralSection {

	/**
	 * Null until doCreateControls runs; dispose checks for that before detaching listeners.
	 */
	private Button checkBoxPublic = null, checkBoxProtected = null,
			checkBoxPrivate = null, checkBoxPackage = null;

	/**
	 * Last known visibility; decides which button refresh selects.
	 */
	private VisibilityKind currentVisibility = VisibilityKind.PUBLIC_LITERAL;

	public VisibilityKind getCurrentVisibility() {
		return currentVisibility;
	}

	public void setCurrentVisibility(VisibilityKind currentVisibility) {
		this.currentVisibility = currentVisibility;
	}

	/**
	 * Kept in fields so the same instances can be removed later; each carries the literal its
	 * button stands for.
	 */
	private DirectEditSelectionListener publicSelectionListener = new DirectEditSelectionListener(
			VisibilityKind.PUBLIC_LITERAL);
	private DirectEditSelectionListener privateSelectionListener = new DirectEditSelectionListener(
			VisibilityKind.PRIVATE_LITERAL);
	private DirectEditSelectionListener protectedSelectionListener = new DirectEditSelectionListener(
			VisibilityKind.PROTECTED_LITERAL);
	private DirectEditSelectionListener packageSelectionListener = new DirectEditSelectionListener(
			VisibilityKind.PACKAGE_LITERAL);

	protected class DirectEditSelectionListener extends EditSelectionAdapter {

		/**
		 * Fixed per instance; the value written whenever this listener's button fires.
		 */
		private VisibilityKind visibilityKind;

		DirectEditSelectionListener(VisibilityKind visibilityKind) {
			this.visibilityKind = visibilityKind;
		}

		public String getCommandName() {
			return "SET_VISILIBITY_VALUE"; //$NON-NLS-1$
		}

		public void performChanged() {
			// Elements that are not named are left untouched, and currentVisibility keeps its old
			// value as well.
			if (element instanceof NamedElement) {
				setCurrentVisibility(visibilityKind);
				((NamedElement) element).setVisibility(visibilityKind);
			}
		}
	}

	public void refresh() {
		// A single disposed button ends the refresh with no change to the others.
		if (checkBoxPackage.isDisposed() || checkBoxPrivate.isDisposed()
				|| checkBoxProtected.isDisposed() || checkBoxPublic.isDisposed()) {
			return;
		}
		// clear
		checkBoxPublic.removeSelectionListener(publicSelectionListener);
		// Removing before the add calls below keeps each listener registered once, since SWT keeps
		// duplicate registrations.
		checkBoxPrivate.removeSelectionListener(privateSelectionListener);
		checkBoxPackage.removeSelectionListener(packageSelectionListener);
		checkBoxProtected.removeSelectionListener(protectedSelectionListener);
		// Overwrites any value set by a click, so the buttons follow the model rather than the
		// last selection.
		if (element instanceof NamedElement) {
			currentVisibility = ((NamedElement) element).getVisibility();
		}
		// When currentVisibility is one of the four literals, exactly one button ends up selected;
		// e.g. PACKAGE selects only the package button.
		checkBoxProtected
				.setSelection(VisibilityKind.PROTECTED_LITERAL
						.equals(currentVisibility));
		checkBoxPrivate.setSelection(VisibilityKind.PRIVATE_LITERAL
				.equals(currentVisibility));
		checkBoxPublic.setSelection(VisibilityKind.PUBLIC_LITERAL
				.equals(currentVisibility));
		checkBoxPackage.setSelection(VisibilityKind.PACKAGE_LITERAL
				.equals(currentVisibility));
		checkBoxPublic.addSelectionListener(publicSelectionListener);
		checkBoxPrivate.addSelectionListener(privateSelectionListener);
		checkBoxPackage.addSelectionListener(packageSelectionListener);
		checkBoxProtected.addSelectionListener(protectedSelectionListener);

		// In read-only state the buttons are disabled, on top of the adapters returning early.
		boolean editable = !isReadOnly();
		checkBoxPublic.setEnabled(editable);
		checkBoxPrivate.setEnabled(editable);
		checkBoxPackage.setEnabled(editable);
		checkBoxProtected.setEnabled(editable);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.gmf.runtime.diagram.ui.properties.sections.AbstractModelerPropertySection#dispose()
	 */
	@Override
	public void dispose() {
		super.dispose();
		// Detaching is skipped entirely if any button is missing or disposed, e.g. when controls
		// were never created.
		if (checkBoxPublic != null && checkBoxPrivate != null
				&& checkBoxPackage != null && checkBoxProtected != null
				&& !checkBoxPublic.isDisposed() && !checkBoxPrivate.isDisposed()
				&& !checkBoxPackage.isDisposed()
				&& !checkBoxProtected.isDisposed()) {
			checkBoxPublic.removeSelectionListener(publicSelectionListener);
			checkBoxPrivate.removeSelectionListener(privateSelectionListener);
			checkBoxPackage.removeSelectionListener(packageSelectionListener);
			checkBoxProtected
					.removeSelectionListener(protectedSelectionListener);
		}
	}

	protected void doCreateControls(Composite parent) {
		TabbedPropertySheetWidgetFactory widgetFactory = getWidgetFactory();
		Composite composite = widgetFactory.createFlatFormComposite(parent);

		FormData data = null;

		checkBoxPublic = widgetFactory.createButton(composite,
				CoreMessages.GeneralVisilibity_PUBLIC, SWT.RADIO);
		data = new FormData();
		// Buttons form one top-aligned row: public sits 85 pixels from the left and each later one
		// 20 pixels right of the one before.
		data.left = new FormAttachment(0, 85);
		data.top = new FormAttachment(0, 0);
		checkBoxPublic.setLayoutData(data);
		checkBoxPublic.addSelectionListener(publicSelectionListener);

		checkBoxPackage = widgetFactory.createButton(composite,
				CoreMessages.GeneralVisilibity_PACKAGE, SWT.RADIO);
		data = new FormData();
		data.left = new FormAttachment(checkBoxPublic, 20);
		data.top = new FormAttachment(0, 0);
		checkBoxPackage.setLayoutData(data);
		checkBoxPackage.addSelectionListener(packageSelectionListener);

		checkBoxProtected = widgetFactory.createButton(composite,
				CoreMessages.GeneralVisilibity_PROTECTED, SWT.RADIO);
		data = new FormData();
		data.left = new FormAttachment(checkBoxPackage, 20);
		data.top = new FormAttachment(0, 0);
		checkBoxProtected.setLayoutData(data);
		checkBoxProtected.addSelectionListener(protectedSelectionListener);

		checkBoxPrivate = widgetFactory.createButton(composite,
				CoreMessages.GeneralVisilibity_PRIVATE, SWT.RADIO);
		data = new FormData();
		data.left = new FormAttachment(checkBoxProtected, 20);
		data.top = new FormAttachment(0, 0);
		checkBoxPrivate.setLayoutData(data);
		checkBoxPrivate.addSelectionListener(privateSelectionListener);

		CLabel visibilityLabel = widgetFactory.createCLabel(composite,
				CoreMessages.GeneralVisilibitySection_VISILIBITY);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		// Label runs from the left edge to 5 pixels before the public button, centred vertically
		// on it.
		data.right = new FormAttachment(checkBoxPublic, -5);
		data.top = new FormAttachment(checkBoxPublic, 0, SWT.CENTER);
		visibilityLabel.setLayoutData(data);
	}
}
