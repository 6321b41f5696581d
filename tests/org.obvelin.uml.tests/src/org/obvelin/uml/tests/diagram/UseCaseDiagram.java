/*
 * Creates a new workspace project for each name, writes a UML model and a use case diagram of it
 * to that project, and opens the diagram in the workbench. It exposes the editor, its top edit
 * part and the model that edit part resolves. Tests then find edit parts by semantic element,
 * drive palette tools, build link commands and execute commands on the diagram command stack. The
 * static helpers create model elements, and pressOkOn answers a dialog by polling the display's
 * shells with timers. All of it relies on Display.getCurrent(), so it must run on the UI thread.
 */
package org.obvelin.uml.tests.diagram;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.Tool;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.palette.PaletteContainer;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.palette.ToolEntry;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateUnspecifiedTypeConnectionRequest;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.uml2.uml.Actor;
import org.eclipse.uml2.uml.AggregationKind;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.UseCase;
import org.eclipse.ui.PlatformUI;
import org.obvelin.uml.diagram.usecase.edit.parts.PackageEditPart;
import org.obvelin.uml.diagram.usecase.part.UMLUseCaseDiagramEditor;
import org.obvelin.uml.diagram.usecase.part.UMLUseCaseDiagramEditorPlugin;
import org.obvelin.uml.diagram.usecase.part.UMLUseCaseDiagramEditorUtil;
import org.obvelin.uml.diagram.usecase.part.UMLUseCasePaletteFactory;
import org.obvelin.uml.tests.core.Widgets;

/**
 * A small UML model (model.uml) and a use case diagram of it (model.ucs) in a new project, opened
 * in the use case diagram editor.
 */
final class UseCaseDiagram {

	/**
	 * The editor that is active right after the diagram opens.
	 */
	final UMLUseCaseDiagramEditor editor;

	final PackageEditPart diagram;

	/**
	 * Resolved through the diagram edit part, so tests work on the element that the editor's views
	 * point to.
	 */
	final Model model;

	/**
	 * @param fill adds the model's elements
	 * @param shown the elements drawn on the diagram at first
	 */
	UseCaseDiagram(String name, Consumer<Model> fill, String... shown) throws Exception {
		String project = "diagram-" + name;
		IProject p = ResourcesPlugin.getWorkspace().getRoot().getProject(project);
		if (p.exists()) {
			// Forced deletion of a leftover project of the same name, so each run starts from an
			// empty project.
			p.delete(true, null);
		}
		p.create(null);
		p.open(null);
		ResourceSet set = new ResourceSetImpl();
		// Both files live in the one resource set, so the diagram saved below refers to the model
		// saved in model.uml.
		Resource modelResource = set.createResource(URI.createPlatformResourceURI("/" + project + "/model.uml", true));
		Model m = UMLFactory.eINSTANCE.createModel();
		m.setName("model");
		modelResource.getContents().add(m);
		// The fill callback runs once the model is in its resource and before the save, so its
		// elements are part of the file the editor opens.
		fill.accept(m);
		modelResource.save(Collections.EMPTY_MAP);
		Resource diagramResource = set.createResource(URI.createPlatformResourceURI("/" + project + "/model.ucs", true));
		Diagram d = ViewService.createDiagram(m, "UMLUseCase", UMLUseCaseDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT);
		diagramResource.getContents().add(d);
		// Each shown name must name a packaged element of the top model; a node is created for it
		// with no type hint, leaving the view service to choose the view.
		for (String element : shown) {
			ViewService.createNode(d, m.getPackagedElement(element), null, UMLUseCaseDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT);
		}
		diagramResource.save(Collections.EMPTY_MAP);
		UMLUseCaseDiagramEditorUtil.openDiagram(diagramResource);
		// Opening makes the diagram the active editor, which this lookup relies on.
		editor = (UMLUseCaseDiagramEditor) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
				.getActiveEditor();
		diagram = (PackageEditPart) editor.getDiagramEditPart();
		model = (Model) diagram.resolveSemanticElement();
		// Pumps events until none are left, so figures have bounds before tests measure or click
		// them.
		while (Display.getCurrent().readAndDispatch()) {
			// lays the editor out
		}
	}

	static UseCase useCase(Model model, String name) {
		return (UseCase) model.createPackagedElement(name, UMLPackage.Literals.USE_CASE);
	}

	static Actor actor(Model model, String name) {
		return (Actor) model.createPackagedElement(name, UMLPackage.Literals.ACTOR);
	}

	static Association associate(Type end1, Type end2) {
		// Both ends are navigable, have no aggregation and empty names, and have multiplicity
		// exactly one.
		return end1.createAssociation(true, AggregationKind.NONE_LITERAL, "", 1, 1, end2, true,
				AggregationKind.NONE_LITERAL, "", 1, 1);
	}

	void close() {
		// Passing false closes without saving, so unsaved changes from a test are dropped.
		editor.getSite().getPage().closeEditor(editor, false);
	}

	/** The edit part of the first view of the model's element of this name. */
	IGraphicalEditPart part(String name) {
		return part(model.getPackagedElement(name));
	}

	/** The edit part of the element's first view. */
	IGraphicalEditPart part(EObject element) {
		// The registry's iteration order is not fixed, so "first" is whichever match comes first.
		// Only views whose element is set and is this very object match, and null is returned when
		// none does.
		for (Object part : editor.getDiagramGraphicalViewer().getEditPartRegistry().values()) {
			View view = part instanceof IGraphicalEditPart ? ((IGraphicalEditPart) part).getNotationView() : null;
			if (view != null && view.isSetElement() && view.getElement() == element) {
				return (IGraphicalEditPart) part;
			}
		}
		return null;
	}

	/**
	 * Uses a tool of the editor's palette (group, entry): a click at each point of the viewer, for
	 * instance on the source and then on the target of a link.
	 */
	void click(int group, int entry, Point... points) {
		PaletteRoot palette = new PaletteRoot();
		// A new palette is built for each call; group and entry index the palette's containers and
		// their tool entries.
		new UMLUseCasePaletteFactory().fillPalette(palette);
		Tool tool = ((ToolEntry) ((PaletteContainer) palette.getChildren().get(group)).getChildren().get(entry))
				.createTool();
		GraphicalViewer viewer = editor.getDiagramGraphicalViewer();
		// Flushing makes the viewer's edit parts match the notation before the tool looks up
		// targets under the points.
		viewer.flush();
		tool.setEditDomain(diagram.getDiagramEditDomain());
		tool.setViewer(viewer);
		tool.activate();
		for (Point point : points) {
			Event event = new Event();
			event.widget = viewer.getControl();
			event.x = point.x;
			event.y = point.y;
			event.button = 1;
			// The tool gets each move, press and release directly rather than through the control,
			// so each point counts as one click on whatever lies under it.
			tool.mouseMove(new MouseEvent(event), viewer);
			tool.mouseDown(new MouseEvent(event), viewer);
			tool.mouseUp(new MouseEvent(event), viewer);
		}
		tool.deactivate();
		// Deactivating the tool and flushing again creates edit parts for views the clicks added,
		// so part() can find them.
		viewer.flush();
	}

	/** The middle of the element's figure in the viewer. */
	Point center(EObject element) {
		// Bounds are copied and translated to absolute coordinates, the same frame as the mouse
		// events, before taking the centre.
		Rectangle bounds = part(element).getFigure().getBounds().getCopy();
		part(element).getFigure().translateToAbsolute(bounds);
		return bounds.getCenter();
	}

	/** The command of the palette's link tool of these types from the source to the target. */
	Command link(EditPart source, EditPart target, IElementType... types) {
		CreateUnspecifiedTypeConnectionRequest request = new CreateUnspecifiedTypeConnectionRequest(list(types));
		request.setType(RequestConstants.REQ_CONNECTION_START);
		request.setSourceEditPart(source);
		// The start phase uses the source as its own target, as when the link tool first clicks
		// the source.
		request.setTargetEditPart(source);
		Command start = source.getCommand(request);
		// A start command that is missing or not executable is returned as is, so callers see the
		// failure instead of an end command.
		if (start == null || !start.canExecute()) {
			return start;
		}
		request.setType(RequestConstants.REQ_CONNECTION_END);
		request.setTargetEditPart(target);
		return target.getCommand(request);
	}

	void execute(Command command) {
		// Running through the diagram command stack makes the change undoable and marks the editor
		// dirty, as an edit by the user would.
		diagram.getDiagramEditDomain().getDiagramCommandStack().execute(command);
	}

	void execute(EditPart part, Request request) {
		execute(part.getCommand(request));
	}

	/**
	 * Once a dialog with this title opens, selects every row of its list and presses OK; true in
	 * the returned array then.
	 */
	static boolean[] pressOkOn(final String title) {
		// The array is returned at once and set only later from the timer, so callers read it
		// after the dialog has been handled.
		final boolean[] pressed = { false };
		final Display display = Display.getCurrent();
		display.timerExec(50, new Runnable() {

			public void run() {
				for (Shell shell : display.getShells()) {
					if (shell.isVisible() && title.equals(shell.getText()) && answer(shell)) {
						pressed[0] = true;
						return;
					}
				}
				// While no matching shell is ready, the check is scheduled again 50 ms later; it
				// stops once a dialog has been answered.
				display.timerExec(50, this);
			}
		});
		return pressed;
	}

	/** False while the dialog's list is still being filled. */
	private static boolean answer(Shell shell) {
		for (Control control : Widgets.find(shell, Control.class)) {
			if (control instanceof Table) {
				// An empty table means the dialog is still filling its list, so false makes the
				// caller poll again.
				if (((Table) control).getItemCount() == 0) {
					return false;
				}
				((Table) control).selectAll();
				// Selecting in code sends no event, so Selection is sent by hand for the dialog to
				// notice the chosen rows.
				control.notifyListeners(SWT.Selection, new Event());
			}
		}
		for (Control control : Widgets.find(shell, Control.class)) {
			// Button data is a boxed Integer, so OK_ID is boxed to compare with equals.
			if (control instanceof Button && Integer.valueOf(IDialogConstants.OK_ID).equals(control.getData())) {
				control.notifyListeners(SWT.Selection, new Event());
			}
		}
		return true;
	}

	private static List<IElementType> list(IElementType... types) {
		List<IElementType> list = new ArrayList<IElementType>();
		Collections.addAll(list, types);
		return list;
	}
}
