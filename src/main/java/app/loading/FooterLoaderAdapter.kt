/*
 * Supplies the loading footer row for a RecyclerView, and colours the footer's Lottie animation
 * once, when each holder is created.
 */
package app.loading

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import io.lanrerex.android.core.ui.databinding.ItemLoadingFooterBinding
import app.util4.LottieColorFilterHelper

class FooterLoaderAdapter : LoaderAdapter<FooterViewHolder>() {
    override fun getItemViewType(position: Int): Int {
        // Every position reports this constant type, which differs from the 100 used by
        // HeaderLoaderAdapter.
        return 101
    }

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder {
        return FooterViewHolder(
            ItemLoadingFooterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ).apply {
            LottieColorFilterHelper.applyColorFilter(binding.lottieView)
        }
    }
}
