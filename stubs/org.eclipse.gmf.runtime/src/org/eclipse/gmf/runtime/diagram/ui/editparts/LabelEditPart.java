/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParser;
import org.eclipse.gmf.runtime.common.ui.services.parser.ParserService;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.emf.type.core.ElementTypeRegistry;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.notation.FontStyle;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;

/**
 * Edit part of a label view that shows the text its parser prints for the semantic element and
 * renames it in place (double click on the label's node or link) through the parser's command.
 * The label is not selectable: clicks select its parent.
 */
public class LabelEditPart extends GraphicalEditPart implements TextDirectEdit.Editable {

	public LabelEditPart(View view) {
		super(view);
	}

	protected IFigure createFigure() {
		return new Label();
	}

	/**
	 * The label figure that shows the text.
	 */
	protected Label getLabel() {
		return (Label) getFigure();
	}

	public boolean isSelectable() {
		return false;
	}

	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy(EditPolicy.DIRECT_EDIT_ROLE, new TextDirectEdit.Policy());
	}

	/**
	 * The parser of the parser providers for this label: the hint adapts to the label view, to its
	 * type and to the element type of the semantic element.
	 */
	protected IParser getParser() {
		final View view = getNotationView();
		final EObject element = getParserElement();
		return ParserService.getInstance().getParser(new IAdaptable() {

			public Object getAdapter(Class adapter) {
				if (adapter == View.class) {
					return view;
				}
				if (adapter == String.class) {
					return view.getType();
				}
				if (adapter == IElementType.class) {
					return element == null ? null : ElementTypeRegistry.getInstance().getElementType(element);
				}
				return null;
			}
		});
	}

	protected EObject getParserElement() {
		return resolveSemanticElement();
	}

	protected String getLabelText() {
		IParser parser = getParser();
		EObject element = getParserElement();
		return parser == null || element == null ? "" : parser.getPrintString(new EObjectAdapter(element), 0); //$NON-NLS-1$
	}

	/**
	 * The label takes the font colour of its own view, else of its parent view.
	 */
	protected void refreshVisuals() {
		super.refreshVisuals();
		View view = getNotationView();
		if (view.getStyle(NotationPackage.Literals.FONT_STYLE) == null && view.eContainer() instanceof View) {
			FontStyle font = (FontStyle) ((View) view.eContainer()).getStyle(NotationPackage.Literals.FONT_STYLE);
			if (font != null) {
				setFontColor(EditPartSupport.getColor(font.getFontColor()));
			}
		}
		getLabel().setText(getLabelText());
	}

	protected void setFontColor(Color color) {
		getLabel().setForegroundColor(color);
	}

	public void performRequest(Request request) {
		if (RequestConstants.REQ_DIRECT_EDIT.equals(request.getType())
				|| RequestConstants.REQ_OPEN.equals(request.getType())) {
			performDirectEdit();
		} else {
			super.performRequest(request);
		}
	}

	public void performDirectEdit() {
		IParser parser = getParser();
		EObject element = getParserElement();
		if (parser != null && element != null) {
			TextDirectEdit.show(this, getLabel(), parser.getEditString(new EObjectAdapter(element), 0), SWT.SINGLE);
		}
	}

	public Command getDirectEditCommand(String text) {
		IParser parser = getParser();
		EObject element = getParserElement();
		ICommand command = parser == null || element == null ? null : parser.getParseCommand(new EObjectAdapter(
				element), text, 0);
		return command == null ? null : new ICommandProxy(command);
	}
}
