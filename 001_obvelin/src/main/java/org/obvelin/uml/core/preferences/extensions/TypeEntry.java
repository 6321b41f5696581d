package org.obvelin.uml.core.preferences.extensions;

import org.eclipse.gmf.runtime.emf.type.core.IElementType;

/**
 * One element type of a diagram. Its id is the name of the UML metaclass the type creates, which
 * prefixes the appearance preference keys of the type (see AppearancePreferences).
 */
public class TypeEntry {

	private final IElementType foreignType;

	private final boolean link;

	public TypeEntry(IElementType foreignType, boolean link) {
		this.foreignType = foreignType;
		this.link = link;
	}

	public String getId() {
		return foreignType.getEClass().getName();
	}

	public IElementType getForeignType() {
		return foreignType;
	}

	/**
	 * True for a link type, whose routing can be set.
	 */
	public boolean isLink() {
		return link;
	}
}
