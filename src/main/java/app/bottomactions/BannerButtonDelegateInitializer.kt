/*
 * Sets up a holder for a banner button cell. The click handler and the margins are set once per
 * created holder, while the bind block sets the banner again each time an item is attached.
 */
package app.bottomactions

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.common.ext.setMarginsWithDefaults
import io.lanrerex.android.R
import io.lanrerex.android.core.ui.databinding.CellBannerButtonBinding
import io.lanrerex.android.feature.bottom_actions.api.BottomActionBannerItem

class BannerButtonDelegateInitializer(
    private val callback: (Int) -> Unit
) : (AdapterDelegateViewBindingViewHolder<BottomActionBannerItem, CellBannerButtonBinding>) -> Unit {

    override fun invoke(adapterDelegate: AdapterDelegateViewBindingViewHolder<BottomActionBannerItem, CellBannerButtonBinding>) {

        adapterDelegate.binding.run {
            // The listener reads adapterDelegate.item when the click happens, not when the
            // listener is created, so a recycled holder reports the id of its current item.
            root.setOnClickListener {
                callback(adapterDelegate.item.id)
            }
        }

        adapterDelegate.bind {
            adapterDelegate.binding.bannerButton.run {
                setBanner(banner = adapterDelegate.item.banner)
            }
        }

        with(adapterDelegate.context) {
            // Left and right margins use space_16 and the top margin uses space_12; no bottom
            // margin is passed.
            adapterDelegate.binding.root.setMarginsWithDefaults(
                leftMargin = resources.getDimensionPixelSize(R.dimen.space_16),
                topMargin = resources.getDimensionPixelSize(R.dimen.space_12),
                rightMargin = resources.getDimensionPixelSize(R.dimen.space_16)
            )
        }
    }
}
