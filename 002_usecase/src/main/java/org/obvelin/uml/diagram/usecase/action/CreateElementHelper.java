/*
 * Collects diagram shape-creation commands for use cases and actors and runs them together. Each
 * addCommand call turns an element and a location into a create-view request that the package edit
 * part answers with a command, chained after those gathered so far. executeCommand then runs the
 * chain on the diagram command stack, and does nothing if none was gathered.
 */
package org.obvelin.uml.diagram.usecase.action;

import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewRequestFactory;
import org.eclipse.swt.graphics.Point;
import org.eclipse.uml2.uml.Actor;
import org.eclipse.uml2.uml.UseCase;
import org.obvelin.uml.diagram.usecase.edit.parts.PackageEditPart;
import org.obvelin.uml.diagram.usecase.part.UMLUseCaseDiagramEditorPlugin;
import org.obvelin.uml.diagram.usecase.providers.UMLUseCaseElementTypes;

public class CreateElementHelper {
	/**
	 * Null until the first command is added; later commands are chained onto it in call order.
	 */
	private Command command = null;

	private PackageEditPart packageEditPart;

	public CreateElementHelper(PackageEditPart packageEditPart) {
		this.packageEditPart = packageEditPart;
	}

	public void addCommand(Object element, Point location) {
		Command cmd = createCreationCommand(element, location);
		addCommand(cmd);
	}

	public void addCommand(Command cmd) {
		if (command == null) {
			command = cmd;
		} else {
			command = command.chain(cmd);
		}
	}

	/**
	 * Returns null for elements that are neither UseCase nor Actor. The label goes into the
	 * request's extended data under the key that ConfigureUseCaseCommand or ConfigureActorCommand
	 * defines.
	 */
	protected Command createCreationCommand(Object element, Point location) {
		String name = null;
		CreateViewRequest req = null;
		if (element instanceof UseCase) {
			name = ((UseCase) element).getLabel();
			req = CreateViewRequestFactory.getCreateShapeRequest(
					UMLUseCaseElementTypes.UseCase_1002,
					UMLUseCaseDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT);
			// The SWT point is copied into a draw2d point because the request takes draw2d
			// geometry.
			req.setLocation(new org.eclipse.draw2d.geometry.Point(location.x,
					location.y));
			req.getExtendedData().put(ConfigureUseCaseCommand.USECASE_NAME,
					name);
			return packageEditPart.getCommand(req);
		} else if (element instanceof Actor) {
			name = ((Actor) element).getLabel();
			req = CreateViewRequestFactory.getCreateShapeRequest(
					UMLUseCaseElementTypes.Actor_1001,
					UMLUseCaseDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT);
			req.setLocation(new org.eclipse.draw2d.geometry.Point(location.x,
					location.y));
			req.getExtendedData().put(ConfigureActorCommand.ACTOR_NAME, name);
			return packageEditPart.getCommand(req);
		}
		return null;
	}

	protected Command getResultCommand() {
		return command;
	}

	public void executeCommand() {
		Command cmd = getResultCommand();
		if (cmd != null) {
			packageEditPart.getDiagramEditDomain().getDiagramCommandStack()
					.execute(cmd);
		}
	}
}
