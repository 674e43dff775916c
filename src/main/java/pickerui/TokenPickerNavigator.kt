package pickerui

import app.network.NetworkConfig

/** Where the token picker's empty state leads: the NFT selection, or the tokens to add on a network. */
interface TokenPickerNavigator {
    fun showNftSelection()

    fun showTokenSelection(network: NetworkConfig)
}
