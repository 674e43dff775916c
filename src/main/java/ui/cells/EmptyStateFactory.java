package ui.cells;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import app.common.ext.ViewGroupInflater;
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class EmptyStateFactory {
    /**
     * Builds the empty state delegate: the placeholder cell (a ContentState), its button doing nothing.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final AdapterDelegate<List<Object>> create() {
        // The DSL's function is inline and reified, which Java cannot call: its delegate class is used.
        return new DslViewBindingListAdapterDelegate(PlaceholderCellInflaterKt.getPlaceholderCellInflater(), (Function3) new PlaceholderCellPredicate(), (Function1) new PlaceholderCellDelegate(() -> Unit.INSTANCE), ViewGroupInflater.INSTANCE);
    }
}
