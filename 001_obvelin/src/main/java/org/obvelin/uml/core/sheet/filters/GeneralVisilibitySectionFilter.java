/*
 * Accepts selections that resolve to a named UML element, except Ports and Transitions, which are
 * excluded explicitly.
 */
package org.obvelin.uml.core.sheet.filters;

import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Port;
import org.eclipse.uml2.uml.Transition;

public class GeneralVisilibitySectionFilter extends GeneralElementFilter {

    public boolean select(Object toTest) {
        Element element = getElement(toTest);
        if (element != null) {
            if (element instanceof NamedElement && !(element instanceof Port)
                    && !(element instanceof Transition)) {
                return true;
            }
        }
        // Null elements, unnamed elements, Ports and Transitions all end here.
        return false;
    }

}
