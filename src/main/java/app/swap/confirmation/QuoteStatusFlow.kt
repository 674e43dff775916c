/*
 * Builds the swap-state stream for the confirmation screen from four view model sources: outgoing
 * tx count, gas fee, deadline and selected tokens. Nothing is emitted until each source has
 * emitted once; after that, any new value from one source sends the latest four, together with
 * fixed quote data, to SwapStatusFlowCombiner, whose result goes to this collector.
 */
package app.swap.confirmation

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import app.quote.SwapState
import refresh.RefreshEvent

internal suspend fun FlowCollector<SwapState>.collectQuoteStatus(
    viewModel: SwapConfirmationViewModel,
    event: RefreshEvent,
) {
        with(viewModel) {
            val balanceFlow = balanceRepository.getOutgoingTxCountFlow(
                walletAccount = walletAccount,
                fromTokenAddress = quote.fromTokenAddress,
                walletAddress = walletAddress
            )
            // Gas fee values that GasFeeComparator judges equal to the previous one are dropped,
            // so they produce no new state.
            val gasPriceFlow = gasFeeFlow.distinctUntilChanged(GasFeeComparator)
            val allFlow = combine(
                balanceFlow,
                gasPriceFlow,
                deadline,
                selectedTokens
            ) { hasEnoughBalanceToSendTx, gasFee, deadline, selectedTokens ->
                SwapStatusFlowCombiner(
                    quote = quote,
                    hasEnoughBalanceToSendTx = hasEnoughBalanceToSendTx,
                    priceImpact = priceImpact,
                    gasFeeToken = gasFeeToken,
                    gasFee = gasFee,
                    hasEnoughNativeTokens = hasEnoughNativeTokens,
                    deadline = deadline,
                    selectedTokens = selectedTokens
                )
            }
            // Suspends until the combined flow ends, forwarding every state it yields.
            emitAll(allFlow)
    }
}
