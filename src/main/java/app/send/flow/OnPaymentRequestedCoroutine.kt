/*
 * Applies an incoming payment request to the send view model. It selects the request's network and
 * token, records the selection in analytics, checks the receive address and then sets the parsed
 * amount, in that order.
 */
package app.send.flow

import app.network.NetworkConfig
import app.parse.AmountParser
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.domain.send.api.model.PaymentRequest
import io.lanrerex.android.presentation.ui.send.main.SendViewModel

internal suspend fun onPaymentRequestedCoroutine(request: PaymentRequest, viewModel: SendViewModel) {
    val chain = NetworkConfig.fromChainId(request.chainId)
    viewModel.selectNetwork(chain, request.tokenAddress)
    viewModel.networkSelectionTracker
        .trackNetworkSelected(chain, AnalyticsEvent.Screen.Send)

    viewModel.checkReceiveAddress(request.receiveAddress)

    val amount = AmountParser.parse(request.amount)
    viewModel.setAmount(amount)
}
