package assets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.assets.tab.MainAssetsTabHolder
import app.assets.tab.MainAssetsTabState

/**
 * The home's asset pages: one token tab (the project's tab holder and its token cells) per tab of
 * [submit]; the rows' amounts are blurred while [isBalanceHidden], a tap or a pull goes to
 * [callback].
 */
class AssetsPagesAdapter(
    private val callback: MainAssetsTabHolder.MainAssetsTabCallback,
    private val isBalanceHidden: () -> Boolean,
) : RecyclerView.Adapter<MainAssetsTabHolder>() {

    var tabs: List<MainAssetsTabState> = emptyList()
        private set

    fun submit(tabs: List<MainAssetsTabState>) {
        val old = this.tabs
        this.tabs = tabs
        // The same tabs are rebound in place (a payload), so each page's list diffs the new rows
        // against those it shows instead of a new page starting empty.
        if (old.map { it.id } == tabs.map { it.id }) notifyItemRangeChanged(0, tabs.size, PAYLOAD)
        else notifyDataSetChanged()
    }

    override fun getItemCount() = tabs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainAssetsTabHolder {
        val page = MainAssetsTabHolder(parent as RecyclerView, callback, isBalanceHidden)
        // ViewPager2 takes only pages that fill it.
        page.itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return page
    }

    override fun onBindViewHolder(holder: MainAssetsTabHolder, position: Int) = holder.bindItem(tabs[position])

    override fun onBindViewHolder(holder: MainAssetsTabHolder, position: Int, payloads: MutableList<Any>) =
        holder.bindItem(tabs[position])

    private companion object {
        val PAYLOAD = Any()
    }
}
