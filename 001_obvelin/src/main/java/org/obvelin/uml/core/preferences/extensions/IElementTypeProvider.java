package org.obvelin.uml.core.preferences.extensions;

import java.util.List;

/**
 * Gives the element types of one diagram whose appearance can be set, in groups. Providers are
 * contributed to the extension point org.obvelin.uml.core.elementTypeProviders.
 */
public interface IElementTypeProvider {

	String getName();

	List<GroupEntry> getGroupEntries();
}
