/*
 * Streams the tokens observed for a wallet address into the given collector.
 */
package app.swap2

import io.lanrerex.android.data.entities.token.TokenModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull

internal class PresetsFlatMapLatest(
    private val presets: PresetsQueryViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<TokenModel>,
        params: WalletAddress
    ) {
        // Null emissions are dropped, so the collector only sees found tokens.
        val source = presets.getTokenByAddressUseCase.observeTokens(
            network = null,
            tokenAddress = params.address,
        )
            .filterNotNull()

        // Suspends until the token flow ends or is cancelled.
        collector.emitAll(source)
    }
}
