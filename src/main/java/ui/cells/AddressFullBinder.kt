/*
 * Binds an AddressFullCell into its cell views from holder.item on every bind, ignoring the
 * payload list, so each view is fully reset. The name's start image loads asynchronously and comes
 * back through AddressNameStartBinder, which writes into the same holder.
 */
package ui.cells

import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import app.common.ext.colorizeAddress
import app.common.ext.loadAddressImage
import app.common.ext.loadImage
import app.common.ext.loadImageFromInfo
import app.common.ext.loadTokenLogo
import app.common.ext.setImage
import io.lanrerex.android.R
import io.lanrerex.android.core.ui.databinding.CellAddressFullBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class AddressFullBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<AddressFullCell, CellAddressFullBinding>,
    private val clickListener: View.OnClickListener,
    @StringRes private val prefixRes: Int
): Function1<List<*>, Unit> {
    override fun invoke(items: List<*>) {
        with(holder.binding) {
            val item = holder.item
            shimmerLayout.root.isVisible = item.shimmer
            // isClickable is set after this call because Android's setOnClickListener marks the
            // view clickable even when given null.
            root.setOnClickListener(
                if (item.isClickable) clickListener else null
            )
            root.isClickable = item.isClickable
            root.setBackgroundColor(item.backgroundColor)
            name.loadImage(item.startImage, null, null, AddressNameStartBinder(holder))
            scanner.isVisible = item.isLinkIconVisible
            if (item.isReadOnlyBadgeOnAvatar) {
                topImage.setImageResource(R.drawable.ic_eye_16)
            } else {
                // Clearing the drawable stops a recycled view from keeping the eye badge of an
                // earlier item.
                topImage.setImageDrawable(null)
            }

            title.text = item.title
            image.isVisible = item.image != null
            // Sources are tried in this order: token logo, then the address-based image when
            // ensAvatar is set, then walletCover info, then the plain image. If none is present,
            // the view stays visible but nothing is loaded.
            item.image?.let {
                it.tokenImage?.let {
                    image.loadTokenLogo(it)
                } ?: run {
                    if (it.ensAvatar) {
                        image.loadAddressImage(item.address, item.backCover, item.imageOnCover)
                    } else {
                        it.walletCover?.let {
                            image.loadImageFromInfo(it)
                        } ?: run {
                            it.image?.let {
                                image.setImage(it)
                            }
                        }
                    }
                }
            }
            name.text = item.name
            address.text = item.address.colorizeAddress(prefixRes)
        }
    }
}
