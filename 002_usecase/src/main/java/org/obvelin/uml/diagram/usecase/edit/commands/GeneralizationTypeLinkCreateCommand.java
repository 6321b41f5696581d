package org.obvelin.uml.diagram.usecase.edit.commands;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.emf.type.core.commands.CreateRelationshipCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Generalization;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * Creates a Generalization link between classifiers. The container classifier is the element
 * edited for the new link.
 */
public class GeneralizationTypeLinkCreateCommand extends
		CreateRelationshipCommand {

	private Classifier myContainer;

	private Classifier mySource;

	private Classifier myTarget;

	public GeneralizationTypeLinkCreateCommand(CreateRelationshipRequest req,
			Classifier container, Classifier source, Classifier target) {
		super(req);
		// Calls the superclass setter directly because this class overrides it to throw.
		super.setElementToEdit(container);

		myContainer = container;
		mySource = source;
		myTarget = target;
	}

	/**
	 * Returns the container for a new link of type Generalization.
	 * 
	 * @return The container for a new link of type Generalization.
	 */
	public Classifier getContainer() {
		return myContainer;
	}

	/**
	 * Returns the source for a new link of type Generalization.
	 * 
	 * @return The source for a new link of type Generalization.
	 */
	public EObject getSource() {
		return mySource;
	}

	/**
	 * Returns the target for a new link of type Generalization.
	 * 
	 * @return The target for a new link of type Generalization.
	 */
	public EObject getTarget() {
		return myTarget;
	}

	/**
	 * Returns the EClass of the element to edit.
	 */
	protected EClass getEClassToEdit() {
		return UMLPackage.eINSTANCE.getClassifier();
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
		Generalization newElement = (Generalization) super
				.doDefaultElementCreation();
		if (newElement != null) {
			// The target becomes the general classifier and the source the specific one. For
			// example, linking A to B makes A specialize B.
			newElement.setGeneral(myTarget);
			newElement.setSpecific(mySource);
		}
		return newElement;
	}

}
