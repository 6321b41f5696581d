/*
 * Shared ids for the diagram context menu: group ids mark sections that other code inserts into,
 * and item ids name single entries.
 */
package org.obvelin.uml.core.menu;

import org.eclipse.ui.actions.ActionFactory;

public interface IPopupMenuConstants {
	// Groups
	String GROUP_UML = "umlGroup";
	String GROUP_NEW = "group-new";
	String GROUP_INSERT = "group-insert";
	String GROUP_OPEN = "group-open";
	String GROUP_TOOLS = "group-tools";
	String GROUP_VIEW = "group-view";
	String GROUP_FILE = "group-file";
	String GROUP_MODEL = "group-model";
	String GROUP_ACTIONS = "group-actions";
	String GROUP_ADDITIONS = "group-additions";
	/**
	 * LinksMenuBuilder inserts relationship menus right after this group and after GROUP_UML, so a
	 * menu must contain the matching group before it is built.
	 */
	String GROUP_LINKS = "group-links";
	String GROUP_PROPERTIES = "group-properties";
	String GROUP_PREFERENCES = "group-preferences";
	String GROUP_GENERATE = "group-generate";
	String GROUP_PROFILES = "group-profiles";

	// Global Actions
	String DEFAULT = "item-default";

	// New
	String NEW = ActionFactory.NEW.getId();

	// Insert
	String INSERT = "item-insert";
	String SYSTEM_INSERT = "item-system-insert";

	// Open
	String OPEN = "item-open";

	// File
	String PRINT = ActionFactory.PRINT.getId();
	/**
	 * IMPORT and EXPORT, like NEW and PRINT, reuse the workbench ActionFactory ids, so these items
	 * share ids with the standard global actions.
	 */
	String IMPORT = ActionFactory.IMPORT.getId();
	String EXPORT = ActionFactory.EXPORT.getId();

	// Tools
	String ORDER = "item-order";

	// Actions menus
	String ALIGNMENT = "item-alignment";
	String ASSOCIATIONS = "item-associations";
	String DEPENDENCIES = "item-dependencies";
	String LINKS = "item-links";
	String INHERITANCE = "item-inheritance";

	// Properties
	String PROPERTIES = "item-properties";

	// Additional editing tools
	String GROUP = "item-group";
	String UNGROUP = "item-ungroup";
	String HIDE = "item-hide";
	String LAYOUT_WIRE = "item-wire-layout";

	// view actions
	String ZOOM_FIT_ON_WINDOW = "item-zoom-fit-window";
	String ZOOM_NONE = "item-zoom-none";
}
