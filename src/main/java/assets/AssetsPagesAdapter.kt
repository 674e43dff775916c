package assets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.assets.tab.AddressPickerFragment
import app.assets.tab.MainAssetsTabState

/**
 * The home's asset pages: one token tab (the project's tab holder and its token cells) showing
 * [tab]; the rows' amounts are blurred while [isBalanceHidden], a tap or a pull goes to [callback].
 */
class AssetsPagesAdapter(
    private val callback: AddressPickerFragment.MainAssetsTabCallback,
    private val isBalanceHidden: () -> Boolean,
) : RecyclerView.Adapter<AddressPickerFragment>() {

    private var tab: MainAssetsTabState? = null

    fun submit(tab: MainAssetsTabState) {
        val isNew = this.tab == null
        this.tab = tab
        // The page is rebound in place (a payload), so its list diffs the new rows against those
        // it shows instead of a new page starting empty.
        if (isNew) notifyItemInserted(0) else notifyItemChanged(0, tab)
    }

    override fun getItemCount() = if (tab == null) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressPickerFragment {
        val page = AddressPickerFragment(parent as RecyclerView, callback, isBalanceHidden)
        // ViewPager2 takes only pages that fill it.
        page.itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return page
    }

    override fun onBindViewHolder(holder: AddressPickerFragment, position: Int) = holder.bindItem(tab!!)

    override fun onBindViewHolder(holder: AddressPickerFragment, position: Int, payloads: MutableList<Any>) = holder.bindItem(tab!!)
}
