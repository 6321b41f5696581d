/*
 * Holds a Definition's name, id and contained looks, and serves them both through the typed
 * accessors and through EMF's reflective eGet, eSet, eUnset and eIsSet, which switch on the
 * SkinPackage feature IDs. Setters tell listening adapters the old and new value, and the looks
 * list is created on first use and owns its elements.
 */
package org.obvelin.tools.modeling.skin.impl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.obvelin.tools.modeling.skin.Definition;
import org.obvelin.tools.modeling.skin.Look;
import org.obvelin.tools.modeling.skin.SkinPackage;

public class DefinitionImpl extends MinimalEObjectImpl.Container implements Definition {

	protected String name;

	protected String id;

	protected EList<Look> looks;

	/**
	 * Ties instances to the Definition EClass that SkinPackageImpl builds, so reflective calls
	 * resolve against it.
	 */
	protected EClass eStaticClass() {
		return SkinPackage.eINSTANCE.getDefinition();
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		// The notification is built only when some adapter listens, so an unobserved object pays
		// nothing for the change.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SkinPackage.DEFINITION__NAME, oldName, name));
	}

	public String getId() {
		return id;
	}

	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SkinPackage.DEFINITION__ID, oldId, id));
	}

	public EList<Look> getLooks() {
		// Lazy creation saves a list until looks are first asked for; as a containment list it
		// makes this definition the container of each look added.
		if (looks == null) {
			looks = new EObjectContainmentEList<Look>(Look.class, this, SkinPackage.DEFINITION__LOOKS);
		}
		return looks;
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Runs when a contained look is removed from this definition from the other side; the look
		// is dropped from the list without a second inverse call.
		if (featureID == SkinPackage.DEFINITION__LOOKS)
			return ((InternalEList<?>) getLooks()).basicRemove(otherEnd, msgs);
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case SkinPackage.DEFINITION__NAME:
			return getName();
		case SkinPackage.DEFINITION__ID:
			return getId();
		case SkinPackage.DEFINITION__LOOKS:
			return getLooks();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case SkinPackage.DEFINITION__NAME:
			setName((String) newValue);
			return;
		case SkinPackage.DEFINITION__ID:
			setId((String) newValue);
			return;
		case SkinPackage.DEFINITION__LOOKS:
			// Reflective set replaces the whole list: clearing first makes newValue the exact new
			// contents, and newValue must be a collection.
			getLooks().clear();
			getLooks().addAll((Collection<? extends Look>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
		case SkinPackage.DEFINITION__NAME:
			setName(null);
			return;
		case SkinPackage.DEFINITION__ID:
			setId(null);
			return;
		case SkinPackage.DEFINITION__LOOKS:
			getLooks().clear();
			return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case SkinPackage.DEFINITION__NAME:
			return name != null;
		case SkinPackage.DEFINITION__ID:
			return id != null;
		case SkinPackage.DEFINITION__LOOKS:
			// An empty list counts as unset, the same as one never created.
			return looks != null && !looks.isEmpty();
		}
		return super.eIsSet(featureID);
	}
}
