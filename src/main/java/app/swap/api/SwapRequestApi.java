/*
 * A single suspending call that submits a FusionQuoteItem for a network with a plain key and an
 * auth value.
 */
package app.swap.api;

import app.network.NetworkConfig;

import app.quote.FusionQuoteItem;
import kotlin.Unit;
import kotlin.coroutines.Continuation;



public interface SwapRequestApi {

    Object submitSwap(FusionQuoteItem item, NetworkConfig config, String apiKeyPlain, String auth, Continuation<? super Unit> continuation);
}
