/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.emf.type.core.commands.SetValueCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.SetRequest;
import org.eclipse.gmf.runtime.gef.ui.figures.DefaultSizeNodeFigure;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;
import org.eclipse.gmf.runtime.notation.DescriptionStyle;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;

/**
 * Edit part of a note view ("Note"): a box showing the text of its description style, edited in
 * place by a double click.
 */
public class NoteEditPart extends ShapeNodeEditPart implements TextDirectEdit.Editable {

	private Label label;

	public NoteEditPart(View view) {
		super(view);
	}

	/**
	 * This stub paints the description itself, in a plain label inside a white bordered box. GMF's
	 * note shows that text through a child text compartment edit part instead.
	 */
	protected NodeFigure createNodeFigure() {
		NodeFigure figure = new DefaultSizeNodeFigure(100, 60);
		figure.setLayoutManager(new StackLayout());
		figure.setBorder(new LineBorder());
		figure.setOpaque(true);
		figure.setBackgroundColor(ColorConstants.white);
		label = new Label();
		label.setLabelAlignment(PositionConstants.TOP | PositionConstants.LEFT);
		figure.add(label);
		return figure;
	}

	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy(EditPolicy.DIRECT_EDIT_ROLE, new TextDirectEdit.Policy());
	}

	private DescriptionStyle getDescriptionStyle() {
		return (DescriptionStyle) getNotationView().getStyle(NotationPackage.Literals.DESCRIPTION_STYLE);
	}

	protected void refreshVisuals() {
		super.refreshVisuals();
		DescriptionStyle style = getDescriptionStyle();
		label.setText(style == null || style.getDescription() == null ? "" : style.getDescription()); //$NON-NLS-1$
	}

	protected void setFontColor(Color color) {
		label.setForegroundColor(color);
	}

	public void performRequest(Request request) {
		if (RequestConstants.REQ_OPEN.equals(request.getType())
				|| RequestConstants.REQ_DIRECT_EDIT.equals(request.getType())) {
			if (getDescriptionStyle() != null) {
				TextDirectEdit.show(this, label, getDescriptionStyle().getDescription(), SWT.MULTI | SWT.WRAP);
			}
		} else {
			super.performRequest(request);
		}
	}

	public Command getDirectEditCommand(String text) {
		return new ICommandProxy(new SetValueCommand(new SetRequest(getEditingDomain(), getDescriptionStyle(),
				NotationPackage.Literals.DESCRIPTION_STYLE__DESCRIPTION, text)));
	}
}
