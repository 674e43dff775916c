package popup

import adapter.DelegateViewHolder
import app.history.filter.AdapterItemClickListener
import io.lanrerex.android.core.ui.databinding.ItemOptionPopupMenuDividerBinding

/**
 * Row clicks go through the shared item listener with the dismiss callback, then the holder is
 * bound by OptionItemBinder.
 */
internal class OptionClickAdapter(
    private val dismissOnSelect: DismissOnSelectListener
) : (DelegateViewHolder<ItemOptionPopupMenuDividerBinding, AppComponent.CustomOption>) -> Unit {

    override fun invoke(adapterDelegate: DelegateViewHolder<ItemOptionPopupMenuDividerBinding, AppComponent.CustomOption>) {
        adapterDelegate.itemView.setOnClickListener(
            AdapterItemClickListener(dismissOnSelect, adapterDelegate, 1)
        )
        adapterDelegate.bind(OptionItemBinder(adapterDelegate))
    }
}
