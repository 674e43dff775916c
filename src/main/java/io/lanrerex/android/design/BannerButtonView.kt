/*
 * Inflates a banner layout into this ConstraintLayout and fills it from a State value: the title,
 * the subtitle, the logo image, the background drawable and whether the close button shows. State
 * is a Parcelable data class built with @Parcelize, so a whole banner can be passed around or
 * saved as one value.
 */
package io.lanrerex.android.design

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import app.common.ext.setImage
import io.lanrerex.android.core.ui.databinding.ViewBannerButtonBinding
import io.lanrerex.android.data.model.Image
import kotlinx.parcelize.Parcelize

class BannerButtonView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = ViewBannerButtonBinding.inflate(LayoutInflater.from(context), this, true)

    fun setBanner(banner: BannerButtonView.State) {
        binding.titleText.text = banner.title
        binding.subtitleText.text = banner.subtitle
        binding.imageView.setImage(banner.logo)
        binding.rootLayout.setBackgroundResource(banner.backgroundRes)
        // isInvisible keeps the hidden close button's space in the layout, so the text does not
        // shift when it toggles.
        binding.closeButton.isInvisible = !banner.isCloseButtonVisible
    }

    @Keep
    @Parcelize
    data class State(
        val title: CharSequence,
        val subtitle: CharSequence,
        val logo: Image,
        @DrawableRes val backgroundRes: Int,
        val isCloseButtonVisible: Boolean = false,
    ) : Parcelable
}
