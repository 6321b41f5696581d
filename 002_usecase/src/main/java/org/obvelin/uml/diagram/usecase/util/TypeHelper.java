/*
 * Gives an association two navigable, non-aggregating ends of multiplicity 0..1, one on each type,
 * named after the opposite type in lower case.
 */
package org.obvelin.uml.diagram.usecase.util;

import org.eclipse.uml2.uml.AggregationKind;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.internal.operations.TypeOperations;

public class TypeHelper extends TypeOperations {

	/**
	 * Both types need non-null names, since each name is lower-cased.
	 */
	public static void createEnds(Association association,
			Type source, Type target) {
		// For a target named Order, the end created here is named order.
		createAssociationEnd(source, association, true,
				AggregationKind.NONE_LITERAL, target.getName().toLowerCase(),
				0, 1, target);
		createAssociationEnd(target, association, true,
				AggregationKind.NONE_LITERAL, source.getName().toLowerCase(), 0,
				1, source);
	}
}
