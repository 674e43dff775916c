package ui.cells;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import app.common.ext.ViewGroupInflater;

import app.ui.txdetails.TxDetailsItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import com.hannesdorfmann.adapterdelegates4.dsl.ViewBindingListAdapterDelegateDslKt;


public final class FlowFactory {
    /**
     * Each set bit in mask nulls one argument: 1 drops selectedProvider, 2 tokenClick, 8
     * textAltRef. For example, mask 3 keeps only textAltRef.
     */
    public static AdapterDelegate create(TxDetailsItem.TokenClickAltRef selectedProvider, Function1 tokenClick, Function0 textAltRef, int mask) {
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
        return ViewBindingListAdapterDelegateDslKt.adapterDelegateViewBinding(TokenValueCellType.INSTANCE, new TokenValuePredicate(3), ViewGroupInflater.INSTANCE, new TokenValueInitializer(selectedProvider, tokenClick, null, textAltRef));
    }
}
