/*
 * STAND-IN: compatibility piece, not the workbench original. The workbench removed this class;
 * GEF 3.2's flyout palette asks it for the cursors shown while the palette is dragged to a side.
 */
package org.eclipse.ui.internal;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.widgets.Display;

public class DragCursors {
	public static final int INVALID = 0;
	public static final int LEFT = 1;
	public static final int RIGHT = 2;
	public static final int TOP = 3;
	public static final int BOTTOM = 4;
	public static final int CENTER = 5;
	public static final int OFFSCREEN = 6;
	public static final int FASTVIEW = 7;

	private static final int[] SWT_CURSORS = { SWT.CURSOR_NO, SWT.CURSOR_SIZEW, SWT.CURSOR_SIZEE,
			SWT.CURSOR_SIZEN, SWT.CURSOR_SIZES, SWT.CURSOR_SIZEALL, SWT.CURSOR_NO, SWT.CURSOR_HAND };

	public static Cursor getCursor(int which) {
		return Display.getCurrent().getSystemCursor(SWT_CURSORS[which]);
	}

	public static void dispose() {
		// system cursors belong to the display
	}
}
