/*
 * Refreshes the direct children of an edit part, plus its outgoing connections when it is a
 * graphical edit part; the part itself is not refreshed.
 */
package org.obvelin.uml.diagram.usecase.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;

public class RefreshHelper {

	@SuppressWarnings("unchecked")
	public static void refresh(EditPart part) {
		List refreshChildren = new ArrayList();
		// Children and connections are gathered into one list so a single loop refreshes both.
		refreshChildren.addAll(part.getChildren());

		if (part instanceof AbstractGraphicalEditPart) {
			refreshChildren.addAll(((AbstractGraphicalEditPart) part)
					.getSourceConnections());
		}
		for (Iterator it = refreshChildren.iterator(); it.hasNext();) {
			EditPart childPart = (EditPart) it.next();
			childPart.refresh();
		}
	}
}
