package ui.delegates

import android.graphics.drawable.Drawable
import androidx.core.view.isVisible
import app.common.ext.DrawableCallback
import app.common.ext.createIconInfo
import app.common.ext.setImage
import app.drawable.TintedDrawableWrapper
import io.lanrerex.android.R
import io.lanrerex.android.core.ui.databinding.ItemNftListBinding
import xl.a_2

class NftListItemBinder(
    private val holder: a_2<NftItem, ItemNftListBinding>,
    background: TintedDrawableWrapper,
    imageLoader: TokenMapperImpl,
    private val collectionNameColor: Int,
    private val tokenNameColor: Int,
    private val disabledTextColor: Int,
): (List<Any>) -> Unit {

    /**
     * The constructor arguments are widened to Drawable and DrawableCallback for setImage.
     */
    private val background: Drawable = background
    private val imageLoader: DrawableCallback = imageLoader

    /**
     * The payload is ignored; every call rebinds all views.
     */
    override fun invoke(payload: List<Any>) {
        holder.Z.imageView.background = holder.b0.run {
            createIconInfo(R.drawable.bkg_rounded_16, R.attr.bg_input_main)
        }
        holder.Z.imageView.setImage(
            image = holder.x().image,
            placeholder = background,
            imageLoader = imageLoader,
        )
        holder.Z.collectionNameText.text = holder.x().collectionName
        holder.Z.collectionNameText.isVisible = !holder.x().collectionName.isNullOrEmpty()
        holder.Z.tokenNameText.text = holder.x().itemName
        holder.Z.tokenNameText.isVisible = !holder.x().itemName.isNullOrEmpty()

        val networkDrawable = holder.x().networkDrawableRes
        // Clearing the image keeps a reused view from showing the previous network icon.
        if (networkDrawable == null) {
            holder.Z.networkImage.setImageDrawable(null)
        } else {
            holder.Z.networkImage.setImageResource(networkDrawable)
        }
        holder.Z.networkImage.isVisible = networkDrawable != null

        // Non-clickable items use disabledTextColor for both texts and show the image at 0.2
        // alpha.
        if (holder.x().isClickable) {
            holder.Z.collectionNameText.setTextColor(collectionNameColor)
            holder.Z.imageView.alpha = 1.0f
            holder.Z.tokenNameText.setTextColor(tokenNameColor)
        } else {
            holder.Z.collectionNameText.setTextColor(disabledTextColor)
            holder.Z.imageView.alpha = 0.2f
            holder.Z.tokenNameText.setTextColor(disabledTextColor)
        }
    }
}
