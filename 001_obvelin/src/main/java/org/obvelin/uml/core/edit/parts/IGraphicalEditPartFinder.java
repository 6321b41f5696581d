/*
 * Finds edit parts by a depth-first search that starts from the root edit part of the given edit
 * part's viewer, so any edit part in the viewer can start a search. findDiagramEditPart returns
 * the first DiagramEditPart it meets. findGraphicalEditpart returns the first graphical edit part
 * whose notation view's element is the given model object. Both return null when nothing matches,
 * and when several edit parts qualify, the result depends on child order.
 */
package org.obvelin.uml.core.edit.parts;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;

public class IGraphicalEditPartFinder {

    public static DiagramEditPart findDiagramEditPart(IGraphicalEditPart editPart) {
        for (Object child : editPart.getRoot().getChildren()) {
            if (child instanceof EditPart) {
                DiagramEditPart diagramEditPart = deepFindDiagramEditPart((EditPart) child);
                if (diagramEditPart != null) {
                    return diagramEditPart;
                }
            }
        }
        return null;
    }

    protected static DiagramEditPart deepFindDiagramEditPart(EditPart editPart) {
        // A diagram edit part ends the descent; diagram edit parts nested below it are not
        // reached.
        if (editPart instanceof DiagramEditPart) {
            return (DiagramEditPart) editPart;
        }
        for (Object child : editPart.getChildren()) {
            if (child instanceof EditPart) {
                DiagramEditPart diagramEditPart = deepFindDiagramEditPart((EditPart) child);
                if (diagramEditPart != null) {
                    return diagramEditPart;
                }
            }
        }
        return null;
    }

    public static IGraphicalEditPart findGraphicalEditpart(IGraphicalEditPart editPart, EObject model) {
        // Root children are tried in order; the first subtree that contains a match ends the
        // search.
        for (Object child : editPart.getRoot().getChildren()) {
            if (child instanceof EditPart) {
                IGraphicalEditPart graphicalEditPart = deepFindEditPart((EditPart) child, model);
                if (graphicalEditPart != null) {
                    return graphicalEditPart;
                }
            }
        }
        return null;
    }

    protected static IGraphicalEditPart deepFindEditPart(EditPart editPart, EObject model) {
        if (editPart instanceof IGraphicalEditPart) {
            IGraphicalEditPart graphicalEditPart = (IGraphicalEditPart) editPart;
            // Compares by identity. When two views show the same element, the one met first in
            // preorder wins, so a parent is chosen before its children.
            if (graphicalEditPart.getNotationView().getElement() == model) {
                return graphicalEditPart;
            }
        }
        for (Object child : editPart.getChildren()) {
            if (child instanceof EditPart) {
                IGraphicalEditPart graphicalEditPart = deepFindEditPart((EditPart) child, model);
                if (graphicalEditPart != null) {
                    return graphicalEditPart;
                }
            }
        }
        return null;
    }
}
