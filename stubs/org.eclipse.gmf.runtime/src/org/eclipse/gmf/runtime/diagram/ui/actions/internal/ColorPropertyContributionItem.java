/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.actions.internal;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.gmf.runtime.diagram.ui.actions.DiagramAction;
import org.eclipse.gmf.runtime.draw2d.ui.figures.FigureUtilities;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.Style;
import org.eclipse.jface.action.IAction;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.ColorDialog;
import org.eclipse.ui.IWorkbenchPage;

/**
 * Sets a colour of the selected views' styles (fill or line) from a colour dialog.
 */
public class ColorPropertyContributionItem extends DiagramAction {

	private final EAttribute colorAttribute;

	private ColorPropertyContributionItem(IWorkbenchPage page, String id, String text, EAttribute colorAttribute) {
		super(page, id, text);
		this.colorAttribute = colorAttribute;
	}

	public static IAction createFillColorContributionItem(IWorkbenchPage page) {
		return new ColorPropertyContributionItem(page, "fillColorContributionItem", "Fill Color...", //$NON-NLS-1$ //$NON-NLS-2$
				NotationPackage.Literals.FILL_STYLE__FILL_COLOR);
	}

	public static IAction createLineColorContributionItem(IWorkbenchPage page) {
		return new ColorPropertyContributionItem(page, "lineColorContributionItem", "Line Color...", //$NON-NLS-1$ //$NON-NLS-2$
				NotationPackage.Literals.LINE_STYLE__LINE_COLOR);
	}

	/**
	 * Opens the colour dialog at once. GMF's item is a tool bar drop-down with a colour palette,
	 * and only its custom entry opens this dialog.
	 */
	protected void doRun(IProgressMonitor progressMonitor) {
		final RGB color = new ColorDialog(getWorkbenchPage().getWorkbenchWindow().getShell()).open();
		if (color == null) {
			return;
		}
		changeSelectedViews(getText(), view -> {
			Style style = view.getStyle(colorAttribute.getEContainingClass());
			if (style != null) {
				style.eSet(colorAttribute, Integer.valueOf(FigureUtilities.RGBToInteger(color)));
			}
		});
	}
}
