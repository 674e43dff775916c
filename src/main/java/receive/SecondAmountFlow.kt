/*
 * Parses each upstream string into a BigDecimal and emits null for null or unparsable text, so
 * every upstream value yields exactly one emission.
 */
package receive

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.math.BigDecimal

internal class SecondAmountFlow(
    private val flow: Flow<String?>
) : Flow<BigDecimal?> {

    override suspend fun collect(collector: FlowCollector<BigDecimal?>) {
        flow.collect {
            val value = it?.let { amount -> amount.toBigDecimalOrNull() }
            collector.emit(value)
        }
    }

}
