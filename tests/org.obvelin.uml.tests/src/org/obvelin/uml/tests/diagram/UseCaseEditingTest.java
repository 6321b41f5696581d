/*
 * Tests editing in an open use case diagram through the UseCaseDiagram helper: palette tools for
 * nodes and links, direct editing of name labels, destroy requests on nodes and on a shortcut
 * view, and CreateElementHelper. It also checks dirty state, undo, redo and saving, and the
 * styling of notes from preferences. Results are checked in the UML model, the notation views and
 * the edit parts. Each test assigns the diagram field, and the after-each hook closes the editor
 * without saving.
 */
package org.obvelin.uml.tests.diagram;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.ui.editparts.LabelEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.EditCommandRequestWrapper;
import org.eclipse.gmf.runtime.draw2d.ui.figures.FigureUtilities;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.FillStyle;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceConverter;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.uml2.uml.Actor;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UseCase;
import org.eclipse.ui.IEditorPart;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.obvelin.uml.core.preferences.AppearancePreferences;
import org.obvelin.uml.diagram.usecase.action.CreateElementHelper;
import org.obvelin.uml.diagram.usecase.edit.parts.ActorEditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.ModelEditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.UseCase2EditPart;
import org.obvelin.uml.diagram.usecase.part.UMLUseCaseDiagramEditorPlugin;
import org.obvelin.uml.diagram.usecase.providers.UMLUseCaseElementTypes;

/**
 * Job 6: editing a use case diagram in its editor with the palette tools, renaming, deleting and
 * notes (the link rules are in LinkConstraintsTest).
 */
public class UseCaseEditingTest {

	private UseCaseDiagram d;

	@AfterEach
	public void close() {
		d.close();
	}

	@Test
	public void paletteToolsCreateNodesAndLinks() throws Exception {
		d = new UseCaseDiagram("edit", m -> {
		});
		// Group 0 holds the node tools; by the assertions below, entry 0 makes an actor, entry 1 a
		// use case and entry 2 a model, and they become packaged elements 0 to 3 in this order.
		d.click(0, 0, new Point(20, 20));
		d.click(0, 1, new Point(150, 20));
		d.click(0, 1, new Point(150, 150));
		d.click(0, 2, new Point(300, 20));
		Model model = d.model;
		Actor actor = (Actor) model.getPackagedElements().get(0);
		UseCase u1 = (UseCase) model.getPackagedElements().get(1);
		UseCase u2 = (UseCase) model.getPackagedElements().get(2);
		Model system = (Model) model.getPackagedElements().get(3);
		assertTrue(d.part(actor) instanceof ActorEditPart);
		assertTrue(d.part(system) instanceof ModelEditPart);

		// Clicking the use case tool inside the nested model puts the new use case in that model,
		// shown by a UseCase2EditPart under the model's part.
		d.click(0, 1, d.center(system));
		UseCase u3 = (UseCase) system.getPackagedElements().get(0);
		assertTrue(d.part(u3) instanceof UseCase2EditPart);
		assertSame(d.part(system), d.part(u3).getParent());

		// an association names its ends after their types: the user names them first
		rename(actor, "a");
		rename(u1, "u1");
		// Group 1 holds the link tools, clicked from source to target: entry 0 links actor and u1
		// with an association, entry 2 makes u1 include u2, entry 3 makes u3 extend u1 and entry 1
		// makes u2 a specialization of u3.
		d.click(1, 0, d.center(actor), d.center(u1));
		d.click(1, 2, d.center(u1), d.center(u2));
		d.click(1, 3, d.center(u3), d.center(u1));
		d.click(1, 1, d.center(u2), d.center(u3));

		// The association is packaged element 4 after the four nodes; include, extend and
		// generalization are owned by use cases, so they take no packaged slots.
		Association association = (Association) model.getPackagedElements().get(4);
		assertTrue(association.getEndTypes().contains(actor) && association.getEndTypes().contains(u1));
		assertSame(u2, u1.getIncludes().get(0).getAddition());
		assertSame(u1, u3.getExtends().get(0).getExtendedCase());
		assertSame(u3, u2.getGeneralizations().get(0).getGeneral());
		// Four edges, one for each link created.
		assertEquals(4, d.diagram.getDiagramView().getEdges().size());
	}

	@Test
	public void renameInPlaceThroughTheParser() throws Exception {
		d = new UseCaseDiagram("rename", m -> UseCaseDiagram.useCase(m, "old"), "old");
		UseCase useCase = (UseCase) d.model.getPackagedElement("old");
		// The label figure and the use case's name both show the new text after the direct edit
		// command runs.
		assertEquals("new", rename(useCase, "new").getText());
		assertEquals("new", useCase.getName());
	}

	@Test
	public void deleteRemovesLinksFirstAndAShortcutViewAlone() throws Exception {
		d = new UseCaseDiagram("delete", m -> {
			UseCaseDiagram.useCase(m, "u");
			UseCaseDiagram.useCase(m, "shortcut");
			UseCaseDiagram.actor(m, "a");
		}, "u", "shortcut", "a");
		// The link command is built from the start and end requests and then executed; the
		// association becomes packaged element 3 after u, shortcut and a.
		d.execute(d.link(d.part("a"), d.part("u"), UMLUseCaseElementTypes.Association_3004));
		Association association = (Association) d.model.getPackagedElements().get(3);
		assertEquals(1, d.diagram.getDiagramView().getEdges().size());

		// The association ends at u, and the assertions expect destroying u to remove the
		// association and its edge as well.
		d.execute(d.part("u"), destroy());
		assertNull(d.model.getPackagedElement("u"));
		assertFalse(d.model.getPackagedElements().contains(association));
		assertEquals(0, d.diagram.getDiagramView().getEdges().size());

		final View shortcut = d.part("shortcut").getNotationView();
		// The view is changed through a RecordingCommand because the editor's transactional
		// editing domain accepts changes only inside a write transaction.
		d.editor.getEditingDomain().getCommandStack().execute(new RecordingCommand(d.editor.getEditingDomain()) {

			protected void doExecute() {
				EAnnotation annotation = EcoreFactory.eINSTANCE.createEAnnotation();
				annotation.setSource("Shortcut");
				shortcut.getEAnnotations().add(annotation);
			}
		});
		// With the "Shortcut" annotation on its view, destroying removes only the view: the use
		// case stays in the model and has no edit part any more.
		d.execute(d.part("shortcut"), destroy());
		assertTrue(d.model.getPackagedElement("shortcut") instanceof UseCase);
		assertNull(d.part("shortcut"));
	}

	@Test
	public void createElementHelperNamesNewNodesThroughTheConfigureCommands() throws Exception {
		d = new UseCaseDiagram("helper", m -> {
		});
		// The actor and use case are built in a separate model; the assertions expect new elements
		// with the same names in the diagram's model and one view each.
		Model other = UMLFactory.eINSTANCE.createModel();
		CreateElementHelper helper = new CreateElementHelper(d.diagram);
		helper.addCommand(UseCaseDiagram.actor(other, "Clerk"), new org.eclipse.swt.graphics.Point(10, 10));
		helper.addCommand(UseCaseDiagram.useCase(other, "Order"), new org.eclipse.swt.graphics.Point(150, 10));
		helper.executeCommand();
		assertTrue(d.part(d.model.getPackagedElement("Clerk")) instanceof ActorEditPart);
		assertTrue(d.model.getPackagedElement("Order") instanceof UseCase);
		assertEquals(2, d.diagram.getDiagramView().getChildren().size());
	}

	@Test
	public void savingWritesTheChangedDiagramAndModel() throws Exception {
		d = new UseCaseDiagram("save", m -> {
		});
		boolean[] dirtyShown = { false };
		// The one-element array lets the lambda record a flag, and |= keeps it true once any
		// PROP_DIRTY notification has arrived.
		d.editor.addPropertyListener((source, id) -> dirtyShown[0] |= id == IEditorPart.PROP_DIRTY);
		CreateElementHelper helper = new CreateElementHelper(d.diagram);
		helper.addCommand(UseCaseDiagram.actor(UMLFactory.eINSTANCE.createModel(), "Customer"),
				new org.eclipse.swt.graphics.Point(10, 10));
		helper.executeCommand();
		assertTrue(dirtyShown[0] && d.editor.isDirty());
		// Undoing the only change brings the editor back to its clean state; redo then applies it
		// again.
		d.diagram.getDiagramEditDomain().getDiagramCommandStack().undo();
		assertFalse(d.editor.isDirty());
		d.diagram.getDiagramEditDomain().getDiagramCommandStack().redo();
		Actor actor = (Actor) d.model.getPackagedElement("Customer");
		d.editor.getDiagramGraphicalViewer().flush();
		// Flushing and forcing an update gives the label figure its layout, so getSubStringText
		// returns the text as drawn.
		d.part(actor).getFigure().getUpdateManager().performUpdate();
		Label name = (Label) ((LabelEditPart) d.part(actor).getChildren().get(0)).getFigure();
		assertEquals("Customer", name.getSubStringText());

		// A null progress monitor is passed to the save.
		d.editor.doSave(null);
		assertFalse(d.editor.isDirty());
		// property sections run their commands through the operation history, also when nothing changes
		renameThroughHistory(actor, "Customer");
		assertFalse(d.editor.isDirty());
		// Renaming to the same name leaves the editor clean, while a different name makes it
		// dirty.
		renameThroughHistory(actor, "Member");
		assertTrue(d.editor.isDirty());
		d.editor.doSave(null);

		// A fresh resource set reloads both files from disk, so the check sees what was saved; the
		// diagram's first view must refer to the saved actor, now named "Member".
		ResourceSet set = new ResourceSetImpl();
		Model saved = (Model) set.getResource(d.model.eResource().getURI(), true).getContents().get(0);
		Diagram diagram = (Diagram) set.getResource(d.diagram.getDiagramView().eResource().getURI(), true)
				.getContents().get(0);
		assertSame(saved.getPackagedElement("Member"), ((View) diagram.getChildren().get(0)).getElement());
	}

	@Test
	public void notesAreStyledFromThePreferences() throws Exception {
		IPreferenceStore store = UMLUseCaseDiagramEditorPlugin.getInstance().getPreferenceStore();
		RGB color = new RGB(1, 2, 3);
		// Set before the diagram opens; the finally block restores the default so later tests get
		// the usual note colour.
		PreferenceConverter.setValue(store, AppearancePreferences.NOTE_FILL_COLOR, color);
		try {
			d = new UseCaseDiagram("note", m -> {
			});
			// A view-only Note node with no semantic element, created through a request to the
			// diagram edit part.
			d.execute(d.diagram.getCommand(new CreateViewRequest(new CreateViewRequest.ViewDescriptor(null, Node.class,
					"Note", UMLUseCaseDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT))));
			View note = (View) d.diagram.getDiagramView().getChildren().get(0);
			assertEquals("Note", note.getType());
			// FillStyle stores the colour as an int, so RGB (1, 2, 3) is converted with
			// RGBToInteger before comparing.
			assertEquals(FigureUtilities.RGBToInteger(color),
					((FillStyle) note.getStyle(NotationPackage.Literals.FILL_STYLE)).getFillColor());
		} finally {
			store.setToDefault(AppearancePreferences.NOTE_FILL_COLOR);
		}
	}

	private void renameThroughHistory(NamedElement element, String name) throws Exception {
		// The rename runs as a transactional command through the global operation history, outside
		// the diagram command stack; the null list means no affected files are named.
		OperationHistoryFactory.getOperationHistory().execute(new AbstractTransactionalCommand(
				d.editor.getEditingDomain(), "rename", null) {

			protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
				element.setName(name);
				return CommandResult.newOKCommandResult();
			}
		}, null, null);
	}

	/** Renames in place: the text typed in the name label. */
	private Label rename(NamedElement element, String name) {
		// The node's first child is taken as its name label; its direct edit command, given the
		// text, is executed on the diagram command stack.
		LabelEditPart label = (LabelEditPart) d.part(element).getChildren().get(0);
		d.execute(label.getDirectEditCommand(name));
		return (Label) label.getFigure();
	}

	private EditCommandRequestWrapper destroy() {
		// A DestroyElementRequest on the editor's domain with confirmation off, wrapped so an edit
		// part can answer it; the parameter map is empty.
		return new EditCommandRequestWrapper(new DestroyElementRequest(d.editor.getEditingDomain(), false),
				Collections.EMPTY_MAP);
	}
}
