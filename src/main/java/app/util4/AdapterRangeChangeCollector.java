/*
 * Suspend lambda that marks a block of adjacent adapter items as changed. invoke casts its
 * argument to a Pair, and create builds a new instance for the same adapter and stores the pair in
 * range. invokeSuspend reads the range from that new instance and turns it into a start position
 * and an item count.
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
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

/**
 * Applies range change notifications to adapter.
 */
// Each emitted pair holds an inclusive position range and the payload passed to notifyItemRangeChanged.
@DebugMetadata(c = "io.lanrerex.android.utils.RecyclerAdapterUpdateNotifier$setAdapterProvider$2", f = "RecyclerAdapterUpdateNotifier.kt", l = {}, m = "invokeSuspend")
public final class AdapterRangeChangeCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecyclerView.Adapter<?> adapter;
    public Object range;

    public AdapterRangeChangeCollector(RecyclerView.Adapter<?> adapter, Continuation<? super AdapterRangeChangeCollector> continuation) {
        super(2, (Continuation) continuation);
        this.adapter = adapter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        AdapterRangeChangeCollector collector = new AdapterRangeChangeCollector(adapter, (Continuation) continuation);
        collector.range = obj;
        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // A non-Pair argument fails with ClassCastException before a new instance exists.
        return ((AdapterRangeChangeCollector) (Object) create((Pair) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        Pair pair = (Pair) this.range;
        // The first element must be an IntRange; another type throws ClassCastException.
        IntProgression intProgression = (IntRange) pair.getFirst();
        // The count is last minus first plus one. For 2..5 with payload p, the call is
        // notifyItemRangeChanged(2, 4, p). An empty range such as 5..4 gives a count of 0.
        this.adapter.notifyItemRangeChanged(intProgression.getFirst(), (intProgression.getLast() - intProgression.getFirst()) + 1, pair.getSecond());
        return Unit.INSTANCE;
    }
}
