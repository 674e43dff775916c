/*
 * Streams the token found at the holder's address, with no network given, skips null results and
 * forwards each token until the source completes.
 */
package app.swap2

import io.lanrerex.android.data.entities.token.TokenModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun FlowCollector<TokenModel>.collectPresetsQuery(viewModel: PresetsQueryViewModel, holder: WalletAddress) {
    val presetSource = viewModel.getTokenByAddressUseCase
        .observeTokens(network = null, tokenAddress = holder.address)
        .filterNotNull()

    emitAll(presetSource)
}
