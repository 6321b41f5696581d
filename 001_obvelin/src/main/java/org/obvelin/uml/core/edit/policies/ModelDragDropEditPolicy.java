/*
 * Handles dropping one model element onto a part whose element references it. An existing view of
 * the element below the host is selected instead of duplicated; otherwise a view is created from a
 * matching hinted element type. Any other drop falls back to the default GMF behaviour.
 */
package org.obvelin.uml.core.edit.policies;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.DiagramDragDropEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.requests.DropObjectsRequest;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.emf.type.core.ElementTypeRegistry;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.IHintedType;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.jface.viewers.StructuredSelection;
import org.obvelin.tools.modeling.emf.EcoreHelper;
import org.obvelin.uml.core.edit.parts.CreateViewRequestHelper;
import org.obvelin.uml.core.utils.ElementTypeFinder;

/**
 * Drop support for any model element in xmi file of current uml diagram.
 */
public class ModelDragDropEditPolicy extends DiagramDragDropEditPolicy {

	@SuppressWarnings("unchecked")
	public Command createViewsAndArrangeCommand(DropObjectsRequest dropRequest,
			List viewDescriptors) {
		// An empty, multi-object or non-EObject drop is left to the default path.
		List objects = dropRequest.getObjects();
		if (objects == null || objects.size() != 1)
			return super.createViewsAndArrangeCommand(dropRequest,
					viewDescriptors);

		if (!(objects.get(0) instanceof EObject))
			return super.createViewsAndArrangeCommand(dropRequest,
					viewDescriptors);
		EObject selected = (EObject) objects.get(0);

		final IGraphicalEditPart graphicalEditPart = (IGraphicalEditPart) getHost();
		if (!EcoreHelper.containsReference(graphicalEditPart.getNotationView()
				.getElement(), selected)) {
			return super.createViewsAndArrangeCommand(dropRequest,
					viewDescriptors);
		}

		// Searches the host's whole edit-part subtree; the command built below only selects the
		// found view when executed.
		IGraphicalEditPart part = findModelElementView(graphicalEditPart,
				selected);

		if (part != null) {
			return new Command("") {
				public void execute() {
					graphicalEditPart.getViewer().setSelection(
							new StructuredSelection(part));
				}
			};
		}

		// Lets the create-view helper resolve the element type of the dropped object through the
		// element type registry.
		EObjectAdapter elementAdapter = new EObjectAdapter(selected) {
			public Object getAdapter(Class adapter) {
				if (adapter == IElementType.class) {
					return ElementTypeRegistry.getInstance().getElementType(
							getRealObject());
				}
				return super.getAdapter(adapter);
			}
		};

		Map<IElementType, EReference> types = ElementTypeFinder
				.getAllTypesMatching(graphicalEditPart.getNotationView()
						.getElement(), selected.eClass());
		// Types are tried in the map's key order. The first hinted type whose command exists and
		// can execute is returned, using its semantic hint and the drop location; a type that is
		// not hinted ends the loop with null.
		for (IElementType elementType : types.keySet()) {
			if (elementType instanceof IHintedType) {
				Command command = CreateViewRequestHelper
						.getCreateViewCommend(
								elementAdapter,
								Node.class,
								((IHintedType) elementType).getSemanticHint(),
								dropRequest.getLocation(), graphicalEditPart);
				if (command != null && command.canExecute())
					return command;
			} else {
				return null;
			}
		}
		return null;
	}

	/**
	 * Depth-first: each child's element is checked before that child's descendants, and the first
	 * match in child order is returned, or null when nothing in the subtree shows the element.
	 */
	protected IGraphicalEditPart findModelElementView(
			IGraphicalEditPart graphicalEditPart, EObject selected) {
		Object obj;
		for (Iterator i = (graphicalEditPart.getChildren()).iterator(); i
				.hasNext();) {
			obj = i.next();
			if (obj instanceof IGraphicalEditPart) {
				IGraphicalEditPart childEditPart = (IGraphicalEditPart) obj;
				EObject element = childEditPart.getNotationView().getElement();
				if (null != element && element.equals(selected)) {
					return childEditPart;
				}
				childEditPart = findModelElementView(childEditPart, selected);
				if (childEditPart != null) {
					return childEditPart;
				}
			}
		}
		return null;
	}

}
