/*
 * Builds the right-click menu for a UML diagram editor, and picks its content by how many diagram
 * parts are selected. The constructor creates the workbench and diagram actions once and registers
 * them in the inherited action registry. Actions that listen to selection are hooked to the viewer
 * there. The menu-building methods look these actions up by id each time the menu is built.
 * buildContextMenu first adds two named separator groups, which the later insertBefore/insertAfter
 * calls use as anchors, and then hands off to the diagram, single-element or group menu.
 * createLinkMenu groups an element's relationships by metaclass into show and hide submenus.
 */
package org.obvelin.uml.core.menu;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gmf.runtime.common.ui.action.IDisposableAction;
import org.eclipse.gmf.runtime.diagram.ui.actions.AddNoteAction;
import org.eclipse.gmf.runtime.diagram.ui.actions.DeleteFromModelAction;
import org.eclipse.gmf.runtime.diagram.ui.actions.internal.AlignMenuManager;
import org.eclipse.gmf.runtime.diagram.ui.actions.internal.ArrangeAction;
import org.eclipse.gmf.runtime.diagram.ui.actions.internal.ArrangeMenuManager;
import org.eclipse.gmf.runtime.diagram.ui.actions.internal.AutoSizeAction;
import org.eclipse.gmf.runtime.diagram.ui.actions.internal.ColorPropertyContributionItem;
import org.eclipse.gmf.runtime.diagram.ui.actions.internal.DeleteFromDiagramAction;
import org.eclipse.gmf.runtime.diagram.ui.actions.internal.FontDialogAction;
import org.eclipse.gmf.runtime.diagram.ui.actions.internal.RecalculatePageBreaksAction;
import org.eclipse.gmf.runtime.diagram.ui.actions.internal.SnapToGridAction;
import org.eclipse.gmf.runtime.diagram.ui.actions.internal.ViewGridAction;
import org.eclipse.gmf.runtime.diagram.ui.actions.internal.ViewMenuManager;
import org.eclipse.gmf.runtime.diagram.ui.actions.internal.ViewPageBreaksAction;
import org.eclipse.gmf.runtime.diagram.ui.actions.internal.ViewRulersAction;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ConnectionEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.internal.actions.ZoomContributionItem;
import org.eclipse.gmf.runtime.diagram.ui.providers.DiagramContextMenuProvider;
import org.eclipse.gmf.runtime.diagram.ui.render.actions.CopyToImageAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.uml2.uml.Relationship;
import org.obvelin.uml.core.actions.DiagramImportAction;
import org.obvelin.uml.core.actions.HideAllRelationshipsAction;
import org.obvelin.uml.core.actions.PackageImportAction;
import org.obvelin.uml.core.actions.ShowAllRelationshipsAction;
import org.obvelin.uml.core.actions.ShowRelationshipAction;
import org.obvelin.uml.core.message.CoreMessages;
import org.obvelin.uml.core.utils.ModelCanonicalFinder;
import org.obvelin.uml.core.utils.NameHelper;
import org.obvelin.uml.core.utils.RelationshipHelper;

public class UMLContextMenuProvider extends DiagramContextMenuProvider {

	/**
	 * Workbench page of the hosting part, set once in the constructor. It is passed to every
	 * action created there and to the color and zoom items created each time a menu is built.
	 */
	private IWorkbenchPage page;

	public UMLContextMenuProvider(IWorkbenchPart diagramPart, EditPartViewer viewer) {
		super(diagramPart, viewer);

		// The page must be read before any action is built, because each constructor below takes
		// it.
		page = diagramPart.getSite().getPage();
		getActionRegistry().registerAction(init(new DiagramImportAction(page)));
		getActionRegistry().registerAction(init(new PackageImportAction(page)));
		// The standard cut, copy, paste, undo and redo actions come from the workbench
		// ActionFactory. They are registered directly, without going through init.
		getActionRegistry().registerAction(ActionFactory.PASTE.create(page.getWorkbenchWindow()));
		getActionRegistry().registerAction(ActionFactory.UNDO.create(page.getWorkbenchWindow()));
		getActionRegistry().registerAction(ActionFactory.REDO.create(page.getWorkbenchWindow()));
		getActionRegistry().registerAction(ActionFactory.CUT.create(page.getWorkbenchWindow()));
		getActionRegistry().registerAction(ActionFactory.COPY.create(page.getWorkbenchWindow()));
		getActionRegistry().registerAction(init(new ViewGridAction(page)));
		getActionRegistry().registerAction(init(new ViewRulersAction(page)));
		getActionRegistry().registerAction(init(new ViewPageBreaksAction(page)));
		getActionRegistry().registerAction(init(new RecalculatePageBreaksAction(page)));
		getActionRegistry().registerAction(init(new SnapToGridAction(page)));
		getActionRegistry().registerAction(init(new CopyToImageAction(page)));
		getActionRegistry().registerAction(init(ArrangeAction.createToolbarArrangeAllAction(page)));
		getActionRegistry().registerAction(init(new AddNoteAction(page)));
		getActionRegistry().registerAction(init(new DeleteFromDiagramAction(page)));
		getActionRegistry().registerAction(init(new DeleteFromModelAction(page)));
		getActionRegistry().registerAction(init(new FontDialogAction(page)));
		getActionRegistry().registerAction(init(new AutoSizeAction(page)));
	}

	@SuppressWarnings("unchecked")
	protected IDisposableAction init(IDisposableAction action) {
		action.init();
		if (action instanceof ISelectionChangedListener) {
			getViewer().addSelectionChangedListener((ISelectionChangedListener) action);
		}
		return action;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.gef.ContextMenuProvider#buildContextMenu(org.eclipse.jface
	 * .action.IMenuManager)
	 */
	@Override
	public void buildContextMenu(IMenuManager menu) {
		// These group markers must be added before anything else. JFace insertBefore and
		// insertAfter throw IllegalArgumentException when the anchor id is missing from the menu.
		menu.add(new Separator(IPopupMenuConstants.GROUP_UML));
		menu.add(new Separator(IPopupMenuConstants.GROUP_LINKS));
		List selectedEditParts = getViewer().getSelectedEditParts();
		// Empty selection gives the diagram menu, one part gives the element menu plus links
		// menus, and several parts give the group menu. For example, selecting two classes yields
		// only cut, copy, the two deletes and Format.
		if (selectedEditParts.isEmpty()) {
			createDiagramMenu(menu);
		} else if (selectedEditParts.size() == 1) {
			Object object = selectedEditParts.get(0);
			createElementMenu(menu, (EditPart) object);
			// A connection gets only the element menu. The links builders below are built just for
			// nodes, and they receive the sole selected part cast to IGraphicalEditPart.
			if (object instanceof ConnectionEditPart) {
				return;
			}
			LinksMenuBuilder builder = new LinksMenuBuilder((IGraphicalEditPart) selectedEditParts.get(0));
			builder.buildAllMenus(menu);
			builder.buildLinkGroupMenu(menu);
		} else {
			createGroupMenu(menu);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.gmf.runtime.diagram.ui.providers.DiagramContextMenuProvider
	 * #getItems()
	 */
	@Override
	public IContributionItem[] getItems() {
		// Delegates unchanged to the GMF provider.
		return super.getItems();
	}

	protected void createGroupMenu(IMenuManager menu) {
		// The ampersand marks M as the mnemonic letter, following the JFace menu label convention.
		IMenuManager advancedMenuManager = new MenuManager("For&mat");

		new ArrangeMenuManager();
		new AlignMenuManager();
		advancedMenuManager.add(getActionRegistry().getAction("fontDialogAction"));
		advancedMenuManager.add(ColorPropertyContributionItem.createFillColorContributionItem(page));
		advancedMenuManager.add(ColorPropertyContributionItem.createLineColorContributionItem(page));
		advancedMenuManager.add(new Separator());
		advancedMenuManager.add(getActionRegistry().getAction("autoSizeAction"));

		// Each item is fetched by its string id from the registry filled in the constructor.
		menu.add(getActionRegistry().getAction("cut"));
		menu.add(getActionRegistry().getAction("copy"));
		menu.add(getActionRegistry().getAction("deleteFromDiagramAction"));
		menu.add(getActionRegistry().getAction("deleteFromModelAction"));
		menu.add(new Separator());

		menu.add(advancedMenuManager);

	}

	protected void createDiagramMenu(IMenuManager menu) {
		// Entries are added only when the viewer's root contents is a DiagramEditPart. Otherwise
		// the menu holds just the two group separators.
		EditPart part = getViewer().getRootEditPart().getContents();
		if (part instanceof DiagramEditPart) {
			IMenuManager viewMenu = new ViewMenuManager();
			viewMenu.add(getActionRegistry().getAction("viewGridAction"));
			viewMenu.add(getActionRegistry().getAction("viewRulerAction"));
			viewMenu.add(new Separator());
			viewMenu.add(getActionRegistry().getAction("viewPageBreaks"));
			viewMenu.add(getActionRegistry().getAction("recalcPageBreaks"));
			viewMenu.add(new Separator());
			viewMenu.add(getActionRegistry().getAction("snapToGridAction"));

			// Diagram import is placed ahead of the UML group so it sits at the top. The items
			// that follow are appended after the groups.
			menu.insertBefore(IPopupMenuConstants.GROUP_UML, getActionRegistry().getAction(DiagramImportAction.ID));
			menu.add(getActionRegistry().getAction("paste"));
			menu.add(getActionRegistry().getAction("undo"));
			menu.add(getActionRegistry().getAction("redo"));

			menu.add(viewMenu);
			// A new zoom item is made on every build, bound to the same page.
			menu.add(new ZoomContributionItem(page));
			menu.add(new Separator());
			// arrange all
			menu.add(getActionRegistry().getAction("toolbarArrangeAllAction"));
			menu.add(new Separator());

			menu.add(getActionRegistry().getAction("CopyToImageAction"));

		}
	}

	protected void createLinkMenu(IMenuManager menu, IGraphicalEditPart editPart) {
		// relationshipCollection and allEditPartRelationShips use sets, so a relationship reached
		// through both its source and target connections is counted once. showCategories buckets
		// the connection parts already drawn by their metaclass.
		Collection<Relationship> relationshipCollection = new HashSet<Relationship>();
		Collection<IGraphicalEditPart> allEditPartRelationShips = new HashSet<IGraphicalEditPart>();
		Map<EClass, Collection<IGraphicalEditPart>> showCategories = new HashMap<EClass, Collection<IGraphicalEditPart>>();
		// Collects the relationships drawn as outgoing connections of the element. Connections
		// whose notation element is not a Relationship are ignored.
		Iterator it = editPart.getSourceConnections().iterator();
		while (it.hasNext()) {
			Object obj = it.next();

			if (obj instanceof IGraphicalEditPart) {
				IGraphicalEditPart item = (IGraphicalEditPart) obj;
				EObject element = item.getNotationView().getElement();
				if (element instanceof Relationship) {
					relationshipCollection.add((Relationship) element);
					allEditPartRelationShips.add(item);
					EClass eClass = element.eClass();
					Collection<IGraphicalEditPart> category = showCategories.get(eClass);
					if (category == null) {
						category = new ArrayList<IGraphicalEditPart>();
						showCategories.put(eClass, category);
					}
					category.add(item);
				}
			}
		}
		// Same collection pass for incoming connections, adding into the same sets and buckets.
		it = editPart.getTargetConnections().iterator();
		while (it.hasNext()) {
			Object obj = it.next();

			if (obj instanceof IGraphicalEditPart) {
				IGraphicalEditPart item = (IGraphicalEditPart) obj;
				EObject element = item.getNotationView().getElement();
				if (element instanceof Relationship) {
					relationshipCollection.add((Relationship) element);
					allEditPartRelationShips.add(item);
					EClass eClass = element.eClass();
					Collection<IGraphicalEditPart> category = showCategories.get(eClass);
					if (category == null) {
						category = new ArrayList<IGraphicalEditPart>();
						showCategories.put(eClass, category);
					}
					category.add(item);
				}
			}
		}

		Map<EClass, Collection<Relationship>> connectionCategories = new HashMap<EClass, Collection<Relationship>>();

		// Takes every model relationship of the element and skips those already drawn.
		// connectionCategories therefore holds only hidden ones. For example, one drawn
		// Association and two hidden Generalizations give showCategories {Association: [part]} and
		// connectionCategories {Generalization: [g1, g2]}.
		Collection<Relationship> allConnections = ModelCanonicalFinder.getAllConnections(editPart);
		for (Relationship eConnection : allConnections) {
			if (relationshipCollection.contains(eConnection)) {
				continue;
			}
			EClass eClass = eConnection.eClass();

			Collection<Relationship> category = connectionCategories.get(eClass);
			if (category == null) {
				category = new ArrayList<Relationship>();
				connectionCategories.put(eClass, category);
			}
			category.add(eConnection);
		}
		EObject relatedEObject = editPart.getNotationView().getElement();
		// With nothing hidden and nothing drawn, no Connections submenu is added at all.
		if (connectionCategories.isEmpty() && showCategories.isEmpty()) {
			return;
		}
		IMenuManager connectionMenu = new MenuManager(CoreMessages.ContextMenuProvider_ConnectionGroup_label);
		// Anchored after the UML group, which buildContextMenu adds first.
		menu.insertAfter(IPopupMenuConstants.GROUP_UML, connectionMenu);

		// Gathers every hidden relationship that got its own show entry, for the global show-all
		// at the end.
		Collection<Relationship> totalAllConnection = new HashSet<Relationship>();
		// One submenu per metaclass that has hidden relationships. It holds a show entry per
		// relationship, then show-all for the class, then hide-all for drawn relationships of the
		// same class.
		for (Iterator<EClass> categoryIter = connectionCategories.keySet().iterator(); categoryIter.hasNext();) {
			EClass eClass = categoryIter.next();
			Collection<Relationship> elements = connectionCategories.get(eClass);
			Collection<IGraphicalEditPart> shownEditParts = showCategories.get(eClass);

			IMenuManager submenu = new MenuManager(eClass.getName());
			for (Iterator<Relationship> elementsIter = elements.iterator(); elementsIter.hasNext();) {
				Relationship eConnection = elementsIter.next();
				// A relationship whose opposite end resolves to null gets no show entry and is
				// left out of totalAllConnection. It stays in elements, so the class-level
				// show-all still receives it.
				EObject oppositeObj = RelationshipHelper.getOpposite(eConnection, relatedEObject);
				if (oppositeObj != null) {
					submenu.add(new ShowRelationshipAction(CoreMessages.bind(CoreMessages.ContextMenuProvider_ConnectionGroup_relation_label,
							oppositeObj.eClass().getName(), NameHelper.getName(oppositeObj)), editPart, eConnection));
					totalAllConnection.add(eConnection);
				}
			}

			if ((elements.size() > 0) || (shownEditParts != null && shownEditParts.size() > 0)) {
				submenu.add(new Separator());
				if (elements.size() > 0) {
					submenu.add(new ShowAllRelationshipsAction(CoreMessages.bind(CoreMessages.ContextMenuProvider_ConnectionGroup_showAll_label,
							eClass.getName()), editPart, elements));
				}

				if (shownEditParts != null && shownEditParts.size() > 0) {
					submenu.add(new HideAllRelationshipsAction(CoreMessages.bind(CoreMessages.ContextMenuProvider_ConnectionGroup_hideAll_label,
							eClass.getName()), shownEditParts));
				}
			}

			if (submenu != null) {
				connectionMenu.add(submenu);
			}

			// Removing the metaclass leaves showCategories with only classes that are drawn but
			// have no hidden relationships. In the example above, Association remains and gets a
			// hide-only submenu in the next loop.
			showCategories.remove(eClass);

		}
		// Builds the hide-only submenus for metaclasses whose relationships are all already drawn.
		for (Iterator<EClass> hideIter = showCategories.keySet().iterator(); hideIter.hasNext();) {
			EClass eClass = hideIter.next();
			Collection<IGraphicalEditPart> shownEditParts = showCategories.get(eClass);
			IMenuManager submenu = new MenuManager(eClass.getName());

			if (shownEditParts != null && shownEditParts.size() > 0) {
				connectionMenu.add(new Separator());
			}
			if (shownEditParts != null && shownEditParts.size() > 0) {
				submenu.add(new HideAllRelationshipsAction(CoreMessages.bind(CoreMessages.ContextMenuProvider_ConnectionGroup_hideAll_label,
						eClass.getName()), shownEditParts));
			}

			if (submenu != null) {
				connectionMenu.add(submenu);
			}

		}
		// One separator precedes the global show-all and hide-all entries when either of them will
		// be added.
		if ((totalAllConnection.size() > 0) || (allEditPartRelationShips != null && allEditPartRelationShips.size() > 0)) {
			connectionMenu.add(new Separator());
		}
		if (totalAllConnection.size() > 0) {
			// Binding an empty name gives a show-all label with no metaclass. It covers every
			// hidden relationship collected across all categories.
			connectionMenu.add(new ShowAllRelationshipsAction(CoreMessages.bind(CoreMessages.ContextMenuProvider_ConnectionGroup_showAll_label, ""),
					editPart, totalAllConnection));
		}

		if (allEditPartRelationShips != null && allEditPartRelationShips.size() > 0) {
			// Global hide-all over every drawn relationship connection of the element, in or out.
			connectionMenu.add(new HideAllRelationshipsAction(CoreMessages.bind(CoreMessages.ContextMenuProvider_ConnectionGroup_hideAll_label, ""),
					allEditPartRelationShips));
		}
	}

	protected void createElementMenu(IMenuManager menu, EditPart part) {
		// Only a graphical part that ModelCanonicalFinder reports as a container gets the package
		// import entry, placed before the UML group.
		if (part instanceof IGraphicalEditPart && ModelCanonicalFinder.isContainer((IGraphicalEditPart) part)) {
			menu.insertBefore(IPopupMenuConstants.GROUP_UML, getActionRegistry().getAction(PackageImportAction.ID));
		}
		menu.add(new Separator());

		IMenuManager advancedMenuManager = new MenuManager("For&mat");

		new ArrangeMenuManager();
		new AlignMenuManager();
		advancedMenuManager.add(getActionRegistry().getAction("fontDialogAction"));
		advancedMenuManager.add(ColorPropertyContributionItem.createFillColorContributionItem(page));
		advancedMenuManager.add(ColorPropertyContributionItem.createLineColorContributionItem(page));
		advancedMenuManager.add(new Separator());
		advancedMenuManager.add(getActionRegistry().getAction("autoSizeAction"));

		menu.add(new Separator());
		// The entries below are fetched by string id, as in the group menu, with the note-link
		// action placed ahead of cut and copy.
		menu.add(getActionRegistry().getAction("addNoteLinkAction"));
		menu.add(new Separator());
		menu.add(getActionRegistry().getAction("cut"));
		menu.add(getActionRegistry().getAction("copy"));
		menu.add(getActionRegistry().getAction("deleteFromDiagramAction"));
		menu.add(getActionRegistry().getAction("deleteFromModelAction"));
		menu.add(new Separator());

		menu.add(advancedMenuManager);
	}

}
