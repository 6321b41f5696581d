package org.obvelin.uml.core;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The core plug-in: its preference store holds the appearance settings moved by the skin wizards.
 */
public class Activator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "org.obvelin.uml.core"; //$NON-NLS-1$

	private static Activator plugin;

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static Activator getDefault() {
		return plugin;
	}
}
