package org.obvelin.uml.diagram.usecase.part;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.Tool;
import org.eclipse.gef.palette.PaletteContainer;
import org.eclipse.gef.palette.PaletteGroup;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.palette.ToolEntry;
import org.eclipse.gmf.runtime.diagram.ui.tools.UnspecifiedTypeConnectionTool;
import org.eclipse.gmf.runtime.diagram.ui.tools.UnspecifiedTypeCreationTool;
import org.obvelin.uml.diagram.usecase.providers.UMLUseCaseElementTypes;

/**
 * @generated
 */
public class UMLUseCasePaletteFactory {

	/**
	 * @generated
	 */
	public void fillPalette(PaletteRoot paletteRoot) {
		paletteRoot.add(createUml1Group());
		paletteRoot.add(createLinks2Group());
	}

	/**
	 * @generated
	 */
	private PaletteContainer createUml1Group() {
		PaletteGroup paletteContainer = new PaletteGroup(
				Messages.Uml1Group_title);
		paletteContainer.add(createActor1CreationTool());
		paletteContainer.add(createUseCase2CreationTool());
		paletteContainer.add(createSystem3CreationTool());
		return paletteContainer;
	}

	/**
	 * @generated
	 */
	private PaletteContainer createLinks2Group() {
		PaletteGroup paletteContainer = new PaletteGroup(
				Messages.Links2Group_title);
		paletteContainer.add(createAssociation1CreationTool());
		paletteContainer.add(createGeneralization2CreationTool());
		paletteContainer.add(createInclude3CreationTool());
		paletteContainer.add(createExtend4CreationTool());
		return paletteContainer;
	}

	/**
	 * @generated
	 */
	private ToolEntry createActor1CreationTool() {
		List types = new ArrayList(2);
		types.add(UMLUseCaseElementTypes.Actor_1001);
		types.add(UMLUseCaseElementTypes.Actor_2001);
		NodeToolEntry entry = new NodeToolEntry(
				Messages.Actor1CreationTool_title,
				Messages.Actor1CreationTool_desc, types);
		entry
				.setSmallIcon(UMLUseCaseElementTypes
						.getImageDescriptor(UMLUseCaseElementTypes.Actor_1001));
		entry.setLargeIcon(entry.getSmallIcon());
		return entry;
	}

	/**
	 * @generated
	 */
	private ToolEntry createUseCase2CreationTool() {
		List types = new ArrayList(2);
		types.add(UMLUseCaseElementTypes.UseCase_1002);
		types.add(UMLUseCaseElementTypes.UseCase_2002);
		NodeToolEntry entry = new NodeToolEntry(
				Messages.UseCase2CreationTool_title,
				Messages.UseCase2CreationTool_desc, types);
		entry
				.setSmallIcon(UMLUseCaseElementTypes
						.getImageDescriptor(UMLUseCaseElementTypes.UseCase_1002));
		entry.setLargeIcon(entry.getSmallIcon());
		return entry;
	}

	/**
	 * @generated
	 */
	private ToolEntry createSystem3CreationTool() {
		List types = new ArrayList(2);
		types.add(UMLUseCaseElementTypes.Model_1003);
		types.add(UMLUseCaseElementTypes.Model_2003);
		NodeToolEntry entry = new NodeToolEntry(
				Messages.System3CreationTool_title,
				Messages.System3CreationTool_desc, types);
		entry
				.setSmallIcon(UMLUseCaseElementTypes
						.getImageDescriptor(UMLUseCaseElementTypes.Model_1003));
		entry.setLargeIcon(entry.getSmallIcon());
		return entry;
	}

	/**
	 * @generated
	 */
	private ToolEntry createAssociation1CreationTool() {
		List types = new ArrayList(1);
		types.add(UMLUseCaseElementTypes.Association_3004);
		LinkToolEntry entry = new LinkToolEntry(
				Messages.Association1CreationTool_title,
				Messages.Association1CreationTool_desc, types);
		entry
				.setSmallIcon(UMLUseCaseElementTypes
						.getImageDescriptor(UMLUseCaseElementTypes.Association_3004));
		entry.setLargeIcon(entry.getSmallIcon());
		return entry;
	}

	/**
	 * @generated
	 */
	private ToolEntry createGeneralization2CreationTool() {
		List types = new ArrayList(1);
		types.add(UMLUseCaseElementTypes.Generalization_3002);
		LinkToolEntry entry = new LinkToolEntry(
				Messages.Generalization2CreationTool_title,
				Messages.Generalization2CreationTool_desc, types);
		entry.setSmallIcon(UMLUseCaseElementTypes
				.getImageDescriptor(UMLUseCaseElementTypes.Generalization_3002));
		entry.setLargeIcon(entry.getSmallIcon());
		return entry;
	}

	/**
	 * @generated
	 */
	private ToolEntry createInclude3CreationTool() {
		List types = new ArrayList(1);
		types.add(UMLUseCaseElementTypes.Include_3003);
		LinkToolEntry entry = new LinkToolEntry(
				Messages.Include3CreationTool_title,
				Messages.Include3CreationTool_desc, types);
		entry
				.setSmallIcon(UMLUseCaseElementTypes
						.getImageDescriptor(UMLUseCaseElementTypes.Include_3003));
		entry.setLargeIcon(entry.getSmallIcon());
		return entry;
	}

	/**
	 * @generated
	 */
	private ToolEntry createExtend4CreationTool() {
		List types = new ArrayList(1);
		types.add(UMLUseCaseElementTypes.Extend_3001);
		LinkToolEntry entry = new LinkToolEntry(
				Messages.Extend4CreationTool_title,
				Messages.Extend4CreationTool_desc, types);
		entry
				.setSmallIcon(UMLUseCaseElementTypes
						.getImageDescriptor(UMLUseCaseElementTypes.Extend_3001));
		entry.setLargeIcon(entry.getSmallIcon());
		return entry;
	}

	/**
	 * @generated
	 */
	private static class NodeToolEntry extends ToolEntry {

		/**
		 * @generated
		 */
		private final List elementTypes;

		/**
		 * @generated
		 */
		private NodeToolEntry(String title, String description,
				List elementTypes) {
			super(title, description, null, null);
			this.elementTypes = elementTypes;
		}

		/**
		 * @generated
		 */
		public Tool createTool() {
			Tool tool = new UnspecifiedTypeCreationTool(elementTypes);
			tool.setProperties(getToolProperties());
			return tool;
		}
	}

	/**
	 * @generated
	 */
	private static class LinkToolEntry extends ToolEntry {

		/**
		 * @generated
		 */
		private final List relationshipTypes;

		/**
		 * @generated
		 */
		private LinkToolEntry(String title, String description,
				List relationshipTypes) {
			super(title, description, null, null);
			this.relationshipTypes = relationshipTypes;
		}

		/**
		 * @generated
		 */
		public Tool createTool() {
			Tool tool = new UnspecifiedTypeConnectionTool(relationshipTypes);
			tool.setProperties(getToolProperties());
			return tool;
		}
	}
}
