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
import wl.e_2
import xl.b_2

class NewsSectionAdapter(
    onNewsClicked: (StringHolder) -> Unit,
    onSeeAllClicked: ((SectionItem) -> Unit)?,
) : e_2<Any>(PayloadDiffCallback<Any>()) {

    init {
        // ---- AdapterDelegate for News List ----
        d.b(
            b_2<NewsUiSectionModel, Any, ItemWeb3CatalogNewsListBinding>(
                NewsListBindingInflater,
                { item, _, _ -> item is NewsUiSectionModel },
                {
                    // The nested adapter gets a null see-all callback, so headers inside the pager
                    // fall back to the no-op listener.
                    val subAdapter = NewsSectionAdapter(onNewsClicked, null)
                    Z.viewPager.adapter = subAdapter
                    // Keeping one page offscreen on each side lets neighbouring cards stay laid
                    // out and visible beside the current one.
                    Z.viewPager.offscreenPageLimit = 1
                    // Turning off padding and child clipping lets translated neighbour pages draw
                    // outside the pager's bounds.
                    Z.viewPager.clipToPadding = false
                    Z.viewPager.clipChildren = false
                    Z.viewPager.setPageTransformer(NewsPagerTransformer(Z.viewPager.context))
                    w {
                        // Each rebind pushes the current news list into the nested adapter, which
                        // diffs it against what it already shows.
                        subAdapter.y(x().news)
                    }
                },
                NewsListInflaterProvider,
            )
        )

        // ---- AdapterDelegate for Wide News ----
        d.b(
            b_2<WideNewsUiModel, Any, ItemWeb3CatalogNewsItemWideBinding>(
                WideNewsBindingInflater,
                { item, _, _ -> item is WideNewsUiModel },
                {
                    Z.image.clipToOutline = true
                    // The outline provider is shared lazily across all rows, so it is built once
                    // from the application context.
                    Z.image.outlineProvider = NewsOutlineHolder.cornerOutlineProvider.value
                    // The listener is set once at creation and reads the bound item on click, so
                    // recycled rows report their current item.
                    Z.root.setOnClickListener(
                        NewsClickListener(
                            delegate = this,
                            onNewsClicked = onNewsClicked,
                        )
                    )
                    w {
                        val isUsedInVerticalList = x().isUsedInVerticalList
                        val context = b0
                        Z.apply {
                            // Heights and margins are reset on every bind because recycled views
                            // keep the values from their last item.
                            if (isUsedInVerticalList) {
                                root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                root.setMarginsWithDefaults(
                                    top = context.getDimensionPixelSize(R.dimen.space_8),
                                    bottom = context.getDimension2(R.dimen.space_8).toInt()
                                )
                            } else {
                                root.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                                // Margins are cleared here so a view reused from the vertical list
                                // does not keep its spacing inside the pager.
                                root.setMarginsWithDefaults(top = 0, bottom = 0)
                            }
                            // A null or blank date hides the date view.
                            newsDate.isVisible = !x().date.isNullOrBlank()
                            newsDate.text = x().date
                            newsTitle.text = x().title
                            Glide.with(context)
                                .load(x().imageUrl)
                                .placeholder(R.drawable.bkg_news_placeholder_gradient_no_blur_wide)
                                .error(R.drawable.bkg_news_placeholder_gradient_no_blur_wide)
                                .into(image)
                        }
                    }
                },
                WideNewsInflaterProvider,
            )
        )

        // ---- AdapterDelegate for Small News ----
        d.b(
            b_2<SmallNewsUiModel, Any, ItemWeb3CatalogNewsItemSmolBinding>(
                SmallNewsBindingInflater,
                { item, _, _ -> item is SmallNewsUiModel },
                {
                    Z.image.clipToOutline = true
                    Z.image.outlineProvider = NewsOutlineHolder.cornerOutlineProvider.value
                    // The lambda reads x() at click time, so it follows the item bound most
                    // recently.
                    Z.root.setOnClickListener {
                        onNewsClicked(x())
                    }
                    w {
                        val isUsedInVerticalList = x().isUsedInVerticalList
                        val context = b0
                        Z.apply {
                            if (isUsedInVerticalList) {
                                root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                root.setMarginsWithDefaults(
                                    top = context.getDimensionPixelSize(R.dimen.space_8),
                                    bottom = context.getDimension2(R.dimen.space_8).toInt()
                                )
                            } else {
                                // Unlike the wide row, margins are not reset here, so a recycled
                                // small row keeps margins set by an earlier vertical bind.
                                root.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                            }
                            newsDate.isVisible = !x().date.isNullOrBlank()
                            newsDate.text = x().date
                            newsTitle.text = x().title
                            Glide.with(context)
                                .load(x().imageUrl)
                                .placeholder(R.drawable.bkg_news_placeholder_gradient_no_blur_small)
                                .error(R.drawable.bkg_news_placeholder_gradient_no_blur_small)
                                .into(image)
                        }
                    }
                },
                SmallNewsInflaterProvider,
            )
        )

        // ---- AdapterDelegate for Section Header ----
        d.b(
            b_2(
                SectionHeaderInflater,
                SectionItemFilter(),
                SectionHeaderDelegate(onSeeAllClicked ?: NoOpSeeAllClickListener),
                SectionBindingFactory,
            )
        )
    }
}
