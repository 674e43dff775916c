package ui.cells;

import adapter.AdapterDelegate;

import app.common.ext.ViewGroupInflater;
import kotlin.jvm.functions.Function0;


public final class ActionFlowFactory {
    /**
     * Builds the action cell delegate; onClick is handed to its initializer.
     */
    public static final AdapterDelegate create(Function0 onClick) {
        return new AdapterDelegate<>(TxFeeBindingInflater.INSTANCE, new TokenCellPredicate(3), new ActionCellInitializer(onClick), ViewGroupInflater.INSTANCE);
    }
}
