package ui.cells;

import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate;

import app.common.ext.ViewGroupInflater;

public final class StubStateFactory {
    /**
     * Builds the stub delegate with a shared initializer.
     */
    public static final DslViewBindingListAdapterDelegate create() {
        return new DslViewBindingListAdapterDelegate<>(StubType.INSTANCE, new StubPredicate(3), StubInitializer.INSTANCE, ViewGroupInflater.INSTANCE);
    }
}
