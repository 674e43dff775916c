package banner

import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import io.lanrerex.android.databinding.FragmentMainWalletsBinding

/**
 * Shows the banner of [viewModel] in the home screen's banner slot, or hides the slot.
 */
class BannerViewController(
    private val fragment: Fragment,
    private val viewModel: BannerViewModel,
) {
    fun onViewCreated(binding: FragmentMainWalletsBinding) {
        viewModel.banner.observe(fragment.viewLifecycleOwner) { layout ->
            val slot = binding.mainWalletsBanner
            slot.removeAllViews()
            if (layout != null) LayoutInflater.from(slot.context).inflate(layout, slot, true)
            slot.isVisible = layout != null
        }
    }
}
