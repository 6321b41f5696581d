/*
 * Base for diagram actions that let the user pick model elements and add views for them to a
 * chosen container. A selection change stores the single selected graphical edit part as the
 * container, which also decides whether the action is enabled. Subclasses gather candidate
 * elements and remove those already shown, found by walking the edit part tree. They pass the rest
 * to a selection dialog. Each chosen element becomes view-creation commands at the stored cursor
 * location, run on the container's command stack.
 */
package org.obvelin.uml.core.actions;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.common.ui.action.AbstractActionHandler;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.emf.type.core.ElementTypeRegistry;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.graphics.Point;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.uml2.uml.NamedElement;
import org.obvelin.uml.core.edit.parts.CreateViewRequestHelper;
import org.obvelin.uml.core.ui.ElementSelectionDialog;
import org.obvelin.uml.core.ui.LabelWithPackageLabelProvider;
import org.obvelin.uml.core.utils.ModelCanonicalFinder;

public abstract class AbstractElementsAction extends AbstractActionHandler {
	/**
	 * Receives the new views and supplies the command stack; it stays null until a selection of
	 * exactly one graphical edit part arrives.
	 */
	protected IGraphicalEditPart containerEditPart;
	/**
	 * Location, in viewer control coordinates, where new views are placed; it must be set before
	 * showElementSelectionDialog runs.
	 */
	protected Point cursorLocation;

	public AbstractElementsAction(IWorkbenchPage page) {
		super(page);
	}

	protected void selectionChanged(IStructuredSelection sel) {
		// Any other selection leaves the previous container in place rather than clearing it.
		if (sel.size() == 1 && sel.getFirstElement() instanceof IGraphicalEditPart) {
			this.containerEditPart = (IGraphicalEditPart) sel.getFirstElement();
		}
	}

	public abstract void doRun(IProgressMonitor progressMonitor);

	protected Collection<NamedElement> computeModelElements(IGraphicalEditPart packageEditPart) {
		// Candidates are looked up for the stored container; PackageImportAction calls the same
		// finder with false instead of true.
		return ModelCanonicalFinder.getAllContents(containerEditPart, true);
	}

	protected void computeElementsOnDiagram(IGraphicalEditPart parentEditPart, Collection<org.eclipse.emf.ecore.EObject> collector) {
		// Depth-first walk: each child's semantic element is collected before the child's own
		// children, so nested views also count as shown.
		for (Object obj : parentEditPart.getChildren()) {
			if (obj instanceof IGraphicalEditPart) {
				IGraphicalEditPart childEP = (IGraphicalEditPart) obj;
				collector.add(childEP.getNotationView().getElement());
				computeElementsOnDiagram(childEP, collector);
			}
		}
	}

	protected void computeHiddenElements(Collection elementsOnDiagram, Collection elements) {
		// Changes elements in place so that it keeps only those with no view in elementsOnDiagram.
		for (Iterator iter = elementsOnDiagram.iterator(); iter.hasNext();) {
			if (iter != null) {
				Object obj = iter.next();
				if (elements.contains(obj)) {
					elements.remove(obj);
				}
			}
		}
	}

	protected void showElementSelectionDialog(Collection elementsForSelect) {
		ElementSelectionDialog dlg = new ElementSelectionDialog(elementsForSelect, Collections.EMPTY_LIST, LabelWithPackageLabelProvider.SINGLETON);
		if (dlg.open() == Window.OK) {

			Command cmd = null;
			// Converted once to a draw2d point, so every view created in this call gets the same
			// location.
			org.eclipse.draw2d.geometry.Point plocation = new org.eclipse.draw2d.geometry.Point(cursorLocation.x, cursorLocation.y);
			Object[] result = dlg.getResult();
			for (int i = 0; i < result.length; i++) {
				EObject e = (EObject) result[i];
				// Every registered type matching the element is tried, so one element may yield
				// several views.
				IElementType[] elementTypes = ElementTypeRegistry.getInstance().getAllTypesMatching(e);
				for (IElementType elementType : elementTypes) {
					Command cc = createCommand(e, elementType, plocation);
					// Null or non-executable commands are skipped; the rest are chained so all new
					// views go through the stack as one entry and undo together.
					if (cc != null && cc.canExecute()) {
						if (cmd == null) {
							cmd = cc;
						} else {
							cmd = cmd.chain(cc);
						}
					}
				}
			}
			if (cmd != null) {
				this.containerEditPart.getDiagramEditDomain().getDiagramCommandStack().execute(cmd);
			}
			return;
		}
	}

	protected Command createCommand(EObject e, IElementType elementType, org.eclipse.draw2d.geometry.Point plocation) {
		return CreateViewRequestHelper.getCreateViewCommend(elementType,
				e, Node.class, plocation, this.containerEditPart);
	}

	public abstract void refresh();

	protected boolean calculateEnabled() {

		// The only condition for enabling is that a container has been captured.
		if (this.containerEditPart == null) {
			return false;
		}
		return true;
	}

}
