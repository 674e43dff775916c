/*
 * Builds a list adapter delegate from a binding inflater, a TokenCellPredicate, the shared
 * ViewGroupInflater and an initializer holding the click callback.
 */
package ui.cells;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import app.common.ext.ViewGroupInflater;
import kotlin.jvm.functions.Function0;
import com.hannesdorfmann.adapterdelegates4.dsl.ViewBindingListAdapterDelegateDslKt;


public final class ActionFlowFactory {
    public static final AdapterDelegate create(Function0 onClick) {
        return ViewBindingListAdapterDelegateDslKt.adapterDelegateViewBinding(TxFeeBindingInflater.INSTANCE, new TokenCellPredicate(3), ViewGroupInflater.INSTANCE, new ActionCellInitializer(onClick));
    }
}
