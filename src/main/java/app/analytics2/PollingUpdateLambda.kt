package app.analytics2

import app.network.NetworkConfig

/**
 * Refreshes gas prices for the given network on each poll.
 */
internal class PollingUpdateLambda(val `this$0`: PollingViewModel, val `$request`: NetworkConfig) :
    suspend () -> Unit {
    override suspend operator fun invoke() {
        `this$0`.pridaVoRepository.refresh(`$request`)
    }
}
