/*
 * Posts one price request for a fixed token list, chain and currency code, and wraps the response
 * for the caller. An empty token list sends no request and returns an empty list.
 */
package app.prices

import app.common.ext.asyncSafe
import currency.Currency
import io.lanrerex.android.data.prices.impl.model.AlbeRioBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

class CustomRequestsFetcher(
    private val tokens: List<String>,
    private val repository: TokensPricesRepositoryImpl,
    private val chainId: Int,
    private val request: Currency
) {

    suspend fun CoroutineScope.fetch(): List<Deferred<Pair<Int, Map<String, String>>?>> {
        val jobs = arrayListOf<Deferred<Pair<Int, Map<String, String>>?>>()

        if (tokens.isNotEmpty()) {
            val body = AlbeRioBody(tokens = tokens, currency = request.code)
            // The call finishes here, before asyncSafe is reached, so the returned Deferred only
            // pairs chainId with a response already received.
            val response = repository.api.postAlbeRio(chainId, body)
            jobs.add(asyncSafe { Pair(chainId, response) })
        }

        return jobs
    }
}
