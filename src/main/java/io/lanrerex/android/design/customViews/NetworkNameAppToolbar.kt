/*
 * A toolbar with a back button, a title and an optional network name label, built from its own
 * layout. The title and back-button visibility come from ChartAttrs.stateAttrs at construction,
 * and back-button visibility also sets the title's side margins. setNetwork shows or hides the
 * label, tinted with the network's color.
 */
package io.lanrerex.android.design.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import app.common.ext.findActivity
import app.common.ext.getDimension2
import app.common.ext.setClickListener
import app.common.ext.setDrawableWithTint
import app.common.ext.setMarginsWithDefaults
import app.network.NetworkConfig
import app.ui.theme.ChartAttrs
import io.lanrerex.android.R

class NetworkNameAppToolbar(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val titleText: TextView
    private val backButton: ImageView
    private val networkName: TextView

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_network_name_app_toolbar, this)
        backButton = view.findViewById(R.id.back_button)
        titleText = view.findViewById(R.id.title_text)
        networkName = view.findViewById(R.id.network_name)

        // Index 0 is read as the title and index 1 as back-button visibility, which defaults to
        // shown, so the order in ChartAttrs.stateAttrs must match.
        context
            .obtainStyledAttributes(attrs, ChartAttrs.stateAttrs)
            .apply {
                try {
                    setTitle(getString(0))
                    setBackButtonVisible(getBoolean(1, true))
                } finally {
                    recycle()
                }
            }

        setOnBackClickListener {
            context.findActivity()?.onBackPressed()
        }
    }

    fun setTitle(@StringRes resId: Int) {
        titleText.setText(resId)
    }

    fun setTitle(title: String?) {
        titleText.text = title
    }

    private fun setBackButtonVisible(value: Boolean) {
        // isVisible removes the button from the layout, so the title margins change instead:
        // space_32 on both sides with the button, space_16 without it.
        backButton.isVisible = value
        val marginSize = context.getDimension2(if (value) R.dimen.space_32 else R.dimen.space_16).toInt()
        titleText.setMarginsWithDefaults(leftMargin = marginSize, rightMargin = marginSize)
    }

    fun setOnBackClickListener(listener: () -> Unit) {
        backButton.setClickListener(listener)
    }

    fun setNetwork(network: NetworkConfig?) {
        if (network != null) {
            val textColor = context.getColor(network.colorRes)
            val networkName = network.name
            this.networkName.isVisible = true
            this.networkName.text = networkName
            // Only the start compound drawable is tinted; when the layout sets none, the tint is
            // skipped.
            this.networkName.compoundDrawablesRelative[0]?.setTint(textColor)
        } else {
            this.networkName.isVisible = false
        }
    }

    fun setNetworkClickListener(listener: () -> Unit) {
        networkName.setClickListener(listener)
        // Besides setting the listener, this adds a tinted arrow at the end and a ripple
        // background, so call it only where the label should look tappable.
        networkName.setDrawableWithTint(Gravity.END, R.drawable.ic_arrow_down_8, R.attr.text_icons_gray_500)
        networkName.setBackgroundResource(R.drawable.bkg_ripple_rounded_4)
    }
}
