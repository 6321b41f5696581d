package org.obvelin.uml.diagram.usecase.view.factories;

import org.eclipse.gmf.runtime.diagram.ui.view.factories.BasicNodeViewFactory;

/**
 * @generated
 */
public class NamedActor2ViewFactory extends BasicNodeViewFactory {
}
