package ui.cells;

import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate;

import app.common.ext.ViewGroupInflater;
import kotlin.jvm.functions.Function2;


public final class ChannelFactory {
    /**
     * Builds the setting cell delegate with its initial checked state and toggle callback.
     */
    public static final DslViewBindingListAdapterDelegate create(boolean checked, Function2 onToggle) {
        return new DslViewBindingListAdapterDelegate<>(SettingCellType.INSTANCE, new SettingCellPredicate(3), new SettingCellInitializer(checked, onToggle), ViewGroupInflater.INSTANCE);
    }
}
