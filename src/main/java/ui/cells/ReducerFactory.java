package ui.cells;

import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate;

import app.common.ext.ViewGroupInflater;
import kotlin.jvm.functions.Function1;


public final class ReducerFactory {
    /**
     * Builds the reducer delegate; the initializer's first argument is always null.
     */
    public static DslViewBindingListAdapterDelegate create(Function1 updateFilter) {
        return new DslViewBindingListAdapterDelegate<>(ReducerType.INSTANCE, new ReducerPredicate(3), new ReducerInitializer(null, updateFilter), ViewGroupInflater.INSTANCE);
    }
}
