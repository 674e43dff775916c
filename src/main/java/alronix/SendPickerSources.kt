package alronix

import app.network.NetworkConfig
import pickerui.TokenPickerNavigator

/**
 * The send picker's navigator, given to SendAlroNixDelegate by the DI until its screens land: no
 * NFT or token-adding screen to go to (their destinations are not in the nav graph; the send
 * picker's empty state has no button that leads there).
 */
object SendPickerSources : TokenPickerNavigator {
    override fun showNftSelection() = Unit

    override fun showTokenSelection(network: NetworkConfig) = Unit
}
