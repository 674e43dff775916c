/*
 * Maps each address book request to a navigation direction object and returns it without
 * navigating, so the caller decides when to dispatch it. Most methods wrap their arguments in a
 * params object first. The two lifecycle hooks do nothing, and shareImage is the one method that
 * acts directly, by handing a file to the system share flow.
 */
package app.navigation2

import android.app.Application
import app.navigation3.ToAddressBookDirections
import app.navigation3.ToAddressDeleteWarningDirections
import app.navigation3.ToAvatarPickerDirections
import app.navigation3.ToContact
import app.navigation3.ToContactAddressPicker
import app.navigation3.ToContactDeleteWarning
import app.navigation3.ToContactQr
import app.navigation3.ToEditContact
import app.navigation3.ProceedEnsAction
import app.navigation3.CreateContactDirection
import app.util4.IntentUtils
import addressbook.adapters.AddressBookNavigator
import io.lanrerex.android.addressbook.AvatarAddressParam
import io.lanrerex.android.addressbook.EditContactFragmentParams
import io.lanrerex.android.addressbook.address_contact.NewAddressToContactParams
import io.lanrerex.android.addressbook.book.AddressBookParams
import io.lanrerex.android.addressbook.create.EnsProceedParams
import io.lanrerex.android.analytics.AnalyticsEvent
import java.io.File
import java.util.ArrayList

class AddressBookNavigatorImpl : AddressBookNavigator {

    override fun onReset() {
        // App host doesn't need to perform any particular action on reset.
    }

    override fun openWallet(contactId: Long): ToContact {
        return app.navigation3.ToContact(contactId)
    }

    override fun openAddressBook(walletAddress: String?, requestCode: Int?): ToAddressBookDirections {
        // Both values may be null and are passed to AddressBookParams unchanged.
        val params = AddressBookParams(walletAddress, requestCode)
        return ToAddressBookDirections(params)
    }

    override fun openNewAddressToContact(
        fromScreen: AnalyticsEvent.Screen,
        requestCode: Int?,
        address: String,
    ): CreateContactDirection {
        // The argument order differs from the method's: address first, then screen, then request
        // code. A null request code is kept as is.
        val params = NewAddressToContactParams(address, fromScreen, requestCode)
        return CreateContactDirection(params)
    }

    /**
     * Builds a ToContactDeleteWarning straight from the contact id and name, with no params
     * wrapper.
     */
    override fun openRenameContact(contactId: Long, name: String): ToContactDeleteWarning {
        return app.navigation3.ToContactDeleteWarning(contactId, name)
    }

    override fun openEnsProceed(
        contactId: Long,
        walletAddress: String?,
        domain: String,
        name: String?,
    ): ProceedEnsAction {
        // A null wallet address becomes an empty string here, while a null name is kept. The fixed
        // key "request_ens_proceed" tags this request.
        val params = EnsProceedParams(
            walletAddress.orEmpty(),
            contactId,
            domain,
            name,
            "request_ens_proceed"
        )
        return ProceedEnsAction(params)
    }

    override fun shareImage(
        context: Application,
        file: File,
        chooserTitle: String?,
        extraText: String,
    ) {
        // A null chooser title becomes an empty string, and the MIME type is always image/png,
        // whatever the file holds.
        IntentUtils.shareFile(context, file, chooserTitle.orEmpty(), "image/png", extraText)
    }

    override fun openAddContact(addressId: Long, address: String, name: String): ToAddressDeleteWarningDirections {
        return ToAddressDeleteWarningDirections(addressId, address, name)
    }

    override fun openEditContact(params: EditContactFragmentParams): ToEditContact {
        return ToEditContact(params)
    }

    override fun openWalletSettings(addressId: Long): ToContactAddressPicker {
        return app.navigation3.ToContactAddressPicker(addressId)
    }

    override fun openAvatarAddress(address: String): ToContactQr {
        return app.navigation3.ToContactQr(address)
    }

    override fun onDismiss() {
        // App host doesn't need to perform any particular action on dismiss.
    }

    override fun openAvatarAddresses(
        addresses: ArrayList<AvatarAddressParam>,
        selectedAddress: String?,
    ): ToAvatarPickerDirections {
        // toTypedArray copies the list into a new array, so later changes to addresses don't reach
        // the direction.
        return ToAvatarPickerDirections(
            addresses.toTypedArray(),
            selectedAddress
        )
    }
}
