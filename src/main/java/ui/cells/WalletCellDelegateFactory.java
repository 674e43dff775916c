package ui.cells;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import android.annotation.SuppressLint;

import app.common.ext.ViewGroupInflater;

import app.util4.RoundedOutlineProvider;
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class WalletCellDelegateFactory {
    /**
     * Shared static field, so every caller of this class sees the same value.
     */
    public static RoundedOutlineProvider scrollListener;

    @SuppressLint("ClickableViewAccessibility")
    public static final AdapterDelegate<List<Object>> create(TouchHandler controller) {
        // The DSL function is inline (reified), so its delegate is built here as it builds it.
        return new DslViewBindingListAdapterDelegate(new WalletCellInflater(), (Function3) new WalletCellItemMatcher(), new WalletCellBinder(controller), ViewGroupInflater.INSTANCE);
    }
}
