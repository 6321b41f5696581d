/*
 * Import action that offers the model elements not yet shown under the selected container and adds
 * the chosen ones as views. refresh captures the container and the mouse position that doRun later
 * relies on.
 */
package org.obvelin.uml.core.actions;

import java.util.Collection;
import java.util.HashSet;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.RootEditPart;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.uml2.uml.NamedElement;
import org.obvelin.uml.core.message.CoreMessages;

public abstract class AbstractImportAction extends AbstractElementsAction {

	public AbstractImportAction(IWorkbenchPage page) {
		super(page);
	}

	@Override
	public void init() {
		super.init();
		setText(CoreMessages.ElementImportAction_0);
		setImageDescriptor(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_OBJ_ELEMENT));
	}

	@Override
	public void refresh() {
		// Updates containerEditPart from the current selection first, because the cursor mapping
		// and the enabled state below depend on it.
		this.selectionChanged(getStructuredSelection());
		if (this.containerEditPart != null) {
			Display display = Display.getDefault();
			Point screenLocation = display.getCursorLocation();
			RootEditPart root = containerEditPart.getRoot();
			// Without a root there is no viewer to map the cursor into, and the enabled state is
			// left unchanged.
			if (root == null) {
				return;
			}
			EditPartViewer v = root.getViewer();
			// Display gives screen coordinates and toControl makes them relative to the viewer's
			// canvas, e.g. screen (500, 300) with the canvas at (100, 50) becomes (400, 250).
			this.cursorLocation = new Point(screenLocation.x, screenLocation.y);
			Canvas control = (Canvas) v.getControl();
			if (control != null) {
				this.cursorLocation = control.toControl(this.cursorLocation);
			}
		}
		setEnabled(calculateEnabled());
	}

	public void doRun(IProgressMonitor progressMonitor) {
		// elements on diagram
		Collection<EObject> elementsOnDiagram = new HashSet<EObject>();
		// The HashSet keeps one entry for an element shown by several views.
		computeElementsOnDiagram(this.containerEditPart, elementsOnDiagram);

		// elements from model
		Collection<NamedElement> elements = computeModelElements(this.containerEditPart);
		// After this call, elements holds only model elements that have no view under the
		// container.
		computeHiddenElements(elementsOnDiagram, elements);
		// When nothing is left to import, the user gets an information message instead of an empty
		// dialog.
		if (elements.isEmpty()) {
			MessageDialog.openInformation(Display.getCurrent().getActiveShell(), CoreMessages.import_element_dialog_title, CoreMessages.import_element_dialog_message);
		} else {
			this.showElementSelectionDialog(elements);
		}
	}

}
