/*
 * Lifecycle owner that also hands out a saved-state registry.
 */
package app.savedstate;

import androidx.lifecycle.LifecycleOwner;


public interface SavedStateOwner extends LifecycleOwner {
  SavedStateRegistry getSavedStateRegistry();
}
