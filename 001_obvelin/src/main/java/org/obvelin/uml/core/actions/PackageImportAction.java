/*
 * Package variant of the import action. Candidates come from the finder with its flag set to
 * false. Each view is created in the container, or in the first direct child that accepts it if
 * the container refuses.
 */
package org.obvelin.uml.core.actions;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.uml2.uml.NamedElement;
import org.obvelin.uml.core.edit.parts.CreateViewRequestHelper;
import org.obvelin.uml.core.utils.ModelCanonicalFinder;

/**
 * Imports model elements of the selected package into this diagram, placing
 * them in the container or in one of its children.
 * 
 */
public class PackageImportAction extends AbstractImportAction {
	public final static String ID = "PackageImportAction";

	public PackageImportAction(IWorkbenchPage page) {
		super(page);
		setId(ID);
	}
	
	/**
	 * Tries the container first, then children in getChildren order, and returns the first command
	 * that can execute. It returns null when none can, so the base class skips that element type.
	 */
	@Override
	protected Command createCommand(EObject e, IElementType elementType, Point plocation) {
		Command cc = CreateViewRequestHelper.getCreateViewCommend(elementType,
				e, Node.class, plocation, this.containerEditPart);
		if (cc != null && cc.canExecute()) {
			return cc;
		}
		for (Iterator iter = containerEditPart.getChildren().iterator(); iter.hasNext();) {
			Object object = iter.next();
			// Each child is cast to IGraphicalEditPart, so all children of the container must be
			// graphical edit parts.
			cc = CreateViewRequestHelper.getCreateViewCommend(elementType,
					e, Node.class, plocation, (IGraphicalEditPart) object);
			if (cc != null && cc.canExecute()) {
				return cc;
			}
		}
		return null;
	}

	protected Collection<NamedElement> computeModelElements(IGraphicalEditPart packageEditPart) {
		return ModelCanonicalFinder.getAllContents(this.containerEditPart, false);
	}

}
