/*
 * Declares a cache keyed by currency, network configuration and wallet address: fetchTokens and
 * loadCells are suspend calls, the latter yielding a SwapInfo, while isCached answers
 * synchronously and clear takes no key.
 */
package alronix;

import currency.Currency;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.network.NetworkConfig;

public interface PickerCellsCache {
    void clear();

    Object fetchTokens(Currency currency, NetworkConfig networkConfig, java.lang.String walletAddress, Continuation<? super Unit> continuation);

    boolean isCached(Currency currency, NetworkConfig networkConfig, java.lang.String walletAddress);

    Object loadCells(
            Currency currency,
            NetworkConfig networkConfig,
            String walletAddress,
            Continuation<? super SwapAlroNixViewModelDelegate.SwapInfo> continuation
    );
}
