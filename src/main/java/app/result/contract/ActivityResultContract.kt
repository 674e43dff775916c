package app.result.contract

import android.content.Intent
import app.util.ComponentContext

abstract class ActivityResultContract<I : Any, O : Any?> {
    class SynchronousResult<T>(val value: T)

    /**
     * Creates the intent that starts the activity for the given [input].
     */
    abstract fun createIntent2(context: ComponentContext, input: I): Intent

    /**
     * Returns a result that is available without starting an activity, or null.
     */
    open fun getSynchronousResult(
        context: ComponentContext, input: I,
    ): SynchronousResult<O>? {
        // By default there is no shortcut, so the activity is always started.
        return null
    }

    /**
     * Converts the result code and the returned intent to [O].
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): O?
}
