/*
 * Suspend lambda that pushes a whole new item list into the adapter. invoke casts its argument to
 * List, and create builds a new instance for the same adapter and stores the list in items.
 * invokeSuspend on that new instance passes the list to setItemsAndNotify, but only when the
 * adapter is a ListDelegationAdapter. Any other adapter type gets no call.
 */
package app.util4;

import androidx.recyclerview.widget.RecyclerView;
import app.common.ext.ListAdapterExtensionsKt;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Collects list updates and applies to adapter.
 */
// Only applied when the adapter is a DelegationAdapter; otherwise the list is ignored.
@DebugMetadata(c = "io.lanrerex.android.utils.RecyclerAdapterUpdateNotifier$setAdapterProvider$4", f = "RecyclerAdapterUpdateNotifier.kt", l = {}, m = "invokeSuspend")
public final class AdapterListCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecyclerView.Adapter<?> adapter;
    public Object items;

    public AdapterListCollector(RecyclerView.Adapter<?> adapter, Continuation<? super AdapterListCollector> continuation) {
        super(2, (Continuation) continuation);
        this.adapter = adapter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        AdapterListCollector collector = new AdapterListCollector(adapter, (Continuation) continuation);
        collector.items = obj;
        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // An argument that is not a List throws ClassCastException here, before create runs.
        return ((AdapterListCollector) (Object) create((List) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failed resume value; invoke passes Unit, so this call does not throw.
        ResultKt.throwOnFailure(obj);
        List list = (List) this.items;
        RecyclerView.Adapter<?> adapter = this.adapter;
        // instanceof is false for a null adapter as well, so a null adapter takes the same skip
        // path as an adapter of another type.
        ListDelegationAdapter delegationAdapter = adapter instanceof ListDelegationAdapter ? (ListDelegationAdapter) adapter : null;
        if (delegationAdapter != null) {
            // The list is handed on as received. This method makes no copy of it and does no
            // diffing of its own.
            ListAdapterExtensionsKt.setItemsAndNotify(delegationAdapter, list);
        }
        return Unit.INSTANCE;
    }
}
