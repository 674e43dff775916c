/*
 * A header row whose height is set from outside, with its progress bar and text fading in step
 * with that height.
 */
package app.loading

import app.ui.adapter.BindingViewHolder
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.common.ext.getDimension2 as getDimension
import io.lanrerex.android.R
import io.lanrerex.android.core.ui.databinding.ItemLoadingHeaderBinding

class HeaderViewHolder(parent: RecyclerView) : BindingViewHolder<Unit, ItemLoadingHeaderBinding>(
    ItemLoadingHeaderBinding.inflate(LayoutInflater.from(parent.context),parent,false)
) {
    val loaderHeight = itemView.context.getDimension(R.dimen.loader_height).toInt()

    fun updateHeight(height: Int) {
        // Alpha is the height divided by loaderHeight; for example, 24 px of a 48 px loader gives
        // 0.5.
        val alpha = height.toFloat() / loaderHeight
        binding.progressBar.alpha = alpha
        binding.textView.alpha = alpha
        binding.root.layoutParams.height = height
        // Calls requestLayout so the changed layoutParams height is applied.
        binding.root.requestLayout()
    }
}
