/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.emf.type.core;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.core.expressions.EvaluationResult;
import org.eclipse.core.expressions.Expression;
import org.eclipse.core.expressions.ExpressionConverter;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;

/**
 * The client contexts declared at <code>org.eclipse.gmf.runtime.emf.type.core.elementTypeBindings</code>:
 * <code>clientContext id</code> with an <code>enablement</code> expression evaluated on the model
 * element, and <code>binding context</code> elements listing <code>elementType ref</code> or
 * <code>elementType pattern</code> (a regular expression on type ids).
 */
public class ClientContextManager {

	private static ClientContextManager instance;

	private final Map<String, Context> contexts = new LinkedHashMap<String, Context>();

	public static synchronized ClientContextManager getInstance() {
		if (instance == null) {
			instance = new ClientContextManager();
		}
		return instance;
	}

	private ClientContextManager() {
		IConfigurationElement[] elements = Platform.getExtensionRegistry().getConfigurationElementsFor(
				"org.eclipse.gmf.runtime.emf.type.core.elementTypeBindings"); //$NON-NLS-1$
		for (IConfigurationElement element : elements) {
			if ("clientContext".equals(element.getName())) { //$NON-NLS-1$
				IConfigurationElement[] enablement = element.getChildren("enablement"); //$NON-NLS-1$
				Expression expression = null;
				try {
					expression = enablement.length == 0 ? null : ExpressionConverter.getDefault().perform(enablement[0]);
				} catch (CoreException e) {
					Platform.getLog(Platform.getBundle(element.getNamespaceIdentifier())).log(e.getStatus());
				}
				String id = element.getAttribute("id"); //$NON-NLS-1$
				contexts.put(id, new Context(id, expression));
			}
		}
		for (IConfigurationElement element : elements) {
			Context context = contexts.get(element.getAttribute("context")); //$NON-NLS-1$
			if ("binding".equals(element.getName()) && context != null) { //$NON-NLS-1$
				for (IConfigurationElement type : element.getChildren("elementType")) { //$NON-NLS-1$
					if (type.getAttribute("ref") != null) { //$NON-NLS-1$
						context.refs.add(type.getAttribute("ref")); //$NON-NLS-1$
					}
					if (type.getAttribute("pattern") != null) { //$NON-NLS-1$
						context.patterns.add(Pattern.compile(type.getAttribute("pattern"))); //$NON-NLS-1$
					}
				}
			}
		}
	}

	/**
	 * The declared context with this id, or null.
	 */
	public IClientContext getClientContext(String id) {
		return contexts.get(id);
	}

	/**
	 * The first declared context whose enablement accepts the element, or null.
	 */
	public IClientContext getClientContextFor(EObject eObject) {
		for (Context context : contexts.values()) {
			if (context.includes(eObject)) {
				return context;
			}
		}
		return null;
	}

	static final class Context implements IClientContext {

		private final String id;

		private final Expression enablement;

		final Set<String> refs = new HashSet<String>();

		final List<Pattern> patterns = new ArrayList<Pattern>();

		Context(String id, Expression enablement) {
			this.id = id;
			this.enablement = enablement;
		}

		public String getId() {
			return id;
		}

		boolean includes(EObject eObject) {
			if (enablement == null || eObject == null) {
				return false;
			}
			EvaluationContext evaluationContext = new EvaluationContext(null, eObject);
			evaluationContext.setAllowPluginActivation(true);
			try {
				return enablement.evaluate(evaluationContext) == EvaluationResult.TRUE;
			} catch (CoreException e) {
				return false;
			}
		}

		boolean binds(IElementType type) {
			if (refs.contains(type.getId())) {
				return true;
			}
			for (Pattern pattern : patterns) {
				if (pattern.matcher(type.getId()).matches()) {
					return true;
				}
			}
			return false;
		}
	}
}
