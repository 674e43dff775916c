package addressbook.adapters

import android.app.Application
import androidx.navigation.NavDirections
import io.lanrerex.android.addressbook.AvatarAddressParam
import io.lanrerex.android.addressbook.EditContactFragmentParams
import io.lanrerex.android.analytics.AnalyticsEvent
import java.io.File

/**
 * Directions of the address book screens (implemented by app.navigation2.AddressBookNavigatorImpl).
 */
interface AddressBookNavigator {
    fun onReset()

    fun openWallet(contactId: Long): NavDirections

    fun openAddressBook(walletAddress: String?, requestCode: Int?): NavDirections

    fun openNewAddressToContact(fromScreen: AnalyticsEvent.Screen, requestCode: Int?, address: String): NavDirections

    fun openRenameContact(contactId: Long, name: String): NavDirections

    fun openEnsProceed(contactId: Long, walletAddress: String?, domain: String, name: String?): NavDirections

    fun shareImage(context: Application, file: File, chooserTitle: String?, extraText: String)

    fun openAddContact(addressId: Long, address: String, name: String): NavDirections

    fun openEditContact(params: EditContactFragmentParams): NavDirections

    fun openWalletSettings(addressId: Long): NavDirections

    fun openAvatarAddress(address: String): NavDirections

    fun onDismiss()

    fun openAvatarAddresses(addresses: ArrayList<AvatarAddressParam>, selectedAddress: String?): NavDirections
}
