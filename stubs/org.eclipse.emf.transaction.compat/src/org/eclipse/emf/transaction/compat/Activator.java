/*
 * STAND-IN: compatibility piece for EMF Transaction 1.1.0, the only EMF Transaction a registry serves.
 * Its Lock classes call Platform.getJobManager(), which today's core.runtime no longer has. This weaving
 * hook points those two classes at Job.getJobManager() (same signature) before they are defined.
 */
package org.eclipse.emf.transaction.compat;

import java.nio.charset.StandardCharsets;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;
import org.osgi.framework.hooks.weaving.WeavingHook;
import org.osgi.framework.hooks.weaving.WovenClass;

public class Activator implements BundleActivator, WeavingHook {

	private static final byte[] FROM = "org/eclipse/core/runtime/Platform".getBytes(StandardCharsets.UTF_8); //$NON-NLS-1$
	private static final byte[] TO = "org/eclipse/core/runtime/jobs/Job".getBytes(StandardCharsets.UTF_8); //$NON-NLS-1$

	private ServiceRegistration<WeavingHook> registration;

	@Override
	public void start(BundleContext context) {
		registration = context.registerService(WeavingHook.class, this, null);
	}

	@Override
	public void stop(BundleContext context) {
		registration.unregister();
	}

	@Override
	public void weave(WovenClass wovenClass) {
		String name = wovenClass.getClassName();
		if (!"org.eclipse.emf.transaction".equals(wovenClass.getBundleWiring().getBundle().getSymbolicName()) //$NON-NLS-1$
				|| !(name.equals("org.eclipse.emf.transaction.util.Lock") //$NON-NLS-1$
						|| name.equals("org.eclipse.emf.transaction.util.Lock$1"))) { //$NON-NLS-1$
			return;
		}
		byte[] bytes = wovenClass.getBytes();
		if (replaceUtf8(bytes)) {
			wovenClass.setBytes(bytes);
		}
	}

	/** Walks the constant pool and overwrites the Utf8 entries equal to FROM with TO (same length). */
	static boolean replaceUtf8(byte[] b) {
		boolean changed = false;
		int count = u2(b, 8);
		int p = 10;
		for (int i = 1; i < count; i++) {
			int tag = b[p] & 0xff;
			switch (tag) {
			case 1:
				int len = u2(b, p + 1);
				if (len == FROM.length && matches(b, p + 3)) {
					System.arraycopy(TO, 0, b, p + 3, len);
					changed = true;
				}
				p += 3 + len;
				break;
			case 5:
			case 6:
				p += 9;
				i++;
				break;
			case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
				p += 5;
				break;
			case 15:
				p += 4;
				break;
			default: // 7, 8, 16, 19, 20
				p += 3;
			}
		}
		return changed;
	}

	private static boolean matches(byte[] b, int offset) {
		for (int i = 0; i < FROM.length; i++) {
			if (b[offset + i] != FROM[i]) {
				return false;
			}
		}
		return true;
	}

	private static int u2(byte[] b, int offset) {
		return ((b[offset] & 0xff) << 8) | (b[offset + 1] & 0xff);
	}
}
