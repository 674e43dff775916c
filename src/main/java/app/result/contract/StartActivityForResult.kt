package app.result.contract

import android.content.Intent
import app.result.ActivityResult
import app.util.ComponentContext

/**
 * An [ActivityResultContract] to start an activity for result.
 *
 *
 * The input is the Intent to use to start an activity.
 *
 *
 * The output is an [ActivityResult] that contains the result code and any data returned
 * back from the activity.
 */
class StartActivityForResult : ActivityResultContract<Intent, ActivityResult>() {
    /**
     * The caller's intent is launched unchanged.
     */
    override fun createIntent2(context: ComponentContext, input: Intent): Intent {
        return input
    }

    /**
     * The result code and data are passed through unparsed, so cancellation still reaches the
     * caller.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }
}
