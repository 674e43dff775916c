/*
 * A row of checkable chips, one for all networks and one per network, that reports the chosen
 * network through onSelectedChanged. setNetworks rebuilds every chip and marks the chip whose
 * network equals the current selection as checked. After layout, it scrolls a hidden checked chip
 * into view in the parent HorizontalScrollView.
 */
package io.lanrerex.android.design.customViews

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import app.common.ext.dpToPx
import app.network.NetworkConfig
import androidx.core.view.iterator
import com.google.android.material.chip.Chip
import io.lanrerex.android.R
import com.google.android.material.chip.ChipGroup

class NetworkFiltersChipsGroup(
    context: Context,
    attrs: AttributeSet?
) : ChipGroup(
    context,
    attrs
) {

    var onSelectedChanged: ((NetworkConfig?) -> Unit)? = null
    private var selectedNetwork: NetworkConfig? = null

    private fun createChip(
        network: NetworkConfig?,
        label: String
    ): Chip = Chip(context, null)
        .apply {
            setChipBackgroundColorResource(R.color.chip_bg_color)
            setChipStrokeColorResource(R.color.chip_stroke_color)
            chipStrokeWidth = context.dpToPx(1f)
            setTextColor(context.getColorStateList(R.color.chip_text_color))
            isCheckable = true
            // The checked state is set before the listener is attached, so building chips fires no
            // callback. The all chip carries a null network and is checked when the selection is
            // null.
            isChecked = selectedNetwork == network
            checkedIcon = null
            text = label
            setOnCheckedChangeListener { _, isChecked ->
                onChipChecked(network, isChecked)
            }
        }

    private fun onChipChecked(network: NetworkConfig?, isChecked: Boolean) {
        // Unchecking is ignored, so the selection only changes when another chip becomes checked.
        if (isChecked) setSelected(network)
    }

    private fun setSelected(value: NetworkConfig?) {
        selectedNetwork = value
        onSelectedChanged?.invoke(value)
    }

    fun setNetworks(selected: NetworkConfig?, networks: List<NetworkConfig>) {
        removeAllViews()
        // Reports the given selection to onSelectedChanged even when it has not changed.
        setSelected(selected)
        addView(createChip(null, context.getString(R.string.netowrk_filter_all)))
        networks.forEach { network ->
            val chip = createChip(network, network.name)
            addView(chip)
        }
        post { scrollSelectedIntoView() }
    }

    private fun scrollSelectedIntoView() {
        val checkedChip = iterator().asSequence()
            .find { (it as Chip).isChecked } as? Chip
            ?: return
        val scrollView = parent as? HorizontalScrollView ?: return
        val visibleScrollRect = Rect()
        // Only a chip with no visible part triggers a scroll.
        if (!checkedChip.getGlobalVisibleRect(visibleScrollRect)) {
            val scrollBy = visibleScrollRect.right - scrollView.width
            scrollView.smoothScrollBy(scrollBy, 0)
        }
    }
}
