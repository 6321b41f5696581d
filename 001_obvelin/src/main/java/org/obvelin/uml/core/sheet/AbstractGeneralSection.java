/*
 * Base for property sections that edit one UML element: setInput caches the selected element, and
 * createControls builds the superclass controls before calling doCreateControls for the subclass
 * widgets. Five abstract adapters turn key, focus, selection, mouse and generic SWT events into
 * model edits, with each concrete subclass supplying performChanged and getCommandName. On an
 * event, each adapter does nothing if the section is read-only. Otherwise it wraps performChanged
 * in a command on the cached element, executes it as a composite command and calls refresh.
 */
package org.obvelin.uml.core.sheet;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.diagram.ui.properties.sections.AbstractModelerPropertySection;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.uml2.uml.Element;

@SuppressWarnings("restriction")
public abstract class AbstractGeneralSection extends
		AbstractModelerPropertySection {

	/**
	 * Element being edited and the target of every adapter's command; null until a selection
	 * yields a UML Element.
	 */
	protected Element element;

	public void setInput(IWorkbenchPart part, ISelection selection) {
		super.setInput(part, selection);
		// getEObject reflects the selection just handed to super.setInput, so the superclass call
		// must come first; for a non-Element, element keeps its previous value.
		EObject eObject = getEObject();
		if (eObject instanceof Element) {
			element = (Element) eObject;
		}
	}

	public Element getElement() {
		return element;
	}

	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);
		doCreateControls(parent);
	}

	protected abstract void doCreateControls(Composite parent);

	/**
	 * Contract for each adapter subclass: performChanged makes the model change and getCommandName
	 * labels the command that wraps it.
	 */
	protected interface PropertyChangePerformer {
		void performChanged();

		String getCommandName();
	}

	protected abstract class EditKeyAdapter extends KeyAdapter
	implements PropertyChangePerformer  {
		public void keyPressed(KeyEvent e) {
			if (isReadOnly()){
				return;
			}
			// Only Enter commits; other keystrokes just edit the widget without touching the
			// model.
			if (e.character == '\r') {
				List<ICommand> commandList = new ArrayList<ICommand>();
				Runnable runnable = new Runnable() {

					public void run() {
						performChanged();
					}
				};
				// performChanged is deferred into the command built by createCommand, so the edit
				// happens only when executeAsCompositeCommand runs the list; one name labels both
				// the inner and the composite command.
				commandList.add(createCommand(getCommandName(), element,
						runnable));
				executeAsCompositeCommand(getCommandName(), commandList);
				// Re-reads the model so the widgets show the value the command left.
				refresh();
			}
		}
	}

	protected abstract class EditFocusAdapter extends FocusAdapter 
	implements PropertyChangePerformer  {
		/**
		 * Every focus loss commits the widget's current content through the same command path as
		 * Enter.
		 */
		public void focusLost(FocusEvent e) {
			if (isReadOnly()){
				return;
			}
			List<ICommand> commandList = new ArrayList<ICommand>();
			Runnable runnable = new Runnable() {
				public void run() {
					performChanged();
				}
			};
			commandList.add(createCommand(getCommandName(), element, runnable));
			executeAsCompositeCommand(getCommandName(), commandList);
			refresh();
		}
	}

	protected abstract class EditSelectionAdapter extends SelectionAdapter 
	implements PropertyChangePerformer{

		public void widgetSelected(SelectionEvent e) {
			if (isReadOnly()){
				return;
			}
			List<ICommand> commandList = new ArrayList<ICommand>();
			Runnable runnable = new Runnable() {
				public void run() {
					performChanged();
				}
			};
			commandList.add(createCommand(getCommandName(), element, runnable));
			executeAsCompositeCommand(getCommandName(), commandList);
			refresh();
		}
	}

	protected abstract class EditMouseAdapter extends MouseAdapter 
	implements PropertyChangePerformer {
		public void mouseUp(MouseEvent e) {
			if (isReadOnly()){
				return;
			}
			List<ICommand> commandList = new ArrayList<ICommand>();
			Runnable runnable = new Runnable() {

				public void run() {
					performChanged();
				}
			};
			commandList.add(createCommand(getCommandName(), element, runnable));
			executeAsCompositeCommand(getCommandName(), commandList);
			refresh();
		}
	}

	protected abstract class EditItemAdapter 
	implements Listener, PropertyChangePerformer{

		/**
		 * Variant for widgets wired through addListener with an event type; the event itself is
		 * ignored.
		 */
		public void handleEvent(Event event) {
			if (isReadOnly()){
				return;
			}
			List<ICommand> commandList = new ArrayList<ICommand>();
			Runnable runnable = new Runnable() {

				public void run() {
					performChanged();
				}
			};
			commandList.add(createCommand(getCommandName(), element, runnable));
			executeAsCompositeCommand(getCommandName(), commandList);
			refresh();
		}

	}
}
