/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.commands;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.notation.LayoutConstraint;
import org.eclipse.gmf.runtime.notation.Location;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.Size;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Sets the location (and size) of a node, given by an adaptable to View that is resolved when the
 * command runs. A size of -1 means the figure's preferred size.
 */
public class SetBoundsCommand extends AbstractTransactionalCommand {

	private final IAdaptable adapter;

	private final Point location;

	private final Dimension size;

	public SetBoundsCommand(TransactionalEditingDomain editingDomain, String label, IAdaptable adapter, Point location) {
		this(editingDomain, label, adapter, location, null);
	}

	public SetBoundsCommand(TransactionalEditingDomain editingDomain, String label, IAdaptable adapter,
			Rectangle bounds) {
		this(editingDomain, label, adapter, bounds.getLocation(), bounds.getSize());
	}

	private SetBoundsCommand(TransactionalEditingDomain editingDomain, String label, IAdaptable adapter,
			Point location, Dimension size) {
		super(editingDomain, label, null);
		this.adapter = adapter;
		this.location = location;
		this.size = size;
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
		// A null adapter throws a NullPointerException here in this stub, whereas GMF's
		// SetBoundsCommand checks for it and returns an error result.
		View view = (View) adapter.getAdapter(View.class);
		if (!(view instanceof Node)) {
			return CommandResult.newErrorCommandResult("No node to place"); //$NON-NLS-1$
		}
		Node node = (Node) view;
		LayoutConstraint constraint = node.getLayoutConstraint();
		if (constraint == null) {
			constraint = NotationFactory.eINSTANCE.createBounds();
			node.setLayoutConstraint(constraint);
		}
		if (location != null && constraint instanceof Location) {
			((Location) constraint).setX(location.x);
			((Location) constraint).setY(location.y);
		}
		if (size != null && constraint instanceof Size) {
			((Size) constraint).setWidth(size.width);
			((Size) constraint).setHeight(size.height);
		}
		return CommandResult.newOKCommandResult();
	}
}
