/*
 * Tests skin export and import for the use case element types through SkinExporter and
 * SkinImporter, using in-memory preference stores. The first test drives the export path dialog
 * from a timer callback, because the static export call opens the dialog and returns only after it
 * closes. The callback records the suggested name, the OK state and the error message after each
 * bad input into a list that the test checks once export returns. The second test writes a skin
 * from a store with a changed actor colour, use case font and association routing, imports it into
 * a fresh store and compares the values, then restores the default skin.
 */
package org.obvelin.uml.tests.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.gmf.runtime.notation.Routing;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceConverter;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;
import org.obvelin.uml.core.message.CoreMessages;
import org.obvelin.uml.core.preferences.AppearancePreferences;
import org.obvelin.uml.core.preferences.extensions.ElementTypeProvider;
import org.obvelin.uml.core.preferences.extensions.IElementTypeProvider;
import org.obvelin.uml.core.preferences.skin.SkinExporter;
import org.obvelin.uml.core.preferences.skin.SkinImporter;
import org.obvelin.uml.diagram.usecase.preferences.extension.UsecaseElementTypeProvider;

/** Job 3: skins of the appearance preference page, through SkinExporter and SkinImporter. */
public class SkinExporterTest {

	/**
	 * Provider registered under the use case name, passed to the exporter with each store.
	 */
	private final IElementTypeProvider provider = ElementTypeProvider.getProvider(UsecaseElementTypeProvider.NAME);

	@Test
	public void pathDialogWantsANameEndingInSkinAndAFolder() throws Exception {
		File folder = Files.createTempDirectory("skins").toFile();
		List<Object> seen = new ArrayList<Object>();
		// Runs 100 ms later on the UI thread, inside the event loop of the dialog that export
		// opens, and finds that dialog by its shell title.
		Display.getCurrent().timerExec(100, () -> {
			Shell shell = Widgets.shell(CoreMessages.SkinExporter_DIALOG_TITLE);
			TitleAreaDialog dialog = (TitleAreaDialog) shell.getData();
			try {
				List<Text> texts = Widgets.editableTexts(shell);
				Text name = texts.get(0);
				Text location = texts.get(1);
				Button ok = Widgets.button(shell, IDialogConstants.OK_ID);
				seen.add(name.getText());
				name.setText("mine.txt");
				seen.addAll(Arrays.asList(ok.isEnabled(), dialog.getErrorMessage()));
				name.setText("");
				seen.addAll(Arrays.asList(ok.isEnabled(), dialog.getErrorMessage()));
				name.setText("mine.skin");
				location.setText("");
				seen.addAll(Arrays.asList(ok.isEnabled(), dialog.getErrorMessage()));
				location.setText(folder.getPath());
				seen.add(ok.isEnabled());
				assertNull(dialog.getErrorMessage());
				Widgets.click(ok);
			} catch (Throwable e) {
				seen.add(e);
				dialog.close();
			}
		});
		// seen.toString() is the failure message, so a recorded exception shows when export
		// returns false.
		assertTrue(SkinExporter.export(new PreferenceStore(), provider), seen.toString());
		// In order: the suggested name usecase.skin; after mine.txt, OK disabled with ERROR_MSG;
		// after an empty name, ERROR_FILE; after an empty location, ERROR_CONTAINER; with a real
		// folder, OK enabled.
		assertEquals(Arrays.asList("usecase.skin", false, CoreMessages.SkinExporter_DIALOG_ERROR_MSG, false,
				CoreMessages.SkinExporter_DIALOG_ERROR_FILE, false, CoreMessages.SkinExporter_DIALOG_ERROR_CONTAINER, true),
				seen);
		assertTrue(new File(folder, "mine.skin").isFile());
	}

	@Test
	public void exportedSkinImportsBackAndTheDefaultSkinRestores() throws Exception {
		IPreferenceStore store = store();
		PreferenceConverter.setValue(store, "Actor-Appearance.fillColor", new RGB(1, 2, 3));
		PreferenceConverter.setValue(store, "UseCase-Appearance.defaultFont", new FontData("Serif", 14, SWT.BOLD));
		// The int constant Routing.RECTILINEAR is stored under the key the appearance page writes
		// for Association routing.
		store.setValue("Association-Connectors.lineStyle", Routing.RECTILINEAR);
		File file = File.createTempFile("page", ".skin");
		assertTrue(new SkinExporter(store, provider).export(file.getPath()));

		IPreferenceStore other = store();
		assertTrue(SkinImporter.importing(other, file.getPath()));
		assertEquals(new RGB(1, 2, 3), PreferenceConverter.getColor(other, "Actor-Appearance.fillColor"));
		assertEquals(new FontData("Serif", 14, SWT.BOLD), PreferenceConverter.getFontData(other, "UseCase-Appearance.defaultFont"));
		assertEquals(Routing.RECTILINEAR, other.getInt("Association-Connectors.lineStyle"));

		// The default skin leaves a white actor fill and manual routing, replacing the values just
		// imported.
		assertTrue(SkinImporter.useDefaultSkin(other));
		assertEquals(new RGB(255, 255, 255), PreferenceConverter.getColor(other, "Actor-Appearance.fillColor"));
		assertEquals(Routing.MANUAL, other.getInt("Association-Connectors.lineStyle"));
	}

	/**
	 * A fresh store seeded with the defaults of the use case client context, so keys the test does
	 * not set still have values to export.
	 */
	private static IPreferenceStore store() {
		IPreferenceStore store = new PreferenceStore();
		AppearancePreferences.initDefaults(store, "UsecaseClientContext");
		return store;
	}
}
