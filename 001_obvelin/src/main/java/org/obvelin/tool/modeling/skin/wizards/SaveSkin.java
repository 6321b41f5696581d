package org.obvelin.tool.modeling.skin.wizards;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.obvelin.uml.core.message.CoreMessages;

/**
 * Wizard page for the export target. The path comes only from the browse dialog, and the text
 * field just shows it. The page is complete once a path has been chosen.
 */
public class SaveSkin extends WizardPage {
	protected String filePath;
	protected ExportSkin exportSkin;
	protected SaveSkin(String pageName) {
		super(pageName);
		setTitle(CoreMessages.Export_the_skin);
	    setDescription(CoreMessages.Export_the_skin_message);
	}

	public void createControl(Composite parent) {
		Composite c = new Composite(parent, SWT.NONE);
		GridLayout gl = new GridLayout();
		// Three columns put the label, the path field and the browse button on one row.
		gl.numColumns = 3;
		c.setLayout(gl);
		
		Label label = new Label(c, SWT.NONE);
		label.setText(CoreMessages.Skin_setting_file);
		
		final Text text = new Text(c, SWT.BORDER);
		text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		Button browseBn = new Button(c, SWT.NONE);
		browseBn.setText(CoreMessages.Browse);
		browseBn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				FileDialog fileDialog = new FileDialog(c.getShell(), SWT.NONE);
				String path = fileDialog.open();
				// the dialog returns null when cancelled, and an earlier choice is then kept
				if (path != null) {
					setFilePath(path);
					text.setText(getFilePath());
					setPageComplete(true);
				}
			}
			
		});
		
		setControl(c);
		setPageComplete(false);
	}
	public String getFilePath() {
		return filePath;
	}
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

}
