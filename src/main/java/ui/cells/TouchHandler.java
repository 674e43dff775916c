package ui.cells;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import android.view.View;
import kotlin.jvm.functions.Function0;


/**
 * Touch contract for wallet cells: down, touch and up per item.
 */
public interface TouchHandler {
    Function0<Boolean> isEnabled();

    void onBind(AdapterDelegateViewBindingViewHolder holder);

    void onDown(WalletCellItem item);

    void onTouch(WalletCellItem item, View view);

    void onUp(WalletCellItem item);

    /** A tap on the item's cell; cells that take no tap leave it. */
    default void onItemClick(WalletCellItem item) {}
}
