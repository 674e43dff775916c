package app.util;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultRegistry;

public final class ActivityResultDispatchRunnable implements Runnable {
    public final ActivityResultRegistry registry;
    public final int key;
    public final g.a_2.a_3 result;

    public ActivityResultDispatchRunnable(ActivityResultRegistry activityResultRegistry, int requestCode, g.a_2.a_3 result) {
        this.registry = activityResultRegistry;
        this.key = requestCode;
        this.result = result;
    }

    @Override
    public final void run() {
        ActivityResultRegistry activityResultRegistry = this.registry;
        int requestCode = this.key;
        Object value = this.result.a;
        // A request code with no registered key is dropped without effect.
        String resultKey = (String) activityResultRegistry.a.get(requestCode);
        if (resultKey != null) {
            ActivityResultRegistry.CallbackAndContract callbackHolder = (ActivityResultRegistry.CallbackAndContract) activityResultRegistry.e.get(resultKey);
            if (callbackHolder != null) {
                ActivityResultCallback activityResultCallback = callbackHolder.a;
                if (activityResultCallback != null) {
                    // The callback fires only if removing resultKey from d_4 succeeds, so a second
                    // dispatch for the same key gets no callback.
                    if (activityResultRegistry.d_4.remove(resultKey)) {
                        activityResultCallback.onActivityResult(value);
                        return;
                    }
                    return;
                }
            }
            // Without a callback, the value is stored in f_4 under resultKey after that key is
            // removed from g.
            activityResultRegistry.g.remove(resultKey);
            activityResultRegistry.f_4.put(resultKey, value);
        }
    }
}
