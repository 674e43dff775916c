package io.lanrerex.android.design

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import anim.applyColorFilter
import ext.getDrawableCompat
import app.common.ext.resolveThemeColor
import io.lanrerex.android.R
import io.lanrerex.android.core.ui.databinding.ViewLoadingHorseBinding
import styleables.ChartAttrs

/**
 * Loader with an optional caption and an optional rounded, theme-tinted overlay, both read from
 * the loadingHorse styleable.
 */
class LoadingHorseView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    init {
        val view = ViewLoadingHorseBinding.inflate(LayoutInflater.from(context), this, true)
        context.obtainStyledAttributes(attrs, ChartAttrs.loadingHorse, 0, 0).apply {

            // Index 0 is the caption. A missing caption hides the text view completely instead of
            // leaving blank space.
            getString(0).let {
                view.loadingTextView.apply {
                    visibility = if (it != null) View.VISIBLE else View.GONE
                    text = it
                }
            }

            // Index 1 turns the overlay on or off, and it is on when the attribute is not set.
            val showOverlay = getBoolean(1, true)
            view.root.apply {
                if (showOverlay) {
                    background = context.getDrawableCompat(R.drawable.bkg_rounded_16, null)
                    // The tint recolours the shared rounded drawable with the theme's bg_main
                    // colour.
                    backgroundTintList = ColorStateList.valueOf(
                        resolveThemeColor(context, R.attr.bg_main)
                    )
                } else {
                    background = null
                }
            }
            recycle()
        }
        view.loaderLottieAnimation.applyColorFilter()
    }
}
