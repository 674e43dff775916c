package app.data;

import io.lanrerex.android.data.blockchain.gas.GasFee;
import io.lanrerex.android.data.fusion.api.model.QuoteQueryData;
import io.lanrerex.android.data.remote.response.swap.RawQuote;

import app.network.NetworkConfig;
import kotlin.coroutines.Continuation;

/**
 * Quote lookups for a network; both are suspend functions that resume through the given
 * continuation.
 */
public interface QuoteDataSource {
    /**
     * Slippage is a float and the address and source are passed as strings alongside the gas fee.
     */
    Object fetchQuoteWithSlippage(NetworkConfig networkConfig, QuoteQueryData quoteQueryData, GasFee gasFee, String address, float slippage, String source, Continuation continuation);

    Object fetchRawQuote(NetworkConfig networkConfig, QuoteQueryData quoteQueryData, GasFee gasFee, Continuation<? super RawQuote> continuation);
}
