/*
 * Checks three feature-set command types against an in-memory UML model held by a GMF
 * transactional editing domain. runAndUndo executes each command through the shared operation
 * history, checks the name feature, then undoes it and checks the name is null again. The
 * create-request variant is tried twice: once before the request has produced an element, where
 * the actor created afterwards still has no name, and once after the actor exists, where it names
 * and un-names it. The model is added to its resource inside a recording command, as changes in a
 * transactional domain must run in a transaction.
 */
package org.obvelin.uml.tests.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.emf.core.GMFEditingDomainFactory;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.uml2.uml.Actor;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;
import org.junit.jupiter.api.Test;
import org.obvelin.uml.core.commands.AdaptableFeatureSetCommand;
import org.obvelin.uml.core.commands.CreateRequestFeatureSetCommand;
import org.obvelin.uml.core.commands.FeatureSetCommand;
import org.obvelin.uml.diagram.usecase.providers.UMLUseCaseElementTypes;

/** Job 14: feature-set commands change the model in a transaction and undo. */
public class FeatureSetCommandsTest {

	/**
	 * The workbench-wide operation history; commands are executed on it with a null monitor and
	 * null info.
	 */
	private final IOperationHistory history = OperationHistoryFactory.getOperationHistory();

	@Test
	public void commandsSetTheFeatureAndUndo() throws Exception {
		TransactionalEditingDomain domain = GMFEditingDomainFactory.INSTANCE.createEditingDomain();
		Resource resource = domain.getResourceSet().createResource(URI.createURI("memory:/m.uml"));
		Model model = UMLFactory.eINSTANCE.createModel();
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			protected void doExecute() {
				resource.getContents().add(model);
			}
		});

		runAndUndo(new FeatureSetCommand(domain, "set", model, UMLPackage.Literals.NAMED_ELEMENT__NAME, "m1"), model, "m1");
		IAdaptable adaptable = new EObjectAdapter(model);
		runAndUndo(new AdaptableFeatureSetCommand(domain, "set", adaptable, model, UMLPackage.Literals.NAMED_ELEMENT__NAME, "m2"), model, "m2");

		CreateElementRequest request = new CreateElementRequest(domain, model, UMLUseCaseElementTypes.Actor_1001);
		// Runs before the request has a new element, so there is nothing to name yet; the
		// assertNull on the actor below shows it had no effect on the element created afterwards.
		history.execute(new CreateRequestFeatureSetCommand(domain, "early", request, UMLPackage.Literals.NAMED_ELEMENT__NAME, "x"), null, null);
		// Actor_1001's edit command creates the actor in the model and records it as the request's
		// new element, read on the next line.
		history.execute(UMLUseCaseElementTypes.Actor_1001.getEditCommand(request), null, null);
		Actor actor = (Actor) request.getNewElement();
		assertNull(actor.getName());
		runAndUndo(new CreateRequestFeatureSetCommand(domain, "set", request, UMLPackage.Literals.NAMED_ELEMENT__NAME, "Bob"), actor, "Bob");
	}

	/**
	 * Expects null after undo rather than an earlier value, so element must have no name before
	 * the command runs; this is why the model, named m1 and then m2, undoes back to null both
	 * times.
	 */
	private void runAndUndo(IUndoableOperation command, org.eclipse.uml2.uml.NamedElement element, String name) throws Exception {
		history.execute(command, null, null);
		assertEquals(name, element.getName());
		command.undo(null, null);
		assertNull(element.getName());
	}
}
