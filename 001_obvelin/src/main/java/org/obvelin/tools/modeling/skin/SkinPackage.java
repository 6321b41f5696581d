package org.obvelin.tools.modeling.skin;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.obvelin.tools.modeling.skin.impl.SkinPackageImpl;

/**
 * The skin model: a Definition holds Looks, each holding the notation styles of one target type.
 */
public interface SkinPackage extends EPackage {

	String eNAME = "skin"; //$NON-NLS-1$

	String eNS_URI = "http://www.obvelin.org/skin/1.0.0/"; //$NON-NLS-1$

	String eNS_PREFIX = "skin"; //$NON-NLS-1$

	SkinPackage eINSTANCE = SkinPackageImpl.init();

	int DEFINITION = 0;

	int DEFINITION__NAME = 0;

	int DEFINITION__ID = 1;

	int DEFINITION__LOOKS = 2;

	int LOOK = 1;

	int LOOK__TARGET_TYPE = 0;

	int LOOK__STYLES = 1;

	EClass getDefinition();

	EAttribute getDefinition_Name();

	EAttribute getDefinition_Id();

	EReference getDefinition_Looks();

	EClass getLook();

	EAttribute getLook_TargetType();

	EReference getLook_Styles();
}
