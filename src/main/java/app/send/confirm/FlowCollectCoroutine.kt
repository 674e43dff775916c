/*
 * Calls the view model's applyFee with null fee and id and true, ignoring the collector.
 */
package app.send.confirm

import kotlinx.coroutines.flow.FlowCollector

class FlowCollectCoroutine(
    private val viewModel: SendConfirmationViewModel,
) {
    suspend fun run(unused: FlowCollector<Any?>) {
        viewModel.applyFee(null, null, true)
    }
}
