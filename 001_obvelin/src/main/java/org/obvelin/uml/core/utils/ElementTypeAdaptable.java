/*
 * Pairs a GMF element type with a model object and hands out either one through the IAdaptable
 * lookup.
 */
package org.obvelin.uml.core.utils;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;

public class ElementTypeAdaptable implements IAdaptable {

	protected IElementType elementType;

	protected EObject object;

	/**
	 * A request for IElementType gets the type, a class that the object is an instance of gets the
	 * object, and anything else gets null.
	 */
	public Object getAdapter(Class adapter) {
		if (adapter == IElementType.class) {
			return elementType;
		}
		if (adapter.isInstance(object)) {
			return object;
		}
		return null;
	}

	public ElementTypeAdaptable(IElementType elementType, EObject object) {
		this.elementType = elementType;
		this.object = object;
	}

}
