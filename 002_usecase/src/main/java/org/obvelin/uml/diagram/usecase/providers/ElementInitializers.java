package org.obvelin.uml.diagram.usecase.providers;

/**
 * @generated
 */
public class ElementInitializers {

}
