package ui.cells;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import app.common.ext.ViewGroupInflater;
import com.hannesdorfmann.adapterdelegates4.dsl.ViewBindingListAdapterDelegateDslKt;

public final class EmptyStateFactory {
    /**
     * Builds the empty state delegate with a shared stateless initializer.
     */
    public static final AdapterDelegate create() {
        return ViewBindingListAdapterDelegateDslKt.adapterDelegateViewBinding(EmptyStateType.INSTANCE, new EmptyStatePredicate(3), ViewGroupInflater.INSTANCE, EmptyStateInitializer.INSTANCE);
    }
}
