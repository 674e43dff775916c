/*
 * Holds the suspended state of the companion's mapState call so it can resume later. The label
 * records which suspension point was reached, and the spilled fields keep live locals across
 * suspensions. invokeSuspend stores the resumed result and re-enters mapState with null arguments
 * and this object.
 */
package app.paging;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.lanrerex.android.lists.paging.Paginator$Companion", f = "Paginator.kt", l = {161, 162, 163, 164}, m = "mapState")
public final class PaginatorMapStateContinuation<I, O> extends ContinuationImpl {
    public int label;
    // Locals kept across suspension points
    public Object spilledFirst;
    public Object spilledSecond;
    public Object result;
    public final Paginator.Companion companion;

    public PaginatorMapStateContinuation(Paginator.Companion companion, Continuation<? super PaginatorMapStateContinuation> continuation) {
        super((Continuation) continuation);
        this.companion = companion;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the call as a resumption, so mapState continues from the
        // saved label instead of starting a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.companion.mapState(null, null, this);
    }
}
