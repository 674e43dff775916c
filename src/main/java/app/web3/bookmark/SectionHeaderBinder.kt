/*
 * Binds a section header. It caps the title width at the width of the flow container, shows the
 * see-all control only for SEE_ALL sections, and loads the optional logo with Glide.
 */
package app.web3.bookmark

import androidx.core.view.ViewCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.common.ext.getDimension2
import app.web3.section.SectionItem
import com.bumptech.glide.Glide
import io.lanrerex.android.R
import io.lanrerex.android.databinding.ItemWeb3SectionHeaderBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class SectionHeaderBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<SectionItem, ItemWeb3SectionHeaderBinding>,
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>): Unit = with(holder) {
        // If the flow has been laid out and no layout is pending, its width is final and can be
        // used now. Otherwise SectionHeaderWidthListener is registered so the width is applied
        // after layout.
        if (ViewCompat.isLaidOut(binding.flow) && !binding.flow.isLayoutRequested) {
            binding.title.maxWidth = binding.flow.width
        } else {
            binding.flow.addOnLayoutChangeListener(SectionHeaderWidthListener(holder))
        }
        binding.title.text = item.title
        // isInvisible keeps the see-all view's space in the layout rather than removing it, as
        // isGone would.
        binding.seeAll.isInvisible = item.action != SectionItem.SectionAction.SEE_ALL
        // A null logo hides the view, so a recycled holder does not show another section's logo.
        if (item.logo == null) {
            binding.logo.isVisible = false
        } else {
            binding.logo.isVisible = true
            context.getDimension2(R.dimen.space_16)
            Glide.with(context).load(item.logo).into(binding.logo)
        }
    }
}
