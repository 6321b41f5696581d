/*
 * Supplies the base ElementTypeProvider with the use case diagram's element types under a fixed
 * name. It offers three node types and four link types, each list built fresh on every call so
 * callers may modify it, plus a constant diagram kind.
 */
package org.obvelin.uml.diagram.usecase.preferences.extension;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.obvelin.uml.core.preferences.extensions.ElementTypeProvider;
import org.obvelin.uml.diagram.usecase.providers.UMLUseCaseElementTypes;

public class UsecaseElementTypeProvider extends ElementTypeProvider {

	/**
	 * getName returns this constant, so changing it changes the identity this provider reports.
	 */
	public static final String NAME = "org.obvelin.uml.usecase.elementTypeProvider";
	
	public String getName() {
		return NAME;
	}	
	
	protected List<IElementType> collectNodeTypes() {
		List<IElementType> nodeTypes = new ArrayList<IElementType>();
		nodeTypes.add(UMLUseCaseElementTypes.Actor_1001);
		nodeTypes.add(UMLUseCaseElementTypes.UseCase_1002);
		nodeTypes.add(UMLUseCaseElementTypes.Model_1003);
		return nodeTypes;
	}
	
	protected List<IElementType> collectLinkTypes() {
		// Add order sets list order; Association comes first even though its numeric suffix is
		// highest.
		List<IElementType> linkTypes = new ArrayList<IElementType>();
		linkTypes.add(UMLUseCaseElementTypes.Association_3004);
		linkTypes.add(UMLUseCaseElementTypes.Generalization_3002);
		linkTypes.add(UMLUseCaseElementTypes.Include_3003);
		linkTypes.add(UMLUseCaseElementTypes.Extend_3001);
		return linkTypes;
	}

	public int getDiagramKind() {
		return 5;
	}
}
