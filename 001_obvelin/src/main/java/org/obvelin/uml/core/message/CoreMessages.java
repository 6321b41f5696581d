/*
 * Holds the localized texts of the core plug-in as public static fields. When the class loads, NLS
 * fills each field from the properties entry whose key equals the field name, and the bind helpers
 * substitute arguments into a loaded text.
 */
package org.obvelin.uml.core.message;

import org.eclipse.osgi.util.NLS;

/**
 * Texts of the core plug-in, read from messages.properties beside this class.
 */
public class CoreMessages extends NLS {

	/**
	 * Base name of the properties file; NLS also picks locale variants named after it, such as
	 * messages_de.properties in the same package.
	 */
	private static final String BUNDLE_NAME = "org.obvelin.uml.core.message.messages"; //$NON-NLS-1$

	/**
	 * Each field name is its properties key, so renaming a field means renaming its key in the
	 * properties file too.
	 */
	public static String GeneralNameSection_NAME;
	public static String GeneralVisilibitySection_VISILIBITY;
	public static String GeneralVisilibity_PUBLIC;
	public static String GeneralVisilibity_PACKAGE;
	public static String GeneralVisilibity_PROTECTED;
	public static String GeneralVisilibity_PRIVATE;
	public static String ElementImportAction_0;
	public static String import_element_dialog_title;
	public static String import_element_dialog_message;
	public static String ContextMenuProvider_ConnectionGroup_label;
	public static String ContextMenuProvider_ConnectionGroup_showAll_label;
	public static String ContextMenuProvider_ConnectionGroup_hideAll_label;
	public static String ContextMenuProvider_ConnectionGroup_relation_label;
	public static String SkinExporter_DIALOG_TITLE;
	public static String SkinExporter_DIALOG_MESSAGE;
	public static String SkinExporter_DIALOG_NAME_LABEL;
	public static String SkinExporter_DIALOG_FOLDER_LABEL;
	public static String SkinExporter_DIALOG_BROWSE_BUTTON;
	public static String SkinExporter_DIALOG_ERROR_MSG;
	public static String SkinExporter_DIALOG_ERROR_FILE;
	public static String SkinExporter_DIALOG_ERROR_CONTAINER;
	public static String SkinExporter_DIALOG_DICDLO_TITLE;
	public static String SkinExporter_DIALOG_DICDLO_MESSAGE;
	public static String DiagramWizard_model_dialog_title;
	public static String DiagramWizard_model_dialog_message;
	public static String DiagramWizard_model_dialog_error_message_1;
	public static String DiagramWizard_model_dialog_error_message_2;
	public static String Export_the_skin;
	public static String Export_the_skin_message;
	public static String Select_the_skin;
	public static String Select_the_skin_message;
	public static String Skin_setting_file;
	public static String Browse;
	public static String AppearancePreferencePage_font;
	public static String AppearancePreferencePage_fontColor;
	public static String AppearancePreferencePage_fillColor;
	public static String AppearancePreferencePage_lineColor;
	public static String AppearancePreferencePage_routing;
	public static String AppearancePreferencePage_routing_oblique;
	public static String AppearancePreferencePage_routing_rectilinear;
	public static String AppearancePreferencePage_routing_tree;
	public static String AppearancePreferencePage_export;
	public static String AppearancePreferencePage_import;
	public static String AppearancePreferencePage_restore;
	public static String ElementSelectionDialog_title;
	public static String ElementSelectionDialog_message;

	static {
		// Runs once, at class initialization, before any field can be read.
		NLS.initializeMessages(BUNDLE_NAME, CoreMessages.class);
	}

	/**
	 * Replaces {0} in message with binding; for example "Cannot open {0}" with "a.skin" gives
	 * "Cannot open a.skin".
	 */
	public static String bind(String message, String binding) {
		return NLS.bind(message, binding);
	}

	/**
	 * Two-argument form that fills {0} and {1}.
	 */
	public static String bind(String message, String binding1, String binding2) {
		return NLS.bind(message, binding1, binding2);
	}
}
