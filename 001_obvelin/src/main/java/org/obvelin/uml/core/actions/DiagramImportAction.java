package org.obvelin.uml.core.actions;

import org.eclipse.ui.IWorkbenchPage;

/**
 * Imports model elements of the selected container into this diagram.
 * 
 */
public class DiagramImportAction extends AbstractImportAction {
	/**
	 * Action identifier, set on every instance by the constructor.
	 */
	public final static String ID = "DiagramImportAction";

	public DiagramImportAction(IWorkbenchPage page) {
		super(page);
		setId(ID);
	}
}
