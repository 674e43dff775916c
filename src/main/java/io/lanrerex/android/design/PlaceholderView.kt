/*
 * Builds a rounded, theme-tinted placeholder card with an image, a title, a description and an
 * action button from the placeholder layout. Each text property and setImage set the content and
 * hide the matching view when given null, so missing content takes no space. The init block styles
 * the card and then reads the four PlaceholderView attributes through those same setters, so XML
 * and code give the same result. Callers can later swap the image by theme attribute and attach a
 * click lambda to the button.
 */
package io.lanrerex.android.design

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.core.view.setPadding
import app.common.ext.getDimension2
import app.common.ext.getTintedDrawable as getDrawableCompat
import app.common.ext.resolveThemeColor
import app.common.ext.resolveThemeResourceId
import app.common.ext.setClickListener
import app.common.ext.setMarginsWithDefaults
import io.lanrerex.android.R
import io.lanrerex.android.core.ui.databinding.ViewPlaceholderBinding

class PlaceholderView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Declared before init because the setters called there write through binding.
     */
    private val binding = ViewPlaceholderBinding.inflate(LayoutInflater.from(context), this)

    var title: String? = null
        set(value) {
            field = value
            binding.titleTextView.text = value
            binding.titleTextView.visibility = if (value == null) GONE else VISIBLE
        }

    var description: String? = null
        set(value) {
            field = value
            binding.descriptionTextView.text = value
            binding.descriptionTextView.visibility = if (value == null) GONE else VISIBLE
        }
    var buttonTitle: String? = null
        set(value) {
            field = value
            binding.actionButton.text = value
            binding.actionButton.visibility = if (value == null) GONE else VISIBLE
        }

    init {
        background = context.getDrawableCompat(R.drawable.bkg_rounded_24, null)
        backgroundTintList = ColorStateList.valueOf(context.resolveThemeColor(R.attr.bg_2ry))
        gravity = Gravity.CENTER_HORIZONTAL
        orientation = VERTICAL
        // Applies space_24 of padding equally to all four sides.
        setPadding(context.getDimension2(R.dimen.space_24).toInt())
        context.obtainStyledAttributes(attrs, R.styleable.PlaceholderView, 0, 0).apply {
            // getResourceId returns 0 when no image is given.
            title = getString(R.styleable.PlaceholderView_placeholderTitle)
            description = getString(R.styleable.PlaceholderView_placeholderDescription)
            setImage(context.getDrawableCompat(getResourceId(R.styleable.PlaceholderView_placeholderImage, 0), null))
            buttonTitle = getString(R.styleable.PlaceholderView_placeholderButtonTitle)
            recycle()
        }
    }

    fun setActionButtonClickListener(buttonClickListener: () -> Unit) {
        binding.actionButton.setClickListener(buttonClickListener)
    }

    /**
     * A null attribute only removes the title's top margin and leaves the current image as it is.
     * A non-null attribute restores a space_24 top margin and loads the drawable that the theme
     * attribute points to.
     */
    fun setImageAttr(@AttrRes imageAttr: Int?) {
        if (imageAttr == null) {
            binding.titleTextView.setMarginsWithDefaults(topMargin = 0)
        } else {
            binding.titleTextView.setMarginsWithDefaults(topMargin = context.getDimension2(R.dimen.space_24).toInt())
            setImage(context.getDrawableCompat(resolveThemeResourceId(context, imageAttr), null))
        }
    }

    private fun setImage(icon: Drawable?) {
        binding.iconImageView.setImageDrawable(icon)
        binding.iconImageView.visibility = if (icon == null) GONE else VISIBLE
    }
}
