package swap.polling

import app.gas.GasScope
import retrofit2.HttpException
import app.network.NetworkConfig
import app.quote.ClassicQuoteItem
import app.util4.CrashReporter
import io.lanrerex.android.data.fusion.api.model.QuoteQueryData
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Polls quotes while the producer scope is active: every 10 seconds the current swap gas fee
 * is taken and a quote for it is requested in a separate coroutine.
 *
 * Failed requests are logged; a response with status 400 is rethrown.
 */
class QuotePollingFlow(
    private val useCase: IxtaTorUseCaseImpl,
    private val params: NetworkConfig,
    private val quoteData: QuoteQueryData,
) {
    suspend fun ProducerScope<ClassicQuoteItem>.poll() {
        // Index passed to each emitted item; it counts completed 10-second waits, so the first
        // quote carries 0 and one requested after two waits carries 2.
        var quoteValidityPeriod = 0
        while (isActive) {
            // Only the first gas value is taken each round, so later gas changes wait for the next
            // iteration.
            val gas = useCase.gateway
                .getFlow(GasScope.SWAP)
                .filterNotNull()
                .first()

            // The request runs in its own child coroutine, so a slow response never delays the
            // 10-second cadence; responses may arrive out of order.
            val round = quoteValidityPeriod
            launch {
                try {
                    val quote = useCase.swapRepository.fetchRawQuote(params, quoteData, gas)
                    send(ClassicQuoteItem(round, quote, quoteData))
                } catch (e: Exception) {
                    CrashReporter.logThrowable(null, e)
                    // Only a 400 status escapes; every other failure is logged and polling
                    // continues.
                    if (e is HttpException && e.code() == 400) throw e
                }
            }

            delay(10_000L)
            quoteValidityPeriod++
        }
    }
}
