/*
 * Creates Definition and Look objects; eINSTANCE is the shared factory that SkinFactoryImpl.init
 * returns.
 */
package org.obvelin.tools.modeling.skin;

import org.eclipse.emf.ecore.EFactory;
import org.obvelin.tools.modeling.skin.impl.SkinFactoryImpl;

public interface SkinFactory extends EFactory {

	SkinFactory eINSTANCE = SkinFactoryImpl.init();

	Definition createDefinition();

	Look createLook();
}
