/*
 * Wizard that creates a new use case diagram file for an existing UML model. The first page
 * proposes a free file name next to the model file, and the second lets the user choose the model
 * element at the diagram's root. On finish, a transactional command creates the diagram, walks the
 * root's packaged elements recursively to create nodes, and records both a model-element-to-node
 * map and link descriptors as it goes. Edges are created only after all nodes exist. The diagram
 * resource is then saved, opened in the editor, arranged and saved again.
 */
package org.obvelin.uml.diagram.usecase.part;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.edit.provider.IWrapperItemProvider;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.core.services.view.CreateDiagramViewOperation;
import org.eclipse.gmf.runtime.diagram.ui.actions.internal.ArrangeAction;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.dialogs.WizardNewFileCreationPage;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Extend;
import org.eclipse.uml2.uml.Generalization;
import org.eclipse.uml2.uml.Include;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.UseCase;
import org.obvelin.uml.diagram.usecase.edit.parts.Actor2EditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.ActorEditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.AssociationEditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.ExtendEditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.GeneralizationEditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.IncludeEditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.Model2EditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.ModelEditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.PackageEditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.UseCase2EditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.UseCaseEditPart;
import org.obvelin.uml.diagram.usecase.providers.UMLUseCaseElementTypes;

public class UMLUseCaseNewDiagramFileWizard extends Wizard {

	private TransactionalEditingDomain myEditingDomain;

	public WizardNewFileCreationPage myFileCreationPage;

	private IFile mySelectedModelFile;

	private IWorkbenchPage myWorkbenchPage;

	private IStructuredSelection mySelection;

	/**
	 * Starts as the root passed by the caller. The selector page overwrites it on every selection
	 * change, setting it to null when the selection is not a single model element, and
	 * performFinish reads whatever value it holds at that point.
	 */
	private EObject myDiagramRoot;

	/**
	 * The asserts run only when assertions are enabled. Otherwise null arguments are stored as
	 * given and fail later, when used.
	 */
	public UMLUseCaseNewDiagramFileWizard(IFile selectedModelFile,
			IWorkbenchPage workbenchPage, IStructuredSelection selection,
			EObject diagramRoot, TransactionalEditingDomain editingDomain) {
		assert selectedModelFile != null : "Null selectedModelFile in UMLUseCaseNewDiagramFileWizard constructor";
		assert workbenchPage != null : "Null workbenchPage in UMLUseCaseNewDiagramFileWizard constructor";
		assert selection != null : "Null selection in UMLUseCaseNewDiagramFileWizard constructor";
		assert diagramRoot != null : "Null diagramRoot in UMLUseCaseNewDiagramFileWizard constructor";
		assert editingDomain != null : "Null editingDomain in UMLUseCaseNewDiagramFileWizard constructor";
		mySelectedModelFile = selectedModelFile;
		myWorkbenchPage = workbenchPage;
		mySelection = selection;
		myDiagramRoot = diagramRoot;
		myEditingDomain = editingDomain;
	}

	/**
	 * Pages are shown in the order they are added: the file name page first, then the root element
	 * selector.
	 */
	public void addPages() {
		myFileCreationPage = new WizardNewFileCreationPage(
				"Initialize new Ecore diagram file", mySelection) { //$NON-NLS-1$

			@Override
			public void createControl(Composite parent) {
				super.createControl(parent);
				// The proposed name is the model file's base name with the diagram extension,
				// placed in the model's folder. For example, for "orders.uml" the first try is
				// "orders.ucs". If that exists, the loop tries "orders1.ucs", then "orders2.ucs",
				// and stops at the first name not present in the folder.
				IContainer parentContainer = mySelectedModelFile.getParent();
				String originalFileName = mySelectedModelFile
						.getProjectRelativePath().removeFileExtension()
						.lastSegment();
				String fileExtension = ".ucs";
				String fileName = originalFileName + fileExtension;
				// Append a counter until the name is free in the model's folder
				for (int i = 1; parentContainer.getFile(new Path(fileName))
						.exists(); i++) {
					fileName = originalFileName + i + fileExtension;
				}
				setFileName(fileName);
			}
		};
		myFileCreationPage.setTitle("Diagram file");
		myFileCreationPage
				.setDescription("Create new diagram based on UMLUseCase model content");
		addPage(myFileCreationPage);
		addPage(new RootElementSelectorPage());
	}

	public boolean performFinish() {
		// The file is created on disk before any diagram content exists. If a later step fails,
		// the new file is left in place.
		final IFile diagramFile = myFileCreationPage.createNewFile();
		try {
			diagramFile.setCharset("UTF-8", new NullProgressMonitor()); //$NON-NLS-1$
		} catch (CoreException e) {
			UMLUseCaseDiagramEditorPlugin.getInstance().logError(
					"Unable to set charset for diagram file", e);
		}
		// Creating the diagram resource in the editing domain's own resource set lets the
		// transactional command below modify it and resolve references into the model's resource.
		ResourceSet resourceSet = myEditingDomain.getResourceSet();
		final Resource diagramResource = resourceSet
				.createResource(URI.createPlatformResourceURI(diagramFile
						.getFullPath().toString(), true));
		// Both the model file and the new diagram file are passed to the command as affected
		// files, so the command declares it may change either one.
		List affectedFiles = new LinkedList();
		affectedFiles.add(mySelectedModelFile);
		affectedFiles.add(diagramFile);
		AbstractTransactionalCommand command = new AbstractTransactionalCommand(
				myEditingDomain, "Initializing diagram contents", affectedFiles) {
			protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {
				int diagramVID = UMLUseCaseVisualIDRegistry
						.getDiagramVisualID(myDiagramRoot);
				// A diagram can only be built for an element whose diagram visual ID matches the
				// package edit part. Any other root makes the command return an error result
				// without creating anything.
				if (diagramVID != PackageEditPart.VISUAL_ID) {
					return CommandResult
							.newErrorCommandResult("Incorrect model object stored as a root resource object");
				}
				Diagram diagram = ViewService
						.createDiagram(
								myDiagramRoot,
								PackageEditPart.MODEL_ID,
								UMLUseCaseDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT);
				// The diagram is added to the resource before its contents are built, so the nodes
				// and edges created below end up in that same resource.
				diagramResource.getContents().add(diagram);
				initDiagramContents(diagram, myDiagramRoot);
				return CommandResult.newOKCommandResult();
			}
		};
		try {
			// Running the command through the operation history executes it as a transactional
			// operation on the editing domain. Model changes made outside such a command are
			// rejected by a transactional editing domain.
			OperationHistoryFactory.getOperationHistory().execute(command,
					new NullProgressMonitor(), null);
			// This first save writes the generated views to the file so the editor opened below
			// can load them from it.
			diagramResource.save(Collections.EMPTY_MAP);
			// The arrange-all action is created for the workbench page, runs only if it reports
			// itself runnable after the editor opens, and is followed by a second save. That save
			// writes to the file any layout changes the arrange made to the resource.
			ArrangeAction arrangeAction = ArrangeAction.createArrangeAllAction(myWorkbenchPage);
			UMLUseCaseDiagramEditorUtil.openDiagram(diagramResource);
			if (arrangeAction.isRunnable()) {
				arrangeAction.run();
			}
			diagramResource.save(Collections.EMPTY_MAP);
		} catch (ExecutionException e) {
			UMLUseCaseDiagramEditorPlugin.getInstance()
					.logError("Unable to create model and diagram", e);
		} catch (IOException ex) {
			UMLUseCaseDiagramEditorPlugin.getInstance().logError(
					"Save operation failed for: " + diagramFile.getFullPath().toString(), ex);
		} catch (PartInitException ex) {
			UMLUseCaseDiagramEditorPlugin.getInstance()
					.logError("Unable to open editor", ex);
		}
		// Returns true whether or not the steps above succeeded. Execution, save and
		// editor-opening failures are only logged, so the wizard closes either way.
		return true;
	}

	/**
	 * Second wizard page: a tree of the model resource in which the user picks one element as the
	 * diagram root. The choice is written straight into the wizard's myDiagramRoot field.
	 */
	private class RootElementSelectorPage extends WizardPage implements
			ISelectionChangedListener {

		protected RootElementSelectorPage() {
			super("Select diagram root element"); //$NON-NLS-1$
			setTitle("Diagram root element");
			setDescription("Select semantic model element to be depicted on diagram");
		}

		public void createControl(Composite parent) {
			initializeDialogUnits(parent);
			Composite topLevel = new Composite(parent, SWT.NONE);
			topLevel.setLayout(new GridLayout());
			topLevel.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL
					| GridData.VERTICAL_ALIGN_FILL));
			topLevel.setFont(parent.getFont());
			setControl(topLevel);
			createModelBrowser(topLevel);
			// The page's completeness is checked against the root passed to the wizard, so the
			// page can already be complete before the user selects anything.
			setPageComplete(validatePage());
		}

		private void createModelBrowser(Composite parent) {
			Composite panel = new Composite(parent, SWT.NONE);
			panel.setLayoutData(new GridData(GridData.FILL_BOTH));
			GridLayout layout = new GridLayout();
			layout.marginWidth = 0;
			panel.setLayout(layout);
			Label label = new Label(panel, SWT.NONE);
			label.setText("Select diagram root element:");
			label.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));
			TreeViewer treeViewer = new TreeViewer(panel, SWT.SINGLE
					| SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
			GridData layoutData = new GridData(GridData.FILL_BOTH);
			layoutData.heightHint = 300;
			layoutData.widthHint = 300;
			treeViewer.getTree().setLayoutData(layoutData);
			treeViewer.setContentProvider(new AdapterFactoryContentProvider(
					UMLUseCaseDiagramEditorPlugin.getInstance()
							.getItemProvidersAdapterFactory()));
			treeViewer.setLabelProvider(new AdapterFactoryLabelProvider(
					UMLUseCaseDiagramEditorPlugin.getInstance()
							.getItemProvidersAdapterFactory()));
			// The tree shows the entire resource holding the current root, with that root
			// preselected. The listener is added after setSelection, so the preselection does not
			// trigger selectionChanged.
			treeViewer.setInput(myDiagramRoot.eResource());
			treeViewer.setSelection(new StructuredSelection(myDiagramRoot));
			treeViewer.addSelectionChangedListener(this);
		}

		public void selectionChanged(SelectionChangedEvent event) {
			// The root is cleared first, so any selection that is empty, has several items or does
			// not resolve to an EObject leaves it null and makes the page incomplete.
			myDiagramRoot = null;
			if (event.getSelection() instanceof IStructuredSelection) {
				IStructuredSelection selection = (IStructuredSelection) event
						.getSelection();
				if (selection.size() == 1) {
					Object selectedElement = selection.getFirstElement();
					// Tree items can be item-provider wrappers or feature map entries rather than
					// model objects. Each is unwrapped in turn so the underlying value can be
					// tested for EObject.
					if (selectedElement instanceof IWrapperItemProvider) {
						selectedElement = ((IWrapperItemProvider) selectedElement)
								.getValue();
					}
					if (selectedElement instanceof FeatureMap.Entry) {
						selectedElement = ((FeatureMap.Entry) selectedElement)
								.getValue();
					}
					if (selectedElement instanceof EObject) {
						myDiagramRoot = (EObject) selectedElement;
					}
				}
			}
			setPageComplete(validatePage());
		}

		/**
		 * First rejects a null root. It then asks the view service whether any provider can create
		 * a diagram of this editor's model ID for the element, and shows an error message when
		 * none can.
		 */
		private boolean validatePage() {
			if (myDiagramRoot == null) {
				setErrorMessage("No diagram root element selected");
				return false;
			}
			boolean result = ViewService
					.getInstance()
					.provides(
							new CreateDiagramViewOperation(
									new EObjectAdapter(myDiagramRoot),
									PackageEditPart.MODEL_ID,
									UMLUseCaseDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT));
			setErrorMessage(result ? null
					: "Invalid diagram root element was selected");
			return result;
		}

	}

	/**
	 * Filled while nodes are created and read only in createLinks, after every node exists, so
	 * both link ends can be looked up in myEObject2NodeMap.
	 */
	private Collection myLinkDescriptors = new LinkedList();

	/**
	 * Maps each model element that received a node to that node. createLinks uses it to attach
	 * edge ends.
	 */
	private Map myEObject2NodeMap = new HashMap();

	/**
	 * Order matters: the recursive node pass fills the node map and the link descriptors, and
	 * createLinks consumes both afterwards.
	 */
	private void initDiagramContents(Diagram diagram, EObject diagramModelObject) {
		createPackage_79Children(diagram, diagramModelObject);
		createLinks(diagram);
	}

	/**
	 * Actor and use case nodes get no child nodes. Only their links are collected.
	 */
	private void createActor_1001Children(View viewObject, EObject modelObject) {
		storeLinks(modelObject, viewObject.getDiagram());
	}

	private void createUseCase_1002Children(View viewObject,
			EObject modelObject) {
		storeLinks(modelObject, viewObject.getDiagram());
	}

	/**
	 * Creates a node only for packaged elements whose node visual ID is one of the three handled
	 * cases. Other elements are skipped, get no node, and stay out of the node map. Nested models
	 * recurse through createModel_2003Children, and the container's own links are stored after its
	 * children.
	 */
	private void createModel_1003Children(View viewObject, EObject modelObject) {
		for (Iterator it = ((org.eclipse.uml2.uml.Package) modelObject)
				.getPackagedElements().iterator(); it.hasNext();) {
			EObject childModelObject = (EObject) it.next();
			int nodeVID = UMLUseCaseVisualIDRegistry.getNodeVisualID(viewObject,
					childModelObject);
			Node node;
			switch (nodeVID) {
			case Actor2EditPart.VISUAL_ID:
				node = ViewService
						.createNode(
								viewObject,
								childModelObject,
								UMLUseCaseVisualIDRegistry
										.getType(Actor2EditPart.VISUAL_ID),
								UMLUseCaseDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT);
				myEObject2NodeMap.put(childModelObject, node);
				createActor_2001Children(node, childModelObject);
				break;
			case UseCase2EditPart.VISUAL_ID:
				node = ViewService
						.createNode(
								viewObject,
								childModelObject,
								UMLUseCaseVisualIDRegistry
										.getType(UseCase2EditPart.VISUAL_ID),
								UMLUseCaseDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT);
				myEObject2NodeMap.put(childModelObject, node);
				createUseCase_2002Children(node, childModelObject);
				break;
			case Model2EditPart.VISUAL_ID:
				node = ViewService
						.createNode(
								viewObject,
								childModelObject,
								UMLUseCaseVisualIDRegistry
										.getType(Model2EditPart.VISUAL_ID),
								UMLUseCaseDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT);
				myEObject2NodeMap.put(childModelObject, node);
				createModel_2003Children(node, childModelObject);
				break;
			}
		}
		storeLinks(modelObject, viewObject.getDiagram());
	}

	private void createActor_2001Children(View viewObject, EObject modelObject) {
		storeLinks(modelObject, viewObject.getDiagram());
	}

	private void createUseCase_2002Children(View viewObject, EObject modelObject) {
		storeLinks(modelObject, viewObject.getDiagram());
	}

	/**
	 * Recurses into itself for models nested at any depth, so the node tree mirrors the package
	 * nesting of actors, use cases and models.
	 */
	private void createModel_2003Children(View viewObject, EObject modelObject) {
		for (Iterator it = ((org.eclipse.uml2.uml.Package) modelObject)
				.getPackagedElements().iterator(); it.hasNext();) {
			EObject childModelObject = (EObject) it.next();
			int nodeVID = UMLUseCaseVisualIDRegistry.getNodeVisualID(viewObject,
					childModelObject);
			Node node;
			switch (nodeVID) {
			case Actor2EditPart.VISUAL_ID:
				node = ViewService
						.createNode(
								viewObject,
								childModelObject,
								UMLUseCaseVisualIDRegistry
										.getType(Actor2EditPart.VISUAL_ID),
								UMLUseCaseDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT);
				myEObject2NodeMap.put(childModelObject, node);
				createActor_2001Children(node, childModelObject);
				break;
			case UseCase2EditPart.VISUAL_ID:
				node = ViewService
						.createNode(
								viewObject,
								childModelObject,
								UMLUseCaseVisualIDRegistry
										.getType(UseCase2EditPart.VISUAL_ID),
								UMLUseCaseDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT);
				myEObject2NodeMap.put(childModelObject, node);
				createUseCase_2002Children(node, childModelObject);
				break;
			case Model2EditPart.VISUAL_ID:
				node = ViewService
						.createNode(
								viewObject,
								childModelObject,
								UMLUseCaseVisualIDRegistry
										.getType(Model2EditPart.VISUAL_ID),
								UMLUseCaseDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT);
				myEObject2NodeMap.put(childModelObject, node);
				createModel_2003Children(node, childModelObject);
				break;
			}
		}
		storeLinks(modelObject, viewObject.getDiagram());
	}

	/**
	 * Entry point of the node pass, run on the diagram itself with the chosen root package. It
	 * uses the top-level visual IDs for actors, use cases and models, which differ from the IDs
	 * used inside nested models.
	 */
	private void createPackage_79Children(View viewObject, EObject modelObject) {
		for (Iterator it = ((org.eclipse.uml2.uml.Package) modelObject)
				.getPackagedElements().iterator(); it.hasNext();) {
			EObject childModelObject = (EObject) it.next();
			int nodeVID = UMLUseCaseVisualIDRegistry.getNodeVisualID(viewObject,
					childModelObject);
			Node node;
			switch (nodeVID) {
			case ActorEditPart.VISUAL_ID:
				node = ViewService
						.createNode(
								viewObject,
								childModelObject,
								UMLUseCaseVisualIDRegistry
										.getType(ActorEditPart.VISUAL_ID),
								UMLUseCaseDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT);
				myEObject2NodeMap.put(childModelObject, node);
				createActor_1001Children(node, childModelObject);
				break;
			case UseCaseEditPart.VISUAL_ID:
				node = ViewService
						.createNode(
								viewObject,
								childModelObject,
								UMLUseCaseVisualIDRegistry
										.getType(UseCaseEditPart.VISUAL_ID),
								UMLUseCaseDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT);
				myEObject2NodeMap.put(childModelObject, node);
				createUseCase_1002Children(node, childModelObject);
				break;
			case ModelEditPart.VISUAL_ID:
				node = ViewService
						.createNode(
								viewObject,
								childModelObject,
								UMLUseCaseVisualIDRegistry
										.getType(ModelEditPart.VISUAL_ID),
								UMLUseCaseDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT);
				myEObject2NodeMap.put(childModelObject, node);
				createModel_1003Children(node, childModelObject);
				break;
			}
		}
		storeLinks(modelObject, viewObject.getDiagram());
	}

	/**
	 * Collects the links owned by one container. It is called once for the root and once for every
	 * element that gets a node.
	 */
	private void storeLinks(EObject container, Diagram diagram) {
		EClass containerMetaclass = container.eClass();
		storeFeatureModelFacetLinks(container, containerMetaclass, diagram);
		storeTypeModelFacetLinks(container, containerMetaclass);
	}

	private void storeTypeModelFacetLinks(EObject container,
			EClass containerMetaclass) {
		storeTypeModelFacetLinks_Extend_3001(container, containerMetaclass);
		storeTypeModelFacetLinks_Generalization_3002(container, containerMetaclass);
		storeTypeModelFacetLinks_Include_3003(container, containerMetaclass);
		storeTypeModelFacetLinks_Association_3004(container, containerMetaclass);
	}

	/**
	 * Only use cases own extends. The source is the extending case and the destination is the
	 * extended case.
	 */
	private void storeTypeModelFacetLinks_Extend_3001(EObject container,
			EClass containerMetaclass) {
		if (!UMLPackage.eINSTANCE.getUseCase().isSuperTypeOf(containerMetaclass)) {
			return;
		}
		for (Iterator it = ((UseCase) container).getExtends().iterator(); it
				.hasNext();) {
			EObject linkTarget = (EObject) it.next();
			int linkVID = UMLUseCaseVisualIDRegistry
					.getLinkWithClassVisualID(linkTarget);
			if (ExtendEditPart.VISUAL_ID != linkVID) {
				continue;
			}
			EObject dst = ((Extend) linkTarget).getExtendedCase();
			EObject src = ((Extend) linkTarget).getExtension();
			// The instanceof tests also act as null checks, because instanceof is false for null.
			// An extend missing either end is not recorded.
			if (dst instanceof EObject && src instanceof EObject) {
				myLinkDescriptors.add(new LinkDescriptor(src, dst, linkTarget,
						UMLUseCaseElementTypes.Extend_3001, linkVID));
			}
		}
	}

	/**
	 * Applies to any classifier that owns generalizations, which includes actors and use cases.
	 * The source is the specific classifier and the destination is the general one.
	 */
	private void storeTypeModelFacetLinks_Generalization_3002(
			EObject container, EClass containerMetaclass) {
		if (!UMLPackage.eINSTANCE.getClassifier().isSuperTypeOf(
				containerMetaclass)) {
			return;
		}
		for (Iterator it = ((Classifier) container).getGeneralizations()
				.iterator(); it.hasNext();) {
			EObject linkTarget = (EObject) it.next();
			int linkVID = UMLUseCaseVisualIDRegistry
					.getLinkWithClassVisualID(linkTarget);
			if (GeneralizationEditPart.VISUAL_ID != linkVID) {
				continue;
			}
			EObject dst = ((Generalization) linkTarget).getGeneral();
			EObject src = ((Generalization) linkTarget).getSpecific();
			if (dst instanceof EObject && src instanceof EObject) {
				myLinkDescriptors
						.add(new LinkDescriptor(src, dst, linkTarget,
								UMLUseCaseElementTypes.Generalization_3002,
								linkVID));
			}
		}
	}

	/**
	 * Only use cases own includes. The source is the including case and the destination is the
	 * addition.
	 */
	private void storeTypeModelFacetLinks_Include_3003(EObject container,
			EClass containerMetaclass) {
		if (!UMLPackage.eINSTANCE.getUseCase().isSuperTypeOf(containerMetaclass)) {
			return;
		}
		for (Iterator it = ((UseCase) container).getIncludes().iterator(); it
				.hasNext();) {
			EObject linkTarget = (EObject) it.next();
			int linkVID = UMLUseCaseVisualIDRegistry
					.getLinkWithClassVisualID(linkTarget);
			if (IncludeEditPart.VISUAL_ID != linkVID) {
				continue;
			}
			EObject dst = ((Include) linkTarget).getAddition();
			EObject src = ((Include) linkTarget).getIncludingCase();
			if (dst instanceof EObject && src instanceof EObject) {
				myLinkDescriptors.add(new LinkDescriptor(src, dst, linkTarget,
						UMLUseCaseElementTypes.Include_3003, linkVID));
			}
		}
	}

	/**
	 * Associations are looked up among a package's packaged elements, so they are found when
	 * storeLinks runs for the root and for nested models.
	 */
	private void storeTypeModelFacetLinks_Association_3004(EObject container,
			EClass containerMetaclass) {
		if (!UMLPackage.eINSTANCE.getPackage().isSuperTypeOf(containerMetaclass)) {
			return;
		}
		for (Iterator it = ((org.eclipse.uml2.uml.Package) container)
				.getPackagedElements().iterator(); it.hasNext();) {
			EObject linkTarget = (EObject) it.next();
			int linkVID = UMLUseCaseVisualIDRegistry
					.getLinkWithClassVisualID(linkTarget);
			if (AssociationEditPart.VISUAL_ID != linkVID) {
				continue;
			}
			List ends = ((Association) linkTarget).getEndTypes();
			// Only associations with exactly two end types are recorded: the first end becomes the
			// source and the second the destination. With three ends, for example, both are null
			// and the association is skipped.
			EObject src = ends.size() == 2 ? (EObject) ends.get(0) : null;
			EObject dst = ends.size() == 2 ? (EObject) ends.get(1) : null;
			if (dst instanceof EObject && src instanceof EObject) {
				myLinkDescriptors.add(new LinkDescriptor(src, dst, linkTarget,
						UMLUseCaseElementTypes.Association_3004, linkVID));
			}
		}
	}

	private void storeFeatureModelFacetLinks(EObject container,
			EClass containerMetaclass, Diagram diagram) {
	}

	/**
	 * Creates one edge per descriptor on the diagram, using the descriptor's visual ID as the view
	 * type hint. It then wires the edge's ends to the nodes recorded for its source and
	 * destination elements. An end element that never got a node yields null from the map lookup.
	 */
	private void createLinks(Diagram diagram) {
		for (Iterator linkDescriptorsIt = myLinkDescriptors.iterator(); linkDescriptorsIt
				.hasNext();) {
			LinkDescriptor nextLinkDescriptor = (LinkDescriptor) linkDescriptorsIt
					.next();
			Edge edge = (Edge) ViewService.getInstance().createEdge(
					nextLinkDescriptor.getSemanticAdapter(), diagram,
					String.valueOf(nextLinkDescriptor.getVisualID()),
					-1,
					UMLUseCaseDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT);
			// No ends are set when the view service returns no edge.
			if (edge != null) {
				edge.setSource((Node) myEObject2NodeMap.get(nextLinkDescriptor
						.getSource()));
				edge.setTarget((Node) myEObject2NodeMap
						.get(nextLinkDescriptor.getDestination()));
			}
		}
	}

	/**
	 * Holds one pending link between model elements until all nodes exist, along with the visual
	 * ID and an adapter that tells the view service the link's element type.
	 */
	private class LinkDescriptor {

		private EObject mySource;

		private EObject myDestination;

		private EObject myLinkElement;

		private int myVisualID;

		private IAdaptable mySemanticAdapter;

		protected LinkDescriptor(EObject source, EObject destination,
				final EObject linkElement, final IElementType elementType,
				int linkVID) {
			this(source, destination, linkVID);
			myLinkElement = linkElement;
			final IElementType elementTypeCopy = elementType;
			// Wraps the link's model element and answers IElementType queries with the given type.
			// All other queries go to the standard EObject adapter.
			mySemanticAdapter = new EObjectAdapter(linkElement) {
				public Object getAdapter(Class adapter) {
					if (IElementType.class.equals(adapter)) {
						return elementTypeCopy;
					}
					return super.getAdapter(adapter);
				}
			};
		}

		protected LinkDescriptor(EObject source, EObject destination,
				final IElementType elementType, int linkVID) {
			this(source, destination, linkVID);
			myLinkElement = null;
			final IElementType elementTypeCopy = elementType;
			// Variant with no model element behind the link: the adapter answers only IElementType
			// queries and returns null for everything else.
			mySemanticAdapter = new IAdaptable() {
				public Object getAdapter(Class adapter) {
					if (IElementType.class.equals(adapter)) {
						return elementTypeCopy;
					}
					return null;
				}
			};
		}

		/**
		 * Shared by both public constructors to set the ends and visual ID. Each of those then
		 * sets its own link element and adapter.
		 */
		private LinkDescriptor(EObject source, EObject destination, int linkVID) {
			mySource = source;
			myDestination = destination;
			myVisualID = linkVID;
		}

		protected EObject getSource() {
			return mySource;
		}

		protected EObject getDestination() {
			return myDestination;
		}

		protected EObject getLinkElement() {
			return myLinkElement;
		}

		protected int getVisualID() {
			return myVisualID;
		}

		protected IAdaptable getSemanticAdapter() {
			return mySemanticAdapter;
		}

	}

}
