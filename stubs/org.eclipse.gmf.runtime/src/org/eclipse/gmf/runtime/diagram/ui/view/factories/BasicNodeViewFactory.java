/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.view.factories;

import org.eclipse.gmf.runtime.notation.LayoutConstraint;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Makes a plain child node (for instance a name label), without styles and, unless
 * createLayoutConstraint gives one, without bounds.
 */
public class BasicNodeViewFactory extends AbstractViewFactory {

	protected View createViewObject() {
		Node node = NotationFactory.eINSTANCE.createNode();
		node.setLayoutConstraint(createLayoutConstraint());
		return node;
	}

	protected LayoutConstraint createLayoutConstraint() {
		return null;
	}
}
