/*
 * Turns each string from the source into the same fixed QuoteQueryData, so downstream sees one
 * query per upstream emission.
 */
package app.swap2

import io.lanrerex.android.data.fusion.api.model.QuoteQueryData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class QuoteQueryFlow(
    private val source: Flow<String>,
    private val quoteData: QuoteQueryData
) : Flow<QuoteQueryData> {
    override suspend fun collect(collector: FlowCollector<QuoteQueryData>) {
        source.collect(
            QuoteQueryCollector(
                collector,
                quoteData
            )
        )
    }

    private class QuoteQueryCollector(
        private val collector: FlowCollector<QuoteQueryData>,
        private val quoteData: QuoteQueryData
    ) : FlowCollector<String> {

        override suspend fun emit(value: String) {
            // The string's content is ignored: source values "a" then "b" emit quoteData twice,
            // and even an empty string triggers one.
            collector.emit(quoteData)
        }
    }
}
