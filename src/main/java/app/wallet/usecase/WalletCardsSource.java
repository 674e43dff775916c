package app.wallet.usecase;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

/**
 * Supplies card data and can be switched on or off.
 */
public interface WalletCardsSource {
    void setEnabled(boolean z);

    /**
     * expired is invoked as a suspend callback. The name suggests it runs when the entry stored
     * under key is older than the given expiry in milliseconds.
     */
    Flow<Object> observeCards(long defaultWalletsCacheExpiryMs, String key, Function1<? super Continuation<? super Unit>, ? extends Object> expired);
}
