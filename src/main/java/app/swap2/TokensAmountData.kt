/*
 * Groups the two chosen token models with the raw input amount string.
 */
package app.swap2

import io.lanrerex.android.data.entities.token.TokenModel

internal data class TokensAmountData(
    val fromToken: TokenModel,
    val toToken: TokenModel,
    val inputAmount: String
)
