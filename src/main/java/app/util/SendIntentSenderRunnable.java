/*
 * Reports a failed intent sender launch to the registry as the result for the stored request code.
 */
package app.util;

import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.result.ActivityResultRegistry;

public final class SendIntentSenderRunnable implements Runnable {
    public final ActivityResultRegistry registry;
    public final int requestCode;
    public final IntentSender.SendIntentException exception;

    public SendIntentSenderRunnable(ActivityResultRegistry activityResultRegistry, int requestCode, IntentSender.SendIntentException sendIntentException) {
        this.registry = activityResultRegistry;
        this.requestCode = requestCode;
        this.exception = sendIntentException;
    }

    @Override
    public final void run() {
        // Result code 0 is Activity.RESULT_CANCELED. The intent carries the sender request action
        // and the SendIntentException as an extra, so the receiving side can tell that the launch
        // failed.
        this.registry.dispatchResult(requestCode, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception));
    }
}
