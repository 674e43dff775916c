/*
 * Handles a tap on one delay option row. It takes the tapped item's seconds and saves them into
 * the dialog's view model settings. It then tracks an analytics event, posts a result and closes
 * the dialog.
 */
package io.lanrerex.android.presentation.ui.settings.security

import android.view.View
import androidx.core.os.bundleOf
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.common.ext.setBottomSheetResult
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.databinding.ItemSelectBinding
import app.passcode.SettingsItem

class PasscodeDelayClickListener(
    val holder: AdapterDelegateViewBindingViewHolder<SettingsItem, ItemSelectBinding>,
    val dialog: PasscodeDelaySettingsDialog
) : View.OnClickListener {
    // Stores the chosen delay, reports it and hands the result back before closing
    override fun onClick(v: View) {
        // The holder's current item is read at click time, so a recycled row acts on the option it
        // is bound to now.
        val item = holder.item
        val viewModel = dialog.viewModel
        val delay = item.section.seconds
        viewModel.securitySettings.failedAttempts = delay
        viewModel.analyticsTracker.track(AnalyticsEvent.PasscodeDelay(delay))
        // SecurityFragment listens for this exact key, so both strings must stay identical; the
        // bundle only carries true.
        dialog.setBottomSheetResult(
            "passcode_delay_request_key",
            bundleOf("passcode_delay_request_key" to true)
        )
        dialog.navigator.back()
    }
}
