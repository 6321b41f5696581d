/*
 * Builds a model with an actor associated with two use cases and draws only the actor and one use
 * case. It then runs the show-one, show-all and hide-all relationship actions against the open
 * editor. After each action it checks the edit parts and the diagram's edges; hiding must remove
 * the edges while the associations stay in the model.
 */
package org.obvelin.uml.tests.diagram;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;

import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.uml2.uml.Actor;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Relationship;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.obvelin.uml.core.actions.HideAllRelationshipsAction;
import org.obvelin.uml.core.actions.ShowAllRelationshipsAction;
import org.obvelin.uml.core.actions.ShowRelationshipAction;

/** Job 9: showing one relationship, showing all of them and hiding them again. */
public class RelationshipActionsTest {

	private UseCaseDiagram d;

	@AfterEach
	public void close() {
		d.close();
	}

	@Test
	public void showOneShowAllAndHideAll() throws Exception {
		// The associations are named "au" and "av" so getPackagedElement can find them; "v" is
		// left off the diagram, so showing "av" must also add its node.
		d = new UseCaseDiagram("relations", m -> {
			Actor a = UseCaseDiagram.actor(m, "a");
			UseCaseDiagram.associate(a, UseCaseDiagram.useCase(m, "u")).setName("au");
			UseCaseDiagram.associate(a, UseCaseDiagram.useCase(m, "v")).setName("av");
		}, "a", "u");
		IGraphicalEditPart actor = d.part("a");
		Association au = (Association) d.model.getPackagedElement("au");
		Association av = (Association) d.model.getPackagedElement("av");

		new ShowRelationshipAction("", actor, au).run();
		// Summing source and target connections counts the shown edge whichever end of it the
		// actor is.
		assertEquals(1, actor.getSourceConnections().size() + actor.getTargetConnections().size());
		assertNotNull(d.part(au));

		assertNull(d.part("v"));
		new ShowAllRelationshipsAction("", actor, Collections.<Relationship> singleton(av)).run();
		assertNotNull(d.part("v"));
		assertNotNull(d.part(av));

		ArrayList<IGraphicalEditPart> links = new ArrayList<IGraphicalEditPart>();
		links.add(d.part(au));
		links.add(d.part(av));
		new HideAllRelationshipsAction("", links).run();
		// No edges remain, yet both associations are still packaged in the model, so hiding
		// affected only views.
		assertEquals(0, d.diagram.getDiagramView().getEdges().size());
		assertTrue(d.model.getPackagedElements().contains(au) && d.model.getPackagedElements().contains(av));
	}
}
