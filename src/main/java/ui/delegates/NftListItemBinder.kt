/*
 * Binds an NFT tile from the holder's current NftItem on each call and ignores payloads, so every
 * call is a full rebind. It sets a rounded background behind the image and loads the image with
 * the given placeholder and callback. Collection and token names show only when non-empty, and the
 * network badge only when a resource is given. Tiles that are not clickable are dimmed.
 */
package ui.delegates

import android.graphics.drawable.Drawable
import androidx.core.view.isVisible
import app.common.ext.DrawableCallback
import app.common.ext.createIconInfo
import app.common.ext.setImage
import app.drawable.TintedDrawableWrapper
import io.lanrerex.android.R
import io.lanrerex.android.core.ui.databinding.ItemNftListBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class NftListItemBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<NftItem, ItemNftListBinding>,
    background: TintedDrawableWrapper,
    imageLoader: DrawableCallback,
    private val collectionNameColor: Int,
    private val tokenNameColor: Int,
    private val disabledTextColor: Int,
): (List<Any>) -> Unit {

    private val background: Drawable = background
    private val imageLoader: DrawableCallback = imageLoader

    override fun invoke(payload: List<Any>) {
        // A fresh background drawable is requested on every bind, separate from the placeholder
        // passed to the image loader.
        holder.binding.imageView.background = holder.context.run {
            createIconInfo(R.drawable.bkg_rounded_16, R.attr.bg_input_main)
        }
        holder.binding.imageView.setImage(
            image = holder.item.image,
            placeholder = background,
            callback = imageLoader,
        )
        holder.binding.collectionNameText.text = holder.item.collectionName
        holder.binding.collectionNameText.isVisible = !holder.item.collectionName.isNullOrEmpty()
        holder.binding.tokenNameText.text = holder.item.itemName
        holder.binding.tokenNameText.isVisible = !holder.item.itemName.isNullOrEmpty()

        val networkDrawable = holder.item.networkDrawableRes
        // The badge is cleared explicitly when absent, so a recycled view does not keep the
        // previous item's network icon.
        if (networkDrawable == null) {
            holder.binding.networkImage.setImageDrawable(null)
        } else {
            holder.binding.networkImage.setImageResource(networkDrawable)
        }
        holder.binding.networkImage.isVisible = networkDrawable != null

        // Both branches set all three properties, so state left by a previous item is always
        // overwritten. For example, a disabled tile shows its image at 0.2 alpha and both names in
        // disabledTextColor.
        if (holder.item.isClickable) {
            holder.binding.collectionNameText.setTextColor(collectionNameColor)
            holder.binding.imageView.alpha = 1.0f
            holder.binding.tokenNameText.setTextColor(tokenNameColor)
        } else {
            holder.binding.collectionNameText.setTextColor(disabledTextColor)
            holder.binding.imageView.alpha = 0.2f
            holder.binding.tokenNameText.setTextColor(disabledTextColor)
        }
    }
}
