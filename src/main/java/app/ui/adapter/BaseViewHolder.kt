package app.ui.adapter

import android.content.Context
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(view: View) : RecyclerView.ViewHolder(view), OnApplyWindowInsetsListener {

    val context: Context
        get() = itemView.context

    /**
     * This stays null until the first full bind. Overrides of bindItem must call super to keep it
     * set.
     */
    var item: T? = null

    /**
     * Triggered when the view holder is bound to [item] without payloads.
     */
    open fun bindItem(item: T) {
        this.item = item
    }

    /**
     * Triggered for each payload when the view holder is bound with payloads, for example
     * after [RecyclerView.Adapter.notifyItemChanged] was called with a payload.
     * Override this method to provide partial item updates.
     */
    open fun onPartialBind(payload: Any) {}

    /**
     * Called from the adapter's onViewAttachedToWindow, and only for holders that extend this
     * class.
     */
    open fun onAttached() {
    }

    open fun onDetached() {
    }

    /**
     * Insets are passed through unchanged by default.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return insets
    }
}
