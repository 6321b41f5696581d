package org.obvelin.uml.diagram.usecase.edit.commands;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.emf.type.core.commands.CreateRelationshipCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UMLPackage;
import org.obvelin.uml.diagram.usecase.util.TypeHelper;

/**
 * A command to create a link of type Association between types.
 */
public class AssociationTypeLinkCreateCommand extends CreateRelationshipCommand {

	/** The container. */
	private org.eclipse.uml2.uml.Package myContainer;

	/** The source. */
	private Type mySource;

	/** The target. */
	private Type myTarget;

	/**
	 * Instantiates a new association type link create command.
	 * 
	 * @param req
	 *            the request
	 * @param container
	 *            the container
	 * @param source
	 *            the source
	 * @param target
	 *            the target
	 */
	public AssociationTypeLinkCreateCommand(CreateRelationshipRequest req,
			org.eclipse.uml2.uml.Package container, Type source, Type target) {
		super(req);
		// Calls the superclass setter directly because this class overrides it to throw. The
		// container package becomes the element to edit.
		super.setElementToEdit(container);

		myContainer = container;
		mySource = source;
		myTarget = target;
	}

	/**
	 * Returns the container for a new link of type Association.
	 * 
	 * @return The container for a new link of type Association.
	 */
	public org.eclipse.uml2.uml.Package getContainer() {
		return myContainer;
	}

	/**
	 * Returns the source for a new link of type Association.
	 * 
	 * @return The source for a new link of type Association.
	 */
	public EObject getSource() {
		return mySource;
	}

	/**
	 * Returns the target for a new link of type Association.
	 * 
	 * @return The target for a new link of type Association.
	 */
	public EObject getTarget() {
		return myTarget;
	}

	/**
	 * Returns the EClass of the element to edit.
	 */
	protected EClass getEClassToEdit() {
		// Matches the Package container passed to the constructor.
		return UMLPackage.eINSTANCE.getPackage();
	}

	/**
	 * Override this method to completely bypass any modifications to the super
	 * class
	 */
	protected void setElementToEdit(EObject element) {
		// The element to edit is fixed in the constructor, so any later attempt to change it
		// fails.
		throw new UnsupportedOperationException();
	}

	/**
	 * Override this method to add custom modifications to the newly created
	 * element
	 */
	protected EObject doDefaultElementCreation() {
		Association newElement = (Association) super
				.doDefaultElementCreation();
		if (newElement != null) {
			// Ends are added only when the superclass created an association. The target is passed
			// before the source, so keep this order when changing the call.
			TypeHelper.createEnds(newElement,(Type) getTarget(), (Type) getSource());
		}
		return newElement;
	}

}
