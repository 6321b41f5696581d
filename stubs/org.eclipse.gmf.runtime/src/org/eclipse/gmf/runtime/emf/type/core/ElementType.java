/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.emf.type.core;

import java.net.URL;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.type.core.edithelper.AbstractEditHelper;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;

/**
 * A type read from a metamodelType or specializationType declaration (none for the default type).
 * The edit helper is created on first use: the one named by the declaration, else the one of the
 * specialized type, else a helper with the default commands.
 */
class ElementType implements IElementType {

	private final IConfigurationElement declaration;

	private final String id;

	final EClass eClass;

	/** The type this one specializes; null for metamodel types. */
	final ElementType specialized;

	private AbstractEditHelper editHelper;

	ElementType(IConfigurationElement declaration, String id, EClass eClass, ElementType specialized) {
		this.declaration = declaration;
		this.id = id;
		this.eClass = eClass;
		this.specialized = specialized;
	}

	public String getId() {
		return id;
	}

	public String getDisplayName() {
		return declaration == null ? id : declaration.getAttribute("name"); //$NON-NLS-1$
	}

	public URL getIconURL() {
		String icon = declaration == null ? null : declaration.getAttribute("icon"); //$NON-NLS-1$
		return icon == null ? null : Platform.getBundle(declaration.getContributor().getName()).getEntry(icon);
	}

	public EClass getEClass() {
		return eClass;
	}

	synchronized AbstractEditHelper getEditHelper() {
		if (editHelper == null) {
			try {
				if (declaration != null && declaration.getAttribute("edithelper") != null) { //$NON-NLS-1$
					editHelper = (AbstractEditHelper) declaration.createExecutableExtension("edithelper"); //$NON-NLS-1$
				}
			} catch (CoreException e) {
				Platform.getLog(Platform.getBundle(declaration.getNamespaceIdentifier())).log(e.getStatus());
			}
			if (editHelper == null) {
				editHelper = specialized != null ? specialized.getEditHelper() : new AbstractEditHelper() {
				};
			}
		}
		return editHelper;
	}

	public ICommand getEditCommand(IEditCommandRequest request) {
		return getEditHelper().getEditCommand(request);
	}

	public String toString() {
		return id;
	}

	static class Hinted extends ElementType implements IHintedType {

		private final String semanticHint;

		Hinted(IConfigurationElement declaration, EClass eClass, ElementType specialized, String semanticHint) {
			super(declaration, declaration.getAttribute("id"), eClass, specialized); //$NON-NLS-1$
			this.semanticHint = semanticHint;
		}

		public String getSemanticHint() {
			return semanticHint;
		}
	}
}
