package org.obvelin.tools.modeling.emf;

import java.util.Collection;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.resource.Resource;

public class EcoreHelper {

	/**
	 * True when one of the container's non-derived references holds the element.
	 */
	public static boolean containsReference(EObject container, EObject element) {
		if (container == null) {
			return false;
		}
		for (EReference reference : container.eClass().getEAllReferences()) {
			if (!reference.isDerived()) {
				Object value = container.eGet(reference);
				if (value == element || value instanceof Collection && ((Collection<?>) value).contains(element)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * The workspace file of a resource loaded from a platform resource or file URI, or null.
	 */
	public static IResource getIResource(Resource resource) {
		URI uri = resource.getURI();
		if (uri.isPlatformResource()) {
			return ResourcesPlugin.getWorkspace().getRoot().findMember(uri.toPlatformString(true));
		}
		if (uri.isFile()) {
			return ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(new Path(uri.toFileString()));
		}
		return null;
	}
}
