/*
 * Renders an address card to a bitmap. It inflates the card layout off-screen, fills it with a
 * generated QR code and the address, then measures and lays it out to a fixed width. Finally it
 * draws the card onto an ARGB_8888 canvas over a theme colour. Layout must come before drawing,
 * because the bitmap takes the root view's laid-out width and height, and Bitmap.createBitmap
 * rejects a zero size.
 */
package addressbook

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.AttrRes
import app.common.ext.dpToPxInt
import app.common.ext.getScreenWidth
import app.common.ext.getTintedDrawableNonNull
import app.common.ext.insertMidLineBreak
import app.common.ext.resolveThemeColor
import io.lanrerex.android.R
import io.lanrerex.android.feature.addressbook.impl.databinding.AddressQrBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import qrcode.QrCodeBitmapGenerator

object AddressQrBitmap {
    /**
     * Generates QR Bitmap in a full design included address
     */
    suspend fun create(context: Context, address: String): Bitmap {
        val binding = AddressQrBinding.inflate(LayoutInflater.from(context), null, false)

        // The QR is 512 px square with a transparent background, so the card's own background
        // shows behind it, and the logo is drawn at a size ratio of 0.27.
        val qr = QrCodeBitmapGenerator(
            content = address,
            size = 512,
        ).apply {
            backgroundColor = Color.TRANSPARENT
            foregroundColor = Color.BLACK
            logoSizeRatio = 0.27f
            logo = context.getTintedDrawableNonNull(
                id = R.drawable.ic_logo_1inch_colored,
                tintColor = null,
            )
        }.generate()

        binding.apply {
            // Inside apply, qr and address are the binding's views, so this. is needed to keep
            // them apart from the local bitmap and the parameter.
            this.qr.setImageBitmap(qr)
            this.address.text = address.insertMidLineBreak()
        }

        // QR Code bitmap should be the size of the expected view,
        // so we measure and layout it for that
        binding.root.apply {
            // Width is the screen less 44 dp on each side: if 44 dp is 132 px, a 1080 px screen
            // gives 816 px, and the height is left to the content.
            val widthSpec = View.MeasureSpec.makeMeasureSpec(
                context.getScreenWidth() - (context.dpToPxInt(44) * 2), View.MeasureSpec.EXACTLY,
            )
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            measure(widthSpec, heightSpec)
            layout(0, 0, measuredWidth, measuredHeight)
        }

        // setting view colors, which expected to be rendered to bitmap
        @AttrRes val backgroundColorAttr: Int? = R.attr.bg_2ry

        return withContext(Dispatchers.IO) {
            // The theme colour replaces the background only while drawing, and the saved drawable
            // is put back afterwards.
            val bgRestore = binding.root.background
            if (backgroundColorAttr != null) {
                binding.root.setBackgroundColor(binding.root.context.resolveThemeColor(backgroundColorAttr))
            }

            val bitmap: Bitmap = Bitmap.createBitmap(binding.root.width, binding.root.height, Bitmap.Config.ARGB_8888)
            Canvas(bitmap).apply {
                binding.root.draw(this)
            }

            // set back the original background
            binding.root.background = bgRestore
            return@withContext bitmap
        }
    }
}
