/*
 * Wraps a classic swap quote as a QuoteState. Its id is the raw quote's output token amount, and
 * its token addresses and amount come from the query data.
 */
package app.quote

import io.lanrerex.android.data.fusion.api.model.QuoteQueryData
import io.lanrerex.android.data.remote.response.swap.RawQuote

class ClassicQuoteItem(
    id: Int,
    val rawQuote: RawQuote,
    queryData: QuoteQueryData,
) : QuoteState(id, queryData) {

    override fun quoteId(): String = rawQuote.toTokenAmount

    override fun fromTokenAddress(): String = queryData.fromTokenAddress

    override fun toTokenAddress(): String = queryData.toTokenAddress

    override fun amountString(): String = queryData.amount.toString()

}
