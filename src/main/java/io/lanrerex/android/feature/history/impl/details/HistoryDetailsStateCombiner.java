/*
 * Merges a header state and a content state into one HistoryDetailsState, acting as a
 * three-argument suspend function whose last argument is the continuation. invoke copies the two
 * inputs into a fresh instance and runs that instance's invokeSuspend at once, which returns the
 * combined state without ever suspending.
 */
package io.lanrerex.android.feature.history.impl.details;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;






@DebugMetadata(c = "io.lanrerex.android.feature.history.impl.details.HistoryDetailsViewModel$stateLiveData$1", f = "HistoryDetailsViewModel.kt", l = {}, m = "invokeSuspend")
public final class HistoryDetailsStateCombiner extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public HistoryDetailsState.HeaderState headerState;

    public HistoryDetailsState.ContentState contentState;

    public HistoryDetailsStateCombiner(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object header, Object content, Object completion) {
        // A wrong input type fails here with ClassCastException, while null passes the cast and
        // ends up in the result.
        HistoryDetailsState.HeaderState headerState = (HistoryDetailsState.HeaderState) header;
        HistoryDetailsState.ContentState contentState = (HistoryDetailsState.ContentState) content;
        Continuation continuation = (Continuation) completion;
        // A fresh instance per call keeps each pair of inputs apart, so overlapping calls never
        // overwrite each other's fields.
        HistoryDetailsStateCombiner historyDetailsStateCombiner = new HistoryDetailsStateCombiner(3, continuation);
        historyDetailsStateCombiner.headerState = headerState;
        historyDetailsStateCombiner.contentState = contentState;
        return historyDetailsStateCombiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before any state is built.
        ResultKt.throwOnFailure(result);
        return new HistoryDetailsState(this.headerState, this.contentState);
    }
}
