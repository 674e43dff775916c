/*
 * Builds an options popup for the details screen and posts it through the view model; a nested
 * handler then acts on the chosen entry. When a hash exists, a hide entry may be appended first,
 * and a report entry is always appended after it. Choice 0 opens a report page and logs an
 * analytics event. Choice 1 launches a hide job for the sent token.
 */
package history.details.jobs

import android.view.Gravity
import android.view.View
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.feature.history.impl.details.HistoryDetailsViewModel
import popup.ActionMenuItem
import popup.OptionsMenuPopup
import app.util4.BrowserLauncher
import tokens.flows.DetailsHiddenStateUseCaseImpl

internal class MenuClickCoroutine(
    private val txHash: String?,
    private val viewModel: HistoryDetailsViewModel,
    private val walletAddress: String,
    private val items: MutableList<ActionMenuItem>,
    private val anchorView: View,
) {

    suspend fun run() {
        // Without a hash no hide entry is built. The tracker must be the hidden-state
        // implementation, or the cast throws.
        txHash?.let {
            (viewModel.transactionTracker as DetailsHiddenStateUseCaseImpl).getPopupMenuItemForHiddenState(
                1,
                it, walletAddress, viewModel.getChain()
            )?.let { hideItem -> items.add(hideItem) }
        }

        // Entries are appended to the caller's list, so running twice with the same list adds them
        // again.
        items.add(
            ActionMenuItem(
                0,
                iconResId = R.drawable.ic_report_24,
                iconTintResId = R.attr.text_icons_main,
                textColor = R.attr.text_icons_gray_500,
                text = viewModel.context.getString(R.string.action_report)
            )
        )

        val menuItemClickHandler = MenuItemClickHandler(viewModel)

        viewModel.postMessage(
            OptionsMenuPopup(
                anchorView = anchorView,
                items = items,
                gravity = Gravity.BOTTOM,
                onItemClickListener = menuItemClickHandler
            )
        )
    }

    class MenuItemClickHandler(private val viewModel: HistoryDetailsViewModel) : (Int) -> Unit {
        override fun invoke(position: Int) {
            when (position) {
                0 -> {
                    BrowserLauncher.openCustomTab(
                        viewModel.context, "https://www.chainabuse.com/report?source=1inch-android"
                    )
                    viewModel.analytics.track(AnalyticsEvent.ChainAbuseReport)
                }

                1 -> {
                    // With no sent token address, this choice returns without doing anything.
                    val tokenAddress = viewModel.currentDetails?.sendTxMeta?.tokenAddress ?: return

                    // A missing current address is passed on as an empty string.
                    val address = viewModel.appSettingsRepository.currentAddress().orEmpty()

                    // Hiding runs in a job started by the view model, not inside this click
                    // callback.
                    viewModel.launchJob {
                        OnHideClickedJob(viewModel, tokenAddress, address).run()
                    }
                }
            }
        }
    }
}
