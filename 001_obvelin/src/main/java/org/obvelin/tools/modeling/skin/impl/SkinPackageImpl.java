/*
 * Builds the skin metamodel at runtime: two EClasses, Definition and Look, with attributes and
 * containment references whose feature IDs match the SkinPackage constants. init runs
 * createPackageContents, then initializePackageContents, then freezes the package and registers it
 * under the namespace URI. The typed getters rely on createPackageContents having run, because
 * they index each class's feature list by those constants.
 */
package org.obvelin.tools.modeling.skin.impl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.obvelin.tools.modeling.skin.Definition;
import org.obvelin.tools.modeling.skin.Look;
import org.obvelin.tools.modeling.skin.SkinFactory;
import org.obvelin.tools.modeling.skin.SkinPackage;

public class SkinPackageImpl extends EPackageImpl implements SkinPackage {

	private EClass definitionEClass;

	private EClass lookEClass;

	/**
	 * Static, so every later init call returns the registered package instead of building one
	 * again.
	 */
	private static boolean isInited = false;

	/**
	 * These two guards make createPackageContents and initializePackageContents each run at most
	 * once per instance.
	 */
	private boolean isCreated = false;

	private boolean isInitialized = false;

	private SkinPackageImpl() {
		super(eNS_URI, SkinFactory.eINSTANCE);
	}

	public static SkinPackage init() {
		if (isInited) {
			return (SkinPackage) EPackage.Registry.INSTANCE.getEPackage(SkinPackage.eNS_URI);
		}
		Object registered = EPackage.Registry.INSTANCE.get(eNS_URI);
		// Reuses a SkinPackageImpl already held by the registry, else constructs one.
		SkinPackageImpl theSkinPackage = registered instanceof SkinPackageImpl ? (SkinPackageImpl) registered : new SkinPackageImpl();
		// Set before the contents are built, so any init call made in the meantime takes the early
		// return.
		isInited = true;
		// Touching the notation package initializes it first, because the Look styles reference
		// points at its Style class.
		NotationPackage.eINSTANCE.eClass();
		theSkinPackage.createPackageContents();
		theSkinPackage.initializePackageContents();
		// Freezing ends the build; only afterwards is the package put into the registry.
		theSkinPackage.freeze();
		EPackage.Registry.INSTANCE.put(SkinPackage.eNS_URI, theSkinPackage);
		return theSkinPackage;
	}

	public EClass getDefinition() {
		return definitionEClass;
	}

	public EAttribute getDefinition_Name() {
		// Features are fetched by position, so the creation order in createPackageContents must
		// match the constants: name 0, id 1, looks 2.
		return (EAttribute) definitionEClass.getEStructuralFeatures().get(DEFINITION__NAME);
	}

	public EAttribute getDefinition_Id() {
		return (EAttribute) definitionEClass.getEStructuralFeatures().get(DEFINITION__ID);
	}

	public EReference getDefinition_Looks() {
		return (EReference) definitionEClass.getEStructuralFeatures().get(DEFINITION__LOOKS);
	}

	public EClass getLook() {
		return lookEClass;
	}

	public EAttribute getLook_TargetType() {
		return (EAttribute) lookEClass.getEStructuralFeatures().get(LOOK__TARGET_TYPE);
	}

	public EReference getLook_Styles() {
		return (EReference) lookEClass.getEStructuralFeatures().get(LOOK__STYLES);
	}

	public void createPackageContents() {
		if (isCreated) {
			return;
		}
		isCreated = true;
		// Classes and features are created in ID order; these IDs are what the getters and the
		// Impl switch statements depend on.
		definitionEClass = createEClass(DEFINITION);
		createEAttribute(definitionEClass, DEFINITION__NAME);
		createEAttribute(definitionEClass, DEFINITION__ID);
		createEReference(definitionEClass, DEFINITION__LOOKS);
		lookEClass = createEClass(LOOK);
		createEAttribute(lookEClass, LOOK__TARGET_TYPE);
		createEReference(lookEClass, LOOK__STYLES);
	}

	public void initializePackageContents() {
		if (isInitialized) {
			return;
		}
		isInitialized = true;
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		initEClass(definitionEClass, Definition.class, "Definition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getDefinition_Name(), ecorePackage.getEString(), "name", null, 0, 1, Definition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getDefinition_Id(), ecorePackage.getEString(), "id", null, 0, 1, Definition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// Bounds 0 and -1 make looks many-valued, and IS_COMPOSITE makes it a containment,
		// matching the EObjectContainmentEList in DefinitionImpl.
		initEReference(getDefinition_Looks(), getLook(), null, "looks", null, 0, -1, Definition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(lookEClass, Look.class, "Look", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getLook_TargetType(), ecorePackage.getEString(), "targetType", null, 0, 1, Look.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// Styles target the GMF notation Style class, which is why the notation package is
		// initialized before this step.
		initEReference(getLook_Styles(), NotationPackage.eINSTANCE.getStyle(), null, "styles", null, 0, -1, Look.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		// Puts the package into a resource whose URI is the namespace URI.
		createResource(eNS_URI);
	}
}
