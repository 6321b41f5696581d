/*
 * Shows the workspace folder on disk as a tree of java.io.File objects, filtered to visible
 * folders and to files with allowed extensions. As folders are listed, the content provider
 * records each child's workspace-relative path in a static map. The tree viewer's comparer
 * compares elements through those recorded paths. getFirstResult turns the chosen File into its
 * relative path string and then empties the map. The map is static, so every dialog instance
 * shares it.
 */
package org.obvelin.uml.core.utils;

import java.io.File;
import java.io.FilenameFilter;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jdt.internal.ui.packageview.DefaultElementComparer;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ElementTreeSelectionDialog;

/**
 * Workspace file selection dialog
 */
public class WorkspaceFileSelectionDialog extends ElementTreeSelectionDialog
{

	/** the initial dialog input state */
	public static final Object INITIAL_INPUT = new Object();

	/**
	 * Creates a Workspace file selection dialog
	 *
	 * @param parent
	 *            the parent shell
	 */
	public WorkspaceFileSelectionDialog(Shell parent, String[] validExtensions)
	{
		super(parent, new FileLabelProvider(), new FileContentProvider(validExtensions));
		// Folders sort before files through the sorter's categories.
		setSorter(new FileViewerSorter());
	}

	@Override
	public Object getFirstResult() {
		// The result is the workspace-relative path string, such as project/model/a.uml, rather
		// than the File. It is null if the file was never listed. Clearing afterwards drops the
		// recorded paths from the shared map.
		Object result = Model2pathMapper.getPath(super.getFirstResult());
		Model2pathMapper.clear();
		return result;
	}

	/**
	 * Creates the contents of the dialog
	 */
	protected Control createDialogArea(Composite parent) 
	{
		Composite control = (Composite) super.createDialogArea(parent);
		applyDialogFont(control);			
		return control;
	}

	@Override
	protected TreeViewer createTreeViewer(Composite parent) {
		TreeViewer treeViewer= super.createTreeViewer(parent);
		// When memberA has a recorded path, it is compared as that path, and a File memberB is
		// compared as its getPath string; the same applies the other way round for memberB.
		// Elements with no recorded path reach the base comparer unchanged.
		treeViewer.setComparer(new DefaultElementComparer(){

			public boolean equals(Object memberA, Object memberB) {
				Object relativePA = Model2pathMapper.getPath(memberA);
				if(relativePA!=null){
					memberA=relativePA;
					if(memberB instanceof File){
						memberB= ((File)memberB).getPath();
					}
				}

				Object relativePB = Model2pathMapper.getPath(memberB);
				if(relativePB!=null){
					if(memberA instanceof File){
						memberA= ((File)memberA).getPath();
					}
					memberB=relativePB;
				}

				return super.equals(memberA,memberB);
			}
			
		});
		return treeViewer;
	}

	/**
	 * Tree content provider to return the files in the OS
	 */
	protected static class FileContentProvider implements ITreeContentProvider
	{
		/**
		 * The tree root is the workspace location on disk, read once when the provider is created.
		 */
		private File WORKSPACE_FOLDER = new File(Platform.getLocation().toOSString());

		/** valid file extensions */
		String[] validExtensions;

		/**
		 * Constructor
		 * 
		 * @param VALID_EXTENSIONS
		 */
		public FileContentProvider(final String[] VALID_EXTENSIONS)
		{
			this.validExtensions = VALID_EXTENSIONS;
		}

		public void dispose()
		{
			// do nothing
		}

		public Object[] getElements(Object inputElement)
		{
			return getChildren(inputElement);
		}

		public Object[] getChildren(Object parentElement)
		{
			// The INITIAL_INPUT marker stands for the workspace root. Its listing is bound under
			// the marker, which has no recorded path, so top-level files are recorded with just
			// their names.
			if (parentElement == INITIAL_INPUT)
			{
				File[] files = WORKSPACE_FOLDER.listFiles(filenameFilter);
				Model2pathMapper.bindModel2path(parentElement,files);
				return files;
			}
			if (parentElement instanceof File)
			{
				File[] children = ((File) parentElement).listFiles(filenameFilter);
				// A plain file lists as null, so it falls through to the empty array and shows no
				// children.
				if (children != null){
					Model2pathMapper.bindModel2path(parentElement,children);
					return children;
				}
			}
			return new Object[] {};
		}

		public Object getParent(Object element)
		{
			if (element instanceof File)
			{
				File file = (File) element;
				File parentFile = file.getParentFile();
				if (parentFile == null)
				{
					return null;
				}
				parentFile.toString();
				return parentFile;
			}
			return null;
		}

		public boolean hasChildren(Object element)
		{
			// Checking for children lists the folder, which also records its children's paths. A
			// shown folder's contents are therefore mapped before it is expanded.
			Object[] children = getChildren(element);
			if (children.length > 0)
			{
				return true;
			}
			return false;
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
		{
			// does nothing
		}

		/** Filename filter */
		private FilenameFilter filenameFilter = new FilenameFilter()
		{

			// Files are accepted by suffix alone. With extension .uml, a.uml passes and a.uml.bak
			// does not.
			public boolean accept(File dir, String name)
			{
				// folders are included unless hidden or named "bin"
				if (name.charAt(0) != '.' && !"bin".equals(name) && new File(dir, name).isDirectory())
					return true;

				return validateFileName(name);
			}

			/**
			 * Does validation for file names based on the valid file extenssions
			 * 
			 * @param name
			 *            file name
			 * @return <code>true</code> if filename is valid
			 */
			private boolean validateFileName(String name)
			{
				// allowable file extenssions
				for (int i = 0; i < validExtensions.length; i++)
				{
					if (name.endsWith(validExtensions[i]))
					{
						return true;
					}
				}
				return false;
			}
		};
	}

	/**
	 * Viewer sorter
	 */
	protected static class FileViewerSorter extends ViewerSorter
	{
		@Override
		public int category(final Object element)
		{
			// Files get category 1, while folders and non-File elements get 0. Folders therefore
			// come first, and labels order the entries within each category.
			return (element instanceof File && ((File)element).isFile()) ? 1 : 0;
		}
	}

	/**
	 * Label provider
	 */
	protected static class FileLabelProvider extends LabelProvider
	{

		private final Image IMG_FOLDER = PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJ_FOLDER);

		private final Image IMG_FILE = PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJ_FILE);

		public Image getImage(Object element)
		{
			if (element instanceof File)
			{
				File curr = (File) element;
				return curr.isDirectory() ? IMG_FOLDER : IMG_FILE;
			}
			return null;
		}

		@Override
		public String getText(Object element)
		{
			if (element instanceof File)
			{
				return ((File)element).getName();
			}
			// Elements that are not Files fall back to LabelProvider's toString-based text.
			return super.getText(element);
		}

	}
	/**
	 * Holds a static map from each listed File to its workspace-relative path joined with '/'. The
	 * map grows as folders are listed until clear is called.
	 */
	private static class Model2pathMapper{
		private static Map model2path = new HashMap();

		public static void clear() {
			model2path.clear();

		}

		public static void init(){
		}
		public static void bindModel2path(Object parentElement, File[] files){
			// The parent's own recorded path becomes the prefix. The root marker, and any parent
			// without a recorded path, give none.
			String path=(String) model2path.get(parentElement);

			//apply prefix
			for(int index=0;index<files.length;index++){
				File file = files[index];
				// For parent path project/src and file a.uml, the entry becomes project/src/a.uml.
				// Listing a folder again overwrites its entries with the same values.
				model2path.put(file, (path==null?"":path+'/')+file.getName());
			}
		}

		public static Object getPath(Object o){
			return model2path.get(o);
		}
	}
}
