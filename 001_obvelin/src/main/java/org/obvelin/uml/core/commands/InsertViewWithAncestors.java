/*
 * Shows a model element on the diagram and adds nodes for those of its containers that have no
 * view yet. Execution walks up eContainer from the element until some edit part reachable from
 * context shows an ancestor. It then pops the collected elements from the outermost down, creating
 * each node through the current container's edit part, then finds the new edit part to host the
 * next one. The result, set in the constructor, is an IAdaptable that answers the element and the
 * element type last used for a view, read at query time.
 */
package org.obvelin.uml.core.commands;

import java.util.Map;
import java.util.Stack;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewRequest;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.IHintedType;
import org.eclipse.gmf.runtime.notation.Node;
import org.obvelin.uml.core.edit.parts.IGraphicalEditPartFinder;
import org.obvelin.uml.core.utils.ElementTypeAdaptable;
import org.obvelin.uml.core.utils.ElementTypeFinder;

/**
 * Inserts the element as a node along with those of its ancestors that have no view yet, starting below the closest
 * ancestor that is already shown.
 */
public class InsertViewWithAncestors extends AbstractTransactionalCommand {
    /**
     * Used to search the viewer for edit parts and to supply the editing domain, the affected
     * files and the preferences hint.
     */
    protected IGraphicalEditPart context;
    protected EObject model;
    /**
     * Null until a view is created; afterwards it holds the element type of the most recently
     * created view.
     */
    protected IElementType targetElementType;

    public InsertViewWithAncestors(String label, EObject model, IGraphicalEditPart context) {
        super(context.getEditingDomain(), label, getWorkspaceFiles(context.getNotationView()));
        this.model = model;
        this.context = context;
        getCommandResult();
        // The adapter reads its fields at call time, so a type stored during execution is visible
        // through this earlier result. isAssignableFrom also matches supertypes: asking for
        // Object.class returns targetElementType, because that check comes first.
        setResult(CommandResult.newOKCommandResult(new IAdaptable() {

            public Object getAdapter(Class adapter) {
                if (adapter.isAssignableFrom(IElementType.class)) {
                    return targetElementType;
                }
                if (adapter.isAssignableFrom(EObject.class)) {
                    return InsertViewWithAncestors.this.model;
                }
                return null;
            }
        }));
    }

    protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
        // find ancestor editparts.
        IGraphicalEditPart containerEditPart = null;
        // Collects the element and each unshown container, innermost first, so popping yields the
        // outermost first.
        Stack<EObject> nodes = new Stack<EObject>();
        EObject current = model;
        while (current != null) {
            containerEditPart = IGraphicalEditPartFinder.findGraphicalEditpart(context, current);
            if (containerEditPart != null) {
                break;
            } else {
                nodes.add(current);
                current = current.eContainer();
            }
        }
        // Cancelled when the element already has a view (nothing collected) or when no ancestor up
        // to the root has one.
        if (containerEditPart != null && nodes.size() < 1) {
            return CommandResult.newCancelledCommandResult();
        }
        if (containerEditPart == null) {
            return CommandResult.newCancelledCommandResult();
        }
        // The semantic element of the found view is the container that the first popped child is
        // placed in.
        EObject container = containerEditPart.getNotationView().getElement();
        while (!nodes.isEmpty()) {
            EObject child = nodes.pop();
            // get element types;
            Map<IElementType, EReference> elementTypeMap = ElementTypeFinder.getAllTypesMatching(container,
                    child.eClass());
            Command command = null;
            // Each element type that can hold the child's EClass in the container is tried in map
            // order; the first with an executable command is used.
            for (IElementType elementType : elementTypeMap.keySet()) {
                String hint = elementType instanceof IHintedType ? ((IHintedType) elementType).getSemanticHint()
                        : null;
                CreateViewRequest createViewRequest = new CreateViewRequest(new CreateViewRequest.ViewDescriptor(
                        new ElementTypeAdaptable(elementType, child), Node.class, hint, context
                                .getDiagramPreferencesHint()));
                command = containerEditPart.getCommand(createViewRequest);
                if (command != null && command.canExecute()) {
                    // Run at once on the diagram command stack so that the edit part of the new
                    // view can be looked up just below.
                    containerEditPart.getDiagramEditDomain().getDiagramCommandStack().execute(command);
                    // The edit part of the new view hosts the next child, and the child is its
                    // container. If it cannot be found, the remaining ancestors are skipped and OK
                    // is returned. If no type works for a child, the next child is tried against
                    // the same edit part.
                    containerEditPart = IGraphicalEditPartFinder.findGraphicalEditpart(context, child);
                    if (containerEditPart == null) {
                        return CommandResult.newOKCommandResult();
                    }
                    container = child;
                    targetElementType = elementType;
                    break;
                }
            }
        }
        // Returns the result set in the constructor, whose adapter now reports the last element
        // type used.
        return getCommandResult();
    }
}
