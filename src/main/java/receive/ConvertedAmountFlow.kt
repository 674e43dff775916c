/*
 * Converts each amount from the upstream flow using the token's price in the app currency, and
 * emits one non-null result for every upstream value, counting null as zero. The direction is read
 * from the view model's reversed flag at each emission, so flipping the flag on its own emits
 * nothing.
 */
package receive

import io.lanrerex.android.data.entities.token.TokenModel
import java.math.BigDecimal
import java.math.MathContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.common.ext.isZero

internal class ConvertedAmountFlow(
    private val flow: Flow<BigDecimal?>,
    private val vm: RequestViewModel,
    private val model: TokenModel
) : Flow<BigDecimal> {

    override suspend fun collect(collector: FlowCollector<BigDecimal>) {
        flow.collect { source ->
            val value = (source ?: BigDecimal.ZERO).let { source ->
                val price = model.priceInAppCurrency
                // reversed: the input is in token units and is shown converted to the app currency
                val result = when {
                    vm.reversed.value -> source * price
                    // A zero price would make the division below throw, so the result is zero
                    // instead.
                    isZero(price) -> BigDecimal.ZERO
                    else -> source.divide(price, MathContext.DECIMAL64)
                }
                // For example, 10 divided by 4 gives 2.5, and 10 times 2.50 gives 25.00, which is
                // stripped to 25.
                result.stripTrailingZeros()
            }
            collector.emit(value)
        }
    }
}
