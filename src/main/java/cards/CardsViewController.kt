package cards

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import assets.AssetsViewModel
import io.lanrerex.android.R
import io.lanrerex.android.databinding.FragmentMainWalletsBinding

/**
 * The wallet cards part of the home screen: the page indicator shows only with more than one
 * wallet, and switching the active wallet refreshes the assets of the new one.
 */
class CardsViewController(
    private val fragment: Fragment,
    private val viewModel: CardsViewModel,
    private val assetsViewModel: AssetsViewModel,
) {
    private var binding: FragmentMainWalletsBinding? = null
    private var shownAddress: String? = null

    fun onViewCreated(binding: FragmentMainWalletsBinding) {
        this.binding = binding
        viewModel.wallets.observe(fragment.viewLifecycleOwner) { wallets ->
            this.binding?.root?.findViewById<View>(R.id.mainWalletsCardPagerIndicator)?.isVisible = wallets.size > 1
        }
        viewModel.activeAddress.observe(fragment.viewLifecycleOwner) { address ->
            // Only a change of wallet refreshes; the first value is the wallet already shown.
            if (shownAddress != null && address != shownAddress) {
                assetsViewModel.refreshData()
            }
            shownAddress = address
        }
    }

    fun onDestroyView() {
        binding = null
    }
}
