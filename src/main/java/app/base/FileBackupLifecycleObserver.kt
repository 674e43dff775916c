package app.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.util4.IntentUtils

/**
 * Clears the flag that FileBackupLauncher sets when it opens the document picker, once the screen
 * that opened it is gone.
 */
class FileBackupLifecycleObserver : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        IntentUtils.initialized = false
    }
}
