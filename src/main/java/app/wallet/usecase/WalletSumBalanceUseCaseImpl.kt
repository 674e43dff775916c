package app.wallet.usecase

import app.assets.db.AssetDao
import app.data.entity.HiddenEntity
import app.network.NetworkConfig
import app.settings3.AppSettingsRepository
import app.settings3.AssetsSettingsRepository
import app.tokenlist.GetAssetsUseCase
import currency.Currency
import io.lanrerex.android.data.entities.token.TokenModel
import io.lanrerex.android.domain.model.WalletBalanceDomain
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow

class WalletSumBalanceUseCaseImpl(
    override val appSettingsRepository: AssetsSettingsRepository,
    private val settingsRepository: AppSettingsRepository,
    private val assetDao: AssetDao,
    private val getAssetsUseCase: GetAssetsUseCase,
) : WalletSumBalanceUseCase {

    override val currency: Currency
        get() = settingsRepository.currencyFlow.value

    override fun hiddenAssetsFlow(network: NetworkConfig?): Flow<List<HiddenEntity>> =
        if (network == null) assetDao.observeHiddenAssets() else assetDao.observeHiddenAssetsByChain(network.chainId)

    override fun assetsFlow(
        currency: Currency,
        network: NetworkConfig?,
        walletAddresses: List<String>,
    ): Flow<Map<String, List<TokenModel>>> = getAssetsUseCase.assetsFlow(currency, network, walletAddresses)

    /**
     * Hidden tokens, unsafe custom tokens and tokens without a positive balance add nothing.
     */
    override fun sumBalance(
        walletAddress: String,
        currency: Currency,
        tokens: List<TokenModel>,
        hidden: Set<HiddenEntity>,
    ): WalletBalanceDomain {
        val sum = tokens
            .asSequence()
            .filter(ExcludedTokenFilter(hidden))
            .filter(NonCustomTokenFilter)
            .filter(PositiveBalanceFilter)
            .fold(BigDecimal.ZERO) { acc, token ->
                acc + (token.assetModel?.assetBalanceInAppCurrency ?: BigDecimal.ZERO)
            }
        return WalletBalanceDomain(walletAddress, sum, currency)
    }
}
