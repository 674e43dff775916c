/*
 * Builds the watch-only info dialog, choosing the button labels and button behaviour from the
 * dialog type read from saved state. Construction logs a shown event. Each of the two showcase
 * callbacks either sends a result under the watch_only_info_request key or opens a help article,
 * and then clears the loading state.
 */
package ui.watchonly

import android.app.Application
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import app.util4.BrowserLauncher
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.feature.showcase.api.ShowcaseInfoMessage
import io.lanrerex.android.feature.showcase_watch_only.api.WatchOnlyDialogParams
import io.lanrerex.android.feature.showcase_watch_only.api.WatchOnlyDialogType
import zenlelor.BaseShowcaseViewModel

class WatchOnlyDialogViewModel(
    private val application: Application,
    savedStateHandle: SavedStateHandle,
    analytics: AnalyticsTracker,
) : BaseShowcaseViewModel() {

    /**
     * Construction fails with RuntimeException when the "params" entry is absent, so the screen
     * must be started with WatchOnlyDialogParams.
     */
    private val watchOnlyParams = savedStateHandle.get<WatchOnlyDialogParams>("params") ?: throw RuntimeException("WatchOnlyDialogParams is not set")

    init {
        // Logged once for each view model instance, tagged with the screen taken from params.
        analytics.track(AnalyticsEvent.WatchOnlyInfoShown(screen = watchOnlyParams.screen))
    }

    /**
     * The getter rebuilds the whole message, re-reading every string, on each access. Only the
     * dialog type changes the two button labels.
     */
    override val showcaseInfoMessage: ShowcaseInfoMessage
        get() = ShowcaseInfoMessage(
            mainIcon = R.attr.ph_open_eye,
            title = application.getString(R.string.title_watch_only_info),
            description = application.getString(R.string.text_watch_only_info),
            list = listOf(
                ShowcaseInfoMessage.Point(
                    title = application.getString(R.string.title_watch_only_info_track),
                    description = application.getString(R.string.text_watch_only_info_track),
                    iconRes = R.drawable.ic_check_24,
                    backgroundTint = R.attr.bg_success_2ry,
                    iconTint = R.attr.text_icons_approve
                ),
                ShowcaseInfoMessage.Point(
                    title = application.getString(R.string.title_watch_only_info_no_tx),
                    description = application.getString(R.string.text_watch_only_info_no_tx),
                    iconRes = R.drawable.ic_close_24,
                    backgroundTint = R.attr.bg_error_2ry,
                    iconTint = R.attr.text_icons_error
                )
            ),
            clickButtonsRequestCode = "watch_only_info_request",
            mainButton = ShowcaseInfoMessage.ShowcaseButton(
                title = application.getString(
                    when (watchOnlyParams.type) {
                        // IMPORT pairs a continue label with an add-full-wallet option, while
                        // OTHERS pairs an acknowledgement with a blog link.
                        WatchOnlyDialogType.IMPORT -> R.string.action_continue
                        WatchOnlyDialogType.OTHERS -> R.string.action_got_it
                    }
                )
            ),
            additionalButton = ShowcaseInfoMessage.ShowcaseButton(
                title = application.getString(
                    when (watchOnlyParams.type) {
                        WatchOnlyDialogType.IMPORT -> R.string.action_need_full_add_wallet
                        WatchOnlyDialogType.OTHERS -> R.string.action_read_in_blog
                    }
                )
            )
        )

    /**
     * IMPORT reports "additional_button_result" under the same key as clickButtonsRequestCode; OTHERS
     * opens the help article and sends no result.
     */
    override fun onShowcaseOpened() {
        when (watchOnlyParams.type) {
            WatchOnlyDialogType.IMPORT -> {
                sendResult("watch_only_info_request", bundleOf("button_clicked" to "additional_button_result"))
            }

            WatchOnlyDialogType.OTHERS -> {
                BrowserLauncher.openUrl(
                    application,
                    "https://help.wallet.example/en/articles/5145618-how-to-securely-create-or-import-a-new-wallet")
            }
        }
        // Runs for both types, after the result is sent or the browser is launched.
        resetLoading()
    }

    override fun onShowcaseClosed() {
        when (watchOnlyParams.type) {
            WatchOnlyDialogType.IMPORT -> {
                // Uses the same key the message declares as clickButtonsRequestCode, so one
                // listener can tell the two IMPORT buttons apart by the button_clicked value.
                sendResult("watch_only_info_request", bundleOf("button_clicked" to "main_button_result"))
                resetLoading()
            }
            // For OTHERS, closing sends no result, as opening also sends none for this type.
            WatchOnlyDialogType.OTHERS -> resetLoading()
        }
    }
}
