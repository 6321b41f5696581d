/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.emf.ui.services.modelingassistant;

import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;

/**
 * Offers the element and relationship types a diagram suggests around an edit part (the
 * adaptables adapt to the edit part). Plug-ins declare providers at
 * <code>org.eclipse.gmf.runtime.emf.ui.modelingAssistantProviders</code>; the defaults offer
 * nothing.
 */
public abstract class ModelingAssistantProvider extends AbstractProvider {

	public boolean provides(IOperation operation) {
		return true;
	}

	public List getTypesForPopupBar(IAdaptable host) {
		return Collections.EMPTY_LIST;
	}

	public List getRelTypesOnSource(IAdaptable source) {
		return Collections.EMPTY_LIST;
	}

	public List getRelTypesOnTarget(IAdaptable target) {
		return Collections.EMPTY_LIST;
	}

	public List getRelTypesOnSourceAndTarget(IAdaptable source, IAdaptable target) {
		return Collections.EMPTY_LIST;
	}

	public List getTypesForSource(IAdaptable target, IElementType relationshipType) {
		return Collections.EMPTY_LIST;
	}

	public List getTypesForTarget(IAdaptable source, IElementType relationshipType) {
		return Collections.EMPTY_LIST;
	}

	public EObject selectExistingElementForSource(IAdaptable target, IElementType relationshipType) {
		return null;
	}

	public EObject selectExistingElementForTarget(IAdaptable source, IElementType relationshipType) {
		return null;
	}
}
