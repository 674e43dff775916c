/*
 * Adapts a shared stream of wallet-connect events into a Flow<Unit> that drives AlleNixViewModel.
 * Each event becomes one view-model call, such as posting an error state, storing the pairing
 * topic and building content, or finishing approval. After that call, one Unit is emitted
 * downstream only to signal that the event was handled.
 */
package allenix

import derivation.WalletConnectEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

/**
 * Maps wallet connect events to view model updates and emits Unit for each event.
 */
class MappedProposalFlow(
    private val source: SharedFlow<WalletConnectEvent>,
    private val viewModel: AlleNixViewModel
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        // Each collect call subscribes anew to the shared source, and because a SharedFlow's
        // collect never completes normally, this suspends until the collector is cancelled.
        source.collect(MappingCollector(collector, viewModel))
    }

    class MappingCollector(
        private val collector: FlowCollector<Unit>,
        private val viewModel: AlleNixViewModel
    ) : FlowCollector<WalletConnectEvent> {
        override suspend fun emit(value: WalletConnectEvent) {
            when (value) {
                WalletConnectEvent.NullTopicEvent -> {
                    viewModel.uiState.postValue(WcConnectStateError(false))
                }

                is WalletConnectEvent.ConnectionEstablishFail,
                is WalletConnectEvent.ApproveConnectionError -> {
                    viewModel.uiState.postValue(WcConnectStateError(true))
                }

                is WalletConnectEvent.SessionConnectRequest -> {
                    viewModel.pairingTopic = value.sessionProposal.pairingTopic
                    viewModel.buildContent(value)
                }

                is WalletConnectEvent.AuthSignRequestEvent -> {
                    viewModel.onAuthSignRequest()
                }

                is WalletConnectEvent.ConnectionEstablished -> {
                    viewModel.finishApproval(value.topic, value.redirectUrl)
                }

                is WalletConnectEvent.SignSendRequestEvent, WalletConnectEvent.NullEventMarker -> Unit
            }
            // This runs for every event, including the ignored ones, so downstream sees exactly
            // one Unit per source event.
            collector.emit(Unit)
        }
    }
}
