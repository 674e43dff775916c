package app.wallet.usecase;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

/**
 * Suspends while fetching for the given string and completes with Unit.
 */
public interface WalletTokenFetcher {
    Object invoke(String str, Continuation<? super Unit> continuation);
}
