package org.obvelin.tool.modeling.skin.wizards;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IImportWizard;
import org.eclipse.ui.IWorkbench;

/**
 * Import wizard with a single page that picks a skin file. Finishing writes the file's looks into
 * the preference store.
 */
public class ImportSkin extends Wizard implements IImportWizard {
	protected SelectingSkin selectingSkin;

	/*
	 * (non-Javadoc)
	 * 
	 * Method declared on IWorkbenchWizard.
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * Method declared on IWizard.
	 */
	@Override
	public void addPages() {
		super.addPages();
		selectingSkin = new SelectingSkin("SlectiingSkin", this);
		addPage(selectingSkin);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * Method declared on IWizard.
	 */
	@Override
	public boolean canFinish() {
		// Finish is enabled only while the page holds a path from the browse dialog. Text typed
		// into the field is never read.
		return selectingSkin.getFilePath() != null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * Method declared on IWizard.
	 */
	public boolean performFinish() {
		SkinSetting skinSetting = new SkinSetting();
		// The page's path is non-null here, because canFinish gates this call.
		return skinSetting.importSkin(selectingSkin.getFilePath());
	}
}
