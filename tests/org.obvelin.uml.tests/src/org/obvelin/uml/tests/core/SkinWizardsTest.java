/*
 * Tests the export and import skin wizards, taken from the workbench wizard registries, against
 * the core plug-in's preference store. The export test checks that Finish starts disabled, sets
 * the target file on the first page, finishes, and reloads the file as a skin Definition in which
 * each look carries one style. The import test builds a Definition with looks for actor fill,
 * actor font and association routing, each keyed by the preference name and holding a GMF notation
 * style. It saves that Definition as XML, points the import wizard's page at it and checks that
 * the values land in the store. Both tests write into the shared store, so the keys are reset
 * after each one.
 */
package org.obvelin.uml.tests.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Collections;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceFactoryImpl;
import org.eclipse.gmf.runtime.draw2d.ui.figures.FigureUtilities;
import org.eclipse.gmf.runtime.notation.DescriptionStyle;
import org.eclipse.gmf.runtime.notation.FillStyle;
import org.eclipse.gmf.runtime.notation.FontStyle;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.Style;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceConverter;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.obvelin.tool.modeling.skin.wizards.ExportSkin;
import org.obvelin.tool.modeling.skin.wizards.ImportSkin;
import org.obvelin.tool.modeling.skin.wizards.SaveSkin;
import org.obvelin.tool.modeling.skin.wizards.SelectingSkin;
import org.obvelin.tools.modeling.skin.Definition;
import org.obvelin.tools.modeling.skin.Look;
import org.obvelin.tools.modeling.skin.SkinFactory;
import org.obvelin.uml.core.Activator;

/** Jobs 1 and 2: the export and import skin wizards move the core appearance preferences. */
public class SkinWizardsTest {

	/**
	 * Preference keys that also serve as the look target types in the skin file.
	 */
	private static final String FILL = "Actor-Appearance.fillColor";
	private static final String FONT = "Actor-Appearance.defaultFont";
	private static final String LINE_STYLE = "Association-Connectors.lineStyle";

	/**
	 * The core plug-in's store, shared with the running workbench, hence reset() after each test.
	 */
	private final IPreferenceStore store = Activator.getDefault().getPreferenceStore();

	/**
	 * Puts back the keys the import test changes, so later tests in the same workbench see
	 * defaults.
	 */
	@AfterEach
	public void reset() {
		store.setToDefault(FILL);
		store.setToDefault(FONT);
		store.setToDefault(LINE_STYLE);
	}

	@Test
	public void exportWizardWritesASkinFile() throws Exception {
		File file = File.createTempFile("exported", ".skin");
		ExportSkin wizard = (ExportSkin) PlatformUI.getWorkbench().getExportWizardRegistry()
				.findWizard(ExportSkin.class.getName()).createWizard();
		WizardDialog dialog = open(wizard);
		// With no file chosen yet, Finish must be disabled.
		assertFalse(Widgets.button(dialog.getShell(), IDialogConstants.FINISH_ID).isEnabled());
		((SaveSkin) wizard.getPages()[0]).setFilePath(file.getPath());
		// The path was set on the first page directly rather than through its widgets, and
		// performFinish is called directly rather than by clicking Finish.
		assertTrue(wizard.performFinish());
		dialog.close();

		Resource resource = load(file);
		Definition definition = (Definition) resource.getContents().get(0);
		for (Look look : definition.getLooks()) {
			// The target type is the failure message, naming the look whose style count is wrong.
			assertEquals(1, look.getStyles().size(), look.getTargetType());
		}
	}

	@Test
	public void importWizardFinishesOnlyWithAFileAndSetsThePreferences() throws Exception {
		Definition definition = SkinFactory.eINSTANCE.createDefinition();
		FillStyle fill = NotationFactory.eINSTANCE.createFillStyle();
		// The notation style keeps colours as ints, so RGB(10, 20, 30) is converted with
		// FigureUtilities and is expected back as an RGB from the store.
		fill.setFillColor(FigureUtilities.RGBToInteger(new RGB(10, 20, 30)));
		FontStyle font = NotationFactory.eINSTANCE.createFontStyle();
		font.setFontName("Serif");
		font.setFontHeight(13);
		DescriptionStyle lineStyle = NotationFactory.eINSTANCE.createDescriptionStyle();
		// Routing travels as text in a description style; "1" must come back as the int 1 under
		// LINE_STYLE.
		lineStyle.setDescription("1");
		definition.getLooks().add(look(FILL, fill));
		definition.getLooks().add(look(FONT, font));
		definition.getLooks().add(look(LINE_STYLE, lineStyle));
		File file = File.createTempFile("imported", ".skin");
		Resource resource = new XMLResourceFactoryImpl().createResource(URI.createFileURI(file.getPath()));
		resource.getContents().add(definition);
		// Saved through an XML resource factory rather than XMI, the same format load() reads.
		resource.save(Collections.EMPTY_MAP);

		ImportSkin wizard = (ImportSkin) PlatformUI.getWorkbench().getImportWizardRegistry()
				.findWizard(ImportSkin.class.getName()).createWizard();
		WizardDialog dialog = open(wizard);
		assertFalse(Widgets.button(dialog.getShell(), IDialogConstants.FINISH_ID).isEnabled());
		((SelectingSkin) wizard.getPages()[0]).setFilePath(file.getPath());
		// Makes the dialog recheck the page, so the Finish state reflects the path just set.
		dialog.updateButtons();
		assertTrue(Widgets.button(dialog.getShell(), IDialogConstants.FINISH_ID).isEnabled());
		assertTrue(wizard.performFinish());
		dialog.close();

		assertEquals(new RGB(10, 20, 30), PreferenceConverter.getColor(store, FILL));
		FontData fontData = PreferenceConverter.getFontData(store, FONT);
		assertEquals("Serif", fontData.getName());
		assertEquals(13, fontData.getHeight());
		assertEquals(1, store.getInt(LINE_STYLE));
	}

	private static WizardDialog open(org.eclipse.jface.wizard.IWizard wizard) {
		// Parented to the active shell and opened without blocking, so the test keeps control and
		// has to close the dialog itself.
		WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
		dialog.setBlockOnOpen(false);
		dialog.open();
		return dialog;
	}

	/**
	 * One look per preference key, holding the single style that carries its value.
	 */
	private static Look look(String key, Style style) {
		Look look = SkinFactory.eINSTANCE.createLook();
		look.setTargetType(key);
		look.getStyles().add(style);
		return look;
	}

	/** Reads the file the way the import wizard does: plain XML with the skin package. */
	private static Resource load(File file) throws Exception {
		ResourceSetImpl resourceSet = new ResourceSetImpl();
		// The "*" mapping makes any extension, .skin included, load with the XML factory.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMLResourceFactoryImpl());
		Resource resource = resourceSet.createResource(URI.createFileURI(file.getPath()));
		resource.load(Collections.EMPTY_MAP);
		return resource;
	}
}
