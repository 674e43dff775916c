/*
 * Inflates the loading-error layout into this centered vertical LinearLayout and exposes only its
 * reload button, to which callers attach a click lambda.
 */
package io.lanrerex.android.design

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.common.ext.setClickListener
import io.lanrerex.android.R

class LoadingErrorView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Inflating with this as the root attaches the layout's children here, so findViewById
     * searches this view's own children.
     */
    private val reloadButton =
        LayoutInflater.from(context).inflate(R.layout.view_loading_error, this).findViewById<View>(R.id.reloadButton)

    init {
        gravity = Gravity.CENTER
        orientation = VERTICAL
    }

    fun setReloadClickListener(clickListener: () -> Unit) {
        reloadButton.setClickListener(clickListener)
    }
}
