package org.obvelin.uml.core.preferences.extensions;

import java.util.List;

/**
 * A named group of type entries, such as the node types or the link types of a diagram.
 */
public class GroupEntry {

	private final String name;

	private final List<TypeEntry> typeEntries;

	public GroupEntry(String name, List<TypeEntry> typeEntries) {
		this.name = name;
		this.typeEntries = typeEntries;
	}

	public String getName() {
		return name;
	}

	public List<TypeEntry> getTypeEntries() {
		return typeEntries;
	}
}
