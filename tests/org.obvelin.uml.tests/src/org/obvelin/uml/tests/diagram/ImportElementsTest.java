/*
 * Drives the package and diagram import actions, with their dialogs answered through
 * UseCaseDiagram.pressOkOn. Package import on s must place a view of its actor inner inside the
 * part of s. Diagram import then places u on the diagram. A third diagram import finds nothing
 * left and shows the dialog titled import_element_dialog_title instead of the selection dialog.
 */
package org.obvelin.uml.tests.diagram;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.gef.EditPart;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.UMLPackage;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.obvelin.uml.core.actions.AbstractImportAction;
import org.obvelin.uml.core.actions.DiagramImportAction;
import org.obvelin.uml.core.actions.PackageImportAction;
import org.obvelin.uml.core.message.CoreMessages;

/**
 * Job 8: the import actions offer the elements without a view, create views of the chosen ones and
 * say so when nothing is left.
 */
public class ImportElementsTest {

	private UseCaseDiagram d;

	@AfterEach
	public void close() {
		d.close();
	}

	@Test
	public void importOffersHiddenElementsAndSaysWhenNoneIsLeft() throws Exception {
		d = new UseCaseDiagram("import", m -> {
			UseCaseDiagram.useCase(m, "u");
			Model system = (Model) m.createNestedPackage("s", UMLPackage.Literals.MODEL);
			system.createPackagedElement("inner", UMLPackage.Literals.ACTOR);
		}, "s");
		PackageImportAction packageImport = new PackageImportAction(d.editor.getSite().getPage());
		Model system = (Model) d.model.getPackagedElement("s");
		run(packageImport, d.part(system), CoreMessages.ElementSelectionDialog_title);
		assertSame(d.part(system), d.part(system.getPackagedElement("inner")).getParent());

		DiagramImportAction diagramImport = new DiagramImportAction(d.editor.getSite().getPage());
		run(diagramImport, d.diagram, CoreMessages.ElementSelectionDialog_title);
		assertSame(d.diagram, d.part("u").getParent());

		run(diagramImport, d.diagram, CoreMessages.import_element_dialog_title);
	}

	/**
	 * init and the selection event come before run so the action knows its container; pressOkOn is
	 * armed before run because the dialog opens during run, and answered[0] shows that the dialog
	 * with the expected title appeared.
	 */
	private void run(AbstractImportAction action, EditPart container, String dialogTitle) {
		action.init();
		action.selectionChanged(new SelectionChangedEvent(d.editor.getDiagramGraphicalViewer(), new StructuredSelection(
				container)));
		boolean[] answered = UseCaseDiagram.pressOkOn(dialogTitle);
		action.run();
		assertTrue(answered[0], dialogTitle);
	}
}
