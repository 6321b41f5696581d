package org.obvelin.uml.diagram.usecase.edit.policies;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.CanonicalEditPolicy;
import org.eclipse.gmf.runtime.notation.View;
import org.obvelin.uml.diagram.usecase.edit.parts.UseCase2EditPart;
import org.obvelin.uml.diagram.usecase.part.UMLUseCaseVisualIDRegistry;

/**
 * @generated
 */
public class ModelCanonicalEditPolicy extends CanonicalEditPolicy {

	/**
	 * @generated
	 */
	protected List getSemanticChildrenList() {
		List result = new LinkedList();
		EObject modelObject = ((View)getHost().getModel()).getElement();
		View viewObject = ((View)getHost().getModel());
		for(Iterator values = ((org.eclipse.uml2.uml.Package)modelObject).getPackagedElements().iterator(); values.hasNext();) {
			EObject nextValue = (EObject) values.next();
			int nodeVID = UMLUseCaseVisualIDRegistry.getNodeVisualID(viewObject, nextValue);
			// only children with visual ID 2002 are kept
			if(UseCase2EditPart.VISUAL_ID == nodeVID) {
				result.add(nextValue);
			}
		}
		return result;
	}

	/**
	 * @generated
	 */
	protected boolean shouldDeleteView(View view) {
		if(view.isSetElement() && (view.getElement() != null) && view.getElement().eIsProxy()) {
			return true;
		}
		return false;
	}

	/**
	 * @generated
	 */
	protected String getDefaultFactoryHint() {
		return null;
	}

}
