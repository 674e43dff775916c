/*
 * Shows a Web3 catalog screen as a four-column grid list, with bookmark, section-header and news
 * rows fed from the view model's items. onCreate links fragment results for
 * "request_key_from_catalog" to the view model. onViewCreated connects the header scrolling, the
 * search click, the adapter, its decoration and the grid layout. The adapter is built lazily, on
 * first use in onViewCreated, so it can take references to the view model. Once the explore title
 * has been laid out, the toolbar is resized to match it.
 */
package io.lanrerex.android.presentation.ui.web3.catalog

import android.os.Bundle
import android.view.View
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.core.view.marginBottom
import androidx.core.view.marginTop
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.bottomnav.BottomNavigationHost
import app.web3.bookmark.BookmarkBindingFactory
import app.web3.bookmark.BookmarkBindingInflater
import app.web3.bookmark.BookmarkItemBinder
import app.web3.bookmark.BookmarkItemPredicate
import app.web3.bookmark.HiltWeb3CatalogFragment
import app.web3.bookmark.SectionBindingFactory
import app.web3.bookmark.SectionHeaderDelegate
import app.web3.bookmark.SectionHeaderInflater
import app.web3.bookmark.SectionItemDecoration
import app.web3.bookmark.SectionItemFilter
import app.web3.bookmark.SectionSpanSizeLookup
import app.web3.bookmark.Web3CatalogViewModel
import app.web3.bookmark.Web3SectionAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.ui.adapter.PayloadDiffCallback
import app.common.ext.listenForFragmentResult
import app.common.ext.setClickListener
import io.lanrerex.android.R
import io.lanrerex.android.databinding.FragmentWeb3CatalogBinding
import app.news.catalog.NewsListBindingInflater
import app.news.catalog.NewsListInflaterProvider
import app.news.catalog.NewsSectionDelegateInit
import app.news.catalog.NewsSectionItemPredicate
import app.util4.ScrollAttachment
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

@AndroidEntryPoint
class Web3CatalogFragment :
    HiltWeb3CatalogFragment<FragmentWeb3CatalogBinding, Web3CatalogViewModel>(), BottomNavigationHost {

    override val bindingInflater = FragmentWeb3CatalogBinding::inflate

    override val bottomNavItemId = R.id.bottom_nav_item_web3

    /**
     * Scoped to this fragment instance, so it outlives view recreation but not the fragment
     * itself.
     */
    override val viewModel: Web3CatalogViewModel by viewModels()

    // Delegates are registered in order: bookmarks, section headers, news
    private val adapter by lazy {
        // Method references bound once to this view model and passed down to the header and news
        // delegates.
        val seeAllClickListener = viewModel::onSeeAllClicked
        val newsClickListener = viewModel::onNewsClicked
        // Items are compared by PayloadDiffCallback, so updated items may be rebound through
        // payloads.
        val adapter = Web3SectionAdapter(PayloadDiffCallback<Any>())
        val delegates = adapter.delegates
        delegates.addDelegate(
            adapterDelegateViewBinding(
                BookmarkBindingInflater,
                BookmarkItemPredicate,
                block = BookmarkItemBinder(viewModel),
                layoutInflater = BookmarkBindingFactory,
            )
        )
        delegates.addDelegate(
            adapterDelegateViewBinding(
                SectionHeaderInflater,
                SectionItemFilter(),
                block = SectionHeaderDelegate(seeAllClickListener),
                layoutInflater = SectionBindingFactory,
            )
        )
        delegates.addDelegate(
            adapterDelegateViewBinding(
                NewsListBindingInflater,
                NewsSectionItemPredicate,
                block = NewsSectionDelegateInit(newsClickListener),
                layoutInflater = NewsListInflaterProvider,
            )
        )
        adapter
    }

    /**
     * Tells the base class that this view model exposes no network state.
     */
    override fun viewModelHasNetworkState() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The header layout is tied to the list's scrolling.
        ScrollAttachment(this, 2).attach(binding.recyclerView, listOf(binding.headerLayout))

        binding.searchTextView.setClickListener(viewModel::onSearchClicked)

        binding.recyclerView.adapter = adapter
        // The decoration and the span lookup share this adapter instance, so both read the same
        // current item list.
        binding.recyclerView.addItemDecoration(SectionItemDecoration(requireContext(), adapter))
        binding.recyclerView.isNestedScrollingEnabled = true
        // With 4 spans, a span size of 4 fills a whole row and a span size of 1 fits four items
        // per row.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4).also {
            it.spanSizeLookup = SectionSpanSizeLookup(adapter)
        }

        // Runs after layout, when measured sizes are known. For example, a height of 48 with
        // margins of 16 and 8 makes the toolbar 72 pixels tall.
        binding.exploreTitleText.doOnLayout { doOnLayout() }

        // Tied to the view lifecycle, so updates stop when the view is destroyed. An empty list
        // hides the grid but is still passed to the adapter.
        viewModel.items.observe(viewLifecycleOwner) {
            binding.recyclerView.isVisible = it.isNotEmpty()
            adapter.setItems(it)
        }
    }

    // Toolbar takes the height of the explore title including its vertical margins
    private fun doOnLayout() {
        val extraHeight =
            binding.exploreTitleText.measuredHeight +
                binding.exploreTitleText.marginTop +
                binding.exploreTitleText.marginBottom
        binding.toolbar.updateLayoutParams { height = extraHeight }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once per fragment instance, not on every view recreation.
        listenForFragmentResult("request_key_from_catalog", viewModel)
    }
}
