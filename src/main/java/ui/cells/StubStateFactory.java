package ui.cells;

import adapter.AdapterDelegate;

import app.common.ext.ViewGroupInflater;

public final class StubStateFactory {
    /**
     * Builds the stub delegate with a shared initializer.
     */
    public static final AdapterDelegate create() {
        return new AdapterDelegate<>(StubType.INSTANCE, new StubPredicate(3), StubInitializer.INSTANCE, ViewGroupInflater.INSTANCE);
    }
}
