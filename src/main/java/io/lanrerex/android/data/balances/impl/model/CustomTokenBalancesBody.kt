/*
 * Serializable body that carries a list of token strings.
 */
package io.lanrerex.android.data.balances.impl.model

import kotlinx.serialization.Serializable

@Serializable
class CustomTokenBalancesBody(
    val tokens: List<String>,
)
