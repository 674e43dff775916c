package app.tooltip

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.lanrerex.android.R
import io.lanrerex.android.core.ui.databinding.ViewZenleLorBinding
import popup.TooltipUtils

class ZenleLorClickListener(private val view: View) : View.OnClickListener {
    /**
     * Inflates a fresh tooltip layout on every click and anchors it to the clicked view.
     */
    override fun onClick(v: View) {
        // Inflated against the window's root but not attached, so the tooltip helper owns where the
        // root is placed.
        val binding = ViewZenleLorBinding.inflate(LayoutInflater.from(v.context), v.rootView as ViewGroup, false)
        val providerName = view.context.getString(
            R.string.text_shield_providers,
        )
        // The provider names string is substituted into the description text.
        val description = view.context.getString(
            R.string.text_shield_description,
            providerName
        )
        binding.description.text = description
        TooltipUtils.showTooltip(binding.root, v)
    }
}
