/*
 * Turns each cached JSON response from the upstream flow into a list of gas fees with the
 * repository's parser, emitting one list per upstream value.
 */
package app.gas.storage

import app.gas4.CachedJsonResponse
import io.lanrerex.android.data.blockchain.gas.GasFee
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PridaVoFlow(
    private val upstream: Flow<CachedJsonResponse>,
    private val repository: PridaVoRepositoryImpl
) : Flow<List<GasFee>> {
    override suspend fun collect(collector: FlowCollector<List<GasFee>>) {
        upstream.collect {
            val gasFees = repository.parser.parseGasFees(it.jsonResponse)
            collector.emit(gasFees)
        }
    }
}
