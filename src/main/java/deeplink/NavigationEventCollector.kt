/*
 * Turns WalletConnect sign requests into a move to the confirmation screen, with the argument
 * bundle built through the helper's use case.
 */
package deeplink

import android.os.Bundle
import app.util4.TransitionHolder
import derivation.WalletConnectEvent
import io.lanrerex.android.R
import io.lanrerex.android.presentation.base.NavDirectionsImpl

class NavigationEventCollector(
    private val navigationHelper: NavigationHelper,
) {
    /**
     * Only SignSendRequestEvent and AuthSignRequestEvent navigate; any other event returns with no
     * effect. A null bundle from either mapper throws IllegalStateException naming the peer or
     * domain.
     */
    suspend fun collect(event: WalletConnectEvent) {
        val bundle = when (event) {
            is WalletConnectEvent.SignSendRequestEvent -> {
                navigationHelper.wc2SignSendUseCase.mapSignSendRequest(event.signSendRequest)
                    ?: error("Failed to form bundle ${event.signSendRequest.peerMetaData?.name}")
            }

            is WalletConnectEvent.AuthSignRequestEvent -> {
                navigationHelper.wc2SignSendUseCase.mapAuthSignRequest(event.signAuthRequest)
                    ?: error("Failed to form bundle ${event.signAuthRequest.payloadParams.domain}")
            }

            else -> return
        }

        // Passes walletsFragment as the origin, with slide animations, and wc2ConfirmScreen as the
        // target.
        navigationHelper.navigate(
            fromResId = R.id.walletsFragment,
            directions = NavDirectionsImpl(R.id.wc2ConfirmScreen, bundle),
            options = TransitionHolder.SLIDE_ANIMATIONS,
        )
    }
}
