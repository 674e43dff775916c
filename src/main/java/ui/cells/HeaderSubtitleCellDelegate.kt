/*
 * Sets up a header-details holder once, when it is created: it resolves a tinted default icon,
 * rounds the image view's corners and registers HeaderDetailsBinder to fill the views on each
 * bind.
 */
package ui.cells

import app.common.ext.dpToPx
import app.common.ext.getTintedDrawable
import app.util4.RoundedOutlineProvider
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.R
import io.lanrerex.android.core.ui.databinding.CellHeaderDetailsSubtitleBinding

object HeaderSubtitleCellDelegate :
    (@JvmSuppressWildcards AdapterDelegateViewBindingViewHolder<Any, CellHeaderDetailsSubtitleBinding>) -> Unit {

    override fun invoke(adapter: AdapterDelegateViewBindingViewHolder<Any, CellHeaderDetailsSubtitleBinding>) {
        val context = adapter.context

        val defaultIcon = context.getTintedDrawable(R.drawable.ic_browser_fill_48, null)

        adapter.binding.image.outlineProvider =
            RoundedOutlineProvider(context.dpToPx(12f), roundedCorners = true)
        // Without clipping, the outline provider only shapes the shadow, and the image keeps
        // square corners.
        adapter.binding.image.clipToOutline = true

        // The default icon is resolved once per holder and reused by the binder on every bind.
        adapter.bind(HeaderDetailsBinder(adapter, defaultIcon))
    }
}
