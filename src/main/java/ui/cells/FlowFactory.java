package ui.cells;

import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate;

import app.common.ext.ViewGroupInflater;

import app.ui.txdetails.TxDetailsItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


public final class FlowFactory {
    /**
     * Each set bit in mask nulls one argument: 1 drops selectedProvider, 2 tokenClick, 8
     * textAltRef. For example, mask 3 keeps only textAltRef.
     */
    public static DslViewBindingListAdapterDelegate create(TxDetailsItem.TokenClickAltRef selectedProvider, Function1 tokenClick, Function0 textAltRef, int mask) {
        if ((mask & 1) != 0) {
            selectedProvider = null;
        }

        if ((mask & 2) != 0) {
            tokenClick = null;
        }

        if ((mask & 8) != 0) {
            textAltRef = null;
        }

        // The third initializer argument is always null here.
        return new DslViewBindingListAdapterDelegate<>(TokenValueCellType.INSTANCE, new TokenValuePredicate(3), new TokenValueInitializer(selectedProvider, tokenClick, null, textAltRef), ViewGroupInflater.INSTANCE);
    }
}
