package app.soldemex

import android.view.View
import app.assets.list.AssetsListEmptyItem
import app.assets.list.AssetsListEmptyListener
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * A tap on a list row's view, handed on by [kind]: 1 is the asset list's get-started card's button,
 * which hands the card's tab to its [target] listener.
 */
class ItemClickListener(
    private val target: Any?,
    private val holder: AdapterDelegateViewBindingViewHolder<*, *>,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            1 -> (target as AssetsListEmptyListener).onTabSelected((holder.item as AssetsListEmptyItem).tabId)
        }
    }
}
