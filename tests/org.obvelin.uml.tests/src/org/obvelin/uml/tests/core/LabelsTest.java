/*
 * Checks the two shared label providers on a model holding nested packages a and b with class C.
 * The package-qualified provider appends the path of enclosing packages below the model, so C
 * reads "C (a::b)", while package a, directly under the model, gets no suffix. The plain provider
 * gives images for UML elements but none for a metaclass object.
 */
package org.obvelin.uml.tests.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.eclipse.uml2.uml.Class;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;
import org.junit.jupiter.api.Test;
import org.obvelin.uml.core.ui.LabelProvider;
import org.obvelin.uml.core.ui.LabelWithPackageLabelProvider;

/** Job 12: model labels name the enclosing packages, and model elements get icons. */
public class LabelsTest {

	@Test
	public void labelsNameThePackagesAndElementsHaveIcons() {
		Model model = UMLFactory.eINSTANCE.createModel();
		model.setName("m");
		Class c = model.createNestedPackage("a").createNestedPackage("b").createOwnedClass("C", false);

		assertEquals("C (a::b)", LabelWithPackageLabelProvider.SINGLETON.getText(c));
		// The nearest package of C is b, whose nesting package is a.
		assertEquals("a", LabelWithPackageLabelProvider.SINGLETON.getText(c.getNearestPackage().getNestingPackage()));
		assertNotNull(LabelProvider.SINGLETON.getImage(model));
		assertNotNull(LabelProvider.SINGLETON.getImage(c));
		// an object that no UML item provider labels has no image
		assertNull(LabelProvider.SINGLETON.getImage(UMLPackage.Literals.CLASS));
	}
}
