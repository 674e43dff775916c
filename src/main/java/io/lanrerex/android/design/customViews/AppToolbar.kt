/*
 * A fixed-height toolbar that inflates a back button and a title into itself. It reads the
 * starting title and back-button visibility from XML attributes, and by default sends back clicks
 * to the hosting activity. onMeasure pins the height to the action bar size plus vertical padding
 * unless the parent demands an exact height. Later calls to the setters override what the
 * attributes set.
 */
package io.lanrerex.android.design.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isInvisible
import app.common.ext.findActivity
import app.common.ext.getActionBarSize
import io.lanrerex.android.R

class AppToolbar(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(
    context,
    attrs
) {

    private val titleText: TextView
    private val backButton: ImageView

    init {
        val view = LayoutInflater.from(context)
            .inflate(
                R.layout.view_app_toolbar,
                this
            )

        backButton = view.findViewById(R.id.appToolbarBackButton)
        titleText = view.findViewById(R.id.appToolbarTitleText)

        // Index 0 is read as the title and index 1 as back-button visibility, so the order of
        // R.styleable.AppToolbar must match. A missing title gives null, which clears
        // the text.
        context
            .obtainStyledAttributes(attrs, R.styleable.AppToolbar)
            .apply {
                try {
                    setTitle(
                        getString(0)
                    )
                    setBackButtonVisible(
                        getBoolean(
                            1,
                            true
                        )
                    )
                } finally {
                    recycle()
                }
            }

        // Default back action. A later setOnBackClickListener call replaces it, and when no
        // activity is found from the context the click does nothing.
        setOnBackClickListener {
            context.findActivity()?.onBackPressed()
        }
    }

    /**
     * Turns an open height spec into an exact one. UNSPECIFIED becomes the action bar height plus
     * padding, AT_MOST takes the smaller of its limit and that height, and EXACTLY passes through
     * unchanged. With an action bar size of 56 and no padding, AT_MOST 100 gives EXACTLY 56 and
     * AT_MOST 40 gives EXACTLY 40.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var newHeightMeasureSpec = heightMeasureSpec
        val heightMode = MeasureSpec.getMode(newHeightMeasureSpec)
        val minHeight = getActionBarSize(context) + paddingTop + paddingBottom
        when (heightMode) {
            MeasureSpec.UNSPECIFIED -> {
                newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    minHeight,
                    MeasureSpec.EXACTLY
                )
            }
            MeasureSpec.AT_MOST -> {
                val mesuredHeight = MeasureSpec.getSize(newHeightMeasureSpec)
                val newHeight = if (mesuredHeight > minHeight) {
                    minHeight
                } else {
                    mesuredHeight
                }
                newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    newHeight,
                    MeasureSpec.EXACTLY
                )
            }
        }
        super.onMeasure(
            widthMeasureSpec,
            newHeightMeasureSpec
        )
    }

    fun setTitle(@StringRes resId: Int) {
        titleText.setText(resId)
    }

    fun setTitle(title: String?) {
        titleText.text = title
    }

    fun setBackButtonVisible(value: Boolean) {
        // isInvisible hides the button but keeps its layout space, so the title does not move when
        // the button is hidden.
        backButton.isInvisible = !value
    }

    fun setOnBackClickListener(listener: OnClickListener?) {
        backButton.setOnClickListener(listener)
    }

    fun setTitleMarginEnd(marginEnd: Int) {
        // Assumes the title's layout params are MarginLayoutParams; assigning them back requests a
        // new layout.
        val titleLayoutParams = titleText.layoutParams as MarginLayoutParams
        titleLayoutParams.marginEnd = marginEnd
        titleText.layoutParams = titleLayoutParams
    }
}
