/*
 * Builds rows for a wallet's hidden tokens. build keeps the non-native tokens that a list setting
 * or the user hides, fetches token data for them once per network, and maps each one to a row with
 * icons, amounts and provider images. The use case supplies the repositories and the image
 * resolver, and the filter inputs are fixed at construction.
 */
package app.hiddentokens

import app.common.ext.asyncSafe
import app.common.ext.isZero
import app.data.entity.HiddenEntity
import app.network.NetworkConfig
import app.settings4.AssetsListGlobalSettings
import io.lanrerex.android.data.entities.token.TokenModel
import io.lanrerex.android.data.entities.token.is1inchStakingToken
import kotlinx.coroutines.CoroutineScope
import ui.cells.HiddenTokenItem as TokenItem
import java.math.BigDecimal

class HiddenTokensBuilder(
    private val useCase: HiddenTokensUseCaseImpl,
    private val tokens: List<TokenModel>,
    private val showNativeTokens: Boolean,
    private val settings: AssetsListGlobalSettings,
    private val hiddenTokens: List<HiddenEntity>,
    private val chainFilter: NetworkConfig?
) {

    suspend fun build(scope: CoroutineScope): List<TokenItem> {
        // A token counts as tracked only when one entry has both its address and its chain id.
        val assetsSettingsView =
            useCase.assetsSettingsRepository.getAllTokens().groupBy { it.assetAddress }

        // initial filter
        val visibleTokens = tokens.filter { token ->
            // Zero-balance tokens stay only when they are tracked in the assets settings
            val isTracked = assetsSettingsView[token.address]?.any { it.chainId == token.chainId } == true
            // A zero-balance token goes on to the checks below only if it is tracked and is either
            // non-native or native tokens are allowed.
            if (token.assetModel?.assetBalance.isZero()
                && !((!token.isNative || showNativeTokens) && isTracked)
            ) {
                return@filter false
            }
            // hidden by the small balance setting
            val balanceInAppCurrency = token.assetModel?.assetBalanceInAppCurrency ?: BigDecimal.ZERO
            // For example, with the setting on, 0.40 in app currency counts as small and 1.00 does
            // not.
            val isSmallBalance = settings.isSmallBalancesHidden && balanceInAppCurrency < BigDecimal.ONE
            // hidden because the token is not listed
            val nonListedTokens = !settings.isNonListedShown && token.type.isUnlisted()
                    && !token.is1inchStakingToken()
            // hidden by the user
            val isCustomHidden = hiddenTokens.any {
                it.assetAddress == token.address && it.chainId == token.chainId
            }
            // Only non-native tokens hidden by at least one rule are kept.
            !token.isNative && (isSmallBalance || nonListedTokens || isCustomHidden)
        }

        // The lookups for all networks start before any is awaited, so they run concurrently.
        val ids = visibleTokens.groupBy({ it.chainId }, { it.address })
        val data = ids.mapValues { (chainId, tokenIds) ->
            scope.asyncSafe {
                useCase.tokensRepository.getTokensForIds(chainId, tokenIds)
            }
        }.mapValues { it.value.await() }

        val tokenItems = visibleTokens.map {
            val results = data[it.chainId]?.get(it.address)

            // Staking tokens get no provider images.
            val providerImages = if (it.is1inchStakingToken()) {
                emptyList()
            } else {
                useCase.tokenListProvider.getProviderImages(isSingle = true, providers = results)
            }

            // The network icon appears only without a chain filter, when rows may mix networks.
            TokenItem(
                chainIcon = if (chainFilter == null) NetworkConfig.fromChainId(it.chainId).iconRes else null,
                name = it.name,
                address = it.address,
                chainId = it.chainId,
                amounts = TokenItem.TokenAmounts(
                    it.assetModel?.formattedBalanceInNativeToken ?: "",
                    it.assetModel?.formattedBalanceInAppCurrency ?: "",
                    null,
                    null
                ),
                icon = it.getTokenImage(),
                providerImages = providerImages
            )
        }

        return tokenItems
    }


}
