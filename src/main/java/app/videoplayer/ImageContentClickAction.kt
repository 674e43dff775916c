/*
 * Opens a full-screen image viewer for the details screen's content, but not for music or video,
 * and only once the content view holds a drawable. The details come from the fragment's view
 * model. For a GIF the item's own image is shown; otherwise the original content URL is used,
 * falling back to the item image URL. The dialog gets a top-to-bottom gradient and is stored as
 * the fragment's active dialog before it is shown.
 */
package app.videoplayer

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import com.google.android.material.color.MaterialColors
import app.base.SheetDismissListener
import ui.delegates.NftContentType
import app.common.ext.resolveThemeColor
import app.imageviewer.ImageViewerDialog
import io.lanrerex.android.R
import io.lanrerex.android.data.model.Image
import io.lanrerex.android.feature.nft.impl.presentation.details.NftDetailsFragment

internal class ImageContentClickAction(
    private val fragment: NftDetailsFragment
) : () -> Unit {
    override fun invoke() = with(fragment) {
        val nftDetails = viewModel.nftDetails ?: return@with
        // The cast requires the content view to be an ImageView whenever this action runs; any
        // other view, or null, throws here.
        val contentView = contentView as ImageView
        val contentType = nftDetails.contentType
        val canShowImageViewer = contentType != NftContentType.MUSIC && contentType != NftContentType.VIDEO
        if (canShowImageViewer && contentView.drawable != null) {
            // Items whose image is backed by a drawable resource open no viewer.
            if (!nftDetails.itemImage.isDrawableRes()) {
                nftDetails.run {
                    val isGif = contentType == NftContentType.GIF
                    val image =
                        if (isGif) {
                            itemImage
                        } else {
                            Image.ofUrl(contentOriginalUrl ?: itemImage.imageUrl)
                        }

                    val contentBgColor =
                        if (isGif) Color.BLACK else requireContext().resolveThemeColor(R.attr.bg_main)
                    // Top colour: black for GIFs, otherwise the content colour, falling back to
                    // the theme background. Example: a non-GIF with no content colour gets bg_main
                    // at both stops, so the gradient is a flat fill.
                    val itemBgColor: Int = if (isGif) Color.BLACK else contentColor ?: contentBgColor
                    val gradientDrawable =
                        GradientDrawable(
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            intArrayOf(itemBgColor, contentBgColor)
                        )
                    // lightStatusBar comes from the top colour and lightNavBar from the bottom
                    // colour, each through MaterialColors.isColorLight.
                    val imageDialog =
                        ImageViewerDialog(
                            context = requireContext(),
                            image = image,
                            sourceView = contentView,
                            sourceTop = topInset,
                            cornerRadius = space32Px.value.toFloat(),
                            background = gradientDrawable,
                            lightStatusBarOverride = MaterialColors.isColorLight(itemBgColor),
                            lightNavigationBarOverride = MaterialColors.isColorLight(contentBgColor)
                        )
                    // The dialog is recorded on the fragment before show(), so the fragment holds
                    // a reference to it while it is open.
                    activeDialog = imageDialog
                    imageDialog.setOnDismissListener(SheetDismissListener(null, fragment))
                    imageDialog.show()
                }
            }
        }
    }
}
