/*
 * Builds a list adapter delegate for a loader cell whose initializer holds the filter-update
 * callback.
 */
package ui.cells;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import app.common.ext.ViewGroupInflater;
import kotlin.jvm.functions.Function1;
import com.hannesdorfmann.adapterdelegates4.dsl.ViewBindingListAdapterDelegateDslKt;


public final class LoaderFlowFactory {
    public static final AdapterDelegate create(Function1 updateFilter) {
        return ViewBindingListAdapterDelegateDslKt.adapterDelegateViewBinding(LoaderType.INSTANCE, new LoaderPredicate(3), ViewGroupInflater.INSTANCE, new LoaderInitializer(updateFilter));
    }
}
