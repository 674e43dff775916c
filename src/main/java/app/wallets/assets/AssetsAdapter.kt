/*
 * Shows asset tabs in a RecyclerView, with list diffing handed to the async base adapter. Each
 * item's tab type picks its holder: NFT tabs get view type 1 and an AssetsTabHolder, and every
 * other type gets 0 and an AddressPickerFragment. The AddressPickerFragment also receives a
 * function that calls back into the shared listener. Bound holders are recorded by their position.
 */
package app.wallets.assets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.AsyncListAdapter
import app.ui.adapter.PayloadDiffCallback
import app.wallets.assets.tab.AssetTabBase
import app.wallets.assets.tab.AssetTabItem
import app.wallets.assets.tab.AssetTabType
import app.wallets.assets.tab.AddressPickerFragment
import ui.assets.AssetsTabHolder
import java.util.WeakHashMap

class AssetsAdapter(listener: AssetsTabsListener) :
    AsyncListAdapter<AssetTabItem, RecyclerView.ViewHolder>(PayloadDiffCallback()) {

    val listener: Listener = listener

    /**
     * Keys are adapter positions, so rebinding at a position replaces the holder stored for it.
     */
    val viewHolders = WeakHashMap<Int, AssetTabBase>()

    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).type == AssetTabType.Nft) {
            1
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        viewHolders[position] = (holder as AssetTabBase)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            AssetsTabHolder(parent, listener)
        } else {
            AddressPickerFragment(parent, listener, AdapterListenerLambda(this))
        }
    }

    interface Listener : AddressPickerFragment.Callback, AssetsTabHolder.AssetsTabCallback
}
