/*
 * Ties one registered result callback to a lifecycle. On start it puts the contract and callback
 * into the registry's entries and delivers any result waiting for the key, on stop it removes that
 * entry, and on destroy it unregisters the key entirely.
 */
package app.result;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.result.contract.ActivityResultContract;

public final class ActivityResultLifecycleObserver implements LifecycleEventObserver {
    public final String key;
    public final ActivityResultContract contract;
    public final ActivityResultCallback callback;
    public final ResultRegistry registry;

    public ActivityResultLifecycleObserver(ResultRegistry registry, String key, ActivityResultCallback activityResultCallback,
                                    ActivityResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.callback = activityResultCallback;
        this.contract = contract;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (Lifecycle.Event.ON_START.equals(event)) {
            registry.entries.put(key, new ResultRegistry.CallbackEntry<>(contract, callback));
            // A pending result is already a parsed output and goes straight to the callback; it is
            // removed first so it is delivered once.
            if (registry.pendingResults.containsKey(key)) {
                Object result = registry.pendingResults.get(key);
                registry.pendingResults.remove(key);
                callback.onActivityResult(result);
            }
            // A result kept in restored state is still raw, so it is parsed through the contract
            // before delivery, and removed so a later start does not deliver it again.
            ActivityResult activityResult = (ActivityResult) registry.restoredState.getParcelable(key);
            if (activityResult != null) {
                registry.restoredState.remove(key);
                callback.onActivityResult(contract.parseResult(activityResult.resultCode, activityResult.data));
            }
        } else if (Lifecycle.Event.ON_STOP.equals(event)) {
            registry.entries.remove(key);
        } else if (Lifecycle.Event.ON_DESTROY.equals(event)) {
            registry.unregister(key);
        }
    }
}
