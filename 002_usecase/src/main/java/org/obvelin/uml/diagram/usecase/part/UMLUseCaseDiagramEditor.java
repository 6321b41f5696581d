package org.obvelin.uml.diagram.usecase.part;

import org.eclipse.gef.ContextMenuProvider;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.parts.DiagramDocumentEditor;
import org.obvelin.uml.core.menu.UMLContextMenuProvider;

/**
 * @generated
 */
public class UMLUseCaseDiagramEditor extends DiagramDocumentEditor {

	public static final String ID = "org.obvelin.uml.diagram.usecase.part.UMLUseCaseDiagramEditorID"; //$NON-NLS-1$

	protected PaletteRoot createPaletteRoot(PaletteRoot existingPaletteRoot) {
		PaletteRoot root = super.createPaletteRoot(existingPaletteRoot);
		new UMLUseCasePaletteFactory().fillPalette(root);
		return root;
	}

	protected ContextMenuProvider createContextMenuProvider(
			EditPartViewer viewer) {
		return new UMLContextMenuProvider(this, viewer);
	}

	public PreferencesHint getPreferencesHint() {
		return UMLUseCaseDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT;
	}

	/**
	 * The property tabs and sections of the use case diagram (the id the navigator items use too).
	 */
	public String getContributorId() {
		return "org.obvelin.uml.usecase"; //$NON-NLS-1$
	}
}
