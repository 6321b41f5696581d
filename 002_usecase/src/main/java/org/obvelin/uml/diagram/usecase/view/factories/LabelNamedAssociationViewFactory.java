package org.obvelin.uml.diagram.usecase.view.factories;

import org.eclipse.gmf.runtime.diagram.ui.view.factories.AbstractLabelViewFactory;

/**
 * @generated
 */
public class LabelNamedAssociationViewFactory extends AbstractLabelViewFactory {
}
