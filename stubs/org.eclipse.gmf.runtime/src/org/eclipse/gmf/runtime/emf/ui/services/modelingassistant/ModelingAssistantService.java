/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.emf.ui.services.modelingassistant;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProvider;
import org.eclipse.gmf.runtime.common.core.service.Service;

/**
 * The element and relationship types that the providers of
 * <code>org.eclipse.gmf.runtime.emf.ui.modelingAssistantProviders</code> suggest: the answers of
 * every provider that provides the operation, in priority order, each type once.
 */
public class ModelingAssistantService extends Service {

	private static final ModelingAssistantService INSTANCE = new ModelingAssistantService();

	private ModelingAssistantService() {
		super("org.eclipse.gmf.runtime.emf.ui.modelingAssistantProviders"); //$NON-NLS-1$
	}

	public static ModelingAssistantService getInstance() {
		return INSTANCE;
	}

	public List getTypesForPopupBar(IAdaptable host) {
		return gather(provider -> ((ModelingAssistantProvider) provider).getTypesForPopupBar(host));
	}

	public List getRelTypesOnSourceAndTarget(IAdaptable source, IAdaptable target) {
		return gather(provider -> ((ModelingAssistantProvider) provider).getRelTypesOnSourceAndTarget(source, target));
	}

	private List gather(IOperation operation) {
		List types = new ArrayList();
		for (IProvider provider : getProviders()) {
			if (provider.provides(operation)) {
				for (Iterator it = ((List) operation.execute(provider)).iterator(); it.hasNext();) {
					Object type = it.next();
					if (!types.contains(type)) {
						types.add(type);
					}
				}
			}
		}
		return types;
	}
}
