/*
 * Suspend lambda that marks one adapter item as changed with a payload. invoke casts its argument
 * to a Pair and passes it to create, which builds a new instance for the same adapter and stores
 * the pair in value. invokeSuspend then runs on that new instance, so the instance that received
 * invoke keeps no pair of its own.
 */
package app.util4;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Applies granular item change notifications to adapter.
 */
// Each emitted pair holds the position and the payload passed to notifyItemChanged.
@DebugMetadata(c = "io.lanrerex.android.utils.RecyclerAdapterUpdateNotifier$setAdapterProvider$1", f = "RecyclerAdapterUpdateNotifier.kt", l = {}, m = "invokeSuspend")
public final class AdapterItemChangeCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecyclerView.Adapter<?> adapter;
    public Object value;

    public AdapterItemChangeCollector(RecyclerView.Adapter<?> adapter, Continuation<? super AdapterItemChangeCollector> continuation) {
        super(2, (Continuation) continuation);
        this.adapter = adapter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        AdapterItemChangeCollector collector = new AdapterItemChangeCollector(adapter, (Continuation) continuation);
        collector.value = obj;
        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // A value that is not a Pair fails here with ClassCastException, before any instance is
        // created.
        return ((AdapterItemChangeCollector) (Object) create((Pair) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the resume value holds a failure; invoke always passes Unit, so the step
        // goes on.
        ResultKt.throwOnFailure(obj);
        Pair pair = (Pair) this.value;
        // The first element must be a Number: Pair(3, "title") gives notifyItemChanged(3,
        // "title").
        int intValue = ((Number) pair.getFirst()).intValue();
        this.adapter.notifyItemChanged(intValue, pair.getSecond());
        return Unit.INSTANCE;
    }
}
