/*
 * Builds a token value cell delegate; bit 2 of mask drops the touch callback.
 */
package ui.cells;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import app.common.ext.ViewGroupInflater;
import kotlin.jvm.functions.Function0;
import com.hannesdorfmann.adapterdelegates4.dsl.ViewBindingListAdapterDelegateDslKt;


public final class CounterFlowFactory {
    public static AdapterDelegate create(Function0 touch, int mask) {
        // With mask 2, null is passed as touch; with mask 0 or 1, touch is passed. The
        // initializer's second argument is always null.
        return ViewBindingListAdapterDelegateDslKt.adapterDelegateViewBinding(TokenValueViewType.INSTANCE, new TokenValueViewPredicate(3), ViewGroupInflater.INSTANCE, new TokenValueViewInitializer((mask & 2) != 0 ? null : touch, null));
    }
}
