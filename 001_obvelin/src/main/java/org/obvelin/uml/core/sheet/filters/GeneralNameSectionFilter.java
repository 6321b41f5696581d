/*
 * Accepts a selection only when it resolves to a UML NamedElement; a null element fails the
 * instanceof.
 */
package org.obvelin.uml.core.sheet.filters;

import org.eclipse.uml2.uml.NamedElement;

public class GeneralNameSectionFilter extends GeneralElementFilter {
    public boolean select(Object toTest) {
        return getElement(toTest) instanceof NamedElement;
    }

}
