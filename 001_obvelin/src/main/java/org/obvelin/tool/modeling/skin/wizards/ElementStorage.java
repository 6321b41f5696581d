package org.obvelin.tool.modeling.skin.wizards;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.gmf.runtime.emf.type.core.ClientContextManager;
import org.eclipse.gmf.runtime.emf.type.core.ElementTypeRegistry;
import org.eclipse.gmf.runtime.emf.type.core.IClientContext;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * Builds a partial EClass hierarchy of the UML metamodel. It holds the EClasses that have a
 * non-default element type in the class diagram client context, plus the supertypes reached from
 * them. getObjects fills it, and getChildren reads it afterwards.
 */
public class ElementStorage {

	
	/**
	 * Entries of the Element Type, keyed by EClass (a partial type hierarchy of the model).
	 * An entry may have an EClass without corresponding ElementType.
	 * 
	 */
	
	private HashMap<EClass, TypeEntry> elementTypeInheritanceTree;

	
	public ElementStorage(){		
		elementTypeInheritanceTree = new HashMap<EClass, TypeEntry>(); 
	}
	
	// returns an array of EClass sorted by name
	public Object[] getObjects() {
		// get the client used in class diagram
		IClientContext clientContext = ClientContextManager.getInstance().getClientContext("UMLClassClientContext");
		// eAllContents walks the whole UML package tree, and only EClass nodes are used.
		Iterator iterator = UMLPackage.eINSTANCE.eAllContents();
		while (iterator.hasNext()) {
			Object element = iterator.next();
			if (element instanceof EClass) {
				EClass type = (EClass) element;
				IElementType elementType = ElementTypeRegistry.getInstance().getElementType(type, clientContext);
				// Types that resolve only to the default element type are skipped. They enter the
				// tree only when reached as a supertype of another type.
				if (!"org.eclipse.gmf.runtime.emf.type.core.default".equals(elementType.getId())) {
					collectSupertypes(clientContext, type, elementType);
				}
			}
		}
		Object[] elements = getAllCategories();
		// The categories come out of a HashMap in no fixed order, so they are sorted by name to keep
		// the export order the same from run to run.
		Arrays.sort(elements, new Comparator() {

			public int compare(Object o1, Object o2) {
				EClass e1 = (EClass) o1;
				EClass e2 = (EClass) o2;
				return e1.getName().compareTo(e2.getName());
			}
		});
		return elements;
	}

	/**
	 * collects the hierachy of supertypes as entries -
	 * 
	 * @param clientContext
	 * @param type
	 * @param elementType
	 */
	private void collectSupertypes(IClientContext clientContext, EClass type, IElementType elementType) {
		// An element type bound to a different EClass is not kept, and the entry then stands for
		// the plain EClass.
		if (elementType != null && type != elementType.getEClass()) {
			elementType = null;
		}
		TypeEntry entry = elementTypeInheritanceTree.get(type);
		// add the entry to the inheritance tree
		if (entry == null) {
			if (elementType != null) {
				entry = new TypeEntry(elementType);
			} else {
				entry = new TypeEntry(type);
			}
			elementTypeInheritanceTree.put(type, entry);
		} else if (elementType != null) {
			entry.setElementType(elementType);
		}
		// take care to the supertypes and their inheritence tree
		// look for UML Class only now
		if (UMLPackage.eINSTANCE.getClass_().isSuperTypeOf(type)) {
			// for each supertypes, collect
			for (Iterator iterator=type.getESuperTypes().iterator(); iterator.hasNext();) {
				EClass superType=(EClass) iterator.next();
				// if superType has no entry, then create one
				TypeEntry superTypeEntry = elementTypeInheritanceTree.get(superType);
				if (superTypeEntry == null) {
					superTypeEntry = new TypeEntry(superType);
					elementTypeInheritanceTree.put(superType, superTypeEntry);
				}
				// add the current type to the subtype list of its supertypes
				superTypeEntry.addSubtype(type);
				// Both links are sets, so reaching the same supertype by several paths adds no
				// duplicates. Recursion stops at EClasses with no supertypes.
				entry.addSupertype(superType);
				// and do the same now for its supertypes themself
				collectSupertypes(clientContext, superType, null);
			}
		}
	}

	/*
	 * Iterate through the list of EClass (or category). From the entries with superTypes empty, it collects recursively the
	 * hierarchy of subclasses having an Element Type 
	 */
	private Object[] getAllCategories() {
		Collection<EClass> categories = new ArrayList<EClass>();
		for (EClass type : elementTypeInheritanceTree.keySet()) {
			TypeEntry entry = elementTypeInheritanceTree.get(type);
			// Roots are entries with no recorded supertypes.
			if (entry.superTypes.isEmpty()) {
				collectCategories(entry.getType(), categories);
			}
		}
		return categories.toArray();
	}

	
	/**
	 * 	Takes the entry of the current type. Recursively, if that entry has a child (subtype) which has an ElementType,
	 * then that relevant type is added the collection.
	 * 
	 * @param type
	 * @param categories
	 */
	private void collectCategories(EClass type, Collection<EClass> categories) {
		TypeEntry entry = elementTypeInheritanceTree.get(type);
		if (entry != null) {
			// isLeaf is true when some direct subtype has an element type. The type itself is then
			// collected and its subtree is not searched. For example, with A > B, where B has an
			// element type, A is collected. With A > C > D, where only D has one, C is collected.
			boolean isLeaf = false;
			for (Iterator iterator = entry.getSubTypes().iterator(); iterator.hasNext();) {
				EClass subType = (EClass) iterator.next();
				TypeEntry subTypeEntry = elementTypeInheritanceTree.get(subType);
				if (subTypeEntry != null && subTypeEntry.getElementType() != null) {
					categories.add(type);
					isLeaf = true;
					break;
				}
			}
			// if it has no subtype with an ElementType, try to collect also for its children
			if (!isLeaf) {
				for (Iterator iterator = entry.getSubTypes().iterator(); iterator.hasNext();) {
					EClass subType = (EClass) iterator.next();
					TypeEntry subTypeEntry = elementTypeInheritanceTree.get(subType);
					if (subTypeEntry != null) {
						collectCategories(subTypeEntry.getType(), categories);
					}
				}
			}
		}
	}

	/**
	 * Returns null for an EClass not in the tree, and the tree is only filled after getObjects.
	 */
	public TypeEntry getChildren(EClass type) {
		return elementTypeInheritanceTree.get(type);
	}

	
	/**
	 * It is a node from whom we can derive the ElementType and, very importantly, the hierarchy of the subclass.
	 * So it is a node which can have a collection of TypeEntry as subtype, having each its own sub-node and so on.
	 *
	 */
	static class TypeEntry {

		protected IElementType elementType;

		protected EClass type;

		Collection<EClass> subTypes;

		Collection<EClass> superTypes;

		/**
		 * elementType must be non-null, because the entry's EClass is taken from it.
		 */
		public TypeEntry(IElementType elementType) {
			subTypes = new HashSet<EClass>();
			superTypes = new HashSet<EClass>();
			this.elementType = elementType;
			type = elementType.getEClass();
		}

		public TypeEntry(EClass type) {
			subTypes = new HashSet<EClass>();
			superTypes = new HashSet<EClass>();
			this.type = type;
		}

		public Object id() {
			return type;
		}
		
		public EClass getType() {
			return type;
		}

		public void addSubtype(EClass subtype) {
			subTypes.add(subtype);
		}

		public void addSupertype(EClass supertype) {
			superTypes.add(supertype);
		}

		public Collection<EClass> getSubTypes() {
			return subTypes;
		}

		public Collection<EClass> getSuperTypes() {
			return superTypes;
		}

		public IElementType getElementType() {
			return elementType;
		}

		public void setElementType(IElementType elementType) {
			this.elementType = elementType;
		}
	}

}
