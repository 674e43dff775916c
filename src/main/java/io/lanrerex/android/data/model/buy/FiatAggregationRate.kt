/*
 * Pairs provider entries with a mutable set of fiat ticker strings.
 */
package io.lanrerex.android.data.model.buy

import kotlinx.serialization.Serializable

@Serializable
class FiatAggregationRate(
    val providers: List<FiatAggregationProvider>,
    val fiats: MutableSet<String>
)
