/*
 * Drops the model's use case u on the diagram part and checks both the feedback and the result.
 * The request carries the semantic element and a location. Showing target feedback adds a
 * MoveHandle to the feedback layer and erasing it removes the handle. The first drop creates a
 * view for u; the second drop of the same element leaves a single child view and selects the
 * existing part instead.
 */
package org.obvelin.uml.tests.diagram;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.editparts.LayerManager;
import org.eclipse.gef.handles.MoveHandle;
import org.eclipse.gmf.runtime.diagram.ui.requests.DropObjectsRequest;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Job 10: dropping model elements on the diagram, with the drop target highlighted. */
public class DropElementsTest {

	private UseCaseDiagram d;

	@AfterEach
	public void close() {
		d.close();
	}

	@Test
	public void dropCreatesOrSelectsTheViewAndHighlightsTheTarget() throws Exception {
		d = new UseCaseDiagram("drop", m -> UseCaseDiagram.useCase(m, "u"));
		DropObjectsRequest drop = new DropObjectsRequest();
		drop.setObjects(Collections.singletonList(d.model.getPackagedElement("u")));
		drop.setLocation(new Point(100, 100));

		IFigure feedback = LayerManager.Helper.find(d.diagram).getLayer(LayerConstants.FEEDBACK_LAYER);
		d.diagram.showTargetFeedback(drop);
		assertTrue(highlighted(feedback));
		d.diagram.eraseTargetFeedback(drop);
		assertFalse(highlighted(feedback));

		d.execute(d.diagram, drop);
		assertNotNull(d.part("u"));
		d.execute(d.diagram, drop);
		assertEquals(1, d.diagram.getDiagramView().getChildren().size());
		assertSame(d.part("u"), ((IStructuredSelection) d.editor.getDiagramGraphicalViewer().getSelection())
				.getFirstElement());
	}

	/**
	 * True if any figure on the feedback layer is a MoveHandle, the highlight the diagram part
	 * draws while it is the drop target.
	 */
	private static boolean highlighted(IFigure feedback) {
		for (Object figure : feedback.getChildren()) {
			if (figure instanceof MoveHandle) {
				return true;
			}
		}
		return false;
	}
}
