package io.lanrerex.android.presentation.ui.web3.search

import app.ui.adapter.DelegatingAdapter
import android.os.Bundle
import android.view.View
import androidx.datastore.preferences.protobuf.f1_2
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import bookmarks.BookmarkItemBinder
import bookmarks.BookmarkItemInflater
import bookmarks.BookmarkItemMatcher
import bookmarks.BookmarkItemViewFactory
import bottomnav.BottomNavItem
import delegates.ViewBindingAdapterDelegate
import extensions.setClickListener
import io.lanrerex.android.R
import io.lanrerex.android.databinding.FragmentWeb3SearchBinding
import app.navigation3.ToAddWalletOptions
import app.util4.ScrollAttachment
import sections.SettingsSectionFactory
import app.web3search.SearchEditorActionListener
import app.web3search.Web3SearchFragmentBase
import app.web3search.Web3SearchViewModel
import web3search.toBrowser

class Web3SearchFragment : Web3SearchFragmentBase<FragmentWeb3SearchBinding, Web3SearchViewModel>(),
    BottomNavItem {

    override val navItemId: Int = R.id.bottom_nav_item_web3
    override val bindingInflater = FragmentWeb3SearchBinding::inflate

    override val onPreDestroy: Web3SearchViewModel by viewModels()
    override fun shouldShowBottomNav() = false

    private val edgeInsetsApplier = ScrollAttachment(this, 2)

    private val resultsAdapter = DelegatingAdapter(
        SettingsSectionFactory.create(),
        ViewBindingAdapterDelegate(
            BookmarkItemInflater,
            BookmarkItemMatcher(3),
            BookmarkItemBinder { item ->
                val viewModel = onPreDestroy
                // A wallet count of zero sends the user to wallet setup instead of opening the
                // bookmark, so the browser is only reached with at least one wallet.
                if (viewModel.walletRepository.walletsCount() == 0) {
                    // Without a wallet the user is offered to add one first
                    viewModel.navigate(ToAddWalletOptions(true))
                } else {
                    val url = item.url
                    // The second flag is false only for the exact string "arcade.example"; any
                    // other URL, including variants of it, passes true.
                    viewModel.navigate(toBrowser(url, url != "arcade.example", true, 2))
                }
            },
            BookmarkItemViewFactory
        )
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val headerLayout = binding.headerLayout
        val recyclerView = binding.recyclerView

        // The recycler view is attached together with the header layout so both take part in the
        // same edge-inset handling.
        edgeInsetsApplier.attach(recyclerView, f1_2.c(headerLayout))

        binding.cancelBtn.setClickListener(onPreDestroy::onCancelClicked)

        recyclerView.adapter = resultsAdapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Fixed size tells RecyclerView that item changes never resize the list itself, letting it
        // skip relayout of the parent.
        recyclerView.setHasFixedSize(true)

        binding.searchTextInput.apply {
            initialize()
            setTextChangeListener {
                // A null text is turned into an empty query, so the flow never holds null.
                onPreDestroy.queryFlow.value = it?.toString() ?: ""
            }
            setOnEditorActionListener(SearchEditorActionListener(this@Web3SearchFragment, this))
        }

        // Listeners
        onPreDestroy.suggestions.observe(viewLifecycleOwner) {
            resultsAdapter.setItems(it)
        }
    }

    override fun onStop() {
        // The input is released before the base onStop runs, while the binding is still available.
        binding.searchTextInput.release()
        super.onStop()
    }
}
