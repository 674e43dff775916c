package io.lanrerex.android.design

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.util4.LottieColorFilterHelper
import app.common.ext.resolveThemeColor
import io.lanrerex.android.R
import io.lanrerex.android.core.ui.databinding.ViewLoadingHorseBinding

/**
 * Loader with an optional caption and an optional rounded, theme-tinted overlay, both read from
 * the loadingHorse styleable.
 */
class LoadingHorseView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    init {
        val view = ViewLoadingHorseBinding.inflate(LayoutInflater.from(context), this, true)
        context.obtainStyledAttributes(attrs, R.styleable.LoadingHorseView, 0, 0).apply {

            // The caption. A missing caption hides the text view completely instead of
            // leaving blank space.
            getString(R.styleable.LoadingHorseView_loadingHorseText).let {
                view.loadingTextView.apply {
                    visibility = if (it != null) View.VISIBLE else View.GONE
                    text = it
                }
            }

            // The overlay flag turns the overlay on or off, and it is on when the attribute is not set.
            val showOverlay = getBoolean(R.styleable.LoadingHorseView_loadingHorseOverlay, true)
            view.root.apply {
                if (showOverlay) {
                    background = ContextCompat.getDrawable(context, R.drawable.bkg_rounded_16)
                    // The tint recolours the shared rounded drawable with the theme's bg_main
                    // colour.
                    backgroundTintList = ColorStateList.valueOf(
                        context.resolveThemeColor(R.attr.bg_main)
                    )
                } else {
                    background = null
                }
            }
            recycle()
        }
        LottieColorFilterHelper.applyColorFilter(view.loaderLottieAnimation)
    }
}
