/*
 * Turns a long press on a token cell into its action popup. It asks the settings repository about
 * the cell's token on its chain, and the view model's builder assembles the menu anchored to the
 * pressed view. The callbacks route back into the view model, and the finished popup is handed to
 * its postMessage.
 */
package app.wallets.assets

import android.view.View
import app.network.NetworkConfig
import ui.cells.TokenCell

class AssetLongClickCoroutine(
    private val viewModel: MainAssetsViewModel,
    private val view: View,
    private val args: TokenCell
) {
    suspend fun run() {
        val isCustomToken = viewModel.assetsSettingsRepository.isTokenAllowed(
            network = NetworkConfig.fromChainId(args.chainId),
            address = args.address
        )
        val menu = viewModel.featureFlags.buildActionsMenu(
            loadingScope = viewModel.viewModelScope,
            anchor = view,
            name = args.name.toString(),
            assetAddress = args.address,
            assetChainId = args.chainId,
            isCustomToken = isCustomToken,
            navigate = { directions -> viewModel.navigate(directions) },
            postMessage = { message -> viewModel.postMessage(message) }
        )
        viewModel.postMessage(menu)
    }
}
