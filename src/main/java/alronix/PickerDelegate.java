package alronix;

import android.os.Bundle;

import cells.TokenItem;

import io.lanrerex.android.feature.picker.tokens.ActionCallback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.util4.SingleLiveEvent;

/**
 * Picker behaviour behind one interface. Tokens and balances live in MutableStateFlows, and
 * one-shot signals go through the SingleLiveEvent.
 */
public interface PickerDelegate {
    MutableStateFlow getBalancesState();

    SingleLiveEvent<Unit> getEvents();

    MutableStateFlow getTokensState();

    Object handleTokenClick(TokenItem tokenItem, ActionCallback actionCallback, Continuation continuation);

    Object loadInitialState(Continuation<? super Unit> continuation);

    void reset();

    void restoreState(String str, Bundle bundle);

    void setChainId(int i);

    void setSearchQuery(String str);
}
