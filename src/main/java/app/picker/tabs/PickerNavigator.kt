package app.picker.tabs

import io.lanrerex.android.feature.showcase.api.ShowcaseInfoMessage

/** Where a picker leads: buying crypto, receiving to an address, a showcase message. */
interface PickerNavigator {
    fun buyCrypto()

    fun receive(address: String)

    fun showcaseMessage(message: ShowcaseInfoMessage)
}
