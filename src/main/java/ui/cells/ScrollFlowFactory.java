package ui.cells;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import android.annotation.SuppressLint;

import app.common.ext.ViewGroupInflater;

import app.util4.RoundedOutlineProvider;
import com.hannesdorfmann.adapterdelegates4.dsl.ViewBindingListAdapterDelegateDslKt;

public final class ScrollFlowFactory {
    /**
     * Shared static field, so every caller of this class sees the same value.
     */
    public static RoundedOutlineProvider scrollListener;

    @SuppressLint("ClickableViewAccessibility")
    public static final AdapterDelegate create(TouchHandler controller) {
        return ViewBindingListAdapterDelegateDslKt.adapterDelegateViewBinding(ScrollCellType.INSTANCE, new ScrollPredicate(3), ViewGroupInflater.INSTANCE, new ScrollInitializer(controller));
    }
}
