/*
 * Asks asynchronously, through a continuation, whether a token on a given network supports
 * EIP-2612 permits.
 */
package app.transaction3;

import app.network.NetworkConfig;

import kotlin.coroutines.Continuation;

public interface Eip2612SupportChecker {
    Object supportsEip2612(NetworkConfig network, String tokenAddress, Continuation continuation);
}
