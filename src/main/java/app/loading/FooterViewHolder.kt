package app.loading

import app.ui.adapter.BindingViewHolder
import io.lanrerex.android.core.ui.databinding.ItemLoadingFooterBinding

/**
 * The next-page loader row at the end of the paged list.
 */
class FooterViewHolder(binding: ItemLoadingFooterBinding) : BindingViewHolder<Unit, ItemLoadingFooterBinding>(binding)
