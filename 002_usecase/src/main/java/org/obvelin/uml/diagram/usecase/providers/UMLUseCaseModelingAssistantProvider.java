package org.obvelin.uml.diagram.usecase.providers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.emf.type.core.ElementTypeRegistry;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.ui.services.modelingassistant.ModelingAssistantProvider;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;
import org.obvelin.uml.diagram.usecase.edit.parts.Actor2EditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.ActorEditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.Model2EditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.ModelEditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.PackageEditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.UseCase2EditPart;
import org.obvelin.uml.diagram.usecase.edit.parts.UseCaseEditPart;
import org.obvelin.uml.diagram.usecase.part.UMLUseCaseDiagramEditorPlugin;

/**
 * @generated
 */
public class UMLUseCaseModelingAssistantProvider extends
		ModelingAssistantProvider {

	/**
	 * @generated
	 */
	public List getTypesForPopupBar(IAdaptable host) {
		IGraphicalEditPart editPart = host
				.getAdapter(IGraphicalEditPart.class);
		if (editPart instanceof ModelEditPart) {
			List types = new ArrayList();
			types.add(UMLUseCaseElementTypes.Actor_2001);
			types.add(UMLUseCaseElementTypes.UseCase_2002);
			types.add(UMLUseCaseElementTypes.Model_2003);
			return types;
		}
		if (editPart instanceof Model2EditPart) {
			List types = new ArrayList();
			types.add(UMLUseCaseElementTypes.Actor_2001);
			types.add(UMLUseCaseElementTypes.UseCase_2002);
			types.add(UMLUseCaseElementTypes.Model_2003);
			return types;
		}
		if (editPart instanceof PackageEditPart) {
			List types = new ArrayList();
			types.add(UMLUseCaseElementTypes.Actor_1001);
			types.add(UMLUseCaseElementTypes.UseCase_1002);
			types.add(UMLUseCaseElementTypes.Model_1003);
			return types;
		}
		return Collections.EMPTY_LIST;
	}

	/**
	 * @generated
	 */
	public List getRelTypesOnSource(IAdaptable source) {
		IGraphicalEditPart sourceEditPart = source
				.getAdapter(IGraphicalEditPart.class);
		if (sourceEditPart instanceof UseCaseEditPart
				|| sourceEditPart instanceof UseCase2EditPart) {
			List types = new ArrayList();
			types.add(UMLUseCaseElementTypes.Association_3004);
			types.add(UMLUseCaseElementTypes.Generalization_3002);
			types.add(UMLUseCaseElementTypes.Include_3003);
			types.add(UMLUseCaseElementTypes.Extend_3001);
			return types;
		} else if (sourceEditPart instanceof ActorEditPart
				|| sourceEditPart instanceof Actor2EditPart) {
			List types = new ArrayList();
			types.add(UMLUseCaseElementTypes.Association_3004);
			types.add(UMLUseCaseElementTypes.Generalization_3002);
			return types;
		}
		return Collections.EMPTY_LIST;
	}

	/**
	 * @generated
	 */
	public List getRelTypesOnTarget(IAdaptable target) {
		IGraphicalEditPart targetEditPart = target
				.getAdapter(IGraphicalEditPart.class);
		if (targetEditPart instanceof UseCaseEditPart
				|| targetEditPart instanceof UseCase2EditPart) {
			List types = new ArrayList();
			types.add(UMLUseCaseElementTypes.Association_3004);
			types.add(UMLUseCaseElementTypes.Generalization_3002);
			types.add(UMLUseCaseElementTypes.Include_3003);
			types.add(UMLUseCaseElementTypes.Extend_3001);
			return types;
		} else if (targetEditPart instanceof ActorEditPart
				|| targetEditPart instanceof Actor2EditPart) {
			List types = new ArrayList();
			types.add(UMLUseCaseElementTypes.Association_3004);
			types.add(UMLUseCaseElementTypes.Generalization_3002);
			return types;
		}
		return Collections.EMPTY_LIST;
	}

	/**
	 * @generated
	 */
	public List getRelTypesOnSourceAndTarget(IAdaptable source,
			IAdaptable target) {
		IGraphicalEditPart sourceEditPart = source
				.getAdapter(IGraphicalEditPart.class);
		IGraphicalEditPart targetEditPart = target
				.getAdapter(IGraphicalEditPart.class);
		if (sourceEditPart instanceof UseCaseEditPart
				|| sourceEditPart instanceof UseCase2EditPart) {
			List types = new ArrayList();
			if (targetEditPart instanceof ActorEditPart
					|| targetEditPart instanceof Actor2EditPart) {
				types.add(UMLUseCaseElementTypes.Association_3004);
			}
			if (targetEditPart instanceof UseCaseEditPart
					|| targetEditPart instanceof UseCase2EditPart) {
				types.add(UMLUseCaseElementTypes.Generalization_3002);
				types.add(UMLUseCaseElementTypes.Include_3003);
				types.add(UMLUseCaseElementTypes.Extend_3001);
			}
			return types;
		} else if (sourceEditPart instanceof ActorEditPart
				|| sourceEditPart instanceof Actor2EditPart) {
			List types = new ArrayList();
			if (targetEditPart instanceof UseCaseEditPart
					|| targetEditPart instanceof UseCase2EditPart) {
				types.add(UMLUseCaseElementTypes.Association_3004);
			}
			if (targetEditPart instanceof ActorEditPart
					|| targetEditPart instanceof Actor2EditPart) {
				types.add(UMLUseCaseElementTypes.Generalization_3002);
			}
			return types;
		}
		return Collections.EMPTY_LIST;
	}

	/**
	 * @generated
	 */
	public List getTypesForSource(IAdaptable target,
			IElementType relationshipType) {
		IGraphicalEditPart targetEditPart = target
				.getAdapter(IGraphicalEditPart.class);
		if (targetEditPart instanceof UseCaseEditPart
				|| targetEditPart instanceof UseCase2EditPart) {
			List types = new ArrayList();
			if (relationshipType == UMLUseCaseElementTypes.Association_3004) {
				types.add(UMLUseCaseElementTypes.Actor_1001);
				types.add(UMLUseCaseElementTypes.Actor_2001);
			}
			if (relationshipType == UMLUseCaseElementTypes.Generalization_3002
					|| relationshipType == UMLUseCaseElementTypes.Include_3003
					|| relationshipType == UMLUseCaseElementTypes.Extend_3001) {
				types.add(UMLUseCaseElementTypes.UseCase_1002);
				types.add(UMLUseCaseElementTypes.UseCase_2002);
			}
			return types;
		} else if (targetEditPart instanceof ActorEditPart
				|| targetEditPart instanceof Actor2EditPart) {
			List types = new ArrayList();
			if (relationshipType == UMLUseCaseElementTypes.Generalization_3002) {
				types.add(UMLUseCaseElementTypes.Actor_1001);
				types.add(UMLUseCaseElementTypes.Actor_2001);
			}
			if (relationshipType == UMLUseCaseElementTypes.Association_3004) {
				types.add(UMLUseCaseElementTypes.UseCase_1002);
				types.add(UMLUseCaseElementTypes.UseCase_2002);
			}
			return types;
		}
		return Collections.EMPTY_LIST;
	}

	/**
	 * @generated
	 */
	public List getTypesForTarget(IAdaptable source,
			IElementType relationshipType) {
		IGraphicalEditPart sourceEditPart = source
				.getAdapter(IGraphicalEditPart.class);
		if (sourceEditPart instanceof UseCaseEditPart
				|| sourceEditPart instanceof UseCase2EditPart) {
			List types = new ArrayList();
			if (relationshipType == UMLUseCaseElementTypes.Association_3004) {
				types.add(UMLUseCaseElementTypes.Actor_1001);
				types.add(UMLUseCaseElementTypes.Actor_2001);
			}
			if (relationshipType == UMLUseCaseElementTypes.Generalization_3002
					|| relationshipType == UMLUseCaseElementTypes.Include_3003
					|| relationshipType == UMLUseCaseElementTypes.Extend_3001) {
				types.add(UMLUseCaseElementTypes.UseCase_1002);
				types.add(UMLUseCaseElementTypes.UseCase_2002);
			}
			return types;
		} else if (sourceEditPart instanceof ActorEditPart
				|| sourceEditPart instanceof Actor2EditPart) {
			List types = new ArrayList();
			if (relationshipType == UMLUseCaseElementTypes.Generalization_3002) {
				types.add(UMLUseCaseElementTypes.Actor_1001);
				types.add(UMLUseCaseElementTypes.Actor_2001);
			}
			if (relationshipType == UMLUseCaseElementTypes.Association_3004) {
				types.add(UMLUseCaseElementTypes.UseCase_1002);
				types.add(UMLUseCaseElementTypes.UseCase_2002);
			}
			return types;
		}
		return Collections.EMPTY_LIST;
	}

	/**
	 * @generated
	 */
	public EObject selectExistingElementForSource(IAdaptable target,
			IElementType relationshipType) {
		return selectExistingElement(target, getTypesForSource(target,
				relationshipType));
	}

	/**
	 * @generated
	 */
	public EObject selectExistingElementForTarget(IAdaptable source,
			IElementType relationshipType) {
		return selectExistingElement(source, getTypesForTarget(source,
				relationshipType));
	}

	/**
	 * @generated
	 */
	protected EObject selectExistingElement(IAdaptable host, Collection types) {
		if (types.isEmpty()) {
			return null;
		}
		IGraphicalEditPart editPart = host
				.getAdapter(IGraphicalEditPart.class);
		if (editPart == null) {
			return null;
		}
		Diagram diagram = (Diagram) editPart.getRoot().getContents().getModel();
		Collection elements = new HashSet();
		for (Iterator it = diagram.getElement().eAllContents(); it.hasNext();) {
			EObject element = (EObject) it.next();
			if (isApplicableElement(element, types)) {
				elements.add(element);
			}
		}
		if (elements.isEmpty()) {
			return null;
		}
		return selectElement((EObject[]) elements.toArray(new EObject[elements
				.size()]));
	}

	/**
	 * @generated
	 */
	protected boolean isApplicableElement(EObject element, Collection types) {
		IElementType type = ElementTypeRegistry.getInstance().getElementType(
				element);
		return types.contains(type);
	}

	/**
	 * @generated
	 */
	protected EObject selectElement(EObject[] elements) {
		Shell shell = Display.getCurrent().getActiveShell();
		ILabelProvider labelProvider = new AdapterFactoryLabelProvider(
				UMLUseCaseDiagramEditorPlugin.getInstance()
						.getItemProvidersAdapterFactory());
		ElementListSelectionDialog dialog = new ElementListSelectionDialog(
				shell, labelProvider);
		dialog.setMessage("Available domain model elements:");
		dialog.setTitle("Select domain model element");
		dialog.setMultipleSelection(false);
		dialog.setElements(elements);
		EObject selected = null;
		if (dialog.open() == Window.OK) {
			selected = (EObject) dialog.getFirstResult();
		}
		return selected;
	}

	/**
	 * @generated
	 */
	public List getRelTypesForSREOnSource(IAdaptable source) {
		return new ArrayList();
	}

	/**
	 * @generated
	 */
	public List getRelTypesForSREOnTarget(IAdaptable target) {
		return new ArrayList();
	}
}
