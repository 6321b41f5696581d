/*
 * Builds the diagram editor's context menu into a fresh MenuManager for several selections and
 * checks which items appear. The model has actor a associated with use case u, a nested model s,
 * and two includes from u to v and w. With nothing selected the diagram import action shows and
 * cut does not. One actor gets cut and an Association entry under the connection group, and a
 * package gets package import. Two elements get cut and Format but no connection group.
 */
package org.obvelin.uml.tests.diagram;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.eclipse.gef.GraphicalViewer;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.UseCase;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.obvelin.uml.core.actions.DiagramImportAction;
import org.obvelin.uml.core.actions.PackageImportAction;
import org.obvelin.uml.core.menu.UMLContextMenuProvider;
import org.obvelin.uml.core.message.CoreMessages;

/** Job 7: the context menu of the editor for no selection, one element and several elements. */
public class ContextMenuTest {

	/**
	 * Created by each test and closed after it.
	 */
	private UseCaseDiagram d;

	@AfterEach
	public void close() {
		d.close();
	}

	@Test
	public void menusForNoneOneAndSeveralElements() throws Exception {
		d = new UseCaseDiagram("menu", m -> {
			UseCase u = UseCaseDiagram.useCase(m, "u");
			UseCaseDiagram.associate(UseCaseDiagram.actor(m, "a"), u);
			m.createNestedPackage("s", UMLPackage.Literals.MODEL);
			u.createInclude("i1", UseCaseDiagram.useCase(m, "v"));
			u.createInclude("i2", UseCaseDiagram.useCase(m, "w"));
		}, "a", "u", "s");
		GraphicalViewer viewer = d.editor.getDiagramGraphicalViewer();
		UMLContextMenuProvider provider = (UMLContextMenuProvider) viewer.getContextMenu();

		viewer.deselectAll();
		IMenuManager none = build(provider);
		assertNotNull(none.find(DiagramImportAction.ID));
		assertNull(none.find("cut"));

		viewer.select(d.part("a"));
		IMenuManager one = build(provider);
		assertNotNull(one.find("cut"));
		assertNull(one.find(PackageImportAction.ID));
		assertNotNull(submenu(submenu(one, CoreMessages.ContextMenuProvider_ConnectionGroup_label), "Association"));

		// one entry for each hidden include, then a separator and show all
		viewer.select(d.part("u"));
		// Two includes of u give 2 entries + 1 separator + 1 show all = 4 items.
		assertEquals(4, submenu(submenu(build(provider), CoreMessages.ContextMenuProvider_ConnectionGroup_label),
				"Include").getItems().length);

		viewer.select(d.part("s"));
		assertNotNull(build(provider).find(PackageImportAction.ID));

		viewer.setSelection(new StructuredSelection(new Object[] { d.part("a"), d.part("u") }));
		IMenuManager several = build(provider);
		assertNotNull(several.find("cut"));
		assertNotNull(submenu(several, "For&mat"));
		assertNull(submenu(several, CoreMessages.ContextMenuProvider_ConnectionGroup_label));
	}

	/**
	 * The provider fills the manager it is given, so each call uses a new one and items from
	 * earlier menus are not mixed in.
	 */
	private static IMenuManager build(UMLContextMenuProvider provider) {
		MenuManager menu = new MenuManager();
		provider.buildContextMenu(menu);
		return menu;
	}

	/**
	 * Searches only the top-level items of menu, matching the menu text with its & mnemonic, as in
	 * "For&mat"; returns null when none matches.
	 */
	private static IMenuManager submenu(IMenuManager menu, String text) {
		for (IContributionItem item : menu.getItems()) {
			if (item instanceof MenuManager && text.equals(((MenuManager) item).getMenuText())) {
				return (IMenuManager) item;
			}
		}
		return null;
	}
}
