package popup

import adapter.DelegateViewHolder
import io.lanrerex.android.core.ui.databinding.ItemOptionPopupMenuDividerBinding

internal object OptionPayloadMapper :
    (DelegateViewHolder<ItemOptionPopupMenuDividerBinding, AppComponent.CustomOption>) -> Unit {
    /**
     * Does nothing. Holders passed here keep whatever state they already have.
     */
    override fun invoke(holder: DelegateViewHolder<ItemOptionPopupMenuDividerBinding, AppComponent.CustomOption>) {
    }
}
