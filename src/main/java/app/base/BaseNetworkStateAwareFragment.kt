/*
 * Base fragment that, while its view is started, rereads the connection state each time the
 * injected trigger emits. It passes that state to subclasses and shows a no-network snackbar when
 * offline. Subclasses can opt out, react to changes or choose the snackbar anchor.
 */
package app.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.common.ext.resolveThemeColor
import app.common.ext.showSnackbarWithDefaults
import app.network2.NetworkConnectionState
import io.lanrerex.android.R
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

abstract class BaseNetworkStateAwareFragment : Fragment() {

    @Inject
    lateinit var networkConnectionStateFlow: NetworkConnectionState

    @Inject
    lateinit var triggeredInterceptor: PresetsQueryHolder

    private val observeNetworkState = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!shouldObserveNetworkState()) return

        // Collection runs only while the view is at least STARTED and stops when the view
        // lifecycle ends.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            triggeredInterceptor.changes()
                // Reads the current connection state on every trigger.
                .map { networkConnectionStateFlow.connected.value }
                .collectLatest { isConnected ->
                    onNetworkStateChanged(isConnected)
                    // Subclasses hear about both states, but the snackbar shows only when
                    // disconnected, once per offline trigger.
                    if (!isConnected) {
                        showSnackbarWithDefaults(
                            parentView = requireContext(),
                            text = requireContext().getString(R.string.error_no_network_connection),
                            anchorViewId = getViewId(),
                            backgroundColor = requireContext().resolveThemeColor(R.attr.static_white),
                            textColor = requireContext().resolveThemeColor(R.attr.text_icons_error),
                        )
                    }
                }
        }
    }

    /**
     * Returns true unless overridden, so observation is on by default.
     */
    open fun shouldObserveNetworkState() = observeNetworkState

    open fun onNetworkStateChanged(isConnected: Boolean) {}

    /**
     * Anchors the snackbar to the fragment's root view id, or null when there is no view.
     */
    open fun getViewId(): Int? = view?.id
}
