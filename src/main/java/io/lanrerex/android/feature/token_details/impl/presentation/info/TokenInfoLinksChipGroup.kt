/*
 * Lays out a wrapping group of rounded, tinted TextView chips, one for each TokenGroupItem passed
 * to setLinks. Each chip keeps its item id in a view tag. All chips share one click handler, which
 * reads the tag back and passes the id to the listener. The handler reads the listener field at
 * click time, so setChipClickListener may be called before or after setLinks.
 */
package io.lanrerex.android.feature.token_details.impl.presentation.info

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.google.android.material.chip.ChipGroup
import app.common.ext.getDimension2
import app.common.ext.getTintedDrawable
import app.common.ext.resolveThemeColor
import app.common.ext.setCompoundDrawableAtGravity
import io.lanrerex.android.R
import app.base.fragment.TokenGroupItem

class TokenInfoLinksChipGroup constructor(
    context: Context,
    attrs: AttributeSet?,
) : ChipGroup(context, attrs) {
    init {
        // Sets the gap between wrapped rows of chips.
        setChipSpacingVertical(context.getDimension2(R.dimen.space_8).toInt())
    }

    // Reports the link id stored in the clicked chip's tag
    private val chipClickHandler = View.OnClickListener {
        // The cast to Int succeeds for chips built by setLinks, because each of them sets tag_id
        // to its item's id.
        chipClickListener?.invoke(it.getTag(R.id.tag_id) as Int)
    }

    /**
     * The listener stays null until setChipClickListener is called, and clicks before then do
     * nothing.
     */
    private var chipClickListener: ((Int) -> Unit)? = null

    fun setChipClickListener(clickListener: (Int) -> Unit) {
        chipClickListener = clickListener
    }

    fun setLinks(list: List<TokenGroupItem>) {
        // Clears the previous chips so that repeated calls replace the list instead of adding to
        // it. An empty list leaves the group empty.
        removeAllViews()
        list.forEach {
            val chip = TextView(context)
                .apply {
                    setPadding(
                        context.getDimension2(R.dimen.space_16).toInt(),
                        context.getDimension2(R.dimen.space_12).toInt(),
                        context.getDimension2(R.dimen.space_16).toInt(),
                        context.getDimension2(R.dimen.space_12).toInt(),
                    )
                    isClickable = true
                    // The ripple is drawn as the foreground so that it shows above the tinted
                    // rounded background.
                    foreground = context.getTintedDrawable(R.drawable.bkg_ripple_rounded_16, null)
                    setBackgroundResource(R.drawable.bkg_rounded_16)
                    backgroundTintList = ColorStateList.valueOf(context.resolveThemeColor(R.attr.bg_2ry))
                    setTextAppearance(R.style.TextAppearance_LanreRex_Footnote_Bold)
                    setTextColor(context.resolveThemeColor(R.attr.static_brand))
                    compoundDrawablePadding = context.getDimension2(R.dimen.space_8).toInt()
                    setCompoundDrawableAtGravity(Gravity.START, it.icon)
                    gravity = Gravity.CENTER_VERTICAL
                    text = it.text
                    setTag(R.id.tag_id, it.id)
                    // One shared handler serves every chip, and the tag set just above tells the
                    // handler which item was tapped.
                    setOnClickListener(chipClickHandler)
                }
            addView(chip)
        }
    }
}
