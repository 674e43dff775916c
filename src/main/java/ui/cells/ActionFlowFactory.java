package ui.cells;

import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate;

import app.common.ext.ViewGroupInflater;
import kotlin.jvm.functions.Function0;


public final class ActionFlowFactory {
    /**
     * Builds the action cell delegate; onClick is handed to its initializer.
     */
    public static final DslViewBindingListAdapterDelegate create(Function0 onClick) {
        return new DslViewBindingListAdapterDelegate<>(TxFeeBindingInflater.INSTANCE, new TokenCellPredicate(3), new ActionCellInitializer(onClick), ViewGroupInflater.INSTANCE);
    }
}
