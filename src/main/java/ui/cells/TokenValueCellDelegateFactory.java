/*
 * Builds the token value cell delegate from its binding inflater, its matcher and a binder holding
 * three optional callbacks, which mask bits null out.
 */
package ui.cells;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import app.common.ext.ViewGroupInflater;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate;


public final class TokenValueCellDelegateFactory {
    public static AdapterDelegate create(Function1 selectedProvider, Function1 tokenClick, Function0 textAltRef, int mask) {
        // Each mask bit nulls one callback: 1 nulls selectedProvider, 2 nulls tokenClick and 8
        // nulls textAltRef; bit 4 is not checked.
        if ((mask & 1) != 0) {
            selectedProvider = null;
        }

        if ((mask & 2) != 0) {
            tokenClick = null;
        }

        if ((mask & 8) != 0) {
            textAltRef = null;
        }

        // The binder's third argument is always null.
        return new DslViewBindingListAdapterDelegate((Function2) CellTokenValueBindingInflater.INSTANCE, (Function3) TokenValueCellMatcherKt.getTokenValueCellMatcher(), (Function1) new TokenValueAdapterBinder(selectedProvider, tokenClick, null, textAltRef), ViewGroupInflater.INSTANCE);
    }

    /** All three callbacks left out (Kotlin's default arguments). */
    public static AdapterDelegate create() {
        // 11 is 1 | 2 | 8, so all three callbacks become null.
        return create(null, null, null, 11);
    }
}
