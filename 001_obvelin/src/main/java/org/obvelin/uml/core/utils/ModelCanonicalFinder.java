/*
 * Gathers what a diagram container shows from its semantic element: the named elements under a
 * package, and the relationships that touch an element. Contents come from a UML switch over
 * packaged elements. Connections come from the element's own directed relationships, plus
 * associations held in any ancestor whose end types include the element.
 */
package org.obvelin.uml.core.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.DirectedRelationship;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.PackageableElement;
import org.eclipse.uml2.uml.Relationship;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.util.UMLSwitch;

public class ModelCanonicalFinder {

	static Class[] EMPTY_TYPE_ARGUMENTS = new Class[0];

	static Object[] EMPTY_ARGUMENTS = new Object[0];

	/**
	 * The switch visits model itself first. Each case returns null, so the generated switch goes
	 * on to the supertype cases, and a package is both expanded by casePackage and collected by
	 * caseNamedElement.
	 */
	public static Collection<NamedElement> getAllContents(final IGraphicalEditPart containerEditPart,final boolean deepCollect) {
		final EObject model = containerEditPart.getNotationView().getElement();

		final Collection<NamedElement> collector = new ArrayList<NamedElement>();
		new UMLSwitch<Object>() {

			@Override
			public Object caseNamedElement(NamedElement object) {
				// Associations are left out by exact class comparison, so subclasses such as
				// AssociationClass are still collected. The container element itself is never
				// collected.
				if(UMLPackage.eINSTANCE.getAssociation()!=object.eClass()&&model!=object)
					collector.add(object);
				return null;
			}

			@Override
			public Object casePackage(org.eclipse.uml2.uml.Package object) {
				// Only the root package is expanded unless deepCollect is set. With deepCollect,
				// nested packages are expanded to any depth.
				if (deepCollect || model == object) {
					for (PackageableElement element : object.getPackagedElements()) {
						doSwitch(element);
					}
					return null;
				} else {
					return null;
				}
			}

		}.doSwitch(model);
		return collector;
	}

	public static boolean isContainer(IGraphicalEditPart containerEditPart){
		EObject element = containerEditPart.getNotationView().getElement();
		return element instanceof org.eclipse.uml2.uml.Package;
	}
	public static Collection<Relationship> getAllConnections(IGraphicalEditPart containerEditPart) {
		// A HashSet keeps a relationship found by several routes only once.
		Collection<Relationship> elementsHolder=new HashSet<Relationship>();
		
		EObject eObject = containerEditPart.getNotationView().getElement();
		// With no semantic element, an empty list is returned instead of the set.
		if(eObject==null)
			return Collections.<Relationship>emptyList();
		for(EReference reference : eObject.eClass().getEAllReferences()){
			if(reference.isMany()){
				Object ref= eObject.eGet( reference);
				// every directed relationship of each many-valued reference is taken
				for(Object obj :(EList)ref){
					
					if(obj instanceof DirectedRelationship){
						elementsHolder.add(((DirectedRelationship)obj));
					}
					
				}
				continue;
			}
			// Single-valued references get the same directed-relationship test. The continue above
			// keeps many-valued references out of this step.
			Object ref= eObject.eGet(reference);
			if(ref instanceof DirectedRelationship){
				elementsHolder.add((DirectedRelationship)ref);
			}
		}
		// The association search starts at the element's container, not at the element itself.
		EObject container=eObject.eContainer();
		collectSourceConnections(container,eObject,elementsHolder);
		return elementsHolder;
	}

	/**
	 * Climbs from element through each eContainer to the root, adding every directly contained
	 * association that lists end among its end types. A self-association that lists end twice is
	 * stored once, because the holder is a set.
	 */
	protected static void collectSourceConnections(EObject element,
			EObject end, Collection<Relationship> elementsHolder) {
		if(element==null)
			return;
		for(EObject object:element.eContents()){
			if(object instanceof Association){
				Association relationship=(Association)object;
				for(Element endType :relationship.getEndTypes()){	
					if(endType==end)
						elementsHolder.add(relationship);
				}
			}
		}
		collectSourceConnections(element.eContainer(),end,elementsHolder);
	}
}
