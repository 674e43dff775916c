package ui.delegates

import android.view.View
import io.lanrerex.android.core.ui.databinding.ItemNftListBinding
import xl.a_2

class NftItemClickListener(
    private val delegate: a_2<NftItem, ItemNftListBinding>,
    private val clickListener: ListTabCallback,
): View.OnClickListener {

    override fun onClick(view: View?) {
        // Taps on items with isClickable false are ignored.
        if (delegate.x().isClickable) {
            clickListener.bindItem(delegate.x())
        }
    }
}
