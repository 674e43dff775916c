package app.history;

import app.history.flow.ApprovesFromTimeFlow;
import app.history.flow.PendingItemsFlow;

import history.EventLocaleSettings;
import history.PendingRecord;

import io.lanrerex.android.data.history.api.model.HistoryListItem;
import io.lanrerex.android.data.history.api.model.HistoryPendingItem;

import java.io.Serializable;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.Flow;

/**
 * Repository for history items, pending records and locale settings; Continuation parameters mark
 * suspend functions.
 */
public interface HistoryRepository {
    //region Locale
    Object loadLocaleSettings(EventLocaleSettings settings, ContinuationImpl continuation);

    Serializable saveLocaleSettings(PendingRecord pendingRecord, Continuation continuation);
    //endregion

    //region Observe

    Object observeHistory(PendingRecord pendingRecord, Continuation<? super Flow<? extends List<HistoryListItem>>> continuation);

    /**
     * Returns a flow directly, so collecting it is the suspending part, not this call.
     */
    ApprovesFromTimeFlow observeApprovesFromTime(int chainId, long time, String account);

    /**
     * chainId is a boxed Integer, so callers may pass null here.
     */
    PendingItemsFlow observePendingItems(String account, Integer chainId);

    /**
     * Suspends and resumes with a Boolean.
     */
    Object hasPendingItems(int chainId, Continuation<? super Boolean> continuation);

    //endregion

    //region Modify

    Serializable syncHistory(String account, Integer chainId, Continuation continuation);

    Object getHistoryItem(int chainId, String account, Continuation<? super HistoryListItem> continuation);

    Object savePendingItem(HistoryPendingItem historyPendingItem, Continuation<? super Unit> continuation);

    Serializable savePendingRecord(PendingRecord pendingItems, Continuation continuation);

    /**
     * account and chainId narrow which pending items are removed.
     */
    Object removePendingItems(String account, Integer chainId, Continuation continuation);

    Object deleteHistory(int chainId, String account, Continuation<? super Unit> continuation);

    /**
     * Suspends; the result type is only known to be Serializable.
     */
    Serializable clearAll(Continuation continuation);

    //endregion

}
