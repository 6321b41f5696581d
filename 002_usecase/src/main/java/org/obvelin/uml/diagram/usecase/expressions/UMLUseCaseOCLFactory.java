package org.obvelin.uml.diagram.usecase.expressions;

import java.util.Iterator;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.ocl.Environment;
import org.eclipse.ocl.EvaluationEnvironment;
import org.eclipse.ocl.ParserException;
import org.eclipse.ocl.ecore.EcoreFactory;
import org.eclipse.ocl.ecore.OCL;
import org.eclipse.ocl.ecore.Variable;
import org.eclipse.ocl.expressions.OCLExpression;
import org.obvelin.uml.diagram.usecase.part.UMLUseCaseDiagramEditorPlugin;

/**
 * @generated
 */
public class UMLUseCaseOCLFactory {

	/**
	 * @generated
	 */
	private UMLUseCaseOCLFactory() {
	}

	/**
	 * @generated
	 */
	public static UMLUseCaseAbstractExpression getExpression(String body,
			EClass context, Map environment) {
		return new Expression(body, context, environment);
	}

	/**
	 * @generated
	 */
	private static class Expression extends UMLUseCaseAbstractExpression {

		/**
		 * @generated
		 */
		private final OCL ocl = OCL.newInstance();

		/**
		 * Stays null when the body does not parse; evaluation then yields null.
		 * 
		 * @generated
		 */
		private OCLExpression<EClassifier> expression;

		/**
		 * @generated
		 */
		public Expression(String body, EClass context, Map environment) {
			OCL.Helper helper = ocl.createOCLHelper();
			helper.setContext(context);
			for (Iterator it = environment.entrySet().iterator(); it.hasNext();) {
				Map.Entry entry = (Map.Entry) it.next();
				Variable variable = EcoreFactory.eINSTANCE.createVariable();
				variable.setName((String) entry.getKey());
				variable.setType((EClassifier) entry.getValue());
				((Environment) helper.getEnvironment()).addElement(
						variable.getName(), variable, true);
			}
			try {
				expression = helper.createQuery(body);
			} catch (ParserException e) {
				UMLUseCaseDiagramEditorPlugin.getInstance().logError(
						"Unable to parse OCL expression: " + body, e); //$NON-NLS-1$
			}
		}

		/**
		 * @generated
		 */
		public Object evaluate(Object context, Map env) {
			if (expression == null) {
				return null;
			}
			OCL.Query query = ocl.createQuery(expression);
			EvaluationEnvironment evalEnv = query.getEvaluationEnvironment();
			for (Iterator it = env.entrySet().iterator(); it.hasNext();) {
				Map.Entry entry = (Map.Entry) it.next();
				evalEnv.replace((String) entry.getKey(), entry.getValue());
			}
			return query.evaluate(context);
		}
	}
}
