package app.swap.api;

import app.network.NetworkConfig;

import app.quote.FusionQuoteItem;

import a80.d_2;

import v70.c0_2;

public interface SwapRequestApi {

    /**
     * Suspending submit of the chosen quote; completes through the continuation.
     */
    Object submitSwap(FusionQuoteItem item, NetworkConfig config, String apiKeyPlain, String auth, d_2<? super c0_2> continuation);
}
