package ui.cells;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import app.common.ext.ViewGroupInflater;
import kotlin.jvm.functions.Function1;
import com.hannesdorfmann.adapterdelegates4.dsl.ViewBindingListAdapterDelegateDslKt;


public final class ReducerFactory {
    /**
     * Builds the reducer delegate; the initializer's first argument is always null.
     */
    public static AdapterDelegate create(Function1 updateFilter) {
        return ViewBindingListAdapterDelegateDslKt.adapterDelegateViewBinding(ReducerType.INSTANCE, new ReducerPredicate(3), ViewGroupInflater.INSTANCE, new ReducerInitializer(null, updateFilter));
    }
}
