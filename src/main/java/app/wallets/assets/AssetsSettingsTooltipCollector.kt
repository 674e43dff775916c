/*
 * Shows a tooltip on the assets settings button by posting a TooltipAction through the view model,
 * with the message text loaded from string resources.
 */
package app.wallets.assets

import io.lanrerex.android.R
import io.lanrerex.android.databinding.FragmentMainWalletsBinding
import popup.MessageDialogRequest
import popup.TooltipAction

class AssetsSettingsTooltipCollector(
    private val viewController: MainAssetsViewController,
    private val binding: FragmentMainWalletsBinding
) {
    suspend operator fun invoke(value: Boolean) {
        // The same button anchors both the tooltip action and its dialog request, so the two point
        // at one view.
        binding.assetsSettingsButton.let { anchorView ->
            viewController.viewModel.postMessage(
                TooltipAction(
                    anchorView = anchorView,
                    request = MessageDialogRequest(
                        anchorView = anchorView,
                        messageText = binding.root.context.getString(R.string.text_new_place_of_customs_import)
                    )
                )
            )
        }
    }
}
