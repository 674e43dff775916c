package app.result.contract

import android.content.Intent
import app.result.ActivityResult
import app.result.IntentSenderRequest
import app.util.ComponentContext

/**
 * An [ActivityResultContract] that uses an intent sender to start an intent sender
 * with parameters encapsulated by an [IntentSenderRequest] object.
 */
class StartIntentSenderForResult : ActivityResultContract<IntentSenderRequest, ActivityResult>() {
    /**
     * The request is only wrapped as an extra under this action. Nothing is launched here.
     */
    override fun createIntent2(context: ComponentContext, input: IntentSenderRequest): Intent {
        return Intent(ACTION_INTENT_SENDER_REQUEST)
            .putExtra(EXTRA_INTENT_SENDER_REQUEST, input)
    }

    /**
     * The raw result code and data are returned as they arrive, including for cancellation, just
     * as for a plain activity launch.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }

    companion object {
        const val ACTION_INTENT_SENDER_REQUEST =
            "androidx.activity.result.contract.action.INTENT_SENDER_REQUEST"
        const val EXTRA_INTENT_SENDER_REQUEST =
            "androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST"
    }
}
