package ui.cells;

import adapter.AdapterDelegate;

import app.common.ext.ViewGroupInflater;

public final class EmptyStateFactory {
    /**
     * Builds the empty state delegate with a shared stateless initializer.
     */
    public static final AdapterDelegate create() {
        return new AdapterDelegate<>(EmptyStateType.INSTANCE, new EmptyStatePredicate(3), EmptyStateInitializer.INSTANCE, ViewGroupInflater.INSTANCE);
    }
}
