package app.bottomactions

import adapter.AdapterDelegateViewHolder
import io.lanrerex.android.feature.bottom_actions.api.BottomActionTitle
import io.lanrerex.android.feature.bottom_actions.impl.databinding.ItemBottomActionTitleBinding

object BottomActionTitleDelegate :
    (AdapterDelegateViewHolder<BottomActionTitle, ItemBottomActionTitleBinding>) -> Unit {

    /**
     * Sets the title text on each bind, since a view holder can be reused for a different item.
     */
    override fun invoke(adapterDelegate: AdapterDelegateViewHolder<BottomActionTitle, ItemBottomActionTitleBinding>) {
        adapterDelegate.onBind {
            adapterDelegate.binding.run {
                titleView.text = adapterDelegate.item.title
            }
        }
    }
}
