/*
 * Shows a dialog listing NFT marketplaces and opens the chosen one in an in-app browser screen.
 * The list items come from the view model's links and are given to the adapter in onCreate. In
 * onViewCreated, the RecyclerView from the base class's binding gets that adapter, spacing and a
 * vertical layout. A row click maps its index to a fixed URL and asks the same view model, also
 * returned by createViewModel, to navigate.
 */
package io.lanrerex.android.feature.nft.impl.presentation.markets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseViewModel
import app.common.ext.ViewGroupInflater
import app.common.ext.getDimension2
import app.nft.NftMarketplaceLinks
import app.nft.NftMarketsDialogBase
import app.ui.adapter.DelegatingAdapter
import app.ui.adapter.SpacingItemDecoration
import ui.delegates.ActivityActionBinder
import ui.delegates.CellSettingBindingInflater
import ui.delegates.SettingItemMatcher
import io.lanrerex.android.R
import io.lanrerex.android.feature.nft.impl.databinding.DialogNftMarketsBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

class NftMarketsDialog : NftMarketsDialogBase() {

    private val inflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogNftMarketsBinding = DialogNftMarketsBinding::inflate
    private val viewModel: NftMarketplaceLinks by viewModels()

    /**
     * Rows use the shared setting cell binding, and the click binder reads viewModel only when a
     * row is clicked, not when the adapter is built.
     */
    private val adapter = DelegatingAdapter(
        adapterDelegateViewBinding(
            CellSettingBindingInflater,
            SettingItemMatcher(),
            block = ActivityActionBinder { index: Int ->
                // Index of the clicked market: 0 is OpenSea, 1 is Rarible
                val url = when (index) {
                    0 -> OPEN_SEA_URL
                    1 -> RARIBLE_URL
                    else -> null
                }
                // Any index other than 0 or 1 yields null, so clicks on further rows do nothing;
                // for example, index 1 builds a browser screen for the Rarible URL and navigates
                // to it.
                if (url != null) {
                    viewModel.navigate(viewModel.dataSource.createBrowserScreen(url))
                }
            }, layoutInflater = ViewGroupInflater
        )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Items are set before the view exists, so the adapter already holds them when
        // onViewCreated attaches it to the list.
        adapter.items = viewModel.links
    }

    override fun createViewModel(): BaseViewModel = this.viewModel

    override fun bindingInflater() = this.inflater

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding<DialogNftMarketsBinding>().marketsList.run {
            // The space_16 dimension is truncated to whole pixels and added only as spacing before
            // the first item.
            addItemDecoration(SpacingItemDecoration(listStartSpacing = requireContext().getDimension2(R.dimen.space_16).toInt()))
            this.adapter = this@NftMarketsDialog.adapter
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    companion object {
        private const val OPEN_SEA_URL = "https://opensea.io"
        private const val RARIBLE_URL = "https://rarible.com"
    }
}
