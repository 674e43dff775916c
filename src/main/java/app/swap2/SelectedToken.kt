package app.swap2

import io.lanrerex.android.data.entities.token.PegType
import io.lanrerex.android.data.entities.token.TokenImage

/**
 * Amounts are display text (String or CharSequence), not numbers; decimals is kept separately for
 * formatting.
 */
data class SelectedToken(

    /*
     * Token address text
     */
    val tokenAddress: String,

    /*
     * Token ticker
     */
    val tokenTicker: String,

    /*
     * Token full name
     */
    val tokenName: String,

    /*
     * Token image
     */
    val tokenImage: TokenImage?,

    /*
     * Current balance
     */
    val currentBalance: String,

    /*
     * Estimated amount to swap.
     */
    val estimatedAmountToSwap: CharSequence,

    /*
     * Estimated fiat amount to swap.
     */
    val estimatedFiatAmountToSwap: CharSequence,

    /*
     * Token format decimals.
     */
    val decimals: Int,

    /*
     * Token peg type
     */
    val pegged: PegType
)
