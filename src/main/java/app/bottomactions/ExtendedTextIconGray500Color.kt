/*
 * Resolves R.attr.text_icons_gray_500 against the extended holder's context; as a lazy initializer
 * it supplies the disabled title color, and calling it directly repeats the lookup.
 */
package app.bottomactions

import app.common.ext.resolveThemeColor
import io.lanrerex.android.R
import io.lanrerex.android.feature.bottom_actions.api.BottomActionExtendedItem
import io.lanrerex.android.feature.bottom_actions.impl.databinding.ItemBottomExtendedActionBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class ExtendedTextIconGray500Color(
    private val holder: AdapterDelegateViewBindingViewHolder<BottomActionExtendedItem, ItemBottomExtendedActionBinding>
) : () -> Int {
    override fun invoke(): Int {
        return holder.context.resolveThemeColor(R.attr.text_icons_gray_500)

    }
}
