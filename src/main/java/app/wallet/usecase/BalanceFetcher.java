/*
 * Suspend-style call that delivers a BigDecimal for a string argument.
 */
package app.wallet.usecase;

import kotlin.coroutines.Continuation;

import java.math.BigDecimal;

public interface BalanceFetcher {
    Object invoke(String str, Continuation<? super BigDecimal> continuation);
}
