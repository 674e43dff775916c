package ui.cells;

import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate;

import android.annotation.SuppressLint;

import app.common.ext.ViewGroupInflater;

import app.util4.RoundedOutlineProvider;

public final class ScrollFlowFactory {
    /**
     * Shared static field, so every caller of this class sees the same value.
     */
    public static RoundedOutlineProvider scrollListener;

    @SuppressLint("ClickableViewAccessibility")
    public static final DslViewBindingListAdapterDelegate create(TouchHandler controller) {
        return new DslViewBindingListAdapterDelegate<>(ScrollCellType.INSTANCE, new ScrollPredicate(3), new ScrollInitializer(controller), ViewGroupInflater.INSTANCE);
    }
}
