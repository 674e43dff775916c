package app.loading

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A one-row adapter of the paged list's loaders (pull header, next-page and retry footers): the
 * row is there while [setFooterVisible] says so, and has nothing to bind.
 */
abstract class LoaderAdapter<VH : RecyclerView.ViewHolder>(private var visible: Boolean = false) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        onCreateViewHolder(parent as RecyclerView, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit

    override fun getItemCount(): Int = if (visible) 1 else 0

    override fun getItemId(position: Int): Long = getItemViewType(position).toLong()

    fun setFooterVisible(visible: Boolean) {
        if (this.visible == visible) return
        this.visible = visible
        if (visible) notifyItemInserted(0) else notifyItemRemoved(0)
    }
}
