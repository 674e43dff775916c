/*
 * Binds a WalletCoverItem into a cover row, either fully or as a light update.
 */
package personalize

import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import androidx.core.view.isVisible
import app.common.ext.animateVisibility
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.databinding.ItemWalletCoverBinding

class WalletCoverBindDelegate(
    private val adapter: AdapterDelegateViewBindingViewHolder<WalletCoverItem, ItemWalletCoverBinding>
) : (List<Any>) -> Unit {

    override fun invoke(payloads: List<Any>) {
        // Any non-empty payload list, whatever it holds, takes the light path. Only the picked
        // marker is animated to match isPicked, and the image is not reloaded.
        if (payloads.isNotEmpty()) {
            adapter.binding.itemWalletCoverPickedImage.animateVisibility(visible = adapter.item.isPicked)
        } else {
            adapter.binding.apply {
                adapter.item.cover.backgroundPlaceholderResId.let { placeholder ->
                    val requestBuilder = Glide
                        .with(adapter.context)
                        .load(adapter.item.cover.backgroundResId)
                    // With no placeholder resource, a ColorDrawable of color 0 is shown while
                    // Glide loads backgroundResId into the view currently displayed.
                    if (placeholder == null)
                        requestBuilder.placeholder(ColorDrawable(0))
                    else
                        requestBuilder.placeholder(placeholder)
                    requestBuilder
                        .into(itemWalletCoverImage.currentView as ImageView)
                }
                // A full bind sets the marker directly, without animating it.
                itemWalletCoverPickedImage.isVisible = adapter.item.isPicked
            }
        }
    }
}
