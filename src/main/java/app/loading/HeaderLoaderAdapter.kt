/*
 * Supplies the loading header row, backed by one HeaderViewHolder that is kept in header.
 */
package app.loading

import androidx.recyclerview.widget.RecyclerView

class HeaderLoaderAdapter : LoaderAdapter<HeaderViewHolder>(true) {

    // A single header holder is created once and reused.
    var header: HeaderViewHolder? = null

    init {
        setHasStableIds(true)
    }

    override fun getItemViewType(position: Int): Int {
        return 100
    }

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder {
        if (header == null) {
            header = HeaderViewHolder(parent)
        }
        // Every time the holder is handed out, it is collapsed to zero height, which also makes
        // its content transparent.
        header?.updateHeight(0)
        return header!!
    }
}
