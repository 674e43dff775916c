/*
 * Quote source for a query, network and address: observeQuotes gives a stream of QuoteState
 * updates with refresh passed through, and requestQuote makes a single suspending request.
 */
package app.swap.api;


import app.network.NetworkConfig;

import app.quote.QuoteState;

import io.lanrerex.android.data.fusion.api.model.QuoteQueryData;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;

public interface QuoteRepository {

    Flow<QuoteState> observeQuotes(QuoteQueryData queryData, NetworkConfig config, String address, boolean refresh);

    Object requestQuote(QuoteQueryData queryData, NetworkConfig config, String address, Continuation continuation);
}
