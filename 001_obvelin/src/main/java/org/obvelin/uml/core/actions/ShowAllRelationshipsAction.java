/*
 * Makes a set of relationships of one source view visible on the diagram. run works in two passes.
 * First it adds views for opposite ends that have none, running each creation command at once and
 * spreading the new views around the source. Then it builds connection commands between the source
 * and the now visible targets and composes them into one command. That command runs once, so all
 * connections undo together.
 */
package org.obvelin.uml.core.actions;

import java.util.Collection;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.commands.SetBoundsCommand;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeEditPart;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.jface.action.Action;
import org.eclipse.uml2.uml.Relationship;
import org.obvelin.uml.core.edit.parts.CreateViewRequestHelper;
import org.obvelin.uml.core.edit.parts.IGraphicalEditPartFinder;
import org.obvelin.uml.core.utils.RelationshipHelper;

public class ShowAllRelationshipsAction extends Action {
	/**
	 * Gap in pixels between the source and a placed view, and between successive rings.
	 */
	private static final int OFFSET = 20;
	protected Collection<Relationship> relationships;
	protected IGraphicalEditPart sourceEditPart;

	public ShowAllRelationshipsAction(String text, IGraphicalEditPart sourceEditPart, Collection<Relationship> relationships) {
		this(text, sourceEditPart, relationships, AS_UNSPECIFIED);
	}

	public ShowAllRelationshipsAction(String text, IGraphicalEditPart sourceEditPart, Collection<Relationship> relationships, int style) {
		super(text, style);
		this.relationships = relationships;
		this.sourceEditPart = sourceEditPart;
	}

	public void run() {
		// Counts only views created in this run, so targets that were already shown do not use up
		// placement slots.
		int i = 0;
		for (Relationship relationship : relationships) {
			EObject targetElement = getTargetModel(relationship);
			if (targetElement == null) {
				continue;
			}
			IGraphicalEditPart targetEP = IGraphicalEditPartFinder.findGraphicalEditpart(sourceEditPart, targetElement);
			if (targetEP == null) {
				Collection<Command> nodeCommands = CreateViewRequestHelper.getCreateHierarchyViewCommands(sourceEditPart, targetElement, getText());
				if (nodeCommands != null) {
					for (Command cmd : nodeCommands) {
						// Each creation command runs right away so the new view exists before it
						// is looked up and moved.
						sourceEditPart.getDiagramEditDomain().getDiagramCommandStack().execute(cmd);
					}
					targetEP = IGraphicalEditPartFinder.findGraphicalEditpart(sourceEditPart, targetElement);
					changePoint(targetEP, sourceEditPart, i);
					i++;
				}
			}
		}

		ICommand c = null;
		// The second pass repeats the lookup because targets created in the first pass now have
		// edit parts.
		for (Relationship relationship : relationships) {
			EObject targetElement = getTargetModel(relationship);
			if (targetElement == null) {
				continue;
			}
			ICommand cc = null;
			IGraphicalEditPart targetEP = IGraphicalEditPartFinder.findGraphicalEditpart(sourceEditPart, targetElement);
			// Targets that still have no view are skipped instead of stopping the whole action.
			if (targetEP == null) {
				continue;
			}
			cc = CreateViewRequestHelper.getCreateConectionCommand(relationship, sourceEditPart, targetEP, getText());
			if (cc != null && cc.canExecute()) {
				if (c == null) {
					c = cc;
				} else {
					// compose joins the commands so they pass through the stack as a single proxy.
					c = c.compose(cc);
				}
			}		
		}
		if (c != null) {
			sourceEditPart.getDiagramEditDomain().getDiagramCommandStack().execute(new ICommandProxy(c));
		}
	}

	protected EObject getTargetModel(Relationship relationship) {
		// The opposite end is resolved against the semantic element of the source view.
		EObject sourceObject = sourceEditPart.getNotationView().getElement();
		return RelationshipHelper.getOpposite(relationship, sourceObject);
	}

	public void changePoint(IGraphicalEditPart targetEP, IGraphicalEditPart sourceEditPart, int i) {
		// places the i-th new view below, right, above or left of the source, one ring further every four views
		int x = ((Integer) sourceEditPart.getStructuralFeatureValue(NotationPackage.eINSTANCE.getLocation_X())).intValue();
		int y = ((Integer) sourceEditPart.getStructuralFeatureValue(NotationPackage.eINSTANCE.getLocation_Y())).intValue();
		// Example: a source at (100, 100) sized 80 by 40; i = 0 gives ring 0, side 0 and y = 100 +
		// 60, so (100, 160); i = 5 gives ring 1, side 1 and x = 100 + 100 + 100, so (300, 100).
		int ring = i / 4;
		int side = i % 4;

		// The cast requires the source to be a ShapeEditPart; its size sets the step between
		// rings.
		Dimension d = ((ShapeEditPart) sourceEditPart).getSize();

		if (side == 0) {
			y += ring * (d.height + OFFSET) + (d.height + OFFSET);
		}
		if (side == 1) {
			x += ring * (d.width + OFFSET) + (d.width + OFFSET);
		}
		if (side == 2) {
			y -= ring * (d.height + OFFSET) + (d.height + OFFSET);
		}
		if (side == 3) {
			x -= ring * (d.width + OFFSET) + (d.width + OFFSET);
		}

		// Only a location is passed, so the moved view keeps its current size.
		SetBoundsCommand cmd = new SetBoundsCommand(targetEP.getEditingDomain(), "", new EObjectAdapter(targetEP.getNotationView()), new Point(x, y));
		targetEP.getDiagramEditDomain().getDiagramCommandStack().execute(new ICommandProxy(cmd));
	}

}
