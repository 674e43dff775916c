/*
 * Forwards a click on a view to a callback with the item the view holder has bound at that moment,
 * so recycled holders report their current item.
 */
package app.news.catalog

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class NewsClickListener(
    private val delegate: AdapterDelegateViewBindingViewHolder<out NewsUiModel, *>,
    private val onNewsClicked: (NewsUiModel) -> Unit,
) : View.OnClickListener {
    override fun onClick(v: View) {
        onNewsClicked(delegate.item)
    }
}
