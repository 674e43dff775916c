/*
 * Declares two suspending calls on the fusion quote service: one fetches a RawFusionQuote for a
 * query and network, and the other takes such a quote plus tokens and a signature and returns a
 * JSONObject, possibly throwing JSONException.
 */
package app.fusion.api;


import app.network.NetworkConfig;

import io.lanrerex.android.data.fusion.api.model.QuoteQueryData;
import io.lanrerex.android.data.fusion.api.model.RawFusionQuote;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.coroutines.Continuation;

public interface FusionQuoteApi {

    Object fetchQuoteJson(NetworkConfig config, String accessToken, QuoteQueryData queryData, RawFusionQuote rawQuote, String accessToken2, String signature, Continuation<? super JSONObject> continuation) throws JSONException;

    Object fetchRawQuote(NetworkConfig config, String accessToken, QuoteQueryData queryData, String accessToken2, boolean isFlexUpdate, Continuation<? super RawFusionQuote> continuation);
}
