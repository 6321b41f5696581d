/*
 * Sets defaults for, and converts between, preference values and GMF notation styles. The export
 * methods build FillStyle, FontStyle, LineStyle and RoutingStyle objects from one type's keys, the
 * import methods write such styles back under those keys, and applyFontAndColorStytle copies the
 * diagram-wide values straight into a view's styles. Per-type keys all come from getKey, and
 * colours pass between store and style through the RGB to integer conversion of FigureUtilities.
 */
package org.obvelin.uml.core.preferences;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.gmf.runtime.draw2d.ui.figures.FigureUtilities;
import org.eclipse.gmf.runtime.emf.type.core.ClientContextManager;
import org.eclipse.gmf.runtime.emf.type.core.ElementTypeRegistry;
import org.eclipse.gmf.runtime.emf.type.core.IClientContext;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.notation.FillStyle;
import org.eclipse.gmf.runtime.notation.FontStyle;
import org.eclipse.gmf.runtime.notation.LineStyle;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.Routing;
import org.eclipse.gmf.runtime.notation.RoutingStyle;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceConverter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * Appearance preferences of the diagram element types. The key of a preference of one type joins
 * the type id (the UML metaclass name) and the preference name, the way the skin wizards write
 * them: "Actor-Appearance.fillColor", "Association-Connectors.lineStyle". Colours and fonts are
 * stored by PreferenceConverter; the line style holds the routing value. Keys without a type hold
 * the diagram-wide font and note colours.
 */
public class AppearancePreferences {

	/**
	 * Preference names; getKey puts a type id in front of them, while NOTE_FILL_COLOR and
	 * NOTE_LINE_COLOR are only used without a type.
	 */
	public static final String DEFAULT_FONT = "Appearance.defaultFont"; //$NON-NLS-1$
	public static final String FONT_COLOR = "Appearance.fontColor"; //$NON-NLS-1$
	public static final String FILL_COLOR = "Appearance.fillColor"; //$NON-NLS-1$
	public static final String LINE_COLOR = "Appearance.lineColor"; //$NON-NLS-1$
	public static final String NOTE_FILL_COLOR = "Appearance.noteFillColor"; //$NON-NLS-1$
	public static final String NOTE_LINE_COLOR = "Appearance.noteLineColor"; //$NON-NLS-1$
	public static final String LINE_STYLE = "Connectors.lineStyle"; //$NON-NLS-1$

	/**
	 * Default values given to every type and to the diagram-wide keys.
	 */
	private static final FontData FONT = new FontData("Sans", 9, SWT.NORMAL); //$NON-NLS-1$
	private static final RGB BLACK = new RGB(0, 0, 0);
	private static final RGB WHITE = new RGB(255, 255, 255);
	private static final RGB GRAY = new RGB(128, 128, 128);
	private static final RGB NOTE_YELLOW = new RGB(255, 255, 206);

	public static String getKey(String typeId, String preference) {
		// For example getKey("Actor", FILL_COLOR) gives "Actor-Appearance.fillColor".
		return typeId + "-" + preference; //$NON-NLS-1$
	}

	/**
	 * Sets the defaults of every UML metaclass that has its own element type in the client
	 * context, and of the diagram-wide keys.
	 */
	public static void initDefaults(IPreferenceStore store, String clientContextId) {
		// Element types are looked up within this client context.
		IClientContext context = ClientContextManager.getInstance().getClientContext(clientContextId);
		for (EClassifier classifier : UMLPackage.eINSTANCE.getEClassifiers()) {
			if (classifier instanceof EClass) {
				IElementType type = ElementTypeRegistry.getInstance().getElementType((EClass) classifier, context);
				// The identity check skips any metaclass for which the registry returns a type of
				// a different EClass, so only classes with a type of their own get keys.
				if (type != null && type.getEClass() == classifier) {
					String id = classifier.getName();
					PreferenceConverter.setDefault(store, getKey(id, DEFAULT_FONT), FONT);
					PreferenceConverter.setDefault(store, getKey(id, FONT_COLOR), BLACK);
					PreferenceConverter.setDefault(store, getKey(id, FILL_COLOR), WHITE);
					PreferenceConverter.setDefault(store, getKey(id, LINE_COLOR), GRAY);
					// Routing is stored as its integer value, the same form importRoutingStytle
					// writes.
					store.setDefault(getKey(id, LINE_STYLE), Routing.MANUAL);
				}
			}
		}
		PreferenceConverter.setDefault(store, DEFAULT_FONT, FONT);
		PreferenceConverter.setDefault(store, FONT_COLOR, BLACK);
		PreferenceConverter.setDefault(store, NOTE_FILL_COLOR, NOTE_YELLOW);
		PreferenceConverter.setDefault(store, NOTE_LINE_COLOR, GRAY);
	}

	/**
	 * Each export method builds a new style from one type's keys; a key with no value of its own
	 * yields the store default.
	 */
	public static FillStyle exportFillStyle(IPreferenceStore store, String typeId) {
		FillStyle style = NotationFactory.eINSTANCE.createFillStyle();
		style.setFillColor(getColor(store, getKey(typeId, FILL_COLOR)));
		return style;
	}

	public static FontStyle exportFontStyle(IPreferenceStore store, String typeId) {
		FontStyle style = NotationFactory.eINSTANCE.createFontStyle();
		readFont(store, getKey(typeId, DEFAULT_FONT), getKey(typeId, FONT_COLOR), style);
		return style;
	}

	public static LineStyle exportLineStyle(IPreferenceStore store, String typeId) {
		LineStyle style = NotationFactory.eINSTANCE.createLineStyle();
		style.setLineColor(getColor(store, getKey(typeId, LINE_COLOR)));
		return style;
	}

	public static RoutingStyle exportRoutingStytle(IPreferenceStore store, String typeId) {
		RoutingStyle style = NotationFactory.eINSTANCE.createRoutingStyle();
		// Routing.get returns null for an integer that matches no literal; that case falls back to
		// manual routing.
		Routing routing = Routing.get(store.getInt(getKey(typeId, LINE_STYLE)));
		style.setRouting(routing == null ? Routing.MANUAL_LITERAL : routing);
		return style;
	}

	public static void importFillStytle(IPreferenceStore store, String typeId, FillStyle style) {
		setColor(store, getKey(typeId, FILL_COLOR), style.getFillColor());
	}

	public static void importFontStytle(IPreferenceStore store, String typeId, FontStyle style) {
		// SWT.NORMAL is 0, so a bold non-italic style gives just SWT.BOLD and a plain one gives 0.
		int bits = (style.isBold() ? SWT.BOLD : SWT.NORMAL) | (style.isItalic() ? SWT.ITALIC : SWT.NORMAL);
		PreferenceConverter.setValue(store, getKey(typeId, DEFAULT_FONT),
				new FontData(style.getFontName(), style.getFontHeight(), bits));
		setColor(store, getKey(typeId, FONT_COLOR), style.getFontColor());
	}

	public static void importLineStytle(IPreferenceStore store, String typeId, LineStyle style) {
		setColor(store, getKey(typeId, LINE_COLOR), style.getLineColor());
	}

	public static void importRoutingStytle(IPreferenceStore store, String typeId, RoutingStyle style) {
		// Writes the literal's integer value, the form exportRoutingStytle reads back with getInt.
		store.setValue(getKey(typeId, LINE_STYLE), style.getRouting().getValue());
	}

	/**
	 * Gives a view without a type of its own, such as a note, the diagram-wide font and the note
	 * colours.
	 */
	public static void applyFontAndColorStytle(IPreferenceStore store, View view) {
		// Each style is changed only when the view already has it; no style is added.
		FontStyle font = (FontStyle) view.getStyle(NotationPackage.eINSTANCE.getFontStyle());
		if (font != null) {
			readFont(store, DEFAULT_FONT, FONT_COLOR, font);
		}
		FillStyle fill = (FillStyle) view.getStyle(NotationPackage.eINSTANCE.getFillStyle());
		if (fill != null) {
			fill.setFillColor(getColor(store, NOTE_FILL_COLOR));
		}
		LineStyle line = (LineStyle) view.getStyle(NotationPackage.eINSTANCE.getLineStyle());
		if (line != null) {
			line.setLineColor(getColor(store, NOTE_LINE_COLOR));
		}
	}

	private static void readFont(IPreferenceStore store, String fontKey, String colorKey, FontStyle style) {
		FontData font = PreferenceConverter.getFontData(store, fontKey);
		style.setFontName(font.getName());
		style.setFontHeight(font.getHeight());
		// The style bits are tested separately, so a bold italic font sets both flags.
		style.setBold((font.getStyle() & SWT.BOLD) != 0);
		style.setItalic((font.getStyle() & SWT.ITALIC) != 0);
		style.setFontColor(getColor(store, colorKey));
	}

	private static int getColor(IPreferenceStore store, String key) {
		// Packs the stored RGB into the single integer that GMF notation styles use for colours.
		return FigureUtilities.RGBToInteger(PreferenceConverter.getColor(store, key));
	}

	private static void setColor(IPreferenceStore store, String key, int color) {
		// Reverse of getColor: unpacks a style's integer colour into an RGB to store.
		RGB rgb = FigureUtilities.integerToRGB(Integer.valueOf(color));
		PreferenceConverter.setValue(store, key, rgb);
	}
}
