/*
 * Runs use case model commands in a new GMF transactional editing domain set up for each test,
 * holding an in-memory model with the use cases "Buy" and "Pay". Commands execute, undo and redo
 * through the global operation history. Element types are looked up in the ElementTypeRegistry by
 * id or by element, and their edit commands create and destroy elements. The checks cover the
 * Extend link command's result, ownership and undo, and the clearing and restoring of references
 * when a use case is destroyed.
 */
package org.obvelin.uml.tests.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.core.GMFEditingDomainFactory;
import org.eclipse.gmf.runtime.emf.type.core.ElementTypeRegistry;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.IHintedType;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.uml2.uml.Actor;
import org.eclipse.uml2.uml.Extend;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.UseCase;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.obvelin.uml.diagram.usecase.edit.commands.ExtendTypeLinkCreateCommand;
import org.obvelin.uml.diagram.usecase.providers.UMLUseCaseElementTypes;

/**
 * Model commands of the use case editor run in transactions of a real editing domain and undo
 * through the operation history; element types come from the plug-ins' plugin.xml.
 */
public class ModelCommandsTest {

	/**
	 * Global history shared with the workbench; commands are undone and redone by passing the same
	 * operation back to it.
	 */
	private final IOperationHistory history = OperationHistoryFactory.getOperationHistory();

	private TransactionalEditingDomain domain;

	private Model model;

	private UseCase buy;

	private UseCase pay;

	@BeforeEach
	void createModel() {
		domain = GMFEditingDomainFactory.INSTANCE.createEditingDomain();
		final Resource resource = domain.getResourceSet().createResource(URI.createURI("memory:/shop.uml"));
		model = UMLFactory.eINSTANCE.createModel();
		// The use cases are created before the model is attached, which needs no transaction; only
		// attaching the model to the domain's resource runs inside a RecordingCommand.
		buy = (UseCase) model.createPackagedElement("Buy", UMLPackage.Literals.USE_CASE);
		pay = (UseCase) model.createPackagedElement("Pay", UMLPackage.Literals.USE_CASE);
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			protected void doExecute() {
				resource.getContents().add(model);
			}
		});
	}

	private ExtendTypeLinkCreateCommand extendCommand(UseCase target) {
		// Buy is the source and the given use case the target, with no container; the containment
		// feature puts the new Extend among Buy's extends, and Buy is also passed as the command's
		// container and source.
		CreateRelationshipRequest request = new CreateRelationshipRequest(domain, null, buy, target,
				UMLUseCaseElementTypes.Extend_3001);
		request.setContainmentFeature(UMLPackage.Literals.USE_CASE__EXTEND);
		return new ExtendTypeLinkCreateCommand(request, buy, buy, target);
	}

	@Test
	void extendLinkIsCreatedInItsUseCaseAndUndone() throws Exception {
		// With a null target the command cannot execute.
		assertFalse(extendCommand(null).canExecute());
		ExtendTypeLinkCreateCommand command = extendCommand(pay);
		assertTrue(command.canExecute());

		assertTrue(history.execute(command, null, null).isOK());
		Extend extend = buy.getExtends().get(0);
		assertSame(pay, extend.getExtendedCase());
		assertSame(buy, extend.getExtension());
		// The command result returns the new Extend.
		assertSame(extend, command.getCommandResult().getReturnValue());

		// Undo removes the Extend from Buy, and redo puts back the very same instance.
		history.undoOperation(command, null, null);
		assertTrue(buy.getExtends().isEmpty());
		history.redoOperation(command, null, null);
		assertSame(extend, buy.getExtends().get(0));
	}

	@Test
	void declaredTypesCreateAndDestroyElementsWithTheirReferences() throws Exception {
		ElementTypeRegistry registry = ElementTypeRegistry.getInstance();
		IElementType actorType = registry.getType("org.obvelin.uml.diagram.usecase.Actor_1001");
		// The registered Actor_1001 type carries the semantic hint "1001".
		assertEquals("1001", ((IHintedType) actorType).getSemanticHint());
		IElementType modelType = registry.getElementType(model);
		assertEquals("org.obvelin.uml.diagram.usecase.Model_1003", modelType.getId());

		CreateElementRequest create = new CreateElementRequest(domain, model, actorType);
		// The model's own element type answers the create request, and the new actor is contained
		// in the model.
		history.execute(modelType.getEditCommand(create), null, null);
		assertTrue(create.getNewElement() instanceof Actor);
		assertSame(model, create.getNewElement().eContainer());

		history.execute(extendCommand(pay), null, null);
		Extend extend = buy.getExtends().get(0);
		DestroyElementRequest destroy = new DestroyElementRequest(domain, false);
		// Confirmation is off; the command comes from Pay's own element type.
		destroy.setElementToDestroy(pay);
		ICommand destroyCommand = registry.getElementType(pay).getEditCommand(destroy);
		history.execute(destroyCommand, null, null);
		assertFalse(model.getPackagedElements().contains(pay));
		// Destroying Pay also clears the Extend's reference to it, and undo restores both Pay's
		// containment and that reference.
		assertNull(extend.getExtendedCase());

		history.undoOperation(destroyCommand, null, null);
		assertSame(model, pay.eContainer());
		assertSame(pay, extend.getExtendedCase());
	}
}
