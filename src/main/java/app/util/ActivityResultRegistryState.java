/*
 * Runs when the saved state registry collects state, copying the activity's result registry into a
 * fresh bundle under fixed keys.
 */
package app.util;

import android.os.Bundle;

import java.util.ArrayList;

import androidx.activity.result.ActivityResultRegistry;

import androidx.savedstate.SavedStateRegistry;

/** Saves the activity result registry's keys and pending results into a bundle. */
public final class ActivityResultRegistryState implements SavedStateRegistry.SavedStateProvider {

    public final ComponentContext activity;

    public ActivityResultRegistryState(ComponentContext activity) {
        this.activity = activity;
    }

    @Override
    public final Bundle saveState() {
        Bundle outState = new Bundle();
        ActivityResultRegistry activityResultRegistry = activity.activityResultRegistry;
        // Request codes and keys come from the values and keySet of the same map, so when read
        // back, position i in one list pairs with position i in the other.
        outState.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList<>(activityResultRegistry.b.values()));
        outState.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList<>(activityResultRegistry.b.keySet()));
        outState.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList<>(activityResultRegistry.d_4));
        // The pending results are cloned, so results added to the registry after saving do not
        // change the saved bundle.
        outState.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", (Bundle) activityResultRegistry.g.clone());
        return outState;
    }
}
