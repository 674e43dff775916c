/*
 * A lifecycle owner that also exposes a back-press dispatcher.
 */
package app.util;

import androidx.lifecycle.LifecycleOwner;

public interface ActivityLifecycleOwner extends LifecycleOwner {

    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
