/*
 * Builds the setting-cell adapter delegate directly from its DSL class, with a ReducerInitializer
 * holding only the filter-update callback.
 */
package ui.cells;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

import app.common.ext.ViewGroupInflater;
import kotlin.jvm.functions.Function1;
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate;
import io.lanrerex.android.core.ui.databinding.CellSettingBinding;
import ui.delegates.SettingItem;


public final class ReducerFactory {
    /**
     * The initializer's first argument is always null here; only updateFilter reaches it.
     */
    public static AdapterDelegate<List<Object>> create(Function1 updateFilter) {
        // The DSL's adapterDelegateViewBinding is inline (synthetic to javac): the delegate it builds.
        return new DslViewBindingListAdapterDelegate<SettingItem, Object, CellSettingBinding>(ReducerType.INSTANCE, new ReducerPredicate(3), new ReducerInitializer(null, updateFilter), ViewGroupInflater.INSTANCE);
    }
}
