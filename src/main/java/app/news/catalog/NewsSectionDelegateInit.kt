package app.news.catalog

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.databinding.ItemWeb3CatalogNewsListBinding

/**
 * Sets up the row of a news section once per holder: a pager of the section's news, each page
 * peeking at its neighbours, with [onNewsClicked] for a tapped story. Each bind hands the pager
 * the section's current news.
 */
class NewsSectionDelegateInit(
    private val onNewsClicked: (NewsUiModel) -> Unit,
) : (AdapterDelegateViewBindingViewHolder<*, *>) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<*, *>) {
        val delegate = holder as AdapterDelegateViewBindingViewHolder<NewsUiSectionModel, ItemWeb3CatalogNewsListBinding>
        val binding = delegate.binding
        val subAdapter = NewsSectionAdapter(onNewsClicked, null)
        binding.viewPager.adapter = subAdapter
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.clipToPadding = false
        binding.viewPager.clipChildren = false
        binding.viewPager.setPageTransformer(NewsPagerTransformer(binding.viewPager.context))
        delegate.bind {
            subAdapter.items = delegate.item.news
        }
    }
}
