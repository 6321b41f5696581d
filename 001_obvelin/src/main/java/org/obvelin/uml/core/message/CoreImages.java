/*
 * Loads the core bundle's model and primitive-type icons once, when the class is first used.
 */
package org.obvelin.uml.core.message;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ResourceLocator;
import org.obvelin.uml.core.Activator;

/**
 * Image descriptors of icons held in the core bundle.
 */
public class CoreImages {

	public static final ImageDescriptor DESC_MODEL = create("icons/model.gif"); //$NON-NLS-1$

	public static final ImageDescriptor DESC_PRIMITIVE_TYPE = create("icons/primitivetype.gif"); //$NON-NLS-1$

	/**
	 * Yields null instead of an empty Optional when the icon is not found in the bundle.
	 */
	private static ImageDescriptor create(String path) {
		return ResourceLocator.imageDescriptorFromBundle(Activator.PLUGIN_ID, path).orElse(null);
	}
}
