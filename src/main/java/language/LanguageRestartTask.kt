package language

import app.util4.IntentUtils

/**
 * Runs once the activity has been recreated for a new language: the recreate no longer counts as
 * a return from another app, so the passcode lock works again.
 */
class LanguageRestartTask : Runnable {
    override fun run() {
        IntentUtils.initialized = false
    }
}
