/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.resources.editor.parts;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EventObject;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.operations.IOperationHistoryListener;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.commands.operations.OperationHistoryEvent;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.IWorkspaceCommandStack;
import org.eclipse.gef.ContextMenuProvider;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.Request;
import org.eclipse.gef.SnapToGrid;
import org.eclipse.gef.dnd.AbstractTransferDropTargetListener;
import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;
import org.eclipse.gef.editparts.ZoomManager;
import org.eclipse.gef.palette.MarqueeToolEntry;
import org.eclipse.gef.palette.PaletteGroup;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.palette.SelectionToolEntry;
import org.eclipse.gef.palette.ToolEntry;
import org.eclipse.gef.ui.parts.GraphicalEditorWithFlyoutPalette;
import org.eclipse.gef.ui.parts.GraphicalViewerKeyHandler;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditDomain;
import org.eclipse.gmf.runtime.diagram.ui.preferences.IPreferenceConstants;
import org.eclipse.gmf.runtime.diagram.ui.requests.DropObjectsRequest;
import org.eclipse.gmf.runtime.diagram.ui.services.editpart.EditPartService;
import org.eclipse.gmf.runtime.emf.core.GMFEditingDomainFactory;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.dnd.DND;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Editor of a diagram file: loads the file's resource into a transactional editing domain and
 * shows its diagram in a GEF viewer (edit parts from the EditPartService) beside a palette, with
 * the context menu of createContextMenuProvider, drops of model elements, grid settings from the
 * diagram preferences, tabbed properties and save. It is dirty while its command stack, or the
 * operation history of its editing domain (commands of property sections), is away from the saved
 * state and a workspace resource of the editing domain has changed; save writes every changed one
 * (the diagram and its model).
 */
public class DiagramDocumentEditor extends GraphicalEditorWithFlyoutPalette implements
		ITabbedPropertySheetPageContributor {

	private TransactionalEditingDomain editingDomain;

	private Diagram diagram;

	private PaletteRoot paletteRoot;

	private IWorkspaceCommandStack historyStack;

	private IUndoableOperation savedOperation;

	private final IOperationHistoryListener historyListener = new IOperationHistoryListener() {

		public void historyNotification(OperationHistoryEvent event) {
			int type = event.getEventType();
			if ((type == OperationHistoryEvent.DONE || type == OperationHistoryEvent.UNDONE
					|| type == OperationHistoryEvent.REDONE)
					&& event.getOperation().hasContext(historyStack.getDefaultUndoContext())) {
				firePropertyChange(PROP_DIRTY);
			}
		}
	};

	public DiagramDocumentEditor() {
		setEditDomain(new DiagramEditDomain(this));
	}

	/**
	 * Only an input that adapts to a workspace IFile opens in this stub, and the file's resource
	 * is loaded straight into the editing domain's resource set; GMF's own editor loads through
	 * document providers, which also open inputs that are not workspace files.
	 */
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		IFile file = (IFile) input.getAdapter(IFile.class);
		if (file == null) {
			throw new PartInitException("Not a workspace file: " + input.getName()); //$NON-NLS-1$
		}
		editingDomain = GMFEditingDomainFactory.INSTANCE.createEditingDomain();
		historyStack = (IWorkspaceCommandStack) editingDomain.getCommandStack();
		historyStack.getOperationHistory().addOperationHistoryListener(historyListener);
		final ResourceSet resourceSet = editingDomain.getResourceSet();
		resourceSet.eAdapters().add(new AdapterImpl() {

			public void notifyChanged(Notification msg) {
				if (msg.getNotifier() == resourceSet && msg.getEventType() == Notification.ADD) {
					((Resource) msg.getNewValue()).setTrackingModification(true);
				}
			}
		});
		Resource resource;
		try {
			resource = resourceSet.getResource(
					URI.createPlatformResourceURI(file.getFullPath().toString(), true), true);
		} catch (RuntimeException e) {
			throw new PartInitException(new Status(IStatus.ERROR, "org.eclipse.gmf.runtime.standin", //$NON-NLS-1$
					"Cannot load " + file.getFullPath(), e)); //$NON-NLS-1$
		}
		for (Iterator it = resource.getContents().iterator(); it.hasNext() && diagram == null;) {
			Object object = it.next();
			if (object instanceof Diagram) {
				diagram = (Diagram) object;
			}
		}
		if (diagram == null) {
			throw new PartInitException("No diagram in " + file.getFullPath()); //$NON-NLS-1$
		}
		super.init(site, input);
		setPartName(file.getName());
	}

	public TransactionalEditingDomain getEditingDomain() {
		return editingDomain;
	}

	public Diagram getDiagram() {
		return diagram;
	}

	public GraphicalViewer getDiagramGraphicalViewer() {
		return getGraphicalViewer();
	}

	public DiagramEditPart getDiagramEditPart() {
		return (DiagramEditPart) getGraphicalViewer().getContents();
	}

	/**
	 * The preferences the views and edit parts of this editor read: those of the editor's plug-in.
	 */
	public PreferencesHint getPreferencesHint() {
		return new PreferencesHint(getSite().getPluginId());
	}

	protected PaletteRoot getPaletteRoot() {
		if (paletteRoot == null) {
			paletteRoot = createPaletteRoot(null);
		}
		return paletteRoot;
	}

	/**
	 * A palette with the selection and marquee tools; subclasses add their tools.
	 */
	protected PaletteRoot createPaletteRoot(PaletteRoot existingPaletteRoot) {
		PaletteRoot root = existingPaletteRoot != null ? existingPaletteRoot : new PaletteRoot();
		PaletteGroup tools = new PaletteGroup("Tools"); //$NON-NLS-1$
		ToolEntry selection = new SelectionToolEntry();
		tools.add(selection);
		tools.add(new MarqueeToolEntry());
		root.add(tools);
		root.setDefaultEntry(selection);
		return root;
	}

	/**
	 * The context menu of the viewer; none by default.
	 */
	protected ContextMenuProvider createContextMenuProvider(EditPartViewer viewer) {
		return null;
	}

	protected void configureGraphicalViewer() {
		super.configureGraphicalViewer();
		GraphicalViewer viewer = getGraphicalViewer();
		viewer.setRootEditPart(new ScalableFreeformRootEditPart());
		viewer.setEditPartFactory(EditPartService.getInstance());
		viewer.setKeyHandler(new GraphicalViewerKeyHandler(viewer));
		IPreferenceStore store = getPreferencesHint().getPreferenceStore();
		if (store != null) {
			int spacing = store.getInt(IPreferenceConstants.PREF_GRID_SPACING);
			viewer.setProperty(SnapToGrid.PROPERTY_GRID_VISIBLE, Boolean.valueOf(store
					.getBoolean(IPreferenceConstants.PREF_SHOW_GRID)));
			viewer.setProperty(SnapToGrid.PROPERTY_GRID_ENABLED, Boolean.valueOf(store
					.getBoolean(IPreferenceConstants.PREF_SNAP_TO_GRID)));
			if (spacing > 0) {
				viewer.setProperty(SnapToGrid.PROPERTY_GRID_SPACING, new Dimension(spacing, spacing));
			}
		}
		ContextMenuProvider provider = createContextMenuProvider(viewer);
		if (provider != null) {
			viewer.setContextMenu(provider);
			getSite().registerContextMenu(provider, viewer);
		}
	}

	protected void initializeGraphicalViewer() {
		super.initializeGraphicalViewer();
		GraphicalViewer viewer = getGraphicalViewer();
		viewer.setContents(diagram);
		viewer.addDropTargetListener(new AbstractTransferDropTargetListener(viewer, LocalSelectionTransfer
				.getTransfer()) {

			protected Request createTargetRequest() {
				return new DropObjectsRequest();
			}

			protected void updateTargetRequest() {
				DropObjectsRequest request = (DropObjectsRequest) getTargetRequest();
				request.setLocation(getDropLocation());
				List objects = new ArrayList();
				ISelection selection = LocalSelectionTransfer.getTransfer().getSelection();
				if (selection instanceof IStructuredSelection) {
					for (Iterator it = ((IStructuredSelection) selection).iterator(); it.hasNext();) {
						Object object = it.next();
						if (!(object instanceof EObject) && object instanceof IAdaptable) {
							object = ((IAdaptable) object).getAdapter(EObject.class);
						}
						if (object instanceof EObject) {
							objects.add(object);
						}
					}
				}
				request.setObjects(objects);
			}

			protected void handleDragOver() {
				getCurrentEvent().detail = DND.DROP_COPY;
				super.handleDragOver();
			}
		});
	}

	public boolean isDirty() {
		boolean moved = super.isDirty() || getLastOperation() != savedOperation;
		return moved && !getModifiedResources().isEmpty();
	}

	/**
	 * The operation of this editor's editing domain that the operation history would undo next.
	 */
	private IUndoableOperation getLastOperation() {
		return historyStack.getOperationHistory().getUndoOperation(historyStack.getDefaultUndoContext());
	}

	/**
	 * The workspace resources of the editing domain changed since they were loaded or saved.
	 */
	private List getModifiedResources() {
		List modified = new ArrayList();
		for (Iterator it = editingDomain.getResourceSet().getResources().iterator(); it.hasNext();) {
			Resource changed = (Resource) it.next();
			if (changed.isModified() && changed.getURI().isPlatformResource()) {
				modified.add(changed);
			}
		}
		return modified;
	}

	public void commandStackChanged(EventObject event) {
		super.commandStackChanged(event);
		firePropertyChange(PROP_DIRTY);
	}

	public void doSave(IProgressMonitor monitor) {
		try {
			for (Iterator it = getModifiedResources().iterator(); it.hasNext();) {
				((Resource) it.next()).save(Collections.EMPTY_MAP);
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		savedOperation = getLastOperation();
		getCommandStack().markSaveLocation();
		firePropertyChange(PROP_DIRTY);
	}

	public String getContributorId() {
		return getSite().getId();
	}

	public Object getAdapter(Class type) {
		if (type == IPropertySheetPage.class) {
			return new TabbedPropertySheetPage(this);
		}
		if (type == ZoomManager.class && getGraphicalViewer() != null) {
			return ((ScalableFreeformRootEditPart) getGraphicalViewer().getRootEditPart()).getZoomManager();
		}
		return super.getAdapter(type);
	}

	public void dispose() {
		super.dispose();
		if (historyStack != null) {
			historyStack.getOperationHistory().removeOperationHistoryListener(historyListener);
		}
		if (editingDomain != null) {
			editingDomain.dispose();
		}
	}
}
