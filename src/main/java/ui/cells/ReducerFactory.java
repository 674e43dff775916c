package ui.cells;

import adapter.AdapterDelegate;

import app.common.ext.ViewGroupInflater;
import kotlin.jvm.functions.Function1;


public final class ReducerFactory {
    /**
     * Builds the reducer delegate; the initializer's first argument is always null.
     */
    public static AdapterDelegate create(Function1 updateFilter) {
        return new AdapterDelegate<>(ReducerType.INSTANCE, new ReducerPredicate(3), new ReducerInitializer(null, updateFilter), ViewGroupInflater.INSTANCE);
    }
}
