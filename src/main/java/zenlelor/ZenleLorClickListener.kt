package zenlelor

import android.view.LayoutInflater
import android.view.View
import io.lanrerex.android.R
import io.lanrerex.android.core.ui.databinding.ViewZenleLorBinding
import popup.TooltipUtils

class ZenleLorClickListener(private val owner: BaseShowcaseViewModel) : View.OnClickListener {
    override fun onClick(view: View) {
        // With a null parent and attachToParent false, layout params come from the popup, not a
        // container.
        val tooltip = ViewZenleLorBinding.inflate(
            LayoutInflater.from(view.context),
            null,
            false
        )

        // The provider name is formatted into the description string as its argument.
        val provider = view.context.getString(R.string.text_shield_providers)
        tooltip.description.text = view.context.getString(
            R.string.text_shield_description, provider
        )

        TooltipUtils.show(tooltip.root, view)
    }
}
