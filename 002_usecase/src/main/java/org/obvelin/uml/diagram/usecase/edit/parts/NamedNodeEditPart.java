/*
 * Places each child figure by its kind: label edit parts go onto the node's own figure at the
 * BorderLayout place given to the constructor, and other children go into the content pane.
 */
package org.obvelin.uml.diagram.usecase.edit.parts;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.LabelEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeNodeEditPart;
import org.eclipse.gmf.runtime.notation.View;

/**
 * A node whose name label sits at one place of its figure's BorderLayout; nested nodes go to the
 * content pane.
 */
public abstract class NamedNodeEditPart extends ShapeNodeEditPart {

	private final Integer labelPlace;

	public NamedNodeEditPart(View view, Integer labelPlace) {
		super(view);
		this.labelPlace = labelPlace;
	}

	protected void addChildVisual(EditPart childEditPart, int index) {
		IFigure child = ((GraphicalEditPart) childEditPart).getFigure();
		if (childEditPart instanceof LabelEditPart) {
			// labelPlace is the BorderLayout constraint, and the index argument is unused for both
			// kinds of child.
			getFigure().add(child, labelPlace);
		} else {
			getContentPane().add(child);
		}
	}

	protected void removeChildVisual(EditPart childEditPart) {
		IFigure child = ((GraphicalEditPart) childEditPart).getFigure();
		// Removes the child from whichever figure holds it, since labels and nested nodes have
		// different parents.
		child.getParent().remove(child);
	}
}
