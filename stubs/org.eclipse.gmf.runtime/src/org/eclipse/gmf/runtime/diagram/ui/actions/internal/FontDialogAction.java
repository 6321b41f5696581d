/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.actions.internal;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.diagram.ui.actions.DiagramAction;
import org.eclipse.gmf.runtime.draw2d.ui.figures.FigureUtilities;
import org.eclipse.gmf.runtime.notation.FontStyle;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.FontDialog;
import org.eclipse.ui.IWorkbenchPage;

/**
 * Sets the font and font colour of the selected views from a font dialog.
 */
public class FontDialogAction extends DiagramAction {

	public FontDialogAction(IWorkbenchPage page) {
		super(page, "fontDialogAction", "Font..."); //$NON-NLS-1$ //$NON-NLS-2$
	}

	protected void doRun(IProgressMonitor progressMonitor) {
		FontDialog dialog = new FontDialog(getWorkbenchPage().getWorkbenchWindow().getShell());
		final FontData font = dialog.open();
		if (font == null) {
			return;
		}
		final RGB color = dialog.getRGB();
		changeSelectedViews(getText(), view -> {
			FontStyle style = (FontStyle) view.getStyle(NotationPackage.Literals.FONT_STYLE);
			if (style != null) {
				style.setFontName(font.getName());
				style.setFontHeight(font.getHeight());
				style.setBold((font.getStyle() & SWT.BOLD) != 0);
				style.setItalic((font.getStyle() & SWT.ITALIC) != 0);
				if (color != null) {
					style.setFontColor(FigureUtilities.RGBToInteger(color));
				}
			}
		});
	}
}
