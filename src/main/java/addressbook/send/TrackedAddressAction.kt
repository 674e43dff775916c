/*
 * A callable paste action that records an analytics event, reads the clipboard text and posts it
 * to searchTextEvents.
 */
package addressbook.send

import app.common.ext.readClipboardText
import io.lanrerex.android.analytics.AnalyticsEvent

class TrackedAddressAction(
    val viewModel: SendAddressBookViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.run {
            analytics.track(AnalyticsEvent.PasteFromClipboard)
            val clip = application.readClipboardText(false)
            searchTextEvents.postValue(clip)
        }
    }
}
