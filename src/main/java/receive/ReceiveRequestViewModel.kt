/*
 * Holds the receive-request screen's arguments and checks a Ledger wallet against its device once,
 * at creation. If the device gives no address for the wallet's derivation path, the receive
 * address list opens. Otherwise an analytics event records that the address was found. Back
 * navigation is passed to the base class.
 */
package receive

import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.ledger.LedgerController
import app.navigation2.ReceiveNavigator
import app.settings3.AppSettingsRepository
import wallets.WalletsRepository
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.feature.receive.impl.ReceiveRequestArguments

internal class ReceiveRequestViewModel(
    savedStateHandle: SavedStateHandle,
    internal val settingsRepository: AppSettingsRepository,
    internal val walletsRepository: WalletsRepository,
    private val ledgerController: LedgerController,
    private val uiHelper: ReceiveNavigator,
    internal val analytics: AnalyticsTracker
) : BaseViewModel() {

    /**
     * Read during construction, so a missing "args" entry makes creating the view model fail.
     */
    val arguments = savedStateHandle.get<ReceiveRequestArguments>("args")
        ?: throw IllegalStateException("No args provided")

    init {
        launchJob {
            // Without a wallet address nothing is looked up or checked.
            val walletAddress = arguments.walletAddress
                ?: return@launchJob
            // Only a Ledger wallet has an address to check on its device.
            walletsRepository.getWalletOrNullAsync(walletAddress)
                ?.takeIf { it.isLedger }
                ?.run {
                    // Ledger wallets must carry both ledgerAddress and derivationPath; a null in
                    // either throws inside the job before the device is asked.
                    val deviceAddress = ledgerController.getWalletAddress(
                        deviceId = ledgerAddress!!,
                        derivationPath = derivationPath!!,
                        label = walletAddress
                    )
                    // A null and a blank answer both count as no address on the device.
                    if (deviceAddress.isNullOrBlank()) {
                        uiHelper.openReceiveAddressList()
                    } else {
                        analytics.track(AnalyticsEvent.LedgerAddressFound)
                    }
                }
        }
    }

    fun onBackClicked() = navigateBack()
}
