package org.obvelin.tools.modeling.skin;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.Style;

/**
 * The notation styles of one target type.
 * @model
 */
public interface Look extends EObject {

	String getTargetType();

	void setTargetType(String value);

	/**
	 * @model containment="true"
	 */
	EList<Style> getStyles();
}
