/*
 * Reads a skin file and writes its styles back into the appearance preference store, the reverse
 * of SkinExporter. The bundled default skin, a file chooser and an explicit path all end in
 * importing(store, path), which loads the file as an EMF resource and passes its root objects to
 * apply. apply walks each Definition's looks and, for each style, uses a NotationSwitch to call
 * the matching AppearancePreferences import method keyed by the look's target type. False is
 * returned when resolving fails, the chooser is cancelled, the file is missing or the resource is
 * empty.
 */
package org.obvelin.uml.core.preferences.skin;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.gmf.runtime.notation.FillStyle;
import org.eclipse.gmf.runtime.notation.FontStyle;
import org.eclipse.gmf.runtime.notation.LineStyle;
import org.eclipse.gmf.runtime.notation.RoutingStyle;
import org.eclipse.gmf.runtime.notation.Style;
import org.eclipse.gmf.runtime.notation.util.NotationSwitch;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.FileDialog;
import org.osgi.framework.Bundle;
import org.obvelin.tools.modeling.skin.Definition;
import org.obvelin.tools.modeling.skin.Look;
import org.obvelin.uml.core.Activator;
import org.obvelin.uml.core.preferences.AppearancePreferences;

public class SkinImporter {

	/**
	 * Loads the skin bundled with org.obvelin.uml.core. Resolving turns the bundle entry into a
	 * file URL, so its path can be opened as a plain file.
	 */
	public static boolean useDefaultSkin(IPreferenceStore store) {
		Bundle bundle = Platform.getBundle("org.obvelin.uml.core"); //$NON-NLS-1$
		URL location = bundle.getEntry("/skins/Default.skin"); //$NON-NLS-1$
		try {
			URL url = Platform.resolve(location);
			String path = url.getPath();
			return importing(store, path);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}

	public static boolean importing(IPreferenceStore store) {
		FileDialog fileDialog = new FileDialog(Activator.getDefault()
				.getWorkbench().getDisplay().getActiveShell());
		// Offers only .skin files; open returns null when the user cancels, which becomes false.
		fileDialog.setFilterExtensions(new String[] { "*.skin" }); //$NON-NLS-1$
		String path = fileDialog.open();
		if (path == null)
			return false;

		return importing(store, path);
	}

	public static boolean importing(IPreferenceStore store, String filePath) {
		Path path = new Path(filePath);
		File file = path.toFile();
		// A missing file returns false without loading. getResource with loading on reports a file
		// it cannot parse as a runtime exception, not as a false result.
		if (file.exists()) {
			ResourceSet resourceSet = new ResourceSetImpl();
			URI uri = URI.createFileURI(filePath);
			Resource resource = resourceSet.getResource(uri, true);
			EList contents = resource.getContents();
			return apply(store, contents);
		}
		return false;
	}

	private static boolean apply(final IPreferenceStore store, EList contents) {
		// Only an empty resource gives false; otherwise the result is true even if no root is a
		// Definition, because other root objects are skipped.
		if (contents.isEmpty())
			return false;

		for (Object element : contents) {
			if (element instanceof Definition) {
				Definition definition = (Definition) element;
				EList<Look> looks = definition.getLooks();
				for (final Look look : looks) {
					apply(store, look);
				}
			}
		}
		return true;
	}

	/**
	 * Each style is written under the look's target type, so importing a skin overwrites any
	 * preferences already stored for that type.
	 */
	private static void apply(final IPreferenceStore store, final Look look) {
		final String name = look.getTargetType();
		EList<Style> styles = look.getStyles();
		for (Style style : styles) {
			// A new switch per style captures the final store and name. Returning this only gives
			// a non-null result, which is ignored; style kinds with no case here fall to the
			// default case and change nothing.
			NotationSwitch notationSwitch = new NotationSwitch() {
				public Object caseRoutingStyle(RoutingStyle object) {
					AppearancePreferences.importRoutingStytle(store, name,
							object);
					return this;
				}

				public Object caseLineStyle(LineStyle object) {
					AppearancePreferences.importLineStytle(store, name, object);
					return this;
				}

				public Object caseFillStyle(FillStyle object) {
					AppearancePreferences.importFillStytle(store, name, object);
					return this;
				}

				public Object caseFontStyle(FontStyle object) {
					AppearancePreferences.importFontStytle(store, name, object);
					return this;
				}
			};
			notationSwitch.doSwitch(style);
		}
	}
}
