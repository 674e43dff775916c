package app.savedstate;

import androidx.lifecycle.j0_2;

/**
 * Saved-state owner that also satisfies the j0_2 contract and exposes a SavedStateRegistry.
 */
public interface SavedStateOwner extends j0_2 {
  SavedStateRegistry getSavedStateRegistry();
}
