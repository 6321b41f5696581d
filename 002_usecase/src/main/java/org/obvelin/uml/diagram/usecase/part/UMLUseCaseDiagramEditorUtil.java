package org.obvelin.uml.diagram.usecase.part;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;

/**
 * @generated
 */
public class UMLUseCaseDiagramEditorUtil {

	/**
	 * Opens the workspace file of the diagram resource in the use case diagram editor.
	 */
	public static void openDiagram(Resource diagram) throws PartInitException {
		IDE.openEditor(PlatformUI.getWorkbench().getActiveWorkbenchWindow()
				.getActivePage(), WorkspaceSynchronizer.getFile(diagram),
				UMLUseCaseDiagramEditor.ID);
	}
}
