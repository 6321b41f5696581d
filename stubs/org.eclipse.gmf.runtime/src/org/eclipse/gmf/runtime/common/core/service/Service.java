/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.common.core.service;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.FrameworkUtil;

/**
 * Asks the providers declared at an extension point, in priority order (child element
 * <code>Priority name="Highest|High|Medium|Low|Lowest"</code>, Medium when missing; declaration
 * order within a priority), and uses the first one that provides an operation.
 */
public class Service {

	private static final List<String> PRIORITIES = Arrays.asList("Highest", "High", "Medium", "Low", "Lowest"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

	private final String extensionPointId;

	private List<IProvider> providers;

	protected Service(String extensionPointId) {
		this.extensionPointId = extensionPointId;
	}

	protected synchronized List<IProvider> getProviders() {
		if (providers == null) {
			providers = new ArrayList<IProvider>();
			for (int rank = 0; rank < PRIORITIES.size(); rank++) {
				for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor(
						extensionPointId)) {
					IConfigurationElement[] priority = element.getChildren("Priority"); //$NON-NLS-1$
					String name = priority.length == 0 ? "Medium" : priority[0].getAttribute("name"); //$NON-NLS-1$ //$NON-NLS-2$
					if (PRIORITIES.get(rank).equals(name)) {
						try {
							providers.add((IProvider) element.createExecutableExtension("class")); //$NON-NLS-1$
						} catch (CoreException e) {
							Platform.getLog(FrameworkUtil.getBundle(Service.class)).log(e.getStatus());
						}
					}
				}
			}
		}
		return providers;
	}

	public boolean provides(IOperation operation) {
		return getProvider(operation) != null;
	}

	protected IProvider getProvider(IOperation operation) {
		for (IProvider provider : getProviders()) {
			if (provider.provides(operation)) {
				return provider;
			}
		}
		return null;
	}

	/**
	 * Returns what the first providing provider answers, or null when none provides.
	 */
	protected Object executeFirst(IOperation operation) {
		IProvider provider = getProvider(operation);
		return provider == null ? null : operation.execute(provider);
	}
}
