/*
 * Maps each wallet identifier from a StateFlow to a ButtonsVisibility pair, in the order they
 * arrive. Collection is handed to the source flow with a private collector that maps each value.
 * Nothing is cached, so every value, and every new collect, reads the repositories again.
 */
package tokendetails2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class MappingFlow(
    private val flow: StateFlow<String?>,
    private val viewModel: TokenDetailsViewModel,
) : Flow<ButtonsVisibility> {
    override suspend fun collect(collector: FlowCollector<ButtonsVisibility>) {
        flow.collect(MappingFlowCollector(collector, viewModel))
    }

    private class MappingFlowCollector(
        private val collector: FlowCollector<ButtonsVisibility>,
        private val viewModel: TokenDetailsViewModel
    ) : FlowCollector<String?> {
        override suspend fun emit(value: String?) {
            // A null wallet maps to (false, false) without touching any repository.
            val wallet = value ?: return collector.emit(ButtonsVisibility(false, false))

            if (viewModel.coinRepository.isStakingToken(
                    viewModel.chainRef,
                    viewModel.arguments.tokenAddress,
                    wallet
                )
            ) {
                return collector.emit(ButtonsVisibility(false, false))
            }

            val wallets = viewModel.walletsRepository.getWallet(wallet)
            // A wallet the repository cannot find counts as not the user's, just like a
            // public-only one, because null == false is false.
            val isUserWallet = wallets?.isPublicOnly() == false
            val swapAllowed = viewModel.featureBlockedRepository.isSwapAllowed()
            val buyAllowed = isUserWallet && swapAllowed
            collector.emit(ButtonsVisibility(isUserWallet, buyAllowed))
        }
    }
}
