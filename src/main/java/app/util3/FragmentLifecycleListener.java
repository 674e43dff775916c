/*
 * Adds and removes fragment lifecycle callbacks of type f0_2.
 */
package app.util3;

import androidx.fragment.app.f0_2;

public interface FragmentLifecycleListener {
	void registerFragmentLifecycleCallback(f0_2 callback);
	void unregisterFragmentLifecycleCallback(f0_2 callback);
}
