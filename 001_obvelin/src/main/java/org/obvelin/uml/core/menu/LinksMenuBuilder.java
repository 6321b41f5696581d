/*
 * Builds context-menu entries that show or hide the relationship connections of one diagram part.
 * The constructor sorts, once, the drawn connections by relationship EClass, along with the model
 * relationships that have no drawn connection. The build methods then turn each category into a
 * submenu of single show actions plus show-all or hide-all actions. buildAllMenus gathers
 * everything in one submenu after GROUP_UML, while buildLinkGroupMenu inserts category menus
 * straight into the GROUP_LINKS section. Both remove entries from shownCategory, so a builder that
 * has built once holds fewer categories for another call.
 */
package org.obvelin.uml.core.menu;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.uml2.uml.Relationship;
import org.obvelin.uml.core.actions.HideAllRelationshipsAction;
import org.obvelin.uml.core.actions.ShowAllRelationshipsAction;
import org.obvelin.uml.core.actions.ShowRelationshipAction;
import org.obvelin.uml.core.message.CoreMessages;
import org.obvelin.uml.core.utils.ModelCanonicalFinder;
import org.obvelin.uml.core.utils.NameHelper;
import org.obvelin.uml.core.utils.RelationshipHelper;

public class LinksMenuBuilder {
	private IGraphicalEditPart sourcePart;
	private final Collection<Relationship> shownConnections = new HashSet<Relationship>();
	/**
	 * Edit parts of all drawn relationship connections, the input of the overall hide-all action.
	 */
	private final Collection<IGraphicalEditPart> shownEditPartConnections = new HashSet<IGraphicalEditPart>();
	/**
	 * Drawn connection edit parts by relationship EClass; build methods remove the categories they
	 * cover through createCategoryMenu.
	 */
	private final Map<EClass, Collection<IGraphicalEditPart>> shownCategory = new HashMap<EClass, Collection<IGraphicalEditPart>>();
	/**
	 * Model relationships with no drawn connection, by EClass; each list holds at least one
	 * relationship.
	 */
	private final Map<EClass, Collection<Relationship>> toShowCategory = new HashMap<EClass, Collection<Relationship>>();

	public LinksMenuBuilder(IGraphicalEditPart sourcePart) {
		
		this.sourcePart = sourcePart;
		analyseLinks();
	}

	private void analyseLinks() {
		// A connection with this part at both ends is met in both loops: the sets keep it once,
		// but its category list gets it twice.
		for (Object object : sourcePart.getSourceConnections()) {
			if (object instanceof IGraphicalEditPart) {
				IGraphicalEditPart editPart = (IGraphicalEditPart) object;
				EObject element = editPart.getNotationView().getElement();
				if (element instanceof Relationship) {
					shownConnections.add((Relationship) element);
					shownEditPartConnections.add(editPart);
					EClass category = element.eClass();
					Collection<IGraphicalEditPart> editParts = shownCategory
							.get(category);
					if (editParts == null) {
						editParts = new ArrayList<IGraphicalEditPart>();
						shownCategory.put(category, editParts);
					}
					editParts.add(editPart);
				}
			}
		}
		for (Object object : sourcePart.getTargetConnections()) {
			if (object instanceof IGraphicalEditPart) {
				IGraphicalEditPart editPart = (IGraphicalEditPart) object;
				EObject element = editPart.getNotationView().getElement();
				if (element instanceof Relationship) {
					shownConnections.add((Relationship) element);
					shownEditPartConnections.add(editPart);
					EClass category = element.eClass();
					Collection<IGraphicalEditPart> editParts = shownCategory
							.get(category);
					if (editParts == null) {
						editParts = new ArrayList<IGraphicalEditPart>();
						shownCategory.put(category, editParts);
					}
					editParts.add(editPart);
				}
			}
		}
		// Add show all connections.
		Collection<Relationship> allConnections = ModelCanonicalFinder
				.getAllConnections(sourcePart);
		// For example, with three associations found and one of them drawn, shownCategory maps
		// Association to the drawn part and toShowCategory maps it to the other two.
		for (Relationship relationship : allConnections) {
			if (shownConnections.contains(relationship)) {
				continue;
			}
			EClass category = relationship.eClass();
			Collection<Relationship> relationships = toShowCategory
					.get(category);
			if (relationships == null) {
				relationships = new ArrayList<Relationship>();
				toShowCategory.put(category, relationships);
			}
			relationships.add(relationship);
		}
	}

	private EObject getModel() {
		return sourcePart.getNotationView().getElement();
	}

	public void buildAllMenus(IMenuManager manager) {
		EObject source = getModel();
		// Insert Group
		IMenuManager connectionMenu = new MenuManager(
				CoreMessages.ContextMenuProvider_ConnectionGroup_label);
		// The manager must already hold an item with id GROUP_UML; JFace rejects insertAfter with
		// an unknown id.
		manager.insertAfter(IPopupMenuConstants.GROUP_UML, connectionMenu);

		// Show all / Hide all.
		Collection<Relationship> allToShowConnections = new HashSet<Relationship>();
		for (EClass category : toShowCategory.keySet()) {
			IMenuManager categoryMenu = createCategoryMenu(source, category,
					allToShowConnections);
			if (categoryMenu != null) {
				connectionMenu.add(categoryMenu);
			}
			// The category menu already carries the hide-all action for this category's drawn
			// parts, so removing the category here keeps the next loop from adding a second menu
			// for it.
			shownCategory.remove(category);
		}
		for (EClass category : shownCategory.keySet()) {
			IMenuManager oneMenuManager = createConnectionKindMenu(
					connectionMenu, category);
			if (oneMenuManager != null) {
				connectionMenu.add(oneMenuManager);
			}
		}
		// allToShowConnections was filled by createCategoryMenu with only those relationships
		// whose opposite end was found; the labels are bound with an empty category name.
		if (allToShowConnections.size() > 0
				|| (shownEditPartConnections != null && shownEditPartConnections
						.size() > 0)) {
			connectionMenu.add(new Separator());
			if (allToShowConnections.size() > 0) {
				connectionMenu
						.add(new ShowAllRelationshipsAction(
								CoreMessages
										.bind(
												CoreMessages.ContextMenuProvider_ConnectionGroup_showAll_label,
												""), sourcePart,
								allToShowConnections));
			}
			if (shownEditPartConnections != null
					&& shownEditPartConnections.size() > 0) {
				connectionMenu.add(new HideAllRelationshipsAction(
						CoreMessages
								.bind(
										CoreMessages.ContextMenuProvider_ConnectionGroup_hideAll_label,
										""), shownEditPartConnections));
			}
		}
	}

	public void buildLinkGroupMenu(IMenuManager menu) {
		// Disabled placeholders keep Association and Generalization entries in the links section
		// even when no such connection exists; removeEmptyMenu drops one once a real menu for that
		// category is inserted. Each insertAfter places its item right after the group marker,
		// ahead of items inserted earlier.
		IAction empAssAction = new Action("Association") {
		};
		menu.insertAfter(IPopupMenuConstants.GROUP_LINKS, empAssAction);
		empAssAction.setEnabled(false);
		Action empGenAction = new Action("Generalization") {
		};
		menu.insertAfter(IPopupMenuConstants.GROUP_LINKS, empGenAction);
		empGenAction.setEnabled(false);
		EObject source = getModel();

		// Show all / Hide all.
		Collection<Relationship> allToShowConnections = new HashSet<Relationship>();
		for (EClass category : toShowCategory.keySet()) {
			IMenuManager categoryMenu = createCategoryMenu(source, category,
					allToShowConnections);
			if (categoryMenu != null) {
				menu.insertAfter(IPopupMenuConstants.GROUP_LINKS, categoryMenu);
				removeEmptyMenu(menu, empAssAction, empGenAction, category);
			}
			shownCategory.remove(category);
		}
		for (EClass category : shownCategory.keySet()) {
			// Passing the menu itself makes createConnectionKindMenu add its separator to this
			// menu.
			IMenuManager oneMenuManager = createConnectionKindMenu(menu,
					category);
			if (oneMenuManager != null) {
				menu.insertAfter(IPopupMenuConstants.GROUP_LINKS,
						oneMenuManager);
				removeEmptyMenu(menu, empAssAction, empGenAction, category);
			}
		}
	}

	private void removeEmptyMenu(IMenuManager menu, IAction empAssAction,
			Action empGenAction, EClass category) {
		// Matches the EClass name against the placeholder labels; the placeholder is found through
		// a new contribution item wrapping the same action.
		String menuName = category.getName();
		if (menuName.equals("Association")) {
			menu.remove(new ActionContributionItem(empAssAction));
		} else if (menuName.equals("Generalization")) {
			menu.remove(new ActionContributionItem(empGenAction));
		}
	}

	private IMenuManager createConnectionKindMenu(IMenuManager connectionMenu,
			EClass category) {
		IMenuManager oneMenuManager = new MenuManager(category.getName());
		Collection<IGraphicalEditPart> editParts = shownCategory.get(category);
		// The separator goes into the parent menu and the hide-all action into the new submenu.
		// Callers pass only keys of shownCategory, so the list is non-empty and the submenu is
		// filled.
		if (editParts != null && editParts.size() > 0) {
			connectionMenu.add(new Separator());
			if (editParts != null && editParts.size() > 0) {
				oneMenuManager.add(new HideAllRelationshipsAction(
						CoreMessages
								.bind(
										CoreMessages.ContextMenuProvider_ConnectionGroup_hideAll_label,
										category.getName()), editParts));
			}
		}
		return oneMenuManager;
	}

	private MenuManager createCategoryMenu(EObject source, EClass category,
			Collection<Relationship> allToShowConnections) {
		MenuManager categoryMenu = new MenuManager(category.getName());
		// Callers pass only keys of toShowCategory, so hiddenRelationships is non-null and
		// non-empty, and the separator and show-all below are always added.
		Collection<Relationship> hiddenRelationships = toShowCategory.get(category);
		Collection<IGraphicalEditPart> editParts = shownCategory.get(category);
		for (Relationship relationship : hiddenRelationships) {
			EObject opposite = RelationshipHelper.getOpposite(relationship, source);
			// A relationship whose opposite end is not found gets no single entry and stays out of
			// the overall show-all, yet remains in this category's show-all below.
			if (opposite != null) {
				categoryMenu
						.add(new ShowRelationshipAction(
								CoreMessages
										.bind(
												CoreMessages.ContextMenuProvider_ConnectionGroup_relation_label,
												opposite.eClass().getName(),
												NameHelper.getName(opposite)),
								sourcePart, relationship));
				allToShowConnections.add(relationship);
			}
		}
		if (hiddenRelationships.size() > 0
				|| (editParts != null && editParts.size() > 0)) {
			categoryMenu.add(new Separator());
			if (hiddenRelationships.size() > 0) {
				categoryMenu
						.add(new ShowAllRelationshipsAction(
								CoreMessages
										.bind(
												CoreMessages.ContextMenuProvider_ConnectionGroup_showAll_label,
												category.getName()), sourcePart,
								hiddenRelationships));
			}
			if (editParts != null && editParts.size() > 0) {
				categoryMenu
						.add(new HideAllRelationshipsAction(
								CoreMessages
										.bind(
												CoreMessages.ContextMenuProvider_ConnectionGroup_hideAll_label,
												category.getName()), editParts));
			}
		}
		return categoryMenu;
	}
}
