package app.tokenlist

import app.network.NetworkConfig
import currency.Currency
import io.lanrerex.android.data.entities.token.TokenModel
import kotlinx.coroutines.flow.Flow

/**
 * The wallets' tokens with balances and prices in the currency, keyed by wallet address; a null
 * chain means all networks (implemented by TokenAssetsUseCaseImpl).
 */
interface GetAssetsUseCase {
    fun assetsFlow(currency: Currency, chain: NetworkConfig?, walletAddresses: List<String>): Flow<Map<String, List<TokenModel>>>
}
