/*
 * Builds a diagram with two nodes and an edge, wraps each view and the diagram itself in navigator
 * items, and puts a plain string beside them. The sorter sorts a shuffled array of these in place.
 * The test expects the diagram first, then the items in ascending order of their view type, and
 * the string last.
 */
package org.obvelin.uml.tests.usecase;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.junit.jupiter.api.Test;
import org.obvelin.uml.diagram.usecase.navigator.UMLUseCaseNavigatorItem;
import org.obvelin.uml.diagram.usecase.navigator.UMLUseCaseNavigatorSorter;

/** Job 15: navigator items are ordered by the visual ID of their views, groups last. */
public class NavigatorSorterTest {

	@Test
	public void ordersItemsByVisualId() {
		Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
		diagram.setType("UMLUseCase");
		Object useCase = item(node(diagram, "2002"));
		Object actor = item(node(diagram, "1001"));
		Edge extend = NotationFactory.eINSTANCE.createEdge();
		extend.setType("3001");
		diagram.insertEdge(extend);
		Object link = item(extend);
		// A plain string that is not a navigator item; the sorter is expected to put it after all
		// items.
		Object group = "links";
		Object root = item(diagram);

		Object[] items = { group, link, useCase, root, actor };
		// The viewer argument is null; sort reorders the given array in place.
		new UMLUseCaseNavigatorSorter().sort(null, items);

		assertArrayEquals(new Object[] { root, actor, useCase, link, group }, items);
	}

	private static Node node(Diagram diagram, String type) {
		Node node = NotationFactory.eINSTANCE.createNode();
		node.setType(type);
		diagram.insertChild(node);
		return node;
	}

	private static UMLUseCaseNavigatorItem item(org.eclipse.gmf.runtime.notation.View view) {
		// Items are created with no parent.
		return new UMLUseCaseNavigatorItem(view, null);
	}
}
