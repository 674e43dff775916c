/*
 * Balance holder exposing a state flow, a cached value and a suspending refresh.
 */
package app.data;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface BalanceStore {
    MutableStateFlow getBalanceFlow();

    Object getCachedBalance();

    Object refreshBalance(Continuation<? super Unit> continuation);
}
