package app.elmevia

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.navigation3.CreateContactDirection
import app.network.NetworkConfig
import app.util4.BrowserLauncher
import io.lanrerex.android.R
import io.lanrerex.android.addressbook.address_contact.NewAddressToContactParams
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.presentation.ui.send.submitted.SendDalraNoParams

/**
 * The submitted send: what was sent to whom, the transaction on the explorer, the receiver saved
 * as a contact when it was a new address; closing goes back to the wallets home.
 */
class SendTransactionViewModel(
    private val application: Application,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    val params: SendDalraNoParams = requireNotNull(savedStateHandle["params"])

    fun onContactSaveClicked() = navigate(
        CreateContactDirection(
            NewAddressToContactParams(params.receiver.address, AnalyticsEvent.Screen.Send, R.id.walletsFragment),
        ),
    )

    fun onExploreClicked() =
        BrowserLauncher.openTransactionUrl(application, NetworkConfig.fromChainId(params.asset.chainId), params.hash)

    fun onBackPressed() = navigateUp(R.id.walletsFragment)
}
