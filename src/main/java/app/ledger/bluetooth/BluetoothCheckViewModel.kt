/*
 * Backs the Bluetooth check screen: it builds the runtime permission list for the running API
 * level and handles the user's choice of a Ledger device. Without a saved address, a choice goes
 * to wallet derivation with the device's address and name. With one, the Ledger's address at that
 * wallet's derivation path must match it, ignoring case, before the device address is saved on the
 * wallet and the screen closes. On a mismatch an error popup is posted instead.
 */
package app.ledger.bluetooth

import android.Manifest.permission
import android.app.Application
import android.bluetooth.BluetoothDevice
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.navigation3.DerivationDirection
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.presentation.ui.newWallet.derivation.DerivationFragmentParams
import domain.LedgerController
import popup.PopupMessageConfig
import io.lanrerex.android.presentation.ui.ledger.model.BluetoothCheckScreenState
import wallets.WalletsRepository

class BluetoothCheckViewModel(savedStateHandle: SavedStateHandle,
                              private val ledgerController: LedgerController,
                              private val walletsRepository: WalletsRepository,
                              private val application: Application,
                              private val analytics: AnalyticsTracker
) : BaseViewModel() {

    private val args = BluetoothCheckFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * When this is null, connectToDevice opens derivation instead of checking an existing wallet.
     */
    private val address: String? = savedStateHandle["address"]

    private val _state: MutableLiveData<BluetoothCheckScreenState> = MutableLiveData(BluetoothCheckScreenState.Idle)
    val exposedState: MutableLiveData<BluetoothCheckScreenState> = _state

    /**
     * Because it is backed by the saved state handle, the flag starts false and is restored with
     * that state.
     */
    val companionShownState: MutableLiveData<Boolean> = savedStateHandle.getLiveData("companionShown", false)
    val companionShown: MutableLiveData<Boolean> = companionShownState

    val pendingActions = ArrayList<BluetoothDevice>()

    /**
     * Set from outside; getPermissions reads it to add fine location on API 26 and up.
     */
    var needsLocation = false

    private val legacyPermissions = arrayOf(permission.BLUETOOTH, permission.BLUETOOTH_ADMIN,
        permission.ACCESS_FINE_LOCATION)
    /**
     * API 31 and up uses the split connect and scan permissions; older levels use the classic
     * pair.
     */
    private val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        arrayOf(permission.BLUETOOTH_CONNECT, permission.BLUETOOTH_SCAN)
    } else {
        arrayOf(permission.BLUETOOTH, permission.BLUETOOTH_ADMIN)
    }

    fun getPermissions(): Array<String> {
        // Before API 26 the legacy set, which already includes location, is always requested
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return legacyPermissions
        }
        // The += builds a new array, so the shared permissions field is left unchanged. For
        // example, on API 31 with needsLocation set, the result is CONNECT, SCAN and
        // FINE_LOCATION.
        var basePermissions = permissions
        if (needsLocation) {
            basePermissions += permission.ACCESS_FINE_LOCATION
        }
        return basePermissions
    }

    fun setState(state: BluetoothCheckScreenState) {
        _state.value = state
    }

    fun connectToDevice(name: String?, deviceAddress: String) {
        if (address == null) {
            analytics.track(AnalyticsEvent.BluetoothCheck)
            navigate(DerivationDirection(DerivationFragmentParams(null, args.fromScreen, deviceAddress, name)))
            return
        }
        launchJob {
            // Both assertions require the wallet to exist and to have a derivation path, or this
            // line throws.
            val walletData = walletsRepository.getWallet(address)!!
            val ledgerAddress = ledgerController.getWalletAddress(deviceAddress, walletData.derivationPath!!, null)
            if (!ledgerAddress.equals(address, true)) {
                val message = application.getString(R.string.error_wrong_ledger_device)
                postMessage(PopupMessageConfig(message = message))
                return@launchJob
            }

            walletsRepository.saveWallet(
                walletData.copy(ledgerAddress = deviceAddress)
            )

            navigateBack()
        }
    }
}
