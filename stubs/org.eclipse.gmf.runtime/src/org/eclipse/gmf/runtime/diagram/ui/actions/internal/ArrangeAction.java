/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.actions.internal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gmf.runtime.common.ui.action.IDisposableAction;
import org.eclipse.gmf.runtime.diagram.ui.actions.DiagramAction;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.commands.SetBoundsCommand;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeEditPart;
import org.eclipse.ui.IWorkbenchPage;

/**
 * Arranges all shapes of the active diagram editor in rows, containers first sized to hold their
 * own arranged shapes, as one undoable command.
 */
public class ArrangeAction extends DiagramAction {

	private static final int GAP = 30;

	private static final int TITLE = 30;

	private ArrangeAction(IWorkbenchPage page, String id) {
		super(page, id, "Arrange All"); //$NON-NLS-1$
	}

	public static IDisposableAction createToolbarArrangeAllAction(IWorkbenchPage page) {
		return new ArrangeAction(page, "toolbarArrangeAllAction"); //$NON-NLS-1$
	}

	public static ArrangeAction createArrangeAllAction(IWorkbenchPage page) {
		return new ArrangeAction(page, "arrangeAllAction"); //$NON-NLS-1$
	}

	protected boolean calculateEnabled() {
		return isRunnable();
	}

	/**
	 * Whether the page's active editor is a diagram editor showing shapes.
	 */
	public boolean isRunnable() {
		return getDiagramEditor() != null && getDiagramEditor().getDiagramEditPart() != null
				&& !getShapes(getDiagramEditor().getDiagramEditPart()).isEmpty();
	}

	/**
	 * Arranges the shapes in a grid of ceil(sqrt(n)) columns with fixed 30-pixel gaps, for example
	 * 3 columns and 2 rows for 5 shapes. GMF's own Arrange All instead asks the diagram's edit
	 * policies for an arrange command, which the layout service builds.
	 */
	protected void doRun(IProgressMonitor progressMonitor) {
		if (!isRunnable()) {
			return;
		}
		DiagramEditPart diagram = getDiagramEditor().getDiagramEditPart();
		CompoundCommand command = new CompoundCommand(getText());
		arrange(diagram, command);
		execute(diagram, command);
	}

	private static List<ShapeEditPart> getShapes(IGraphicalEditPart container) {
		List<ShapeEditPart> shapes = new ArrayList<ShapeEditPart>();
		for (Iterator it = container.getChildren().iterator(); it.hasNext();) {
			Object child = it.next();
			if (child instanceof ShapeEditPart) {
				shapes.add((ShapeEditPart) child);
			}
		}
		return shapes;
	}

	/**
	 * Places the container's shapes in rows and returns the space they take, or null without
	 * shapes.
	 */
	private static Dimension arrange(IGraphicalEditPart container, CompoundCommand command) {
		List<ShapeEditPart> shapes = getShapes(container);
		if (shapes.isEmpty()) {
			return null;
		}
		List<Dimension> sizes = new ArrayList<Dimension>();
		List<Boolean> fixed = new ArrayList<Boolean>();
		Dimension cell = new Dimension();
		for (ShapeEditPart shape : shapes) {
			Dimension inner = arrange(shape, command);
			Dimension size = shape.getSize();
			fixed.add(Boolean.valueOf(inner != null));
			if (inner != null) {
				size = new Dimension(Math.max(size.width, inner.width + GAP), Math.max(size.height, inner.height + GAP));
			}
			sizes.add(size);
			cell.union(size);
		}
		int top = container instanceof DiagramEditPart ? GAP : TITLE;
		int columns = (int) Math.ceil(Math.sqrt(shapes.size()));
		for (int i = 0; i < shapes.size(); i++) {
			ShapeEditPart shape = shapes.get(i);
			Rectangle bounds = new Rectangle(GAP + i % columns * (cell.width + GAP), top + i / columns
					* (cell.height + GAP), -1, -1);
			if (fixed.get(i).booleanValue()) {
				bounds.setSize(sizes.get(i));
			}
			command.add(new ICommandProxy(new SetBoundsCommand(shape.getEditingDomain(), "Arrange", shape, bounds))); //$NON-NLS-1$
		}
		int rows = (shapes.size() + columns - 1) / columns;
		return new Dimension(GAP + columns * (cell.width + GAP), top + rows * (cell.height + GAP));
	}
}
