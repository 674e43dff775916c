/*
 * Records an analytics event when detailed info is clicked. It first looks up the token for the
 * quote's token address on the current swap chain. It then tracks the chain id and name, the token
 * address and code, the input amount, the wallet address, the capitalized swap mode and the quoted
 * to-amount.
 */
package app.swap2

import app.common.ext.capitalized
import app.quote.QuoteState
import app.swap.ButtonState
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.data.model.SwapMode
import kotlinx.coroutines.CoroutineScope

internal class DetailedInfoClickTask(
    private val viewModel: IxtaTorViewModel,
    private val tokenInput: QuoteState,
    private val quoteResult: ButtonState,
    private val swapMode: SwapMode
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        with(viewModel) {
            // If the lookup finds no token, the event carries an empty token code. A missing
            // wallet address likewise becomes an empty string.
            val token = getTokenByAddressUseCase.queryTokens(
                tokenInput.tokenAddress(),
                null,
                appSettingsRepository.getSwapChain()
            )
            analytics.track(
                AnalyticsEvent.DetailedInfoClicked(
                    appSettingsRepository.getSwapChain().chainId,
                    tokenInput.tokenAddress(),
                    token?.code ?: "",
                    tokenInput.amount(),
                    appSettingsRepository.getSwapChain().name,
                    appSettingsRepository.getWalletAddress() ?: "",
                    swapMode.name.capitalized(),
                    quoteResult.data.toAmount
                )
            )
        }
    }
}
