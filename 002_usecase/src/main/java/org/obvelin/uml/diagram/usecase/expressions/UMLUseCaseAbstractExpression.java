package org.obvelin.uml.diagram.usecase.expressions;

import java.util.Map;

/**
 * @generated
 */
public abstract class UMLUseCaseAbstractExpression {

	/**
	 * Evaluates the expression on the context object, with the variables of
	 * the environment bound to the given values.
	 * 
	 * @generated
	 */
	public abstract Object evaluate(Object context, Map env);
}
