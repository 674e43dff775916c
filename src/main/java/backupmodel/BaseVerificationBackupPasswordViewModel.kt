package backupmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.backuppassword.AppViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Base of the screen that asks for the backup password again: the done button confirms, and a
 * message sent to [messageEvents] is shown as the input's error.
 */
abstract class BaseVerificationBackupPasswordViewModel(application: Application) : AppViewModel(application) {

    val passwordInput: CharSequence?
        get() = text

    val messageEvents = Channel<String>(Channel.CONFLATED)

    init {
        viewModelScope.launch {
            for (message in messageEvents) mutableErrorMessage.value = message
        }
    }

    abstract fun onConfirm()

    override fun reset() = onConfirm()

    @Suppress("UNCHECKED_CAST")
    fun <T : Application> getApplication(): T = application as T
}
