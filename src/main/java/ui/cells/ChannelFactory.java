/*
 * Builds a list adapter delegate for a setting cell whose initializer gets the starting checked
 * state and the toggle callback.
 */
package ui.cells;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import app.common.ext.ViewGroupInflater;
import kotlin.jvm.functions.Function2;
import com.hannesdorfmann.adapterdelegates4.dsl.ViewBindingListAdapterDelegateDslKt;


public final class ChannelFactory {
    public static final AdapterDelegate create(boolean checked, Function2 onToggle) {
        return ViewBindingListAdapterDelegateDslKt.adapterDelegateViewBinding(SettingCellType.INSTANCE, new SettingCellPredicate(3), ViewGroupInflater.INSTANCE, new SettingCellInitializer(checked, onToggle));
    }
}
