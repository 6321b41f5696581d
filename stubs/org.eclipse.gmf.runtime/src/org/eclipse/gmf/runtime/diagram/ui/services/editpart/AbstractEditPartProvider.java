/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.services.editpart;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.notation.View;

/**
 * An edit part provider that names the edit part class of a view (a public constructor taking the
 * View); it provides whenever it names one.
 */
public abstract class AbstractEditPartProvider extends AbstractProvider {

	public boolean provides(IOperation operation) {
		return operation instanceof CreateGraphicEditPartOperation
				&& getEditPartClass(((CreateGraphicEditPartOperation) operation).getView()) != null;
	}

	protected Class getEditPartClass(View view) {
		return null;
	}

	public IGraphicalEditPart createGraphicEditPart(View view) {
		try {
			return (IGraphicalEditPart) getEditPartClass(view).getConstructor(new Class[] { View.class }).newInstance(
					new Object[] { view });
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
