/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.preferences;

/**
 * Keys of the diagram preferences that the preference pages edit.
 */
public interface IPreferenceConstants {

	String PREF_SHOW_CONNECTION_HANDLES = "Global.showConnectionHandles"; //$NON-NLS-1$

	String PREF_SHOW_POPUP_BARS = "Global.showPopupBars"; //$NON-NLS-1$

	String PREF_ENABLE_ANIMATED_LAYOUT = "Global.enableAnimatedLayout"; //$NON-NLS-1$

	String PREF_PAGE_ORIENTATION = "Printing.pageOrientation"; //$NON-NLS-1$

	String PREF_PAGE_SIZE = "Printing.pageSize"; //$NON-NLS-1$

	String PREF_SHOW_RULERS = "RulerGrid.showRulers"; //$NON-NLS-1$

	String PREF_RULER_UNITS = "RulerGrid.rulerUnits"; //$NON-NLS-1$

	String PREF_SHOW_GRID = "RulerGrid.showGrid"; //$NON-NLS-1$

	String PREF_SNAP_TO_GRID = "RulerGrid.snapToGrid"; //$NON-NLS-1$

	String PREF_GRID_SPACING = "RulerGrid.gridSpacing"; //$NON-NLS-1$
}
