package app.wallet.usecase

import app.data.entity.HiddenEntity
import app.network.NetworkConfig
import app.settings3.AssetsSettingsRepository
import currency.Currency
import io.lanrerex.android.data.entities.token.TokenModel
import io.lanrerex.android.domain.model.WalletBalanceDomain
import kotlinx.coroutines.flow.Flow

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
}
