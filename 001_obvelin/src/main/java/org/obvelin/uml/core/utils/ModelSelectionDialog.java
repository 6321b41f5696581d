/*
 * Lets the user pick a single .uml file from the workspace tree, reusing the file selection dialog
 * with its own title, message and validator.
 */
package org.obvelin.uml.core.utils;

import java.io.File;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jdt.internal.ui.dialogs.StatusInfo;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ISelectionStatusValidator;
import org.obvelin.uml.core.message.CoreMessages;

public class ModelSelectionDialog extends WorkspaceFileSelectionDialog {
	public ModelSelectionDialog(Shell shell) {
		super(shell, new String[] { ".uml" });
		setTitle(CoreMessages.DiagramWizard_model_dialog_title);
		setMessage(CoreMessages.DiagramWizard_model_dialog_message);
		setAllowMultiple(false);
		setInput(INITIAL_INPUT);
		setValidator(new ISelectionStatusValidator() {

			public IStatus validate(Object[] selection) {
				// Checks run in order. A null or empty selection, or a first item that is a
				// directory, gives the first error. Any count other than one gives the second
				// error. Anything else is OK.
				if (selection == null || selection.length == 0 || (selection[0] instanceof File && ((File) selection[0]).isDirectory())) {
					return new StatusInfo(IStatus.ERROR, //$NON-NLS-1$
							CoreMessages.DiagramWizard_model_dialog_error_message_1);
				}
				if (selection.length != 1) {
					return new StatusInfo(IStatus.ERROR, CoreMessages.DiagramWizard_model_dialog_error_message_2); //$NON-NLS-1$
				} 
				return new StatusInfo(IStatus.OK, ""); //$NON-NLS-1$
			}

		});
	}
}
