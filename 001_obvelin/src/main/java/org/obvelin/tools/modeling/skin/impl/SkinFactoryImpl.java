/*
 * Makes skin model objects: init gives back any factory already registered for the skin namespace,
 * otherwise a new one, and create maps an EClass to the matching typed create method by its
 * classifier ID.
 */
package org.obvelin.tools.modeling.skin.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.obvelin.tools.modeling.skin.Definition;
import org.obvelin.tools.modeling.skin.Look;
import org.obvelin.tools.modeling.skin.SkinFactory;
import org.obvelin.tools.modeling.skin.SkinPackage;

public class SkinFactoryImpl extends EFactoryImpl implements SkinFactory {

	public static SkinFactory init() {
		try {
			// Reuses a factory already registered under the skin namespace URI; any exception is
			// logged and a new factory is built instead.
			SkinFactory theSkinFactory = (SkinFactory) EPackage.Registry.INSTANCE.getEFactory(SkinPackage.eNS_URI);
			if (theSkinFactory != null) {
				return theSkinFactory;
			}
		} catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new SkinFactoryImpl();
	}

	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
		case SkinPackage.DEFINITION:
			return createDefinition();
		case SkinPackage.LOOK:
			return createLook();
		default:
			// Any classifier ID other than DEFINITION and LOOK is rejected with this exception.
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	public Definition createDefinition() {
		return new DefinitionImpl();
	}

	public Look createLook() {
		return new LookImpl();
	}
}
