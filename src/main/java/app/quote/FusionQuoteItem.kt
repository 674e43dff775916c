/*
 * Wraps a fusion quote as a QuoteState and carries its sell and buy fiat values. Token addresses
 * come from the query, while the id and amount come from the raw fusion quote's strings.
 */
package app.quote

import io.lanrerex.android.data.fusion.api.model.QuoteQueryData
import io.lanrerex.android.data.fusion.api.model.RawFusionQuote
import java.math.BigDecimal

class FusionQuoteItem(
    id: Int,
    queryData: QuoteQueryData,
    val rawFusionQuote: RawFusionQuote,
    val sellFiat: BigDecimal,
    val buyFiat: BigDecimal,
    extra: BigDecimal,
) : QuoteState(id, queryData) {

    override fun quoteId(): String = rawFusionQuote.toTokenAmount

    override fun fromTokenAddress(): String = queryData.fromTokenAddress

    override fun toTokenAddress(): String = queryData.toTokenAddress

    /**
     * Unlike the classic item, the amount here is the quote's own from-amount string, not the
     * query amount.
     */
    override fun amountString(): String = rawFusionQuote.fromTokenAmount

}
