/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.editparts;


import org.eclipse.draw2d.ChopboxAnchor;
import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.NodeEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.requests.DropRequest;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.ConnectionHandleEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.CreationEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.GraphicalNodeEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.PopupBarEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.XYLayoutEditPolicy;
import org.eclipse.gmf.runtime.gef.ui.figures.DefaultSizeNodeFigure;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Edit part of a shape that links attach to. It creates links (GRAPHICAL_NODE_ROLE, also from a
 * connection handle), creates children it accepts (CREATION_ROLE) and, when its content pane has
 * an XYLayout, moves and resizes them and offers them in a popup bar. Opening it (double click)
 * renames it through its first label child.
 */
public abstract class ShapeNodeEditPart extends ShapeEditPart implements NodeEditPart {

	public ShapeNodeEditPart(View view) {
		super(view);
	}

	protected IFigure createFigure() {
		return createNodeFigure();
	}

	protected NodeFigure createNodeFigure() {
		return new DefaultSizeNodeFigure(40, 40);
	}

	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy(EditPolicy.GRAPHICAL_NODE_ROLE, new GraphicalNodeEditPolicy());
		installEditPolicy(EditPolicyRoles.CREATION_ROLE, new CreationEditPolicy());
		installEditPolicy(EditPolicyRoles.CONNECTION_HANDLES_ROLE, new ConnectionHandleEditPolicy());
		if (getContentPane().getLayoutManager() instanceof XYLayout) {
			installEditPolicy(EditPolicy.LAYOUT_ROLE, new XYLayoutEditPolicy());
			installEditPolicy(EditPolicyRoles.POPUPBAR_ROLE, new PopupBarEditPolicy());
		}
	}

	public void performRequest(Request request) {
		if (!EditPartSupport.editNameLabel(this, request)) {
			super.performRequest(request);
		}
	}

	private ConnectionAnchor getAnchor(boolean source, Request request) {
		if (getFigure() instanceof NodeFigure) {
			NodeFigure figure = (NodeFigure) getFigure();
			org.eclipse.draw2d.geometry.Point location = request instanceof DropRequest ? ((DropRequest) request)
					.getLocation() : null;
			return source ? figure.getSourceConnectionAnchorAt(location) : figure.getTargetConnectionAnchorAt(location);
		}
		return new ChopboxAnchor(getFigure());
	}

	public ConnectionAnchor getSourceConnectionAnchor(org.eclipse.gef.ConnectionEditPart connection) {
		return getAnchor(true, null);
	}

	public ConnectionAnchor getTargetConnectionAnchor(org.eclipse.gef.ConnectionEditPart connection) {
		return getAnchor(false, null);
	}

	public ConnectionAnchor getSourceConnectionAnchor(Request request) {
		return getAnchor(true, request);
	}

	public ConnectionAnchor getTargetConnectionAnchor(Request request) {
		return getAnchor(false, request);
	}
}
