/*
 * On click, inflates a tooltip view and fills its description with the shield description string,
 * formatted with the providers string. It then shows the tooltip anchored to the clicked view
 * through TooltipUtils.
 */
package zenlelor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.lanrerex.android.R
import io.lanrerex.android.core.ui.databinding.ViewZenleLorBinding
import popup.TooltipUtils

class ZenleLorClickListener(private val owner: BaseShowcaseViewModel) : View.OnClickListener {
    override fun onClick(view: View) {
        // Inflated against the window's root but not attached: the popup places it.
        val tooltip = ViewZenleLorBinding.inflate(
            LayoutInflater.from(view.context),
            view.rootView as ViewGroup,
            false
        )

        val provider = view.context.getString(R.string.text_shield_providers)
        tooltip.description.text = view.context.getString(
            R.string.text_shield_description, provider
        )

        TooltipUtils.showTooltip(tooltip.root, view)
    }
}
