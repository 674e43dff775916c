package ui.cells;

import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate;

import app.common.ext.ViewGroupInflater;
import kotlin.jvm.functions.Function1;


public final class LoaderFlowFactory {
    /**
     * Builds the loader delegate, passing the filter update callback.
     */
    public static final DslViewBindingListAdapterDelegate create(Function1 updateFilter) {
        return new DslViewBindingListAdapterDelegate<>(LoaderType.INSTANCE, new LoaderPredicate(3), new LoaderInitializer(updateFilter), ViewGroupInflater.INSTANCE);
    }
}
