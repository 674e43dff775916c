package ui.cells;

import adapter.AdapterDelegate;

import app.common.ext.ViewGroupInflater;
import kotlin.jvm.functions.Function1;


public final class LoaderFlowFactory {
    /**
     * Builds the loader delegate, passing the filter update callback.
     */
    public static final AdapterDelegate create(Function1 updateFilter) {
        return new AdapterDelegate<>(LoaderType.INSTANCE, new LoaderPredicate(3), new LoaderInitializer(updateFilter), ViewGroupInflater.INSTANCE);
    }
}
