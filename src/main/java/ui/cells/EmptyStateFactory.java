package ui.cells;

import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate;

import app.common.ext.ViewGroupInflater;

public final class EmptyStateFactory {
    /**
     * Builds the empty state delegate with a shared stateless initializer.
     */
    public static final DslViewBindingListAdapterDelegate create() {
        return new DslViewBindingListAdapterDelegate<>(EmptyStateType.INSTANCE, new EmptyStatePredicate(3), EmptyStateInitializer.INSTANCE, ViewGroupInflater.INSTANCE);
    }
}
