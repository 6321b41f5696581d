/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.core.providers;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.diagram.core.services.view.CreateDiagramViewOperation;
import org.eclipse.gmf.runtime.diagram.core.services.view.CreateNodeViewOperation;
import org.eclipse.gmf.runtime.diagram.core.services.view.CreateViewOperation;
import org.eclipse.gmf.runtime.diagram.core.view.factories.ViewFactory;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.notation.View;

/**
 * A view provider that names a ViewFactory class (public no-argument constructor) per request;
 * it provides whenever its hook returns a class.
 */
public abstract class AbstractViewProvider extends AbstractProvider {

	public boolean provides(IOperation operation) {
		return operation instanceof CreateViewOperation && getViewClass((CreateViewOperation) operation) != null;
	}

	private Class getViewClass(CreateViewOperation operation) {
		if (operation instanceof CreateDiagramViewOperation) {
			return getDiagramViewClass(operation.getSemanticAdapter(), operation.getSemanticHint());
		}
		if (operation instanceof CreateNodeViewOperation) {
			return getNodeViewClass(operation.getSemanticAdapter(), operation.getContainerView(), operation
					.getSemanticHint());
		}
		return getEdgeViewClass(operation.getSemanticAdapter(), operation.getContainerView(), operation
				.getSemanticHint());
	}

	/**
	 * Creates the view with a new instance of the factory class the hooks name.
	 */
	public View createView(CreateViewOperation operation) {
		try {
			ViewFactory factory = (ViewFactory) getViewClass(operation).getDeclaredConstructor().newInstance();
			return factory.createView(operation.getSemanticAdapter(), operation.getContainerView(), operation
					.getSemanticHint(), operation.getIndex(), operation.isPersisted(), operation.getPreferencesHint());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	protected Class getDiagramViewClass(IAdaptable semanticAdapter, String diagramKind) {
		return null;
	}

	protected Class getNodeViewClass(IAdaptable semanticAdapter, View containerView, String semanticHint) {
		return null;
	}

	protected Class getEdgeViewClass(IAdaptable semanticAdapter, View containerView, String semanticHint) {
		return null;
	}

	protected EObject getSemanticElement(IAdaptable semanticAdapter) {
		return semanticAdapter == null ? null : (EObject) semanticAdapter.getAdapter(EObject.class);
	}

	/**
	 * The class of the adapter's element when it has one (so a type offered for another kind of
	 * element matches no view), else the class of its element type.
	 */
	protected EClass getSemanticEClass(IAdaptable semanticAdapter) {
		EObject element = getSemanticElement(semanticAdapter);
		if (element != null) {
			return element.eClass();
		}
		IElementType type = semanticAdapter == null ? null : (IElementType) semanticAdapter.getAdapter(IElementType.class);
		return type == null ? null : type.getEClass();
	}
}
