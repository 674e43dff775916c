/*
 * Base for showcase view models. Subclasses supply the info message and the open and close
 * handling, while this class holds a loading signal and reports when the dialog is dismissed.
 */
package zenlelor

import app.base.BaseViewModel
import app.util4.SingleLiveEvent
import io.lanrerex.android.feature.showcase.api.ShowcaseInfoMessage

abstract class BaseShowcaseViewModel : BaseViewModel() {

    val loadingSignal = SingleLiveEvent<Boolean>()
    val loadingSignalView = loadingSignal

    abstract val showcaseInfoMessage: ShowcaseInfoMessage

    open fun onAddressSelected(address: String) {

    }

    abstract fun onShowcaseOpened()

    abstract fun onShowcaseClosed()

    fun sendDialogDismissed() {
        // A dismissal sends the message's dismissed code as an empty result only if no result has
        // been sent yet and the message defines a code.
        if (resultEventsView.value != null) return
        val code = showcaseInfoMessage.dialogDismissedCode ?: return
        sendEmptyResult(code)
    }

    fun resetLoading() {
        loadingSignal.call()
    }
}
