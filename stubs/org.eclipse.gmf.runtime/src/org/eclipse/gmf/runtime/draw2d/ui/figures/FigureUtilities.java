/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.draw2d.ui.figures;

import org.eclipse.swt.graphics.RGB;

/**
 * Converts colours to and from the int form stored in notation styles: red | green &lt;&lt; 8 |
 * blue &lt;&lt; 16.
 */
public class FigureUtilities extends org.eclipse.draw2d.FigureUtilities {

	public static RGB integerToRGB(Integer color) {
		int value = color.intValue();
		return new RGB(value & 0xFF, (value >> 8) & 0xFF, (value >> 16) & 0xFF);
	}

	public static int RGBToInteger(RGB rgb) {
		return rgb.red | rgb.green << 8 | rgb.blue << 16;
	}
}
