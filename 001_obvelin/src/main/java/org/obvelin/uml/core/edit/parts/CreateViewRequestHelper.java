/*
 * Builds GEF and GMF commands that put model elements on a diagram. They cover view-only creation
 * for existing elements, element-plus-view creation, chains of views for unshown containers, and
 * connection views with their ends. Edit parts are located through IGraphicalEditPartFinder, which
 * searches from the viewer root, and element types through ElementTypeFinder. Each view is
 * described by an ElementTypeAdaptable that pairs a type with its element. The builders only
 * return commands and leave execution to the caller; several return null when no edit part or
 * suitable type is found.
 */
package org.obvelin.uml.core.edit.parts;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Stack;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.diagram.core.commands.SetConnectionEndsCommand;
import org.eclipse.gmf.runtime.diagram.ui.commands.CreateCommand;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.l10n.DiagramUIMessages;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramCommandStack;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateConnectionViewRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.EditCommandRequestWrapper;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.commands.core.command.CompositeTransactionalCommand;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.IHintedType;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.uml2.uml.DirectedRelationship;
import org.eclipse.uml2.uml.Relationship;
import org.obvelin.uml.core.commands.InsertViewWithAncestors;
import org.obvelin.uml.core.utils.CommandFinder;
import org.obvelin.uml.core.utils.ElementTypeAdaptable;
import org.obvelin.uml.core.utils.ElementTypeFinder;

public class CreateViewRequestHelper {

    /**
     * Asks the edit part for a command to create a view of the given notation type. The location
     * is set only when one is given. The returned command may be null or not executable, depending
     * on the edit part.
     */
    public static Command getCreateViewCommend(IAdaptable objectAdapter, Class type, String hint, Point location,
            IGraphicalEditPart graphicalEditPart) {
        CreateViewRequest.ViewDescriptor descriptor = new CreateViewRequest.ViewDescriptor(objectAdapter, type, hint,
                graphicalEditPart.getDiagramPreferencesHint());
        CreateViewRequest createViewRequest = new CreateViewRequest(descriptor);
        if (location != null) {
            createViewRequest.setLocation(location);
        }
        return graphicalEditPart.getCommand(createViewRequest);
    }

    /**
     * The new element is created in the semantic element of the edit part's view. Wrapping the
     * CreateElementRequest lets the edit part's semantic policies build the element creation
     * command.
     */
    public static Command getCreateElementAndViewCommend(IElementType elementType,
            IGraphicalEditPart graphicalEditPart) {
        CreateElementRequest createElementRequest = new CreateElementRequest(graphicalEditPart.getEditingDomain(),
                graphicalEditPart.getNotationView().getElement(), elementType);
        EditCommandRequestWrapper editCommandRequest = new EditCommandRequestWrapper(createElementRequest);
        return graphicalEditPart.getCommand(editCommandRequest);
    }

    public static Command getCreateViewCommend(IElementType elementType, EObject object, Class type, Point location,
            IGraphicalEditPart graphicalEditPart) {
        // A hinted type passes its semantic hint to the view descriptor; other types pass null.
        String hint = elementType instanceof IHintedType ? ((IHintedType) elementType).getSemanticHint() : null;
        return getCreateViewCommend(new ElementTypeAdaptable(elementType, object), type, hint, location,
                graphicalEditPart);
    }

    public static Command getCreateElementAndViewCommend(EClass eClass, IGraphicalEditPart graphicalEditPart) {
        // The type found for the EClass in this edit part's context is passed on as is, even if it
        // is null.
        IElementType elementType = ElementTypeFinder.findElementType(eClass, graphicalEditPart);
        return getCreateElementAndViewCommend(elementType, graphicalEditPart);
    }

    /**
     * When executed, creates the view of one child inside its container's view. The container's
     * edit part is looked up only at execution, so it can be a view created by the preceding
     * command in the same list.
     */
    static class HierarchyViewCommand extends AbstractTransactionalCommand {
        protected IGraphicalEditPart context;
        protected EObject container;
        protected EObject child;

        public HierarchyViewCommand(TransactionalEditingDomain domain, String label, EObject container, EObject child,
                IGraphicalEditPart context) {
            super(domain, label, getWorkspaceFiles(context.getNotationView()));
            this.context = context;
            this.child = child;
            this.container = container;
        }

        protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
                throws ExecutionException {
            // With no edit part for the container, nothing is created and the current result is
            // returned.
            IGraphicalEditPart containerEditPart = IGraphicalEditPartFinder.findGraphicalEditpart(context, container);
            if (containerEditPart == null) {
                return getCommandResult();
            }
            // get element types;
            Map<IElementType, EReference> elementTypeMap = ElementTypeFinder.getAllTypesMatching(container,
                    child.eClass());
            // The first element type whose view command can execute is used; the remaining types
            // are not tried.
            for (IElementType elementType : elementTypeMap.keySet()) {
                String hint = elementType instanceof IHintedType ? ((IHintedType) elementType).getSemanticHint()
                        : null;
                CreateViewRequest createViewRequest = new CreateViewRequest(new CreateViewRequest.ViewDescriptor(
                        new ElementTypeAdaptable(elementType, child), Node.class, hint, context
                                .getDiagramPreferencesHint()));
                Command cmd = containerEditPart.getCommand(createViewRequest);
                // Unwraps the GEF command into a GMF ICommand so it can run inside this execution
                // with the given monitor and info.
                ICommand command = DiagramCommandStack.getICommand(cmd);

                if (command != null && command.canExecute()) {
                    IStatus status = command.execute(monitor, info);
                    command.getCommandResult();
                    // The status of the nested execution becomes the return value of an OK result.
                    return CommandResult.newOKCommandResult(status);
                }
            }
            return getCommandResult();
        }
    }

    /**
     * Walks up eContainer until it reaches an element with a view, collecting the unshown elements
     * on the way. It then returns one proxied HierarchyViewCommand per collected element, from the
     * outermost down. The commands must run in list order, because each one looks up the view its
     * predecessor creates. Example: a class in an unshown package inside a shown model yields two
     * commands, package-in-model and then class-in-package. Returns null if the element is already
     * shown or if no ancestor is shown.
     */
    public static Collection<Command> getCreateHierarchyViewCommands(IGraphicalEditPart context, EObject model,
            String label) {
        IGraphicalEditPart containerEditPart = null;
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
        if (containerEditPart != null && nodes.size() < 1) {
            // already exist.
            return null;
        }
        if (containerEditPart == null) {
            return null;
        }
        Collection<Command> commands = new ArrayList<Command>();
        EObject container = containerEditPart.getNotationView().getElement();
        while (!nodes.isEmpty()) {
            EObject child = nodes.pop();
            HierarchyViewCommand command = new HierarchyViewCommand(context.getEditingDomain(), "", container, child,
                    context);
            commands.add(new ICommandProxy(command));
            // next
            container = child;
        }
        return commands;
    }

    /**
     * Creates a new command that will create a target node and then a connection that references this target node.
     * 
     * @param relationship
     *            the relationship shown by the connection
     * @param sourceEditPart
     *            the source edit part
     * @param targetModel
     *            the element shown by the target node
     * @param commandLabel
     *            the label of the connection command
     */
    public static ICommand getCreateTargetAndConnectionCommand(Relationship relationship,
            IGraphicalEditPart sourceEditPart, EObject targetModel, String commandLabel) {
        // parent;
        EObject parentModel = targetModel.eContainer();
        // A target without a container has no parent to hold its node, so no command is built.
        if (parentModel == null) {
            return null;
        }
        // find parent edit part.
        IGraphicalEditPart parentEditpart = IGraphicalEditPartFinder.findGraphicalEditpart(sourceEditPart,
                parentModel);
        // When the parent is shown, only the target node and the connection are built. Otherwise
        // the whole unshown chain is inserted and no connection is created by the returned
        // command.
        if (parentEditpart != null) {
            Map<IElementType, EReference> elementTypeMap = ElementTypeFinder.getAllTypesMatching(parentEditpart
                    .getNotationView().getElement(), targetModel.eClass());
            // Types are tried in map order; the first whose executable command contains a
            // CreateCommand with an IAdaptable return value is used.
            for (IElementType elementType : elementTypeMap.keySet()) {
                String hint = elementType instanceof IHintedType ? ((IHintedType) elementType).getSemanticHint()
                        : null;
                CreateViewRequest createViewRequest = new CreateViewRequest(new CreateViewRequest.ViewDescriptor(
                        new ElementTypeAdaptable(elementType, targetModel), Node.class, hint,
                        sourceEditPart.getDiagramPreferencesHint()));
                Command command = parentEditpart.getCommand(createViewRequest);
                if (command != null && command.canExecute()) {
                    ICommand realCommand = CommandFinder.findICommand(command, CreateCommand.class);
                    if (realCommand != null) {
                        // This adapter for the view to be created is used as the connection
                        // target, so the connection can refer to a node that does not exist yet.
                        Object returnValue = realCommand.getCommandResult().getReturnValue();
                        if (returnValue instanceof IAdaptable) {
                            ICommand connectionCommand = getCreateConectionCommand(relationship, sourceEditPart,
                                    (IAdaptable) returnValue, commandLabel);
                            // Only the found CreateCommand is composed with the connection
                            // command; the rest of the GEF command from the parent edit part is
                            // not included.
                            return realCommand.compose(connectionCommand);
                        }
                    }
                }
            }
            // Reached when no type yields a usable CreateCommand.
            return null;
        } else {
            // Built with an empty label; relationship and commandLabel are not used on this path.
            return new InsertViewWithAncestors("", targetModel, sourceEditPart);
        }
    }

    public static ICommand getCreateConectionCommand(IElementType elementType,
            DirectedRelationship directedRelationship, String hint, IGraphicalEditPart sourceEditPart,
            IAdaptable targetEditPart, String commandLabel) {
        return getCreateConectionCommand(new ElementTypeAdaptable(elementType, directedRelationship), hint,
                sourceEditPart, targetEditPart, commandLabel);
    }

    public static ICommand getCreateConectionCommand(Relationship relationship, IGraphicalEditPart sourceEditPart,
            IAdaptable targetEditPart, String commandLabel) {
        // The connection's element type is looked up from the relationship and the source edit
        // part; its semantic hint, if it has one, becomes the view hint.
        IElementType elementType = ElementTypeFinder.findElementType(relationship, sourceEditPart);
        String hint = elementType instanceof IHintedType ? ((IHintedType) elementType).getSemanticHint() : null;
        return getCreateConectionCommand(new ElementTypeAdaptable(elementType, relationship), hint, sourceEditPart,
                targetEditPart, commandLabel);
    }

    protected static ICommand getCreateConectionCommand(IAdaptable adaptable, String hint,
            IGraphicalEditPart sourceEditPart, IAdaptable targetEditPart, String commandLabel) {
        CreateConnectionViewRequest.ConnectionViewDescriptor descriptor = new CreateConnectionViewRequest.ConnectionViewDescriptor(
                adaptable, hint, sourceEditPart.getDiagramPreferencesHint());
        // The connection view is created in the first diagram edit part found from the source edit
        // part's root.
        return getCreateCommand(descriptor, sourceEditPart, targetEditPart, IGraphicalEditPartFinder
                .findDiagramEditPart(sourceEditPart), commandLabel);
    }

    /**
     * Composes a CreateCommand that adds the view to the diagram, followed by a
     * SetConnectionEndsCommand. The ends command receives the new view only as the adapter
     * returned by the create command, so it resolves the view when it runs, after the create
     * command has run. The source and target adapters must resolve to views at that time.
     */
    public static ICommand getCreateCommand(CreateViewRequest.ViewDescriptor viewDescriptor,
            IAdaptable sourceViewAdapter, IAdaptable targetViewAdapter, DiagramEditPart diagramEditPart,
            String commandLabel) {
        Diagram diagram = diagramEditPart.getDiagramView().getDiagram();
        CreateCommand createCommand = new CreateCommand(diagramEditPart.getEditingDomain(), viewDescriptor, diagram);
        IAdaptable viewAdapter = (IAdaptable) createCommand.getCommandResult().getReturnValue();
        TransactionalEditingDomain editingDomain = diagramEditPart.getEditingDomain();
        SetConnectionEndsCommand sceCommand = new SetConnectionEndsCommand(editingDomain,
                DiagramUIMessages.Commands_SetConnectionEndsCommand_Source);
        sceCommand.setEdgeAdaptor(viewAdapter);
        sceCommand.setNewSourceAdaptor(sourceViewAdapter);
        sceCommand.setNewTargetAdaptor(targetViewAdapter);
        CompositeTransactionalCommand cc = new CompositeTransactionalCommand(diagramEditPart.getEditingDomain(),
                commandLabel);
        cc.compose(createCommand);
        cc.compose(sceCommand);
        return cc;
    }
}
