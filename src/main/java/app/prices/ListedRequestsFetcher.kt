/*
 * Requests prices for one chain in the given currency code, sending no token list. It returns a
 * one-element list that pairs chainId with the response.
 */
package app.prices

import app.common.ext.asyncSafe
import currency.Currency
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

class ListedRequestsFetcher(
    private val repository: TokensPricesRepositoryImpl,
    private val chainId: Int,
    private val request: Currency
) {

    suspend fun CoroutineScope.fetch(): List<Deferred<Pair<Int, Map<String, String>>?>> {
        val jobs = mutableListOf<Deferred<Pair<Int, Map<String, String>>?>>()

        // This finishes before asyncSafe is called, so the Deferred wraps a response already
        // received.
        val response = repository.api.getAlbeRio(chainId, request.code)
        jobs.add(asyncSafe { Pair(chainId, response) })

        return jobs
    }
}
