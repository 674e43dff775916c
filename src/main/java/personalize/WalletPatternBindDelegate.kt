/*
 * Binds a WalletPatternItem into a pattern row, choosing the work from the first payload only; any
 * later payloads are ignored.
 */
package personalize

import android.widget.ImageView
import androidx.core.view.isVisible
import app.common.ext.animateVisibility
import app.common.ext.loadImageFromInfo
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.databinding.ItemWalletCoverBinding

class WalletPatternBindDelegate(
    private val adapter: AdapterDelegateViewBindingViewHolder<WalletPatternItem, ItemWalletCoverBinding>
) : (List<Any>) -> Unit {

    override fun invoke(payloads: List<Any>) {
        when (payloads.firstOrNull()) {
            is PickedPayload -> {
                // PickedPayload animates only the picked marker and leaves the image alone.
                adapter.binding.itemWalletCoverPickedImage.animateVisibility(visible = adapter.item.isPicked)
            }
            is PictureSwapPayload -> {
                (adapter.binding.itemWalletCoverImage.nextView as ImageView).loadImageFromInfo(
                    adapter.item.cover)
                // The new picture was loaded into the hidden view, so showNext switches to it
                // using the animations set by WalletPatternAdapterDelegate.
                adapter.binding.itemWalletCoverImage.showNext()
                adapter.binding.itemWalletCoverPickedImage.isVisible = adapter.item.isPicked
            }
            else -> {
                (adapter.binding.itemWalletCoverImage.currentView as ImageView).loadImageFromInfo(
                    adapter.item.cover)
                // An empty payload list or an unrecognised first payload gives a full bind into
                // the view currently shown, with no switch.
                adapter.binding.itemWalletCoverPickedImage.isVisible = adapter.item.isPicked
            }
        }
    }
}
