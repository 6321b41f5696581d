package org.obvelin.uml.diagram.usecase.preferences;

import org.eclipse.gmf.runtime.diagram.ui.preferences.PrintingPreferencePage;
import org.obvelin.uml.diagram.usecase.part.UMLUseCaseDiagramEditorPlugin;

public class DiagramPrintingPreferencePage extends PrintingPreferencePage {

	/**
	 * @generated
	 */
	public DiagramPrintingPreferencePage() {
		setPreferenceStore(UMLUseCaseDiagramEditorPlugin.getInstance()
				.getPreferenceStore());
	}
}
