/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.view.factories;

import java.util.List;

import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Makes an edge of a diagram, with a connector style (routing and line); its ends are set
 * afterwards.
 */
public class ConnectionViewFactory extends AbstractViewFactory {

	protected View createViewObject() {
		return NotationFactory.eINSTANCE.createEdge();
	}

	protected void insert(View containerView, View view, int index, boolean persisted) {
		Diagram diagram = containerView.getDiagram();
		if (index < 0 || !persisted) {
			diagram.insertEdge((Edge) view, persisted);
		} else {
			diagram.insertEdgeAt((Edge) view, index);
		}
	}

	protected List createStyles(View view) {
		List styles = super.createStyles(view);
		styles.add(NotationFactory.eINSTANCE.createConnectorStyle());
		return styles;
	}
}
