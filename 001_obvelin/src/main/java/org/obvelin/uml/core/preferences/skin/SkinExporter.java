/*
 * Builds a skin model from the appearance preferences and writes it to a file the user picks.
 * createDefinitions walks the provider's groups and their type entries, making one Definition per
 * group and one Look per type entry. Each Look holds the fill, font, line and routing styles that
 * AppearancePreferences reads from the store for that type id. export(String) puts those
 * definitions into a new EMF resource at a file URI and saves it, reporting success as a boolean.
 * The static export first asks for the target through NewPathDialog, whose suggested file name is
 * the diagram name plus the skin extension, and writes only when that dialog is confirmed.
 */
package org.obvelin.uml.core.preferences.skin;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.gmf.runtime.notation.FillStyle;
import org.eclipse.gmf.runtime.notation.FontStyle;
import org.eclipse.gmf.runtime.notation.LineStyle;
import org.eclipse.gmf.runtime.notation.RoutingStyle;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.obvelin.tools.modeling.skin.Definition;
import org.obvelin.tools.modeling.skin.Look;
import org.obvelin.tools.modeling.skin.SkinFactory;
import org.obvelin.uml.core.Activator;
import org.obvelin.uml.core.message.CoreMessages;
import org.obvelin.uml.core.preferences.AppearancePreferences;
import org.obvelin.uml.core.preferences.extensions.ElementTypeProvider;
import org.obvelin.uml.core.preferences.extensions.GroupEntry;
import org.obvelin.uml.core.preferences.extensions.IElementTypeProvider;
import org.obvelin.uml.core.preferences.extensions.TypeEntry;

public class SkinExporter {
	/**
	 * Used both to build the suggested file name and as the suffix that validateInputs demands
	 * before OK is enabled.
	 */
	private static final String SKIN_EXTENSION = ".skin"; //$NON-NLS-1$

	private IPreferenceStore store;

	private IElementTypeProvider elementProvider;

	public SkinExporter(IPreferenceStore store,
			IElementTypeProvider elementProvider) {
		super();
		this.store = store;
		this.elementProvider = elementProvider;
		// Only the provider is checked, after both fields are assigned; a null store is accepted
		// here.
		if (elementProvider == null)
			throw new NullPointerException("ElementTypeProvider is null"); //$NON-NLS-1$
	}

	/**
	 * Example: diagram "class" and a group "Nodes" with type ids A and B give one Definition named
	 * "Nodes" with id "class_Nodes" and two Looks targeting A and B. With no groups the list is
	 * empty.
	 */
	private List<Definition> createDefinitions() {
		List<Definition> definitions = new ArrayList<Definition>();
		// Providers that are not an ElementTypeProvider have no diagram name, so every id is then
		// prefixed with "default_".
		String diagram = "default"; //$NON-NLS-1$
		if (elementProvider instanceof ElementTypeProvider)
			diagram = ((ElementTypeProvider) elementProvider).getDiagramName();
		List<GroupEntry> groupEntries = elementProvider.getGroupEntries();
		for (GroupEntry groupEntry : groupEntries) {
			String name = groupEntry.getName();
			Definition definition = SkinFactory.eINSTANCE.createDefinition();
			definition.setName(name);
			definition.setId(diagram + "_" + name);
			List<TypeEntry> typeEntries = groupEntry.getTypeEntries();
			for (TypeEntry typeEntry : typeEntries) {
				Look look = SkinFactory.eINSTANCE.createLook();
				String type = typeEntry.getId();
				look.setTargetType(type);

				FillStyle fillStyle = AppearancePreferences.exportFillStyle(
						store, type);
				FontStyle fontStyle = AppearancePreferences.exportFontStyle(
						store, type);
				LineStyle lineStyle = AppearancePreferences.exportLineStyle(
						store, type);
				RoutingStyle routingStyle = AppearancePreferences
						.exportRoutingStytle(store, type);

				// The four styles are added in a fixed order, but SkinImporter dispatches on each
				// style's type, so reading them back does not depend on this order.
				look.getStyles().add(fillStyle);
				look.getStyles().add(fontStyle);
				look.getStyles().add(lineStyle);
				look.getStyles().add(routingStyle);
				definition.getLooks().add(look);
			}
			definitions.add(definition);
		}
		return definitions;
	}

	/**
	 * Returns true only when the save completes; an IOException is printed and turned into false,
	 * while other exceptions are not caught here.
	 */
	public boolean export(String fileFullPath) {
		try {
			List<Definition> definitions = createDefinitions();
			// A fresh resource set per call, so nothing is shared between exports; the empty
			// option map saves with the resource's defaults.
			ResourceSet resourceSet = new ResourceSetImpl();
			URI uri = URI.createFileURI(fileFullPath);
			Resource resource = resourceSet.createResource(uri);
			// The definitions become the resource's root objects, which is the shape
			// SkinImporter.apply expects to read back.
			resource.getContents().addAll(definitions);
			resource.save(Collections.EMPTY_MAP);
			return true;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * The diagram name is derived the same way as in createDefinitions, so the suggested file name
	 * matches the definition ids. The exporter is built before the dialog opens, so a null
	 * provider throws before anything is shown; cancelling returns false.
	 */
	public static boolean export(IPreferenceStore store,
			IElementTypeProvider provider) {
		SkinExporter exporter = new SkinExporter(store, provider);
		String diagram = "default"; //$NON-NLS-1$
		if (provider instanceof ElementTypeProvider)
			diagram = ((ElementTypeProvider) provider).getDiagramName();
		NewPathDialog pathDialog = new NewPathDialog(diagram);
		// getPath is only set in okPressed, so it is read only after the dialog closes with OK.
		if (pathDialog.open() == NewPathDialog.OK) {
			String path = pathDialog.getPath();
			return exporter.export(path);
		}
		return false;
	}

	/**
	 * Collects a file name and a folder; the result path exists only after OK, which stays
	 * disabled until the name ends with the skin extension and the folder is non-empty.
	 */
	static class NewPathDialog extends TitleAreaDialog {
		private String path;

		private Text nameText;

		Text locationText;

		private String diagram;

		public NewPathDialog(String diagram) {
			super(Activator.getDefault().getWorkbench().getDisplay()
					.getActiveShell());
			this.diagram = diagram;
		}

		protected Control createDialogArea(Composite parent) {
			Composite result = (Composite) super.createDialogArea(parent);

			getShell().setText(CoreMessages.SkinExporter_DIALOG_TITLE);
			setTitle(CoreMessages.SkinExporter_DIALOG_MESSAGE);

			// Must run before the DLU conversions below, which rely on the font metrics it
			// records.
			initializeDialogUnits(result);
			// creating dialog area
			Composite composite = new Composite(result, SWT.NONE);
			// Three columns: a label, a text field, and a third cell that holds the browse button
			// on the folder row and an empty filler on the name row.
			composite.setLayout(new GridLayout(3, false));
			GridData data = null;

			data = new GridData(GridData.FILL_BOTH);
			data.grabExcessHorizontalSpace = true;
			data.horizontalIndent = convertHorizontalDLUsToPixels(7);
			data.verticalIndent = convertVerticalDLUsToPixels(7);
			composite.setLayoutData(data);

			Label label = new Label(composite, SWT.LEFT);
			label.setText(CoreMessages.SkinExporter_DIALOG_NAME_LABEL);
			data = new GridData(GridData.BEGINNING);
			label.setLayoutData(data);

			nameText = new Text(composite, SWT.BORDER);
			data = new GridData(GridData.FILL_HORIZONTAL);
			data.grabExcessHorizontalSpace = true;
			nameText.setLayoutData(data);
			nameText.setText(diagram + SKIN_EXTENSION);

			// filler
			new Label(composite, SWT.NONE);

			label = new Label(composite, SWT.NONE);
			label.setText(CoreMessages.SkinExporter_DIALOG_FOLDER_LABEL);
			data = new GridData(GridData.BEGINNING);
			label.setLayoutData(data);

			locationText = new Text(composite, SWT.BORDER | SWT.LEFT_TO_RIGHT);
			data = new GridData(GridData.FILL_HORIZONTAL);
			data.grabExcessHorizontalSpace = true;
			locationText.setLayoutData(data);

			// The folder starts at the user's home directory, so the dialog opens with both fields
			// filled.
			String property = System.getProperty("user.home"); //$NON-NLS-1$
			locationText.setText(property);

			Button browseButton = new Button(composite, SWT.PUSH);
			browseButton.setText(CoreMessages.SkinExporter_DIALOG_BROWSE_BUTTON);
			setButtonLayoutData(browseButton);
			browseButton.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					DirectoryDialog dlg = new DirectoryDialog(getShell());
					dlg
							.setText(CoreMessages.SkinExporter_DIALOG_DICDLO_TITLE);
					dlg
							.setMessage(CoreMessages.SkinExporter_DIALOG_DICDLO_MESSAGE);

					// Starts the directory browser at the typed folder, converted to the OS
					// separator form; an empty field leaves the platform's default start folder.
					String initPath = locationText.getText();
					if (initPath != null && !initPath.equals(""))//$NON-NLS-1$
						dlg.setFilterPath(new Path(initPath).toOSString());

					String folder = dlg.open();
					// A cancelled directory dialog returns null, which keeps the current text.
					if (folder != null) {
						locationText.setText(folder);
					}
				}
			});

			// One listener shared by both fields, so every edit re-runs validation and updates the
			// OK button.
			ModifyListener l = new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					validateInputs();
				}
			};

			nameText.addModifyListener(l);
			locationText.addModifyListener(l);

			return result;
		}

		/**
		 * Validation runs after super.createContents because the OK button is created in the
		 * button bar there; run from createDialogArea, getButton(OK) would still be null.
		 */
		protected Control createContents(Composite parent) {
			Control createContents = super.createContents(parent);
			validateInputs();
			return createContents;
		}

		/**
		 * The later message wins. Name "a.txt" with a folder: extension error, OK disabled. Empty
		 * name: the file error replaces the extension error. Empty folder: the container error is
		 * shown last. Both valid: the message is cleared and OK enabled.
		 */
		final void validateInputs() {
			boolean isError = false;
			String name = nameText.getText();
			String location = locationText.getText();

			boolean hasName = name.length() > 0;
			boolean hasLocation = location.length() > 0;

			if (!name.endsWith(SKIN_EXTENSION)) {
				isError = true;
				setErrorMessage(CoreMessages.SkinExporter_DIALOG_ERROR_MSG);
			}
			if (!hasName) {
				setErrorMessage(CoreMessages.SkinExporter_DIALOG_ERROR_FILE);
			}
			if (!hasLocation) {
				setErrorMessage(CoreMessages.SkinExporter_DIALOG_ERROR_CONTAINER);
			} else if (!isError && hasName) {
				setErrorMessage(null);
			}

			getButton(OK).setEnabled(!isError && hasName && hasLocation);
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.dialogs.Dialog#okPressed()
		 */
		protected void okPressed() {
			// Read before super.okPressed closes the dialog and disposes the text widgets, after
			// which their text can no longer be read.
			path = locationText.getText() + File.separatorChar
					+ nameText.getText();
			super.okPressed();
		}

		/**
		 * Null unless the dialog was closed with OK.
		 */
		public String getPath() {
			return path;
		}
	}
}
