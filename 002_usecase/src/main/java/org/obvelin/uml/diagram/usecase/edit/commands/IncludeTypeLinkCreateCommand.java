package org.obvelin.uml.diagram.usecase.edit.commands;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.emf.type.core.commands.CreateRelationshipCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.uml2.uml.Include;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.UseCase;

/**
 * A command to create a link of type Include between use cases.
 */
public class IncludeTypeLinkCreateCommand extends CreateRelationshipCommand {

	/** The container. */
	private UseCase myContainer;

	/** The source. */
	private UseCase mySource;

	/** The target. */
	private UseCase myTarget;

	/**
	 * Instantiates a new include type link create command.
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
	public IncludeTypeLinkCreateCommand(CreateRelationshipRequest req,
			UseCase container, UseCase source, UseCase target) {
		super(req);
		// Calls the superclass setter directly because this class overrides it to throw. The
		// container use case becomes the element to edit.
		super.setElementToEdit(container);

		myContainer = container;
		mySource = source;
		myTarget = target;
	}

	/**
	 * Returns the container for a new link of type Include.
	 * 
	 * @return The container for a new link of type Include.
	 */
	public UseCase getContainer() {
		return myContainer;
	}

	/**
	 * Returns the source for a new link of type Include.
	 */
	public EObject getSource() {
		return mySource;
	}

	/**
	 * Returns the target for a new link of type Include.
	 */
	public EObject getTarget() {
		return myTarget;
	}

	/**
	 * Returns the EClass of the element to edit.
	 */
	protected EClass getEClassToEdit() {
		// Matches the UseCase container passed to the constructor.
		return UMLPackage.eINSTANCE.getUseCase();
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
		Include newElement = (Include) super.doDefaultElementCreation();
		if (newElement != null) {
			// The target becomes the included addition and the source the including case. Swapping
			// these reverses the include direction. This runs only when the superclass created an
			// Include.
			newElement.setAddition(myTarget);
			newElement.setIncludingCase(mySource);
		}
		return newElement;
	}

}
