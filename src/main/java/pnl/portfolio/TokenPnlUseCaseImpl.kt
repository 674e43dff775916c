/*
 * Provides per-token profit labels for one wallet as a Flow. After three guard checks it observes
 * the wallet's per-token PnL list and turns each emission into a map from token address to labels.
 * Each label holds the chain id and the raw fiat profit. It also holds a combined text of the
 * percent and abbreviated dollar profit, a tint derived from the percent, and a matching arrow
 * icon.
 */
package pnl.portfolio

import android.app.Application
import app.common.ext.MathPrecision
import app.network.NetworkConfig
import app.numberformat.NumberFormatter
import app.portfolio.PortfolioRepository
import app.settings3.PortfolioSettingsRepository
import app.util4.ChartFormatters
import crypto.signature.ChartPeriod
import io.lanrerex.android.R
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import app.portfolio.model.PnlByToken
import balancefilter.TokenPnlUseCase
import balancefilter.TokenLabel
import wallets.WalletsRepository

class TokenPnlUseCaseImpl(
    private val application: Application,
    private val portfolioRepository: PortfolioRepository,
    private val walletsRepository: WalletsRepository,
    private val settingsRepository: PortfolioSettingsRepository,
) : TokenPnlUseCase {

    /**
     * This entry point always passes a non-null network, so the enabled-chain check always runs
     * for it.
     */
    override fun balanceFilterFlow(network: NetworkConfig, address: String, period: ChartPeriod) =
        observeTokenPnl(network, address, period)

    fun observeTokenPnl(
        chain: NetworkConfig?,
        walletAddress: String?,
        period: ChartPeriod
    ): Flow<Map<String, List<TokenLabel>>> {
        // A null wallet, a disabled chain or a deleted wallet each give a flow that emits one
        // empty map and completes, without querying the repository.
        if (walletAddress == null)
            return flowOf(hashMapOf())
        if (chain != null && !settingsRepository.isChainEnabled(chain))
            return flowOf(hashMapOf())
        if (walletsRepository.isWalletDeleted(walletAddress))
            return flowOf(hashMapOf())

        // A null chain yields a null chainId, which is passed unchanged to observeBalances.
        // groupBy keeps keys in first-seen order, and an address found in several items maps to
        // one label per item, in list order.
        val chainId = chain?.chainId

        // Keys are the token addresses, as the token lists look their labels up; an empty list
        // emits an empty map.
        return portfolioRepository.observeBalances(
            walletAddress = walletAddress,
            chainId = chainId,
            period = period
        ).map { pnlList: List<PnlByToken> ->
            pnlList
                .groupBy { it.tokenAddress }
                .mapValues { (_, tokens) ->
                    tokens.toTokenPnlItems()
                }
        }
    }

    private fun List<PnlByToken>.toTokenPnlItems(): List<TokenLabel> {
        return map { item ->
            val pnlTextColor = ChartFormatters.profitColor(item.profitPercent, R.attr.text_icons_gray_500)

            // profitFiat is turned into a BigDecimal through its string form, then abbreviated
            // with letters and a "$" sign.
            val profitFiatText = NumberFormatter.formatAbbreviated(
                item.profitFiat.toString().toBigDecimal(), MathPrecision.LETTERS, "$"
            )

            // This uses the same rounding as PortfolioPnlMapper: absolute value, two places
            // half-up, trailing zeros stripped, and whole numbers printed without a point or
            // exponent. For example, -2.5 becomes 2.50, then 2.5, printed "2.5".
            val percent = BigDecimal(abs(item.profitPercent))
                .setScale(2, RoundingMode.HALF_UP)
                .stripTrailingZeros()

            val pnlPercentStr = if (percent.scale() <= 0) {
                percent.toBigInteger().toString()
            } else {
                percent.toPlainString()
            }

            // The label keeps the raw profitFiat alongside the formatted text.
            TokenLabel(
                chainId = item.chainId,
                profitFiat = item.profitFiat,
                profitPercentFiat = ChartFormatters.formatProfit(
                    percent = pnlPercentStr,
                    profitFiat = profitFiatText
                ),                profitTint = pnlTextColor,
                profitArrowDrawable = ChartFormatters.profitArrowIcon(
                    application,
                    item.profitPercent,
                    pnlTextColor
                )
            )
        }
    }
}
