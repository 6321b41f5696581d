/*
 * Checks the use case diagram's link rules by building link requests and asking the item semantic
 * edit policy for the command it would return. A link counts as allowed only when that command
 * exists and can run. JUnit creates a new instance for each test, so every test fills its own
 * empty model and gets its own editing domain. The tests cover self links, extend and
 * generalization cycles, associations between actors and use cases, generalization across the two
 * kinds, and an OCL expression that does not parse.
 */
package org.obvelin.uml.tests.usecase;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.emf.core.GMFEditingDomainFactory;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.uml2.uml.Actor;
import org.eclipse.uml2.uml.AggregationKind;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.UseCase;
import org.junit.jupiter.api.Test;
import org.obvelin.uml.diagram.usecase.edit.policies.UseCaseItemSemanticEditPolicy;
import org.obvelin.uml.diagram.usecase.expressions.UMLUseCaseOCLFactory;
import org.obvelin.uml.diagram.usecase.providers.UMLUseCaseElementTypes;

/**
 * The link rules of LinkConstraints, asked the way the item semantic edit policy asks them when a
 * link is drawn; the self-link rules are the OCL expressions.
 */
public class LinkConstraintsTest {

	/**
	 * Every actor and use case a test creates is packaged in this model, so the policy sees the
	 * links that already exist between them.
	 */
	private final Model model = UMLFactory.eINSTANCE.createModel();

	private final Policy policy = new Policy();

	/**
	 * The domain is only passed into each request; the commands are asked whether they can run,
	 * never executed.
	 */
	private final TransactionalEditingDomain domain = GMFEditingDomainFactory.INSTANCE.createEditingDomain();

	@Test
	public void selfLinksAreRefusedByTheOclConstraints() {
		UseCase u = useCase("u");
		Actor a = actor("a");
		assertFalse(canLink(u, u, UMLUseCaseElementTypes.Extend_3001));
		assertFalse(canLink(u, u, UMLUseCaseElementTypes.Include_3003));
		assertFalse(canLink(u, u, UMLUseCaseElementTypes.Generalization_3002));
		assertFalse(canLink(a, a, UMLUseCaseElementTypes.Generalization_3002));
		// A link between two different use cases is allowed, which shows that the refusals above
		// come from the self-link rule and not from the link type.
		assertTrue(canLink(u, useCase("v"), UMLUseCaseElementTypes.Extend_3001));
	}

	@Test
	public void extendAndGeneralizationCyclesAreRefused() {
		UseCase u1 = useCase("u1");
		UseCase u2 = useCase("u2");
		UseCase u3 = useCase("u3");
		// u1 extends u2 and u2 extends u3, so an extend from u3 to u1 would close the chain into a
		// loop.
		u1.createExtend("e1", u2);
		u2.createExtend("e2", u3);
		assertFalse(canLink(u3, u1, UMLUseCaseElementTypes.Extend_3001));
		Actor a = actor("a");
		Actor b = actor("b");
		Actor c = actor("c");
		// a specializes b and b specializes c; c to a would close a loop, while c to a new actor d
		// does not.
		a.createGeneralization(b);
		b.createGeneralization(c);
		assertFalse(canLink(c, a, UMLUseCaseElementTypes.Generalization_3002));
		assertTrue(canLink(c, actor("d"), UMLUseCaseElementTypes.Generalization_3002));
	}

	@Test
	public void associationsNeedAnActorAndAUseCaseOnce() {
		UseCase u = useCase("u");
		Actor a = actor("a");
		// Two use cases or two actors are refused; only an actor paired with a use case may be
		// associated.
		assertFalse(canLink(u, useCase("v"), UMLUseCaseElementTypes.Association_3004));
		assertFalse(canLink(a, actor("b"), UMLUseCaseElementTypes.Association_3004));
		assertTrue(canLink(a, u, UMLUseCaseElementTypes.Association_3004));
		// Once a and u are associated, a second association is refused in both directions.
		a.createAssociation(true, AggregationKind.NONE_LITERAL, "u", 0, 1, u, true, AggregationKind.NONE_LITERAL,
				"a", 0, 1);
		assertFalse(canLink(a, u, UMLUseCaseElementTypes.Association_3004));
		assertFalse(canLink(u, a, UMLUseCaseElementTypes.Association_3004));
	}

	@Test
	public void noGeneralizationBetweenActorAndUseCase() {
		UseCase u = useCase("u");
		Actor a = actor("a");
		assertFalse(canLink(a, u, UMLUseCaseElementTypes.Generalization_3002));
		assertFalse(canLink(u, a, UMLUseCaseElementTypes.Generalization_3002));
	}

	@Test
	public void anUnparsableExpressionEvaluatesToNothing() {
		// The text does not parse, and evaluating it gives null instead of throwing.
		assertNull(UMLUseCaseOCLFactory.getExpression("self <>", UMLPackage.Literals.USE_CASE, Collections.EMPTY_MAP)
				.evaluate(useCase("u"), Collections.EMPTY_MAP));
	}

	/**
	 * A null command, meaning the policy offers nothing for this pair, counts as refused in the
	 * same way as a command that cannot execute. No container is given in the request.
	 */
	private boolean canLink(EObject source, EObject target, IElementType type) {
		Command command = policy.createRelationship(
				new CreateRelationshipRequest(domain, null, source, target, type));
		return command != null && command.canExecute();
	}

	private UseCase useCase(String name) {
		return (UseCase) model.createPackagedElement(name, UMLPackage.Literals.USE_CASE);
	}

	private Actor actor(String name) {
		return (Actor) model.createPackagedElement(name, UMLPackage.Literals.ACTOR);
	}

	/** The use case policy's link creation, as the diagram asks it once source and target are known. */
	private static class Policy extends UseCaseItemSemanticEditPolicy {

		/**
		 * Exposes the protected command lookup of the use case policy so the tests can call it
		 * directly.
		 */
		Command createRelationship(CreateRelationshipRequest request) {
			return getCreateRelationshipCommand(request);
		}
	}
}
