/*
 * Resolves a selected object to a UML Element for property-sheet filters, either through an edit
 * part's notation View or through IAdaptable, leaving the accept decision to each subclass's
 * select.
 */
package org.obvelin.uml.core.sheet.filters;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.viewers.IFilter;
import org.eclipse.uml2.uml.Element;

public abstract class GeneralElementFilter implements IFilter {
    protected Element getElement(Object object) {
        if (object instanceof EditPart) {
            EditPart editPart = (EditPart) object;
            Object model = editPart.getModel();
            if (model instanceof View) {
                return (Element) ((View) model).getElement();
            }
        } else if (object instanceof IAdaptable) {
            return ((IAdaptable) object).getAdapter(Element.class);
        }
        // Reached when neither path applies, including edit parts whose model is not a View.
        return null;
    }
}
