/*
 * Builds one diffing adapter that shows four kinds of rows: a horizontal pager of news, wide news
 * cards, small news cards and section headers. Each item goes to the delegate whose type check
 * matches it. The pager delegate nests a fresh instance of this same adapter, so the same card
 * delegates render both vertical lists and pager pages. Card clicks reach onNewsClicked, while
 * header see-all clicks reach onSeeAllClicked or, when that is null, a listener that does nothing.
 */
package app.news.catalog

import android.view.ViewGroup
import androidx.core.view.isVisible
import app.common.ext.getDimension2
import app.common.ext.getDimensionPixelSize
import app.common.ext.setMarginsWithDefaults
import app.ui.adapter.PayloadDiffCallback
import app.web3.bookmark.SectionBindingFactory
import app.web3.bookmark.SectionHeaderDelegate
import app.web3.bookmark.SectionHeaderInflater
import app.web3.bookmark.SectionItemFilter
import app.web3.section.SectionItem
import com.bumptech.glide.Glide
import io.lanrerex.android.R
import io.lanrerex.android.databinding.ItemWeb3CatalogNewsItemSmolBinding
import io.lanrerex.android.databinding.ItemWeb3CatalogNewsItemWideBinding
import io.lanrerex.android.databinding.ItemWeb3CatalogNewsListBinding
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * onSeeAllClicked may be null; the nested pager adapters are always created with null, so headers
 * inside a pager ignore see-all clicks.
 */
class NewsSectionAdapter(
    onNewsClicked: (NewsUiModel) -> Unit,
    onSeeAllClicked: ((SectionItem) -> Unit)?,
) : AsyncListDifferDelegationAdapter<Any>(PayloadDiffCallback<Any>()) {

    /**
     * Each block runs once per created view holder to set up views and listeners, while the bind
     * lambdas inside it run on every bind, so anything that depends on the item belongs only in
     * bind. For the pager, one offscreen page and disabled clipping let the neighbouring pages
     * shifted by NewsPagerTransformer stay laid out and be drawn beyond the pager's bounds.
     */
    init {
        // ---- AdapterDelegate for News List ----
        delegatesManager.addDelegate(
            adapterDelegateViewBinding<NewsUiSectionModel, Any, ItemWeb3CatalogNewsListBinding>(
                NewsListBindingInflater,
                { item, _, _ -> item is NewsUiSectionModel },
                block = {
                    val subAdapter = NewsSectionAdapter(onNewsClicked, null)
                    binding.viewPager.adapter = subAdapter
                    binding.viewPager.offscreenPageLimit = 1
                    binding.viewPager.clipToPadding = false
                    binding.viewPager.clipChildren = false
                    binding.viewPager.setPageTransformer(NewsPagerTransformer(binding.viewPager.context))
                    bind {
                        // Hands the section's news to the nested adapter, whose differ compares
                        // them with the previous list on a background thread before it updates the
                        // pages.
                        subAdapter.items = item.news
                    }
                },
                layoutInflater = NewsListInflaterProvider,
            )
        )

        // ---- AdapterDelegate for Wide News ----
        delegatesManager.addDelegate(
            adapterDelegateViewBinding<WideNewsUiModel, Any, ItemWeb3CatalogNewsItemWideBinding>(
                WideNewsBindingInflater,
                { item, _, _ -> item is WideNewsUiModel },
                block = {
                    binding.image.clipToOutline = true
                    binding.image.outlineProvider = NewsOutlineHolder.cornerOutlineProvider.value
                    binding.root.setOnClickListener(
                        NewsClickListener(
                            delegate = this,
                            onNewsClicked = onNewsClicked,
                        )
                    )
                    bind {
                        // The flag decides whether the card sizes itself inside a vertical list or
                        // fills a pager page.
                        val isUsedInVerticalList = item.isUsedInVerticalList
                        // The item view's context, read once here for dimension lookups and for
                        // Glide.
                        val context = this.context
                        binding.apply {
                            if (isUsedInVerticalList) {
                                // In a vertical list the card wraps its content and gets the
                                // space_8 dimension as margin above and below.
                                root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                root.setMarginsWithDefaults(
                                    topMargin = context.getDimensionPixelSize(R.dimen.space_8),
                                    bottomMargin = context.getDimension2(R.dimen.space_8).toInt()
                                )
                            } else {
                                // In a pager the card fills the page height, and the vertical
                                // margins are set to zero so that none remain from an earlier bind
                                // of this holder.
                                root.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                                root.setMarginsWithDefaults(
                                    topMargin = 0, bottomMargin = 0)
                            }
                            // The date is hidden when it is null or blank, but the text is still
                            // assigned, so a null date clears any old text.
                            newsDate.isVisible = !item.date.isNullOrBlank()
                            newsDate.text = item.date
                            newsTitle.text = item.title
                            // Glide ties the load to the context's lifecycle and shows the wide
                            // placeholder both while loading and when the load fails.
                            Glide.with(context)
                                .load(item.imageUrl)
                                .placeholder(R.drawable.bkg_news_placeholder_gradient_no_blur_wide)
                                .error(R.drawable.bkg_news_placeholder_gradient_no_blur_wide)
                                .into(image)
                        }
                    }
                },
                layoutInflater = WideNewsInflaterProvider,
            )
        )

        // ---- AdapterDelegate for Small News ----
        delegatesManager.addDelegate(
            adapterDelegateViewBinding<SmallNewsUiModel, Any, ItemWeb3CatalogNewsItemSmolBinding>(
                SmallNewsBindingInflater,
                { item, _, _ -> item is SmallNewsUiModel },
                block = {
                    binding.image.clipToOutline = true
                    binding.image.outlineProvider = NewsOutlineHolder.cornerOutlineProvider.value
                    // The lambda reads item at click time, so it follows the item bound most
                    // recently.
                    binding.root.setOnClickListener {
                        onNewsClicked(item)
                    }
                    bind {
                        val isUsedInVerticalList = item.isUsedInVerticalList
                        val context = this.context
                        binding.apply {
                            if (isUsedInVerticalList) {
                                // Small cards use the same vertical-list sizing as wide cards.
                                root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                root.setMarginsWithDefaults(
                                    topMargin = context.getDimensionPixelSize(R.dimen.space_8),
                                    bottomMargin = context.getDimension2(R.dimen.space_8).toInt()
                                )
                            } else {
                                root.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                            }
                            newsDate.isVisible = !item.date.isNullOrBlank()
                            newsDate.text = item.date
                            newsTitle.text = item.title
                            // Same load as the wide card, but with the small placeholder.
                            Glide.with(context)
                                .load(item.imageUrl)
                                .placeholder(R.drawable.bkg_news_placeholder_gradient_no_blur_small)
                                .error(R.drawable.bkg_news_placeholder_gradient_no_blur_small)
                                .into(image)
                        }
                    }
                },
                layoutInflater = SmallNewsInflaterProvider,
            )
        )

        // ---- AdapterDelegate for Section Header ----
        delegatesManager.addDelegate(
            adapterDelegateViewBinding(
                SectionHeaderInflater,
                SectionItemFilter(),
                block = SectionHeaderDelegate(onSeeAllClicked ?: NoOpSeeAllClickListener),
                layoutInflater = SectionBindingFactory,
            )
        )
    }
}
