package org.obvelin.uml.diagram.usecase.preferences;

import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.obvelin.uml.core.preferences.AppearancePreferencePage;
import org.obvelin.uml.core.preferences.AppearancePreferences;
import org.obvelin.uml.core.preferences.extensions.TypeEntry;
import org.obvelin.uml.diagram.usecase.part.UMLUseCaseDiagramEditorPlugin;
import org.obvelin.uml.diagram.usecase.preferences.extension.UsecaseElementTypeProvider;
import org.obvelin.uml.diagram.usecase.providers.UMLUseCaseElementTypes;

/**
 * @generated
 */
public class DiagramAppearancePreferencePage extends AppearancePreferencePage {

	/**
	 * @generated
	 */
	public DiagramAppearancePreferencePage() {
		setPreferenceStore(UMLUseCaseDiagramEditorPlugin.getInstance()
				.getPreferenceStore());
	}
	
	protected String getProviderName() {
		return UsecaseElementTypeProvider.NAME;
	}
	
	protected Image getActiveImage(TypeEntry element) {
		IElementType foreignType = element.getForeignType();
		if(foreignType != null) {
			ImageDescriptor imageDescriptor = UMLUseCaseElementTypes.getImageDescriptor(foreignType);
			return ExtendedImageRegistry.getInstance().getImage(imageDescriptor);
		}
		return null;
	}

	public static void initDefaults(IPreferenceStore store) {
		AppearancePreferences.initDefaults(store,
				"UsecaseClientContext"); //$NON-NLS-1$
	}
}
