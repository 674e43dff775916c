/*
 * Predicate that is true only for providers whose error is set, despite what the name might
 * suggest.
 */
package io.lanrerex.android.presentation.ui.brileria.token.quote

import io.lanrerex.android.data.model.buy.FiatAggregationProvider

object ProviderNotNullFilter : (FiatAggregationProvider) -> Boolean {
    override fun invoke(it: FiatAggregationProvider): Boolean {
        return it.error != null
    }
}
