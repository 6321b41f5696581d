package org.obvelin.tools.modeling.skin;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A named set of looks.
 * @model
 */
public interface Definition extends EObject {

	String getName();

	void setName(String value);

	String getId();

	void setId(String value);

	/**
	 * @model containment="true"
	 */
	EList<Look> getLooks();
}
