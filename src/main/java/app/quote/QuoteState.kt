package app.quote

import io.lanrerex.android.data.fusion.api.model.QuoteQueryData

/**
 * A swap quote for one query: a classic quote ([ClassicQuoteItem]) or a Fusion order quote
 * ([FusionQuoteItem]). id numbers the quotes of one poll.
 */
abstract class QuoteState(
    val id: Int,
    val queryData: QuoteQueryData,
) {

    abstract fun quoteId(): String

    abstract fun fromTokenAddress(): String

    abstract fun toTokenAddress(): String

    abstract fun amountString(): String
}
