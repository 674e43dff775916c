/*
 * Fetches balances for a list of addresses in parallel and merges them, formatted, into the view
 * model's balances map. invoke opens a supervisorScope and hands it to BalanceFetchBlock.
 * BalanceFetchBlock starts one async request per address through viewModel.balanceFetcher. It then
 * awaits the requests in list order, formats each with the view model's currency code, and writes
 * a new map to viewModel.balances.
 */
package app.derivation

import app.common.ext.MathPrecision
import app.numberformat.NumberFormatter
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope

internal class DerivationBalanceFetcher(private val viewModel: DerivationViewModel) {

    suspend operator fun invoke(addresses: List<String>) = supervisorScope {
        BalanceFetchBlock(addresses, viewModel).fetch(this)
    }

    private class BalanceFetchBlock(
        private val addresses: List<String>,
        private val viewModel: DerivationViewModel
    ) {

        suspend fun fetch(scope: CoroutineScope) {
            // Every request is started before the first await, so the fetches overlap. A failed
            // request rethrows at its await, which ends fetch before balances is written.
            val requests = addresses
                .map { address -> address to DerivedBalanceRequest(viewModel, address).fetchAsync(scope) }

            val balanceModels: MutableList<Pair<String, String>> = mutableListOf<Pair<String, String>>().apply {
                requests.forEach { (address, request) ->
                    val balance = request.await()
                    val formatted = address to NumberFormatter.formatAbbreviated(
                        balance,
                        MathPrecision.PRECISE,
                        viewModel.currency.code
                    )
                    add(formatted)
                }
            }

            // Existing entries are copied first, so addresses left out of this call keep their
            // balances. A refetched address, or one listed twice, ends with the last formatted
            // value.
            val newBalances: MutableMap<String, String> = mutableMapOf<String, String>().apply {
                putAll(viewModel.balances.value)
                putAll(balanceModels)
            }

            viewModel.balances.value = newBalances
        }

        private class DerivedBalanceRequest(
            private val viewModel: DerivationViewModel,
            private val address: String
        ) {

            fun fetchAsync(scope: CoroutineScope): Deferred<BigDecimal> = scope.async { fetch() }

            suspend fun fetch(): BigDecimal = viewModel.balanceFetcher.invoke(address)
        }
    }

}
