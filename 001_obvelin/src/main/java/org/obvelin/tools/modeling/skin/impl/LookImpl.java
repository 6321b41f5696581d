/*
 * Holds a Look's target type and its contained GMF notation styles, reached through the typed
 * accessors or the reflective eGet, eSet, eUnset and eIsSet that switch on the LOOK__ feature IDs
 * of SkinPackage. The setter notifies listening adapters, and the styles list is created on first
 * use and owns its elements.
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
import org.eclipse.gmf.runtime.notation.Style;
import org.obvelin.tools.modeling.skin.Look;
import org.obvelin.tools.modeling.skin.SkinPackage;

public class LookImpl extends MinimalEObjectImpl.Container implements Look {

	protected String targetType;

	protected EList<Style> styles;

	/**
	 * Binds instances to the Look EClass that SkinPackageImpl builds.
	 */
	protected EClass eStaticClass() {
		return SkinPackage.eINSTANCE.getLook();
	}

	public String getTargetType() {
		return targetType;
	}

	public void setTargetType(String newTargetType) {
		String oldTargetType = targetType;
		targetType = newTargetType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SkinPackage.LOOK__TARGET_TYPE, oldTargetType, targetType));
	}

	public EList<Style> getStyles() {
		if (styles == null) {
			// Created on first use; each style added gets this look as its container.
			styles = new EObjectContainmentEList<Style>(Style.class, this, SkinPackage.LOOK__STYLES);
		}
		return styles;
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Runs when a contained style is removed from this look from the other side; the style
		// leaves this list without a second inverse call.
		if (featureID == SkinPackage.LOOK__STYLES)
			return ((InternalEList<?>) getStyles()).basicRemove(otherEnd, msgs);
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case SkinPackage.LOOK__TARGET_TYPE:
			return getTargetType();
		case SkinPackage.LOOK__STYLES:
			return getStyles();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case SkinPackage.LOOK__TARGET_TYPE:
			setTargetType((String) newValue);
			return;
		case SkinPackage.LOOK__STYLES:
			// Replaces the styles wholesale: the list is cleared, then filled from newValue, which
			// must be a collection.
			getStyles().clear();
			getStyles().addAll((Collection<? extends Style>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
		case SkinPackage.LOOK__TARGET_TYPE:
			setTargetType(null);
			return;
		case SkinPackage.LOOK__STYLES:
			getStyles().clear();
			return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case SkinPackage.LOOK__TARGET_TYPE:
			return targetType != null;
		case SkinPackage.LOOK__STYLES:
			// No list and an empty list both count as unset.
			return styles != null && !styles.isEmpty();
		}
		return super.eIsSet(featureID);
	}
}
