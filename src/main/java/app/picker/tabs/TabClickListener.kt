package app.picker.tabs

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * Invokes [itemClickListener] when a tab is clicked
 * @param itemClickListener Callback function which provides position of the clicked tab as an argument
 */
internal class TabClickListener(
    private val holder: AdapterDelegateViewBindingViewHolder<*, *>,
    private val itemClickListener: (position: Int) -> Unit
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The position is read at click time, so it is correct after items move, but it can be
        // RecyclerView.NO_POSITION (-1); selectTab ignores that value.
        itemClickListener(holder.bindingAdapterPosition)
    }
}
