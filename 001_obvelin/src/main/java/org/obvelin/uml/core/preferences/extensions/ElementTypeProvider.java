package org.obvelin.uml.core.preferences.extensions;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;

/**
 * Provider of one diagram's node and link types, listed in the groups "Nodes" and "Links".
 */
public abstract class ElementTypeProvider implements IElementTypeProvider {

	public static final String EXTENSION_POINT = "org.obvelin.uml.core.elementTypeProviders"; //$NON-NLS-1$

	public static final String NODES = "Nodes"; //$NON-NLS-1$

	public static final String LINKS = "Links"; //$NON-NLS-1$

	private List<GroupEntry> groupEntries;

	protected abstract List<IElementType> collectNodeTypes();

	protected abstract List<IElementType> collectLinkTypes();

	public abstract int getDiagramKind();

	public List<GroupEntry> getGroupEntries() {
		if (groupEntries == null) {
			groupEntries = new ArrayList<GroupEntry>();
			groupEntries.add(new GroupEntry(NODES, createEntries(collectNodeTypes(), false)));
			groupEntries.add(new GroupEntry(LINKS, createEntries(collectLinkTypes(), true)));
		}
		return groupEntries;
	}

	private List<TypeEntry> createEntries(List<IElementType> types, boolean link) {
		List<TypeEntry> entries = new ArrayList<TypeEntry>();
		for (IElementType type : types) {
			entries.add(new TypeEntry(type, link));
		}
		return entries;
	}

	/**
	 * The segment of the provider name before its last one, so "org.obvelin.uml.usecase.elementTypeProvider"
	 * gives "usecase".
	 */
	public String getDiagramName() {
		String[] segments = getName().split("\\."); //$NON-NLS-1$
		return segments.length > 1 ? segments[segments.length - 2] : getName();
	}

	/**
	 * The provider contributed to the extension point under the given name, or null.
	 */
	public static IElementTypeProvider getProvider(String name) {
		for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor(EXTENSION_POINT)) {
			try {
				IElementTypeProvider provider = (IElementTypeProvider) element.createExecutableExtension("class"); //$NON-NLS-1$
				if (provider.getName().equals(name)) {
					return provider;
				}
			} catch (CoreException e) {
				Platform.getLog(ElementTypeProvider.class).log(e.getStatus());
			}
		}
		return null;
	}
}
