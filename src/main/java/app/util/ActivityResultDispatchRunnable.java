package app.util;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;

public final class ActivityResultDispatchRunnable implements Runnable {
    public final ActivityResultRegistry registry;
    public final int key;
    public final ActivityResultContract.SynchronousResult result;

    public ActivityResultDispatchRunnable(ActivityResultRegistry activityResultRegistry, int requestCode, ActivityResultContract.SynchronousResult result) {
        this.registry = activityResultRegistry;
        this.key = requestCode;
        this.result = result;
    }

    @Override
    public final void run() {
        // A request code with no registered key is dropped without effect; without a callback the
        // value is kept under its key until one is registered.
        this.registry.dispatchResult(this.key, this.result.getValue());
    }
}
