/*
 * Export wizard with a single SaveSkin page that asks for a target file. On finish it hands the
 * chosen path to a new SkinSetting, and the wizard's finish result is whether that export
 * succeeded.
 */
package org.obvelin.tool.modeling.skin.wizards;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IExportWizard;
import org.eclipse.ui.IWorkbench;

public class ExportSkin extends Wizard implements IExportWizard {

    SaveSkin saveSkin;

    /* (non-Javadoc)
     * Method declared on IWorkbenchWizard.
     */
    public void init(IWorkbench workbench, IStructuredSelection selection) {
    }

    /* (non-Javadoc)
     * Method declared on IWizard.
     */
    @Override
    public void addPages() {
        super.addPages();
        saveSkin = new SaveSkin("Export Skin");
        addPage(saveSkin);
    }

    /* (non-Javadoc)
     * Method declared on IWizard.
     */
    public boolean performFinish() {
        SkinSetting skinSetting = new SkinSetting();
        // The inherited canFinish waits for every page to be complete, and SaveSkin only becomes
        // complete once a path is chosen, so the path passed here is set.
        return skinSetting.exportSkin(saveSkin.getFilePath());
    }
}
