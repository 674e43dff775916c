package assets

import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment
import android.view.View
import app.assets.tab.AddressPickerFragment
import app.assets.tab.AssetTabType
import app.assets.tab.MainAssetsTabState
import app.wallets.assets.MainAssetsViewModel
import app.wallets.assets.SettingsClickHandler
import io.lanrerex.android.data.entities.token.TokenImage
import io.lanrerex.android.data.entities.token.TokenModel
import model.AssetTabItem
import ui.cells.TokenCell
import io.lanrerex.android.databinding.FragmentMainWalletsBinding

/**
 * The assets part of the home screen: shows the loading shimmers until [viewModel]'s first assets
 * come, asks [listener] for a refresh when the view is created, and lists the selected tab's tokens
 * in the assets pager as token cells (a pull on the list refreshes too); the rows blur their
 * amounts while [isBalanceHidden].
 */
class AssetsController(
    private val fragment: Fragment,
    private val viewModel: MainAssetsViewModel,
    private val listener: Listener,
    private val isBalanceHidden: () -> Boolean,
) {
    interface Listener {
        fun onRefresh()

        fun onTokenClick(token: TokenCell) {}
    }

    private var binding: FragmentMainWalletsBinding? = null

    /** The token tab's rows: a tap opens the token, a pull refreshes. */
    private val tabCallback = object : AddressPickerFragment.MainAssetsTabCallback {
        override fun isWalletConnected() = false

        override fun onTabClicked(tabId: String) = listener.onRefresh()

        override fun onItemClicked(item: TokenCell) = listener.onTokenClick(item)

        override fun onItemMenuRequested(anchorView: View, item: TokenCell) {}
    }

    fun onViewCreated(binding: FragmentMainWalletsBinding) {
        this.binding = binding
        val pages = AssetsPagesAdapter(tabCallback, isBalanceHidden)
        binding.assetsViewPager.adapter = pages
        setShimmerVisible(viewModel.assetsContentLiveData.value == null)
        viewModel.assetsContentLiveData.observe(fragment.viewLifecycleOwner) {
            setShimmerVisible(false)
            pages.submit(tabState(it))
        }
        binding.assetsSettingsButton.setOnClickListener { SettingsClickHandler(viewModel)() }
        if (viewModel.refreshJob == null) listener.onRefresh()
    }

    private fun tabState(item: AssetTabItem) = MainAssetsTabState(
        id = item.tab.id,
        title = "",
        tabType = AssetTabType.Tokens,
        chainId = item.tab.network?.chainId,
        walletAddress = item.tab.walletAddress,
        isRestricted = false,
        isRefreshing = item.isLoading,
        items = item.assets.map(::tokenCell),
        scrollPosition = -1,
    )

    private fun tokenCell(token: TokenModel) = TokenCell(
        address = token.address,
        chainId = token.chainId,
        name = token.name,
        amounts = TokenCell.Amounts(
            amountStr = "${token.assetModel?.formattedBalance ?: "0"} ${token.code}",
            fiatAmountStr = token.assetModel?.formattedBalanceInAppCurrency.orEmpty(),
            amount = token.assetModel?.assetBalance,
            fiatAmount = token.assetModel?.assetBalanceInAppCurrency,
        ),
        image = TokenImage(token.imageUrl, token.address, token.code),
    )

    fun onDestroyView() {
        binding = null
    }

    private fun setShimmerVisible(visible: Boolean) {
        binding?.apply {
            assetsCategoriesShimmer.isInvisible = !visible
            assetsCategoriesShimmer.showShimmer = visible
            assetsTabsShimmer.isInvisible = !visible
            assetsTabsShimmer.showShimmer = visible
        }
    }
}
