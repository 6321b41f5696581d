/*
 * Builds a workspace project holding a saved UML model with actors, use cases, two nested models
 * and include, extend, generalization and association links, then runs the use case diagram popup
 * action on that file. The helper run queues a UI task that finds the open wizard dialog, records
 * the file name its page proposes and presses one of its buttons. After Finish, the test checks
 * that the active editor shows the new file and that its diagram holds one view per model element
 * and relationship. A second run, cancelled, checks that the next proposed name skips the file
 * just created.
 */
package org.obvelin.uml.tests.usecase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.WizardNewFileCreationPage;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.uml2.uml.Actor;
import org.eclipse.uml2.uml.AggregationKind;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.UseCase;
import org.junit.jupiter.api.Test;
import org.obvelin.uml.diagram.usecase.part.CreateUsecaseDiagramAction;
import org.obvelin.uml.diagram.usecase.part.UMLUseCaseDiagramEditor;

/**
 * Job 5: the popup action on a .uml file creates a use case diagram of the model through the
 * wizard, in a free file name, and opens it.
 */
public class CreateUsecaseDiagramTest {

	/**
	 * File name read from the wizard page by the task queued in run; it is reset to null before
	 * each run so a stale value cannot pass.
	 */
	private String fileName;

	@Test
	public void actionCreatesTheDiagramOfTheModelAndOpensIt() throws Exception {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("create");
		// Deleting an existing project from an earlier run keeps any old m.ucs out of the way, so
		// the first proposed name is m.ucs.
		if (project.exists()) {
			project.delete(true, null);
		}
		project.create(null);
		project.open(null);
		Resource resource = new ResourceSetImpl()
				.createResource(URI.createPlatformResourceURI("/create/m.uml", true));
		Model m = UMLFactory.eINSTANCE.createModel();
		resource.getContents().add(m);
		Actor a = (Actor) m.createPackagedElement("a", UMLPackage.Literals.ACTOR);
		UseCase u1 = (UseCase) m.createPackagedElement("u1", UMLPackage.Literals.USE_CASE);
		UseCase u2 = (UseCase) m.createPackagedElement("u2", UMLPackage.Literals.USE_CASE);
		Model s = (Model) m.createPackagedElement("s", UMLPackage.Literals.MODEL);
		UseCase u3 = (UseCase) s.createPackagedElement("u3", UMLPackage.Literals.USE_CASE);
		Model s2 = (Model) s.createPackagedElement("s2", UMLPackage.Literals.MODEL);
		Actor b = (Actor) s2.createPackagedElement("b", UMLPackage.Literals.ACTOR);
		u1.createInclude("i", u2);
		u3.createExtend("e", u1);
		u2.createGeneralization(u1);
		associate(a, u1);
		associate(b, u3);
		// The model must be saved, because the action works on the workspace file and not on this
		// in-memory resource.
		resource.save(Collections.EMPTY_MAP);
		IFile model = project.getFile("m.uml");

		run(model, IDialogConstants.FINISH_ID);

		assertEquals("m.ucs", fileName);
		UMLUseCaseDiagramEditor editor = (UMLUseCaseDiagramEditor) page().getActiveEditor();
		assertEquals(project.getFile("m.ucs"), ((FileEditorInput) editor.getEditorInput()).getFile());
		Map<String, String> nodes = new HashMap<String, String>();
		Set<String> edges = new HashSet<String>();
		// eAllContents walks the whole view tree, so nodes nested inside other nodes are also
		// collected; the lambda only adapts the iterator for the for-each loop.
		for (EObject view : (Iterable<EObject>) () -> editor.getDiagram().eAllContents()) {
			// Nodes without an explicitly set element are skipped, so each model element is keyed
			// once by its name and mapped to its view type.
			if (view instanceof Node && ((Node) view).isSetElement()) {
				nodes.put(name(((Node) view).getElement()), ((Node) view).getType());
			} else if (view instanceof Edge) {
				Edge edge = (Edge) view;
				// Each edge is recorded as its type followed by the names of its source and target
				// elements, so link direction is part of what is compared.
				edges.add(edge.getType() + " " + name(edge.getSource().getElement()) + " "
						+ name(edge.getTarget().getElement()));
			}
		}
		assertEquals(Map.of("a", "1001", "u1", "1002", "u2", "1002", "s", "1003", "u3", "2002", "s2", "2003", "b",
				"2001"), nodes);
		assertEquals(Set.of("3003 u1 u2", "3001 u3 u1", "3002 u2 u1", "3004 u1 a", "3004 u3 b"), edges);

		// m.ucs now exists, so the wizard proposes m1.ucs; Cancel means no second diagram is
		// created.
		run(model, IDialogConstants.CANCEL_ID);
		assertEquals("m1.ucs", fileName);
		// Editors are closed without saving so later tests start with an empty page.
		page().closeAllEditors(false);
	}

	/**
	 * Both ends are navigable with multiplicity 0..1, and each end is named after the type at its
	 * opposite side.
	 */
	private static void associate(Type end1, Type end2) {
		end1.createAssociation(true, AggregationKind.NONE_LITERAL, end2.getName(), 0, 1, end2, true,
				AggregationKind.NONE_LITERAL, end1.getName(), 0, 1);
	}

	/**
	 * Gives null for elements that have no name, which keeps the view collection from failing on
	 * them.
	 */
	private static String name(EObject element) {
		return element instanceof org.eclipse.uml2.uml.NamedElement
				? ((org.eclipse.uml2.uml.NamedElement) element).getName() : null;
	}

	private static IWorkbenchPage page() {
		return PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
	}

	/** Runs the popup action on the model file; the wizard notes its file name and ends with the button. */
	private void run(IFile model, int button) throws Exception {
		CreateUsecaseDiagramAction delegate = new CreateUsecaseDiagramAction();
		Action action = new Action() {
		};
		// The action delegate is given a dummy Action and the Problems view as its active part,
		// since the delegate API expects a part before it runs.
		delegate.setActivePart(action, page().showView(IPageLayout.ID_PROBLEM_VIEW));
		delegate.selectionChanged(action, new StructuredSelection(model));
		fileName = null;
		Display.getCurrent().asyncExec(() -> {
			for (Shell shell : Display.getCurrent().getShells()) {
				// JFace windows store themselves as their shell's data, which is how the wizard's
				// shell is told apart from the other open shells.
				if (shell.getData() instanceof WizardDialog) {
					WizardDialog dialog = (WizardDialog) shell.getData();
					fileName = ((WizardNewFileCreationPage) dialog.getCurrentPage()).getFileName();
					press(shell, button);
					return;
				}
			}
		});
		delegate.run(action);
	}

	/**
	 * Searches depth first through the children of the composite for a button whose data equals
	 * the dialog button id, sends it a Selection event and stops at the first match.
	 */
	private static boolean press(Composite parent, int id) {
		for (Control control : parent.getChildren()) {
			if (control instanceof Button && Integer.valueOf(id).equals(control.getData())) {
				control.notifyListeners(SWT.Selection, null);
				return true;
			}
			if (control instanceof Composite && press((Composite) control, id)) {
				return true;
			}
		}
		return false;
	}
}
