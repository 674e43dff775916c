package ui.cells;

import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate;

import app.common.ext.ViewGroupInflater;
import kotlin.jvm.functions.Function0;


public final class CounterFlowFactory {
    public static DslViewBindingListAdapterDelegate create(Function0 touch, int mask) {
        // Bit 2 of mask drops the touch callback; other bits have no effect here.
        return new DslViewBindingListAdapterDelegate<>(TokenValueViewType.INSTANCE, new TokenValueViewPredicate(3), new TokenValueViewInitializer((mask & 2) != 0 ? null : touch, null), ViewGroupInflater.INSTANCE);
    }
}
