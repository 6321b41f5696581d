/*
 * Drives the use case diagram editor by sending synthetic SWT mouse events straight to the
 * viewer's control, then reads the assistant figures that appear on the handle layer. The first
 * test hovers over an empty spot and over a nested model to get popup bars. It compares their
 * button tooltips with the display names of element types and presses buttons to create nodes. The
 * second test drags from a node's connection handle to another node and checks the relationship
 * created; when several types are offered, it answers the type menu that opens. Each test assigns
 * the shared diagram field, and the after-each hook closes its editor.
 */
package org.obvelin.uml.tests.diagram;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.draw2d.Clickable;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.Handle;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.editparts.LayerManager;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.commands.SetBoundsCommand;
import org.eclipse.gmf.runtime.diagram.ui.preferences.IPreferenceConstants;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.ui.services.modelingassistant.ModelingAssistantService;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.uml2.uml.Actor;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.UseCase;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.obvelin.uml.diagram.usecase.edit.parts.ActorEditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.UseCase2EditPart;
import org.obvelin.uml.diagram.usecase.part.UMLUseCaseDiagramEditorPlugin;
import org.obvelin.uml.diagram.usecase.providers.UMLUseCaseElementTypes;

/**
 * Job 6: the popup bars and connection handles of the use case diagram, offering what the use case
 * modeling assistant provider answers.
 */
public class ModelingAssistantTest {

	/**
	 * Diagram opened by the running test; each test assigns it first, since close() below calls it
	 * after every test.
	 */
	private UseCaseDiagram d;

	@AfterEach
	public void close() {
		d.close();
	}

	@Test
	public void popupBarsCreateTheOfferedNodes() throws Exception {
		d = new UseCaseDiagram("popup", m -> m.createNestedPackage("s", UMLPackage.Literals.MODEL), "s");
		IPreferenceStore store = UMLUseCaseDiagramEditorPlugin.getInstance().getPreferenceStore();
		// With the preference off, a hover must show nothing; the default is restored before the
		// assertion, so a failing check cannot leave popup bars off for the next steps or tests.
		store.setValue(IPreferenceConstants.PREF_SHOW_POPUP_BARS, false);
		send(SWT.MouseHover, new Point(350, 100), 0);
		store.setToDefault(IPreferenceConstants.PREF_SHOW_POPUP_BARS);
		// An empty handle layer shows the hover produced neither a popup bar nor a connection
		// handle.
		assertEquals(0, assistants().size());

		send(SWT.MouseHover, new Point(350, 100), 0);
		// assistant(false) picks the first figure on the layer that is not a Handle, which is the
		// popup bar; its children are the buttons in the order offered.
		List<IFigure> buttons = assistant(false).getChildren();
		assertEquals(names(UMLUseCaseElementTypes.Actor_1001, UMLUseCaseElementTypes.UseCase_1002,
				UMLUseCaseElementTypes.Model_1003), tooltips(buttons));
		// The first button is the actor tool; the new actor is packaged element 1 because the
		// nested model "s" from the fill callback is element 0.
		press(buttons.get(0));
		Actor actor = (Actor) d.model.getPackagedElements().get(1);
		assertTrue(d.part(actor) instanceof ActorEditPart);
		// The bar is gone once its button has been used.
		assertEquals(0, assistants().size());

		// Hovering inside the nested model offers the types for its contents, which have ids other
		// than those at the top level.
		Model system = (Model) d.model.getPackagedElement("s");
		send(SWT.MouseHover, d.center(system), 0);
		buttons = assistant(false).getChildren();
		assertEquals(names(UMLUseCaseElementTypes.Actor_2001, UMLUseCaseElementTypes.UseCase_2002,
				UMLUseCaseElementTypes.Model_2003), tooltips(buttons));
		// Button 1 is the use case tool; the new use case becomes the nested model's first
		// element, and its edit part is a child of the model's part.
		press(buttons.get(1));
		UseCase useCase = (UseCase) system.getPackagedElements().get(0);
		assertTrue(d.part(useCase) instanceof UseCase2EditPart);
		assertSame(d.part(system), d.part(useCase).getParent());
	}

	@Test
	public void connectionHandlesCreateTheOfferedRelationship() throws Exception {
		d = new UseCaseDiagram("handles", m -> {
			UseCaseDiagram.actor(m, "a");
			UseCaseDiagram.actor(m, "b");
			UseCaseDiagram.useCase(m, "u");
			UseCaseDiagram.useCase(m, "v");
		}, "a", "b", "u", "v");
		// The three moves spread the nodes out so their centres, used as hover and drop points, do
		// not fall on another node; "a" keeps its initial position.
		move("b", 20, 250);
		move("u", 250, 20);
		move("v", 250, 250);
		Actor a = (Actor) d.model.getPackagedElement("a");
		Actor b = (Actor) d.model.getPackagedElement("b");
		UseCase u = (UseCase) d.model.getPackagedElement("u");
		UseCase v = (UseCase) d.model.getPackagedElement("v");

		drag(a, u);
		// Index 4 because a, b, u and v are packaged elements 0 to 3, so the association is the
		// fifth.
		Association association = (Association) d.model.getPackagedElements().get(4);
		assertTrue(association.getEndTypes().containsAll(Arrays.asList(a, u)));
		assertEquals(1, d.diagram.getDiagramView().getEdges().size());

		// Between two actors the service offers only Generalization, so the drag creates it
		// directly without asking through a menu.
		assertEquals(Arrays.asList(UMLUseCaseElementTypes.Generalization_3002), ModelingAssistantService
				.getInstance().getRelTypesOnSourceAndTarget(d.part(a), d.part(b)));
		drag(a, b);
		assertSame(b, a.getGeneralizations().get(0).getGeneral());

		// several types: a menu asks which (here the second, Include)
		final List<String> offered = new ArrayList<String>();
		// The filter sees the type menu when it is shown; the work is posted with asyncExec so it
		// runs from the event loop after the menu is up. It records every item text, selects item
		// 1 and hides the menu.
		Listener choose = e -> Display.getCurrent().asyncExec(() -> {
			Menu menu = (Menu) e.widget;
			for (MenuItem item : menu.getItems()) {
				offered.add(item.getText());
			}
			menu.getItem(1).notifyListeners(SWT.Selection, new Event());
			menu.setVisible(false);
		});
		// Removed in finally so that menus shown later, in this or other tests, are not answered
		// by this listener.
		Display.getCurrent().addFilter(SWT.Show, choose);
		try {
			drag(u, v);
		} finally {
			Display.getCurrent().removeFilter(SWT.Show, choose);
		}
		// Offered order is Generalization, Include, Extend, so selecting item 1 creates an Include
		// from u to v.
		assertEquals(names(UMLUseCaseElementTypes.Generalization_3002, UMLUseCaseElementTypes.Include_3003,
				UMLUseCaseElementTypes.Extend_3001), offered);
		assertSame(v, u.getIncludes().get(0).getAddition());
		// Three edges: the association, the generalization and the include.
		assertEquals(3, d.diagram.getDiagramView().getEdges().size());
	}

	/** Drags from the source's connection handle to the middle of the target. */
	private void drag(EObject source, EObject target) {
		// Hovering over the source makes it show its connection handle; the first Handle on the
		// handle layer gives the drag's starting point.
		send(SWT.MouseHover, d.center(source), 0);
		Point start = ((Handle) assistant(true)).getAccessibleLocation();
		Point end = d.center(target);
		send(SWT.MouseMove, start, 0);
		send(SWT.MouseDown, start, 0);
		// Moving 20 pixels away with BUTTON1 in the state mask takes the pointer off the press
		// point, so the gesture counts as a drag before it reaches the target.
		send(SWT.MouseMove, start.getTranslated(20, 20), SWT.BUTTON1);
		send(SWT.MouseMove, end, SWT.BUTTON1);
		send(SWT.MouseMove, end, SWT.BUTTON1);
		send(SWT.MouseUp, end, SWT.BUTTON1);
	}

	private void move(String name, int x, int y) {
		// Passing only a Point to SetBoundsCommand changes the location; running it on the diagram
		// command stack updates the notation view, and layout() lets the figure follow.
		d.execute(new ICommandProxy(new SetBoundsCommand(d.editor.getEditingDomain(), "Move", d.part(name),
				new Point(x, y))));
		layout();
	}

	/** Presses a button of a popup bar with the mouse. */
	private void press(IFigure button) {
		// getCopy is needed because translateToAbsolute changes the rectangle in place and would
		// otherwise shift the button's own bounds; the result is in the viewer control's
		// coordinates, as the events expect.
		Rectangle bounds = button.getBounds().getCopy();
		button.translateToAbsolute(bounds);
		send(SWT.MouseMove, bounds.getCenter(), 0);
		// As with SWT's own events, the state mask holds the button state from before the event:
		// none on the press and BUTTON1 on the release.
		send(SWT.MouseDown, bounds.getCenter(), 0);
		send(SWT.MouseUp, bounds.getCenter(), SWT.BUTTON1);
	}

	/** A mouse event of the first button on the viewer. */
	private void send(int type, Point point, int stateMask) {
		Event event = new Event();
		event.x = point.x;
		event.y = point.y;
		// Only presses and releases name button 1; moves and hovers carry 0, and a held button is
		// reported through stateMask instead.
		event.button = type == SWT.MouseDown || type == SWT.MouseUp ? 1 : 0;
		event.stateMask = stateMask;
		// notifyListeners delivers the event to the control's listeners directly, so the native
		// mouse pointer is neither needed nor moved.
		d.editor.getDiagramGraphicalViewer().getControl().notifyListeners(type, event);
		// Dispatching after every event lets figures created in response be laid out before the
		// next event or assertion uses their bounds.
		layout();
	}

	private void layout() {
		// readAndDispatch returns false once the queue is empty, so the loop also runs pending
		// asyncExec work such as the menu chooser above.
		while (Display.getCurrent().readAndDispatch()) {
			// lays the figures out
		}
	}

	/** The popup bars and handles shown. */
	private List<IFigure> assistants() {
		// Popup bars and connection handles are both added to the diagram's handle layer, so an
		// empty list means neither is shown.
		return LayerManager.Helper.find(d.diagram).getLayer(LayerConstants.HANDLE_LAYER).getChildren();
	}

	/** The handle shown, or else the popup bar. */
	private IFigure assistant(boolean handle) {
		for (IFigure figure : assistants()) {
			// instanceof binds tighter than ==, so this compares whether the figure is a Handle
			// with the flag; the first match is returned, or null when the layer has none.
			if (figure instanceof Handle == handle) {
				return figure;
			}
		}
		return null;
	}

	private static List<String> tooltips(List<IFigure> buttons) {
		List<String> tooltips = new ArrayList<String>();
		for (IFigure button : buttons) {
			// Each popup bar child must be a clickable button; its tooltip is cast to a Label
			// whose text is compared with type display names.
			assertTrue(button instanceof Clickable);
			tooltips.add(((Label) button.getToolTip()).getText());
		}
		return tooltips;
	}

	/**
	 * Display names in the order given, for comparing with tooltip or menu texts in offered order.
	 */
	private static List<String> names(IElementType... types) {
		List<String> names = new ArrayList<String>();
		for (IElementType type : types) {
			names.add(type.getDisplayName());
		}
		return names;
	}
}
