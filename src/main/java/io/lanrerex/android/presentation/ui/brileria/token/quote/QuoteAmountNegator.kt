/*
 * Negated token amount of a provider's quote, with a missing quote counting as 0.0. Sorting
 * ascending by this value orders providers from the largest token amount to the smallest, so
 * amounts 5.0 and 8.0 give keys -5.0 and -8.0 and put 8.0 first.
 */
package io.lanrerex.android.presentation.ui.brileria.token.quote

import io.lanrerex.android.data.model.buy.FiatAggregationProvider

object QuoteAmountNegator : (FiatAggregationProvider) -> Double {
    override fun invoke(it: FiatAggregationProvider): Double {
        return -(it.quote?.tokenAmount ?: 0.0)
    }
}
