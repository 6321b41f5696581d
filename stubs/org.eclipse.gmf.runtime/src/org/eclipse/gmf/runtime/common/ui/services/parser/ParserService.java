/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.common.ui.services.parser;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.service.Service;

/**
 * Parsers from the providers of <code>org.eclipse.gmf.runtime.common.ui.services.parserProviders</code>.
 */
public class ParserService extends Service {

	private static final ParserService INSTANCE = new ParserService();

	private ParserService() {
		super("org.eclipse.gmf.runtime.common.ui.services.parserProviders"); //$NON-NLS-1$
	}

	public static ParserService getInstance() {
		return INSTANCE;
	}

	/**
	 * The hint adapts to the View of the label or to its visual ID as a String.
	 */
	public IParser getParser(IAdaptable hint) {
		return (IParser) executeFirst(new GetParserOperation(hint));
	}
}
