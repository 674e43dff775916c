/*
 * Launches the contract stored under its key through the shared registry. A key with no request
 * code throws IllegalStateException, and unregister removes the key from the registry.
 */
package app.result;

import app.result.contract.ActivityResultContract;

public final class RegisteredResultLauncherAlt extends ActivityResultLauncher<Object> {
    public final String key;
    public final ActivityResultContract contract;
    public final ResultRegistry registry;

    public RegisteredResultLauncherAlt(ResultRegistry resultRegistry, String key, ActivityResultContract activityResultContract) {
        this.registry = resultRegistry;
        this.key = key;
        this.contract = activityResultContract;
    }

    @Override
    public final void launch(Object input) {
        Integer requestCode = (Integer) registry.requestCodes.get(key);
        if (requestCode != null) {
            // The key joins launchedKeys ahead of dispatch and is removed again if dispatch
            // throws, with the exception rethrown unchanged, so a failed dispatch does not leave
            // the key marked.
            registry.launchedKeys.add(key);
            try {
                registry.dispatch(requestCode, contract, input);
                return;
            } catch (Exception e) {
                registry.launchedKeys.remove(key);
                throw e;
            }
        } else {
            throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + this.contract + " and input " + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
        }
    }

    @Override
    public final void unregister() {
        registry.unregister(key);
    }
}
