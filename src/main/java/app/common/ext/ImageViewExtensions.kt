/*
 * Loads images into ImageViews from wallet cover resources, addresses, token logos and the app's
 * Image model. Resource pairs go through Glide with an overlay transformation, and addresses and
 * tokens fall back to generated placeholders. setImage dispatches on the Image kind: local
 * drawables are set directly, while remote URLs go through Glide with an optional blurred
 * thumbnail, this package's listeners and a mask transformation.
 */
package app.common.ext

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.address.AddressModel
import glide.transform.MaskTransformation
import glide.transform.OverlayTransformation
import app.model2.WalletCover
import app.drawable.HexagonPlaceholderDrawable
import app.ui.gas.TokenIconSource
import app.util4.BlurTransformation
import app.util4.RainbowColors
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import io.lanrerex.android.data.entities.token.TokenImage
import io.lanrerex.android.data.model.Image
import io.lanrerex.android.design.customViews.MaskedImageView

/**
 * Loads resId1 with resId2 applied through OverlayTransformation, and uses a transparent
 * placeholder when no id is given. The results of the placeholder calls are dropped and the chain
 * continues on the same builder, so the unused-result lint check is suppressed.
 */
@SuppressLint("CheckResult")
fun ImageView.loadPlaceholderImage(
    resId1: Int,
    resId2: Int,
    placeholderId: Int?
) {
    val drawableTypeRequest = Glide.with(this).load(resId1)
    placeholderId?.let {
        drawableTypeRequest.placeholder(it)
    } ?: run {
        drawableTypeRequest.placeholder(ColorDrawable(Color.TRANSPARENT))
    }
    drawableTypeRequest
        .transform(OverlayTransformation(this.context, resId2))
        .into(this)
}

fun ImageView.loadAddressImage(
    address: String,
    @DrawableRes backgroundResId: Int?,
    @DrawableRes foregroundResId: Int?,
) {
    // If either resource id is null, the address is loaded through Glide with a hexagon
    // placeholder derived from it.
    if (backgroundResId != null && foregroundResId != null) {
        loadPlaceholderImage(backgroundResId, foregroundResId, null)
    } else {
        Glide.with(this.context)
            .asDrawable()
            .load(AddressModel(address))
            .placeholder(HexagonPlaceholderDrawable(address))
            .into(this)
    }
}

fun ImageView.loadAddressImageFromInfo(address: String, wallet: WalletCover?) {
    loadAddressImage(address, wallet?.backgroundResId, wallet?.foregroundResId)
}

fun ImageView.loadImageFromInfo(wallet: WalletCover?) {
    if (wallet == null) {
        setImageDrawable(null)
    } else {
        loadPlaceholderImage(
            wallet.backgroundResId,
            wallet.foregroundResId,
            wallet.backgroundPlaceholderResId
        )
    }
}

fun ImageView.loadTokenLogo(token: TokenImage?) {
    if (token == null) {
        setImage(null)
    } else {
        loadLogoOrInitials(token.logoUrl, token.address, token.shortName)
    }
}

/**
 * The background colour is picked from the address, and the initials are the first three
 * characters uppercased, so "bitcoin" gives "BIT". A null or empty url shows this placeholder
 * without starting a Glide request.
 */
fun ImageView.loadLogoOrInitials(url: String?, address: String, shortName: String) {
    val background = RainbowColors.pickRainbowColor(context, address)
    val placeholder = TokenIconSource(
        context,
        shortName.take(3).uppercase(),
        background
    )
    if (url.isNullOrEmpty()) {
        setImageDrawable(placeholder)
    } else {
        Glide.with(context)
            .load(url)
            .placeholder(placeholder)
            .centerCrop()
            .into(this)
    }
}

/**
 * Set image from different sources with additional options
 */
fun ImageView.setImage(
    image: Image?,
    placeholder: Drawable? = null,
    callback: DrawableCallback? = null,
    animate: Boolean = true,
    adjustRatio: Boolean = false,
    minWidth: Int? = null,
    minHeight: Int? = null,
): Boolean {
    val isMaskedImage = this is MaskedImageView
    if (this is MaskedImageView) {
        // maskId is assigned even when the image or its mask is null, so a mask from an earlier
        // call is replaced.
        maskId = image?.mask
    }
    if (image == null) {
        setImageDrawable(null)
        callback?.onImageReady(null)
        return false
    } else if (image.isDrawableRes()) {
        context.getTintedDrawable(image.drawableRes, image.drawableTint).let {
            setImageDrawable(it)
            callback?.onImageReady(it)
        }
    } else if (image.isDrawable()) {
        setImageDrawable(image.drawable)
        callback?.onImageReady(image.drawable)
    } else if (image.isRemote()) {
        val thumbnail = image.thumbnailImageUrl

        // A listener is created only when animation is off, a callback or ratio adjustment is
        // requested, or a thumbnail URL is non-empty; otherwise none is built.
        val listener = if (!animate
            || callback != null
            || adjustRatio
            || !thumbnail.isNullOrEmpty()
        ) {
            ImageReadyRequestListener(animate, adjustRatio, this, callback)
        } else {
            null
        }
        val minListener = if (minWidth != null || minHeight != null) {
            MinSizeRequestListener(minWidth, minHeight)
        } else {
            null
        }
        val glideBuilder = Glide.with(context).load(image.imageUrl)
        if (minWidth != null || minHeight != null) {
            // With a minimum size, Glide decodes at the source's original size, so
            // MinSizeRequestListener compares source dimensions rather than ones scaled to the
            // view.
            glideBuilder.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        }
        // The thumbnail is requested only for a URL that parses. It is shown blurred, and
        // AnimatableStopListener restarts its animation.
        val minSizeListener = glideBuilder.placeholder(placeholder)
            .thumbnail(
                if (thumbnail != null && thumbnail.parseUriOrNull() != null) {
                    Glide.with(context).load(thumbnail)
                        .transform(BlurTransformation(0))
                        .addListener(AnimatableStopListener())
                } else {
                    null
                }
            )
            .addListener(listener)
            .addListener(minListener)

        // A MaskedImageView already received the mask through maskId above, so the mask
        // transformation is added only for other views.
        if (image.mask != null && !isMaskedImage) {
            minSizeListener.apply(RequestOptions().transform(MaskTransformation(context, image.mask!!)))
        }
        minSizeListener.into(this)
    } else {
        // Unrecognised image kinds fall back to the placeholder as the view's background rather
        // than its drawable, and they still count as shown.
        if (placeholder != null) {
            background = placeholder
        } else {
            return false
        }
    }
    return true
}
