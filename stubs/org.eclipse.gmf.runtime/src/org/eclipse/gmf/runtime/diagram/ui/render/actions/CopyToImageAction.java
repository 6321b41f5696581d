/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.render.actions;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.draw2d.FreeformFigure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.SWTGraphics;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.editparts.LayerManager;
import org.eclipse.gmf.runtime.diagram.ui.actions.DiagramAction;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.IWorkbenchPage;

/**
 * Saves a picture of the active diagram as a PNG file chosen in a file dialog.
 */
public class CopyToImageAction extends DiagramAction {

	public CopyToImageAction(IWorkbenchPage page) {
		super(page, "CopyToImageAction", "Copy to Image File..."); //$NON-NLS-1$ //$NON-NLS-2$
	}

	protected boolean calculateEnabled() {
		return getDiagramEditor() != null;
	}

	protected void doRun(IProgressMonitor progressMonitor) {
		if (getDiagramEditor() == null) {
			return;
		}
		// This stub asks only for a PNG path in a plain save dialog, unlike GMF, whose action
		// opens its own dialog with a folder, file name and several image formats.
		FileDialog dialog = new FileDialog(getWorkbenchPage().getWorkbenchWindow().getShell(), SWT.SAVE);
		dialog.setFilterExtensions(new String[] { "*.png" }); //$NON-NLS-1$
		String path = dialog.open();
		if (path == null) {
			return;
		}
		IFigure figure = ((LayerManager) getDiagramEditor().getDiagramGraphicalViewer().getEditPartRegistry().get(
				LayerManager.ID)).getLayer(LayerConstants.PRINTABLE_LAYERS);
		Rectangle area = ((FreeformFigure) figure).getFreeformExtent().getCopy();
		Image image = new Image(Display.getCurrent(), Math.max(area.width, 1), Math.max(area.height, 1));
		GC gc = new GC(image);
		SWTGraphics graphics = new SWTGraphics(gc);
		graphics.translate(-area.x, -area.y);
		figure.paint(graphics);
		graphics.dispose();
		gc.dispose();
		ImageLoader loader = new ImageLoader();
		loader.data = new ImageData[] { image.getImageData() };
		loader.save(path, SWT.IMAGE_PNG);
		image.dispose();
	}
}
