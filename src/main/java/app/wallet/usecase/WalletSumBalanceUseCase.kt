package app.wallet.usecase

import app.data.entity.HiddenEntity
import app.network.NetworkConfig
import app.settings3.AssetsSettingsRepository
import currency.Currency
import io.lanrerex.android.data.entities.token.TokenModel
import io.lanrerex.android.domain.model.WalletBalanceDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

/**
 * The total balance of a wallet in the app currency: the sum over its visible tokens.
 */
interface WalletSumBalanceUseCase {
    /** Asset list settings: a change of them sums the balances again. */
    val appSettingsRepository: AssetsSettingsRepository

    val currency: Currency

    /** Tokens the user hid on [network], or on all networks when null; they are left out of the sum. */
    fun hiddenAssetsFlow(network: NetworkConfig?): Flow<List<HiddenEntity>>

    /** The wallets' tokens with their balances, by wallet address. */
    fun assetsFlow(currency: Currency, network: NetworkConfig?, walletAddresses: List<String>): Flow<Map<String, List<TokenModel>>>

    fun sumBalance(walletAddress: String, currency: Currency, tokens: List<TokenModel>, hidden: Set<HiddenEntity>): WalletBalanceDomain

    /** The total of one wallet on all networks, summed again when its tokens or settings change. */
    fun observeSumBalance(walletAddress: String): Flow<WalletBalanceDomain?> =
        appSettingsRepository.getAppSettingsFlow()
            .transformLatest(AssetsFlatMapTransform(this, null))
            .transformLatest(TokensFlatMapTransform(this, null, listOf(walletAddress)))
            .map { it[walletAddress] }
}
