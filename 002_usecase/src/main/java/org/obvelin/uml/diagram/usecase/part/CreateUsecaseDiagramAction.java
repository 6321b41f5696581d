/*
 * Opens a wizard that creates a new use case diagram file for the model element that modelNode's
 * URI points to. doRun loads that element into the resource set of a fresh GMF transactional
 * editing domain and finds the workspace file holding it. It then passes the element, file, page
 * and editing domain to UMLUseCaseNewDiagramFileWizard. If loading fails, or the element or a
 * plain file cannot be found, it returns without showing anything.
 */
package org.obvelin.uml.diagram.usecase.part;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.common.util.WrappedException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.emf.core.GMFEditingDomainFactory;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.obvelin.tools.modeling.emf.EcoreHelper;
import org.obvelin.tools.modeling.ui.actions.CreateDiagramAction;

public class CreateUsecaseDiagramAction extends CreateDiagramAction {

	/**
	 * Override this method to create a correct diagram from this ModelNode type.
	 * @see org.obvelin.tools.modeling.ui.actions.CreateDiagramAction#doRun(org.eclipse.jface.action.IAction)
	 */
	public void doRun(IAction action) {
		
		// Create correct editing domain.
		TransactionalEditingDomain editingDomain = GMFEditingDomainFactory.INSTANCE.createEditingDomain();
		// The wizard gets this same editing domain, so the loaded model and the new diagram share
		// one resource set.
		ResourceSet resourceSet = editingDomain.getResourceSet();
		
		EObject diagramRoot = null;
		IResource file = null;
		
		URI domainModelURI = modelNode.getUri();
			
		// load the selected EObject from the serialized data these will maybe used for the diagram root.
		try {
				Resource modelRes = resourceSet.getResource(domainModelURI, true);
				// The URI's fragment names the element inside the loaded resource; the rest of the
				// URI picks the resource.
				diagramRoot = modelRes.getEObject(domainModelURI.fragment());	
				file = EcoreHelper.getIResource(modelRes);
		}
		catch (WrappedException ex) {
			// A load failure arrives as a WrappedException; it is logged, and the null values it
			// leaves make the check below return silently.
			UMLUseCaseDiagramEditorPlugin.getInstance().logError(
					"Unable to load resource: " + domainModelURI, ex); //$NON-NLS-1$
		}
		
		// The wizard casts file to IFile, so folders and projects must stop here.
		if (diagramRoot == null || 
				file == null || 
				file.getType() != IResource.FILE) {
			return;
		}
		
		IStructuredSelection fileSelection = new StructuredSelection(file);

		Wizard wizard = new UMLUseCaseNewDiagramFileWizard((IFile) file, 
				modelNavigator.getSite().getPage(), fileSelection, diagramRoot, editingDomain);
		
		IDialogSettings dialogSettings = UMLUseCaseDiagramEditorPlugin
		.getInstance().getDialogSettings();
		// Wizard settings persist under this section name, which is created on first use so later
		// runs reuse it.
		IDialogSettings settings = dialogSettings.getSection("InisDiagramFile"); //$NON-NLS-1$
		
		if (settings == null) {
			settings = dialogSettings.addNewSection("InisDiagramFile"); //$NON-NLS-1$
		}
		wizard.setDialogSettings(settings);
		wizard.setForcePreviousAndNextButtons(false);
		wizard.setWindowTitle("Initialize new UMLUseCase diagram file");
		WizardDialog dialog = new WizardDialog(getShell(), wizard);
		dialog.create();
		// The width is raised to at least 500 and the height fixed at 500: a 420-wide default
		// becomes 500x500, and a 640-wide one becomes 640x500.
		dialog.getShell().setSize(Math.max(500, dialog.getShell().getSize().x),
				500);
		dialog.open();
		
	}
}
