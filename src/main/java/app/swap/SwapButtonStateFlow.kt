/*
 * Turns each swap snapshot (network, wallet, approval history) into a button state for one fixed
 * quote request. It emits null when there is no request or when either token cannot be resolved on
 * that network. SwapButtonStateFlow is cold: each collect wraps the downstream collector in
 * SwapButtonStateCollector and collects upstream. As a result, the token lookups and
 * createSwapState run again for every upstream emission.
 */
package app.swap

import io.lanrerex.android.data.entities.token.TokenModel
import io.lanrerex.android.data.history.api.model.HistoryListItem
import io.lanrerex.android.data.wallets.api.model.WalletData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.network.NetworkConfig
import app.quote.QuoteState
import java.math.BigDecimal

class SwapButtonStateFlow(
    private val upstream: Flow<SwapStateInteractor.SwapStateData>,
    private val request: QuoteState?,
    private val useCase: SwapStateInteractor
) : Flow<ButtonState?> {
    override suspend fun collect(collector: FlowCollector<ButtonState?>) {
        upstream.collect(SwapButtonStateCollector(collector, request, useCase))
    }

    class SwapButtonStateCollector(
        private val collector: FlowCollector<ButtonState?>,
        private val request: QuoteState?,
        private val useCase: SwapStateInteractor
    ) : FlowCollector<SwapStateInteractor.SwapStateData> {
        override suspend fun emit(value: SwapStateInteractor.SwapStateData) {
            val network: NetworkConfig = value.network
            // A missing request returns before any token lookup, so the lookups below can
            // dereference it.
            if (this.request == null) {
                this.collector.emit(null)
                return
            }
            val fromTokenModel: TokenModel? =
                useCase.getTokenByAddressUseCase.queryTokens(network, this.request.fromTokenAddress())
            if (fromTokenModel == null) {
                this.collector.emit(null)
                return
            }
            val swapPreview: TokenModel? =
                useCase.getTokenByAddressUseCase.queryTokens(network, this.request.toTokenAddress())
            if (swapPreview == null) {
                this.collector.emit(null)
                return
            }

            val data: SwapPreview = useCase.createSwapState(
                network, this.request, fromTokenModel, swapPreview
            )

            val wallet: WalletData? = value.wallet
            val approves: List<HistoryListItem> = value.approves
            // The request amount is in the token's smallest units, and movePointLeft scales it by
            // the token's decimals, e.g. 1500000 with 6 decimals becomes 1.5, matching the scale
            // used for balance and allowance below.
            val amount: BigDecimal =
                this.request.queryData.amount.movePointLeft(fromTokenModel.decimals)
            val hasFee: Boolean = data.showFee

            // Missing asset data counts as zero, so any positive amount then falls into the
            // insufficient-balance branch.
            val allowance = fromTokenModel.assetModel?.assetAllowance ?: BigDecimal.ZERO
            val balance = fromTokenModel.assetModel?.assetBalance ?: BigDecimal.ZERO
            val tokenAddress = fromTokenModel.address

            // Branches are tried top to bottom and the first match wins, so a missing wallet
            // outranks a zero amount, and a zero amount outranks insufficient balance even when
            // the balance is also zero.
            this.collector.emit(
                when {
                    wallet == null -> ButtonStateNoData(data)

                    wallet.isPublicOnly -> ButtonStatePublicOnly(data)

                    amount.compareTo(BigDecimal.ZERO) == 0 -> ButtonStateZeroAmount

                    amount > balance -> ButtonStateInsufficientBalance(data)

                    tokenAddress != null && useCase.hasAllowanceChange(
                        tokenAddress, approves
                    ) -> ButtonStateAllowanceNeeded(data)

                    hasFee -> SwapButtonStateNotice(data, 0)

                    else -> {
                        // Reached only when no fee is shown, and tokenAddress may still be null
                        // here; a pending approve covering the amount is checked before the
                        // current allowance.
                        val pendingAllowance: BigDecimal =
                            useCase.getApproveAmount(network, tokenAddress, approves)
                        when {
                            pendingAllowance >= amount -> SwapButtonStateNotice(data)

                            amount > allowance -> ButtonStateWarning(data)

                            else -> SwapButtonStateNotice(data)
                        }
                    }
                }
            )
        }
    }
}
