/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.services.editpart;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;
import org.eclipse.gmf.runtime.common.core.service.Service;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.NoteEditPart;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Edit parts from the providers of <code>org.eclipse.gmf.runtime.diagram.ui.editpartProviders</code>;
 * note views ("Note") that no provider takes get a NoteEditPart.
 */
public class EditPartService extends Service implements EditPartFactory {

	private static final EditPartService INSTANCE = new EditPartService();

	private EditPartService() {
		super("org.eclipse.gmf.runtime.diagram.ui.editpartProviders"); //$NON-NLS-1$
	}

	public static EditPartService getInstance() {
		return INSTANCE;
	}

	public IGraphicalEditPart createGraphicEditPart(View view) {
		IGraphicalEditPart part = (IGraphicalEditPart) executeFirst(new CreateGraphicEditPartOperation(view));
		if (part == null && "Note".equals(view.getType())) { //$NON-NLS-1$
			part = new NoteEditPart(view);
		}
		return part;
	}

	public EditPart createEditPart(EditPart context, Object model) {
		return model instanceof View ? createGraphicEditPart((View) model) : null;
	}
}
