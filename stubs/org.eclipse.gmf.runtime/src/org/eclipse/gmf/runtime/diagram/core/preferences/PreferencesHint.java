/* STAND-IN for the GMF runtime, which no registry serves: called members only, written from the callers. */
package org.eclipse.gmf.runtime.diagram.core.preferences;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Names the preference store that view factories read their defaults from.
 */
public class PreferencesHint {

	private static final Map<String, IPreferenceStore> STORES = new HashMap<String, IPreferenceStore>();

	private final String id;

	public PreferencesHint(String id) {
		this.id = id;
	}

	public static synchronized void registerPreferenceStore(PreferencesHint hint, IPreferenceStore store) {
		STORES.put(hint.id, store);
	}

	/**
	 * The store registered for this hint's id, or null.
	 */
	public synchronized IPreferenceStore getPreferenceStore() {
		return STORES.get(id);
	}
}
