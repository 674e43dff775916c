/*
 * Suspend lambda that refreshes a single adapter position without a payload. invoke unboxes the
 * argument and hands it to create, which builds a new instance for the same adapter and stores the
 * int in position. invokeSuspend runs on that new instance.
 */
package app.util4;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Forwards each emitted position to the adapter's observer with an item count of one.
 */
@DebugMetadata(c = "io.lanrerex.android.utils.RecyclerAdapterUpdateNotifier$setAdapterProvider$3", f = "RecyclerAdapterUpdateNotifier.kt", l = {}, m = "invokeSuspend")
public final class AdapterItemRefreshCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecyclerView.Adapter<?> adapter;
    public int position;

    public AdapterItemRefreshCollector(RecyclerView.Adapter<?> adapter, Continuation<? super AdapterItemRefreshCollector> continuation) {
        super(2, (Continuation) continuation);
        this.adapter = adapter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        AdapterItemRefreshCollector collector = new AdapterItemRefreshCollector(adapter, (Continuation) continuation);
        // obj must be a Number, so Integer 7 becomes position 7.
        collector.position = ((Number) obj).intValue();
        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The value is unboxed and boxed again as an Integer, so a Long 5L arrives as 5, and a
        // value outside the int range is cut down by intValue.
        int intValue = ((Number) obj).intValue();
        return ((AdapterItemRefreshCollector) (Object) create(Integer.valueOf(intValue), (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // Position 4 with count 1 marks only item 4 as changed, with no payload.
        this.adapter.notifyItemRangeChanged(this.position, 1);
        return Unit.INSTANCE;
    }
}
