/*
 * Builds a list adapter delegate for a stub cell from its binding type, a StubPredicate, the
 * shared inflater and the shared StubInitializer instance.
 */
package ui.cells;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import app.common.ext.ViewGroupInflater;
import com.hannesdorfmann.adapterdelegates4.dsl.ViewBindingListAdapterDelegateDslKt;

public final class StubStateFactory {
    public static final AdapterDelegate create() {
        return ViewBindingListAdapterDelegateDslKt.adapterDelegateViewBinding(StubType.INSTANCE, new StubPredicate(3), ViewGroupInflater.INSTANCE, StubInitializer.INSTANCE);
    }
}
