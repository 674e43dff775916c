/*
 * Forwards to the collector the assets map stream for a single wallet, taken from the holder's use
 * case.
 */
package tokens.flows

import app.network.NetworkConfig
import currency.Currency
import io.lanrerex.android.data.entities.token.AssetModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend inline fun FlowCollector<Map<String, AssetModel>>.walletAssetsFlow(
    holder: GetWalletAssetsUseCaseImpl,
    network: NetworkConfig,
    walletAddress: String,
    currency: Currency,
) {
    // The cast requires assetsUseCase to be a TokenAssetsUseCaseImpl; any other implementation
    // throws ClassCastException.
    val flow = holder.assetsUseCase as TokenAssetsUseCaseImpl
    // emitAll suspends this collector until the inner flow completes.
    emitAll(
        flow(
            currency = currency,
            networkConfig = network,
            accounts = listOf(walletAddress),
        ).firstAssetsFlow()
    )
}
