/*
 * Shows a rounded banner made from an inflated layout, with a message, an icon, a linear progress
 * bar, an end and a bottom action button and a close button. The constructor reads the view's
 * styleable attributes to set text, colors, background tint and icon, and later calls to the
 * setters change single parts. Button visibility comes from each button's text only during
 * construction; setting text later does not show or hide a button. setColorFilter gives one color
 * to the icon, the progress indicator and the close button together.
 */
package io.lanrerex.android.design

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.google.android.material.progressindicator.LinearProgressIndicator
import app.common.ext.getTintedDrawable
import app.common.ext.resolveThemeColor
import app.common.ext.setClickListener
import io.lanrerex.android.R
import io.lanrerex.android.R.id as IdRes

class StatusMessageView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val messageText: TextView
    private val iconView: ImageView
    private val progressIndicator: LinearProgressIndicator
    private val endActionButton: TextView
    private val bottomActionButton: TextView
    private val closeButton: ImageView

    init {
        // Inflating with this view as root attaches the layout's views here, so the findViewById
        // lookups below search them.
        LayoutInflater.from(context).inflate(R.layout.view_status_message, this).apply {
            messageText = findViewById(IdRes.warning_description)
            iconView = findViewById(IdRes.warning_image)
            progressIndicator = findViewById(IdRes.progress_view)
            endActionButton = findViewById(IdRes.end_action_button)
            bottomActionButton = findViewById(IdRes.bottom_action_button)
            closeButton = findViewById(IdRes.closeButton)
        }
        setBackgroundResource(R.drawable.bkg_rounded_16)

        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.StatusMessageView,
            0,
            0,
        )
        // A missing attribute gives null, which becomes an empty string, so each text setter
        // always gets a value.
        setText(attributes.getString(R.styleable.StatusMessageView_statusMessageText) ?: "")
        setBottomActionButtonText(attributes.getString(R.styleable.StatusMessageView_statusMessageBottomActionText) ?: "")
        // The text must be set before this check: a button is shown only when its attribute gave
        // non-empty text.
        setBottomActionButtonVisible(getBottomActionButtonText().isNotEmpty())
        setEndActionButtonText(attributes.getString(R.styleable.StatusMessageView_statusMessageEndActionText) ?: "")
        setEndActionButtonVisible(getEndActionButtonText().isNotEmpty())

        backgroundTintList = ColorStateList.valueOf(
            attributes.getColor(
                R.styleable.StatusMessageView_statusMessageTint,
                context.resolveThemeColor(R.attr.text_icons_warning)
            )
        )
        messageText.setTextColor(
            attributes.getColor(R.styleable.StatusMessageView_statusMessageTextColor, context.resolveThemeColor(R.attr.text_icons_main))
        )
        val buttonColor =
            attributes.getColor(R.styleable.StatusMessageView_statusMessageButtonColor, context.resolveThemeColor(R.attr.text_icons_main))
        closeButton.setColorFilter(buttonColor)
        endActionButton.setTextColor(buttonColor)
        bottomActionButton.setTextColor(buttonColor)

        // A result of 0 is treated as "attribute not set". The filter also recolors the close
        // button, replacing the buttonColor set just above.
        val color = attributes.getColor(R.styleable.StatusMessageView_statusMessageIconColor, 0)
        if (color != 0) {
            setColorFilter(color)
        }

        val tintColor = attributes.getColor(R.styleable.StatusMessageView_statusMessageTint, context.resolveThemeColor(R.attr.bg_warning_2ry))
        backgroundTintList = ColorStateList.valueOf(tintColor)
        // The progress track gets the same color as the background tint, so the track blends in
        // with the banner.
        setProgressBackground(tintColor)
        // Without an icon attribute, the warning sign is used, and setColorFilter then gives the
        // warning color to the icon, the progress indicator and the close button.
        val image = attributes.getDrawable(R.styleable.StatusMessageView_statusMessageIcon)
        if (image != null) {
            setImageDrawable(image)
        } else {
            setImageDrawable(context.getTintedDrawable(R.drawable.ic_warning_sign_16, null))
            setColorFilter(context.resolveThemeColor(R.attr.text_icons_warning))
        }

        // Recycled only after the last attribute has been read.
        attributes.recycle()
    }

    fun setCloseClickListener(clickListener: () -> Unit) {
        closeButton.setClickListener(clickListener)
    }

    fun setEndButtonClickListener(clickListener: () -> Unit) {
        endActionButton.setClickListener(clickListener)
    }

    fun setBottomButtonClickListener(clickListener: () -> Unit) {
        bottomActionButton.setClickListener(clickListener)
    }

    fun setColorFilter(color: Int) {
        iconView.setColorFilter(color)
        progressIndicator.setIndicatorColor(color)
        closeButton.setColorFilter(color)
    }

    /**
     * Hiding the bar also resets progress to 0, so it starts empty when shown again.
     */
    fun setProgressVisible(value: Boolean) {
        progressIndicator.apply {
            isVisible = value
            if (!value) {
                progress = 0
            }
        }
    }

    fun setEndActionButtonVisible(value: Boolean) {
        endActionButton.isVisible = value
    }

    fun setBottomActionButtonVisible(value: Boolean) {
        bottomActionButton.isVisible = value
    }

    fun setCloseVisible(value: Boolean) {
        closeButton.isVisible = value
    }

    /**
     * Takes a theme attribute and resolves it, while setColorFilter and setProgressBackground take
     * color values directly.
     */
    fun setButtonColor(colorAttr: Int) {
        val color = context.resolveThemeColor(colorAttr)
        closeButton.setColorFilter(color)
        endActionButton.setTextColor(color)
        bottomActionButton.setTextColor(color)
    }

    fun setTextColor(colorAttr: Int) {
        val color = context.resolveThemeColor(colorAttr)
        messageText.setTextColor(color)
    }

    fun setProgressBackground(color: Int) {
        progressIndicator.apply {
            trackColor = color
        }
    }

    fun setProgress(value: Int) {
        // The animated setProgress overload is used on API 24 and above; older versions set the
        // value at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            progressIndicator.setProgress(value, true)
        } else {
            progressIndicator.progress = value
        }
    }

    fun setImageRes(res: Int) {
        iconView.setImageResource(res)
    }

    fun setImageDrawable(drawable: Drawable?) {
        iconView.setImageDrawable(drawable)
    }

    fun setText(value: CharSequence) {
        messageText.text = value
    }

    fun setEndActionButtonText(value: CharSequence) {
        endActionButton.text = value
    }

    fun setBottomActionButtonText(value: CharSequence) {
        bottomActionButton.text = value
    }

    fun getText(): CharSequence {
        return messageText.text
    }

    fun getProgress(): Int {
        return progressIndicator.progress
    }

    fun getEndActionButtonText(): CharSequence {
        return endActionButton.text
    }

    fun getBottomActionButtonText(): CharSequence {
        return bottomActionButton.text
    }
}
