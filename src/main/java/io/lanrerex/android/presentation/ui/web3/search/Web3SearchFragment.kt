/*
 * Shows a web3 search screen: text typed into the search input goes into the view model's query
 * flow, and the view model's suggestions fill a result list. Tapping a result opens the
 * wallet-adding options when no wallet is active, or otherwise opens the browser with the item's
 * URL. The keyboard opens when the view is created and closes on stop.
 */
package io.lanrerex.android.presentation.ui.web3.search

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.bottomnav.BottomNavigationHost
import app.common.ext.setClickListener
import app.common.ext.setItemsAndNotify
import bookmarks.BookmarkAdapterDelegate
import bookmarks.BookmarkItemInflater
import bookmarks.BookmarkItemMatcher
import bookmarks.BookmarkItemViewFactory
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import io.lanrerex.android.R
import io.lanrerex.android.databinding.FragmentWeb3SearchBinding
import app.navigation3.ToAddWalletOptions
import app.web3search.SearchEditorActionListener
import app.web3search.Web3SearchFragmentBase
import app.web3search.Web3SearchViewModel
import app.web3search.toBrowser
import ui.listing.ImageTitleItem

class Web3SearchFragment : Web3SearchFragmentBase<FragmentWeb3SearchBinding, Web3SearchViewModel>(),
    BottomNavigationHost {

    override val bottomNavItemId: Int = R.id.bottom_nav_item_web3
    override val bindingInflater = FragmentWeb3SearchBinding::inflate

    override val viewModel: Web3SearchViewModel by viewModels()
    /**
     * The bottom navigation stays hidden on this screen, even though the screen declares its own
     * bottom-nav item id.
     */
    override fun isBottomNavHidden() = true

    /**
     * A single delegate draws every ImageTitleItem using the bookmark inflater, matcher and view
     * factory; the wallet count is checked at each tap rather than once.
     */
    private val resultsAdapter = ListDelegationAdapter<List<Any>>(
        adapterDelegateViewBinding<ImageTitleItem, Any, _>(
            BookmarkItemInflater,
            BookmarkItemMatcher(),
            BookmarkItemViewFactory,
            BookmarkAdapterDelegate { item ->
                if (viewModel.walletsRepository.getActiveWalletsCount() == 0) {
                    // Without a wallet the user is offered to add one first
                    viewModel.navigate(ToAddWalletOptions(true))
                } else {
                    val url = item.url
                    // The second flag is false only for the exact URL "arcade.example"; for
                    // "arcade.example/x" it is true.
                    viewModel.navigate(toBrowser(url, url != "arcade.example"))
                }
            },
        )
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val headerLayout = binding.headerLayout
        val recyclerView = binding.recyclerView

        binding.cancelBtn.setClickListener(viewModel::onCancelClicked)

        recyclerView.adapter = resultsAdapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.setHasFixedSize(true)

        binding.searchTextInput.apply {
            showKeyboard()
            setOnTextChangedListener {
                // A null text is turned into "", so the query flow never receives null.
                viewModel.queryFlow.value = it?.toString() ?: ""
            }
            setOnEditorActionListener(SearchEditorActionListener(this@Web3SearchFragment, this))
        }

        // Listeners
        viewModel.suggestions.observe(viewLifecycleOwner) {
            // Each emission replaces the whole list and refreshes the adapter.
            resultsAdapter.setItemsAndNotify(it)
        }
    }

    override fun onStop() {
        // The keyboard is hidden before super.onStop runs, while the binding is still in use here.
        binding.searchTextInput.hideKeyboard()
        super.onStop()
    }
}
