package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * An [RecyclerView.Adapter] that provides a nicer API to work with items. [ViewHolder]s are strongly
 * encouraged to implement [BaseViewHolder] which will simplify the process of binding data.
 */
abstract class ListItemAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    /**
     * Get an item from the adapter by position.
     */
    abstract fun getItem(position: Int): T

    /**
     * This runs after every bind, including partial ones, so subclasses can use it for holders
     * that are not BaseViewHolder.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        // no-op
    }

    /**
     * A full bind runs only when there are no payloads. Otherwise each payload is handed to
     * onPartialBind in order, and bindItem is not called.
     */
    final override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        // Bind item data or dispatch payload, depending on what we were given
        if (holder is BaseViewHolder<*>) {
            val item = getItem(position)
            if (payloads.isEmpty()) {
                @Suppress("UNCHECKED_CAST")
                holder as BaseViewHolder<T>
                holder.bindItem(item)
            } else {
                // The cast is unchecked. It relies on VH holders being bound to items of type T.
                holder as BaseViewHolder<T>
                payloads.forEach(holder::onPartialBind)
            }
        }
        onBindViewHolder(holder, position)
    }

    /**
     * Both attach and detach are final here so that the holder hooks are always dispatched.
     */
    final override fun onViewAttachedToWindow(holder: VH) {
        if (holder is BaseViewHolder<*>) {
            holder.onAttached()
        }
    }

    final override fun onViewDetachedFromWindow(holder: VH) {
        if (holder is BaseViewHolder<*>) {
            holder.onDetached()
        }
    }
}
