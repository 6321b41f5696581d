/*
 * Labels named elements as their simple name followed by the enclosing package path in
 * parentheses, and falls back to the plain provider text when no qualified name exists.
 */
package org.obvelin.uml.core.ui;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.uml2.uml.NamedElement;

public class LabelWithPackageLabelProvider extends LabelProvider {

    public static final ILabelProvider SINGLETON = new LabelWithPackageLabelProvider();

    @Override
    public String getText(Object element) {
        if (element instanceof NamedElement) {
            NamedElement namedElement = (NamedElement) element;
            String separator = namedElement.separator();
            String qualifiedName = getQualifiedName(namedElement);
            if (qualifiedName == null) {
                return super.getText(element);
            } else if (separator == null || separator.equals("")) { //$NON-NLS-1$
                return qualifiedName;
            }
            // The split uses the element's own separator, while the qualified name is built with
            // "::". When the two differ, no match is found and the full name is returned.
            int p = qualifiedName.lastIndexOf(separator);
            if (p == -1) {
                return qualifiedName;
            }
            // "a::b::C" with separator "::" gives p = 4 and the label "C (a::b)".
            return qualifiedName.substring(p + separator.length()) + " (" + qualifiedName.substring(0, p) + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        }
        return super.getText(element);
    }

}
