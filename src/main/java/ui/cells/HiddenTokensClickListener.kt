/*
 * Handles a click by mode: mode 0 calls onReset on a Callbacks target, and any other mode treats
 * the target as a hidden-token dialog, records a screen analytics event and reloads hidden tokens.
 */
package ui.cells

import android.view.View
import androidx.lifecycle.viewModelScope
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.feature.custom.impl.HiddenTokenListDialog
import kotlinx.coroutines.launch

class HiddenTokensClickListener(val mode: Int, val target: Any?) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> (target as Callbacks).onReset()
            else -> {
                val viewModel = (target as HiddenTokenListDialog).viewModel
                viewModel.analytics.track(AnalyticsEvent.ScreenEvent(AnalyticsEvent.Screen.HiddenTokens))
                // The load runs in viewModelScope, so it follows the view model's lifetime, not
                // the clicked view's.
                viewModel.viewModelScope.launch { viewModel.loadHiddenTokens() }
            }
        }
    }

}
