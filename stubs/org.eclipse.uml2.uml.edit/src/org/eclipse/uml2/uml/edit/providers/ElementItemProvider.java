/* STAND-IN for the UML2 edit item providers, which no registry serves: called members only, written from the callers. */
package org.eclipse.uml2.uml.edit.providers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.uml2.uml.NamedElement;

/**
 * Item provider for any UML element: the text is "&lt;Kind&gt; name", the image a blank
 * placeholder, the children the contents of the non-derived containment features.
 */
public class ElementItemProvider extends ItemProviderAdapter implements IEditingDomainItemProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	public ElementItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	protected Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		List<EStructuralFeature> features = new ArrayList<EStructuralFeature>();
		for (EReference reference : ((EObject) object).eClass().getEAllContainments()) {
			if (!reference.isDerived()) {
				features.add(reference);
			}
		}
		return features;
	}

	public Object getImage(Object object) {
		return ElementItemProvider.class.getResource("/icons/blank.gif"); //$NON-NLS-1$
	}

	public String getText(Object object) {
		return appendLabel(appendType(new StringBuffer(), ((EObject) object).eClass().getName()), object).toString()
				.trim();
	}

	/**
	 * Appends "&lt;type&gt; ".
	 */
	protected StringBuffer appendType(StringBuffer text, String type) {
		return text.append('<').append(type).append("> "); //$NON-NLS-1$
	}

	/**
	 * Appends the element's name, if it has one.
	 */
	protected StringBuffer appendLabel(StringBuffer text, Object object) {
		String name = object instanceof NamedElement ? ((NamedElement) object).getName() : null;
		return name == null ? text : text.append(name);
	}
}
