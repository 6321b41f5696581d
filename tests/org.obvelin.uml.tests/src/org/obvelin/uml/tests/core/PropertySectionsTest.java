/*
 * Tests the General tab of the tabbed property sheet for the use case contributor id. One test
 * calls the section filters directly: a port passes the name filter but not the visibility filter,
 * a comment fails the name filter, and a plain string fails the visibility filter. The other puts
 * a named use case into a transactional model and builds a property page on a shell, with a site
 * taken from the project explorer view. It selects the use case through an adapter and checks that
 * the tab holds exactly the name section and then the visibility section. Finally it edits the
 * name with an Enter key press and the visibility through the private radio button, reading both
 * results back from the model.
 */
package org.obvelin.uml.tests.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.emf.core.GMFEditingDomainFactory;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.PageSite;
import org.eclipse.ui.views.properties.tabbed.ISection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.Port;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UseCase;
import org.eclipse.uml2.uml.VisibilityKind;
import org.junit.jupiter.api.Test;
import org.obvelin.uml.core.message.CoreMessages;
import org.obvelin.uml.core.sheet.GeneralNameSection;
import org.obvelin.uml.core.sheet.GeneralVisilibitySection;
import org.obvelin.uml.core.sheet.filters.GeneralNameSectionFilter;
import org.obvelin.uml.core.sheet.filters.GeneralVisilibitySectionFilter;

/** Job 11: the General tab shows the name and visibility sections its filters choose, and they edit the element. */
public class PropertySectionsTest {

	@Test
	public void filtersChooseNamedElementsButNoPorts() {
		Port port = UMLFactory.eINSTANCE.createPort();
		assertTrue(new GeneralNameSectionFilter().select(new EObjectAdapter(port)));
		assertFalse(new GeneralVisilibitySectionFilter().select(new EObjectAdapter(port)));
		assertFalse(new GeneralNameSectionFilter().select(new EObjectAdapter(UMLFactory.eINSTANCE.createComment())));
		assertFalse(new GeneralVisilibitySectionFilter().select("no element"));
	}

	@Test
	public void generalTabEditsNameAndVisibility() throws Exception {
		TransactionalEditingDomain domain = GMFEditingDomainFactory.INSTANCE.createEditingDomain();
		Resource resource = domain.getResourceSet().createResource(URI.createURI("memory:/sections.uml"));
		Model model = UMLFactory.eINSTANCE.createModel();
		UseCase useCase = UMLFactory.eINSTANCE.createUseCase();
		useCase.setName("Login");
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			protected void doExecute() {
				resource.getContents().add(model);
				model.getPackagedElements().add(useCase);
			}
		});

		Shell shell = new Shell();
		// The lambda is the contributor, supplying the id the page uses to look up its tabs and
		// sections.
		TabbedPropertySheetPage page = new TabbedPropertySheetPage(() -> "org.obvelin.uml.usecase");
		// init needs a page site before createControl; the project explorer's view site supplies
		// one, and the view is also the source part of the selection below.
		IViewPart view = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
				.showView(IPageLayout.ID_PROJECT_EXPLORER);
		page.init(new PageSite(view.getViewSite()));
		page.createControl(shell);
		// Wrapped in an EObjectAdapter, the same form the filters are given in the first test.
		page.selectionChanged(view, new StructuredSelection(new EObjectAdapter(useCase)));
		ISection[] sections = page.getCurrentTab().getSections();
		assertEquals(2, sections.length);
		assertTrue(sections[0] instanceof GeneralNameSection);
		assertTrue(sections[1] instanceof GeneralVisilibitySection);

		// Found by its current text, so the name section must already show "Login".
		Text name = find(page.getControl(), Text.class, "Login");
		name.setText("Register");
		Event enter = new Event();
		// setText is followed by a KeyDown carrying a carriage return, the key this test uses to
		// commit the edit to the model.
		enter.character = '\r';
		name.notifyListeners(SWT.KeyDown, enter);
		assertEquals("Register", useCase.getName());

		Button privateButton = find(page.getControl(), Button.class, CoreMessages.GeneralVisilibity_PRIVATE);
		// setSelection sends no Selection event, so the event is fired by hand for the section to
		// react.
		privateButton.setSelection(true);
		privateButton.notifyListeners(SWT.Selection, new Event());
		assertEquals(VisibilityKind.PRIVATE_LITERAL, useCase.getVisibility());
		page.dispose();
		shell.dispose();
	}

	/**
	 * Depth-first search for the first control of type whose text equals text, or null. A matching
	 * control that is not a Text is cast to Button, so type must be Text or Button.
	 */
	private static <T extends Control> T find(Control control, Class<T> type, String text) {
		if (type.isInstance(control)
				&& text.equals(control instanceof Text ? ((Text) control).getText() : ((Button) control).getText())) {
			return type.cast(control);
		}
		if (control instanceof org.eclipse.swt.widgets.Composite) {
			for (Control child : ((org.eclipse.swt.widgets.Composite) control).getChildren()) {
				T found = find(child, type, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
