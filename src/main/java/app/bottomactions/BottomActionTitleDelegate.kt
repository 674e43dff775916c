/*
 * Binds a title row: on each bind it copies the current item's title into titleView. Nothing is
 * set up outside bind, so all of its work is repeated for every bound item.
 */
package app.bottomactions

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.feature.bottom_actions.api.BottomActionTitle
import io.lanrerex.android.feature.bottom_actions.impl.databinding.ItemBottomActionTitleBinding

object BottomActionTitleDelegate :
    (AdapterDelegateViewBindingViewHolder<BottomActionTitle, ItemBottomActionTitleBinding>) -> Unit {

    override fun invoke(adapterDelegate: AdapterDelegateViewBindingViewHolder<BottomActionTitle, ItemBottomActionTitleBinding>) {
        adapterDelegate.bind {
            adapterDelegate.binding.run {
                titleView.text = adapterDelegate.item.title
            }
        }
    }
}
