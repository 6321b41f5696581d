package org.obvelin.uml.diagram.usecase.view.factories;

import org.eclipse.gmf.runtime.diagram.ui.view.factories.DiagramViewFactory;

/**
 * @generated
 */
public class PackageViewFactory extends DiagramViewFactory {
}
