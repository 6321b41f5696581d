/*
 * Holds the string identifiers of the UML perspective and its model explorer.
 */
package org.obvelin.uml.core.ui;

public interface IUMLPerspectiveConstants {
    public static final String ID_UML_PERSPECTIVE = "org.obvelin.uml.core.UMLPerspective"; //$NON-NLS-1$
    public static final String ID_UML_MODEL_EXPLORER = "org.obvelin.uml.model.explorer"; //$NON-NLS-1$

}
