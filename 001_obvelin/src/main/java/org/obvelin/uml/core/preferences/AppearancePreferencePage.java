/*
 * Shows the element types of one provider as a tree of groups and types, and edits five
 * preferences of the selected type: font, font colour, fill colour, line colour and routing. The
 * same five field editors serve every type; select points them at that type's keys after storing
 * the previous type's values, so values move between editors and preference store only through
 * storeEditors and loadEditors. Export writes the store out through SkinExporter, while import and
 * restore change the store and then reload the editors.
 */
package org.obvelin.uml.core.preferences;

import org.eclipse.jface.preference.ColorFieldEditor;
import org.eclipse.jface.preference.ComboFieldEditor;
import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.jface.preference.FontFieldEditor;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.obvelin.uml.core.message.CoreMessages;
import org.obvelin.uml.core.preferences.extensions.ElementTypeProvider;
import org.obvelin.uml.core.preferences.extensions.GroupEntry;
import org.obvelin.uml.core.preferences.extensions.IElementTypeProvider;
import org.obvelin.uml.core.preferences.extensions.TypeEntry;
import org.obvelin.uml.core.preferences.skin.SkinExporter;
import org.obvelin.uml.core.preferences.skin.SkinImporter;

/**
 * Font, colours and routing of each element type of the provider named by getProviderName, bound
 * to the page's preference store, with skin export, import and restore of the default skin.
 */
public abstract class AppearancePreferencePage extends PreferencePage implements IWorkbenchPreferencePage {

	/**
	 * When no provider is found the tree gets no input, so no type can be chosen.
	 */
	private IElementTypeProvider provider;

	/**
	 * The type now shown in the editors; it stays null until the first selection, and while it is
	 * null storing, loading and defaults do nothing.
	 */
	private TypeEntry current;

	private FieldEditor[] editors;

	private FontFieldEditor font;

	private ColorFieldEditor fontColor;

	private ColorFieldEditor fillColor;

	private ColorFieldEditor lineColor;

	private ComboFieldEditor routing;

	/**
	 * One composite per editor, in the same order as editors, because FieldEditor.setEnabled takes
	 * the parent its controls were created in.
	 */
	private Composite[] editorParents;

	protected abstract String getProviderName();

	protected abstract Image getActiveImage(TypeEntry element);

	public void init(IWorkbench workbench) {
	}

	protected Control createContents(Composite parent) {
		provider = ElementTypeProvider.getProvider(getProviderName());
		Composite result = new Composite(parent, SWT.NONE);
		result.setLayout(new GridLayout(2, false));

		TreeViewer viewer = new TreeViewer(result, SWT.SINGLE | SWT.BORDER);
		viewer.getControl().setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true));
		viewer.setContentProvider(new TypeContentProvider());
		viewer.setLabelProvider(new LabelProvider() {
			public String getText(Object element) {
				return element instanceof GroupEntry ? ((GroupEntry) element).getName() : ((TypeEntry) element).getId();
			}

			public Image getImage(Object element) {
				return element instanceof TypeEntry ? getActiveImage((TypeEntry) element) : null;
			}
		});

		Composite editorArea = new Composite(result, SWT.NONE);
		editorArea.setLayout(new GridLayout());
		editorArea.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, false));
		editorParents = new Composite[5];
		for (int i = 0; i < editorParents.length; i++) {
			editorParents[i] = new Composite(editorArea, SWT.NONE);
		}
		// Editors start with an empty preference name; select gives them real keys before they are
		// loaded or stored.
		font = new FontFieldEditor("", CoreMessages.AppearancePreferencePage_font, editorParents[0]); //$NON-NLS-1$
		fontColor = new ColorFieldEditor("", CoreMessages.AppearancePreferencePage_fontColor, editorParents[1]); //$NON-NLS-1$
		fillColor = new ColorFieldEditor("", CoreMessages.AppearancePreferencePage_fillColor, editorParents[2]); //$NON-NLS-1$
		lineColor = new ColorFieldEditor("", CoreMessages.AppearancePreferencePage_lineColor, editorParents[3]); //$NON-NLS-1$
		// Each row pairs a label with the value stored; the value is read back as an integer and
		// turned into a Routing by AppearancePreferences.
		routing = new ComboFieldEditor("", CoreMessages.AppearancePreferencePage_routing, new String[][] { //$NON-NLS-1$
				{ CoreMessages.AppearancePreferencePage_routing_oblique, "0" }, //$NON-NLS-1$
				{ CoreMessages.AppearancePreferencePage_routing_rectilinear, "1" }, //$NON-NLS-1$
				{ CoreMessages.AppearancePreferencePage_routing_tree, "2" } }, editorParents[4]); //$NON-NLS-1$
		editors = new FieldEditor[] { font, fontColor, fillColor, lineColor, routing };
		for (int i = 0; i < editors.length; i++) {
			editors[i].setPage(this);
			editors[i].setPreferenceStore(getPreferenceStore());
			// All editors stay disabled until a type is selected.
			editors[i].setEnabled(false, editorParents[i]);
		}

		Composite buttons = new Composite(result, SWT.NONE);
		buttons.setLayout(new GridLayout(3, true));
		buttons.setLayoutData(new GridData(SWT.END, SWT.CENTER, true, false, 2, 1));
		createButton(buttons, CoreMessages.AppearancePreferencePage_export, new Runnable() {
			public void run() {
				// Stores the shown values first, so the exported skin includes edits not yet
				// written to the store.
				storeEditors();
				SkinExporter.export(getPreferenceStore(), provider);
			}
		});
		createButton(buttons, CoreMessages.AppearancePreferencePage_import, new Runnable() {
			public void run() {
				// The editors are reloaded only when importing returns true.
				if (SkinImporter.importing(getPreferenceStore())) {
					loadEditors();
				}
			}
		});
		createButton(buttons, CoreMessages.AppearancePreferencePage_restore, new Runnable() {
			public void run() {
				if (SkinImporter.useDefaultSkin(getPreferenceStore())) {
					loadEditors();
				}
			}
		});

		viewer.addSelectionChangedListener(event -> {
			Object selected = ((IStructuredSelection) event.getSelection()).getFirstElement();
			if (selected instanceof TypeEntry) {
				select((TypeEntry) selected);
			}
		});
		// Selecting the first type of the first group fires the selection listener, which loads
		// that type's values.
		if (provider != null) {
			viewer.setInput(provider.getGroupEntries());
			viewer.expandAll();
			GroupEntry first = provider.getGroupEntries().get(0);
			if (!first.getTypeEntries().isEmpty()) {
				viewer.setSelection(new StructuredSelection(first.getTypeEntries().get(0)));
			}
		}
		return result;
	}

	private void createButton(Composite parent, String text, final Runnable action) {
		Button button = new Button(parent, SWT.PUSH);
		button.setText(text);
		button.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				action.run();
			}
		});
	}

	/**
	 * Keeps the values of the previous type in the store and shows those of the given one. Nodes
	 * have no routing, links no fill colour.
	 */
	private void select(TypeEntry entry) {
		// Must come before the names change: storing afterwards would write the old type's values
		// under the new type's keys.
		storeEditors();
		current = entry;
		String id = entry.getId();
		// Keys follow getKey; for example type id Actor gives "Actor-Appearance.defaultFont".
		font.setPreferenceName(AppearancePreferences.getKey(id, AppearancePreferences.DEFAULT_FONT));
		fontColor.setPreferenceName(AppearancePreferences.getKey(id, AppearancePreferences.FONT_COLOR));
		fillColor.setPreferenceName(AppearancePreferences.getKey(id, AppearancePreferences.FILL_COLOR));
		lineColor.setPreferenceName(AppearancePreferences.getKey(id, AppearancePreferences.LINE_COLOR));
		routing.setPreferenceName(AppearancePreferences.getKey(id, AppearancePreferences.LINE_STYLE));
		loadEditors();
		for (int i = 0; i < editors.length; i++) {
			editors[i].setEnabled(true, editorParents[i]);
		}
		// Enabling all and then overriding these two leaves fill colour on only for nodes and
		// routing on only for links.
		fillColor.setEnabled(!entry.isLink(), editorParents[2]);
		routing.setEnabled(entry.isLink(), editorParents[4]);
	}

	private void loadEditors() {
		if (current != null) {
			for (FieldEditor editor : editors) {
				editor.load();
			}
		}
	}

	private void storeEditors() {
		if (current != null) {
			for (FieldEditor editor : editors) {
				editor.store();
			}
		}
	}

	/**
	 * Puts the default values into the shown type's editors; the store changes only when they are
	 * next stored.
	 */
	protected void performDefaults() {
		if (current != null) {
			for (FieldEditor editor : editors) {
				editor.loadDefault();
			}
		}
		super.performDefaults();
	}

	/**
	 * Writes the shown type's values; types shown earlier were already stored when the selection
	 * moved away from them.
	 */
	public boolean performOk() {
		storeEditors();
		return super.performOk();
	}

	/**
	 * Groups are the roots, given as the input list; each group's children are its type entries,
	 * and type entries have no children.
	 */
	private static class TypeContentProvider extends ArrayContentProvider implements ITreeContentProvider {

		public Object[] getChildren(Object parentElement) {
			return parentElement instanceof GroupEntry ? ((GroupEntry) parentElement).getTypeEntries().toArray() : new Object[0];
		}

		public Object getParent(Object element) {
			return null;
		}

		public boolean hasChildren(Object element) {
			return element instanceof GroupEntry;
		}
	}
}
