package io.lanrerex.android

import io.lanrerex.android.AppUnderTest.waitUntil
import android.bluetooth.BluetoothAdapter
import android.os.Looper
import app.di3.AppComponent
import app.di3.BaseApplication
import app.domain.addwallet.FinishPersonalizeUseCaseImpl
import app.model2.WalletCover
import app.navigation3.ToReceive
import io.lanrerex.android.data.wallets.api.model.WalletData
import io.lanrerex.android.design.customViews.TextInputView
import io.lanrerex.android.feature.receive.impl.ReceiveRequestArguments
import io.lanrerex.android.presentation.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import result.Result
import stubs.device.LedgerDeviceStandIn

/** P2: a Ledger wallet's device over Bluetooth (H1), from the launcher on. */
@RunWith(AppRunner::class)
class HardwareWalletTest {

    private val component get() = (AppUnderTest.app as BaseApplication).generatedComponent() as AppComponent

    private val device = LedgerDeviceStandIn(TestWallets.SEED)

    /**
     * A user whose Ledger wallet (its first account, paired with the device at [DEVICE]) is stored
     * as the add-Ledger steps store it: base 3, the device's Bluetooth address and the account's path.
     */
    private fun startWithLedgerWallet(): Pair<MainActivity, String> {
        AppUnderTest.install()
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        AppUnderTest.launch()
        val address = device.address(PATH)
        runBlocking(Dispatchers.IO) {
            FinishPersonalizeUseCaseImpl(component.appSettingsHolder.get(), component.walletsHolder.get()).finishPersonalize(
                WalletData(
                    id = "ledger", base = 3, name = "Ledger", walletAddress = address, rootAddress = null,
                    derivationPath = PATH, shortenedAddress = address.take(6), cover = WalletCover(0, 0),
                    isRestricted = false, ledgerAddress = DEVICE,
                ),
            )
        }
        waitUntil("the active wallets count") { component.walletsHolder.get().getActiveWalletsCount() == 1 }
        val main = AppUnderTest.launch() as MainActivity
        val host = main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
        if (main.navController.currentDestination?.id == R.id.passCodeSetupFragment) {
            repeat(2) {
                host.childFragmentManager.primaryNavigationFragment!!.requireView()
                    .requireViewById<TextInputView>(R.id.passCodeSetupTextInput).setText("258369")
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        waitUntil("the wallets home") { main.navController.currentDestination?.id == R.id.walletsFragment }
        return main to address
    }

    /**
     * H1: the receive screen of a Ledger wallet has the device show the address: the link to the
     * device opens over Bluetooth, the device state screen comes up while the device works and
     * closes when it is done; the device gave the wallet's own address, so receive stays.
     */
    @Test
    fun ledgerWalletsAddressIsShownOnTheDeviceFromReceive() {
        val (main, address) = startWithLedgerWallet()
        device.attach(DEVICE)
        val visited = mutableListOf<Int>()
        main.navController.addOnDestinationChangedListener { _, destination, _ -> visited += destination.id }
        val states = component.ledgerStateHolder.get().states()

        component.navEventSinkHolder.get().navigate(ToReceive(ReceiveRequestArguments(address)))

        waitUntil("the device asked to show $address") { (states.value as? Result.Message)?.message == address }
        waitUntil("the device state screen opened and closed") {
            R.id.ledgerStateFragment in visited && main.navController.currentDestination?.id == R.id.receiveRequestFragment
        }
        assertTrue(visited.toString(), visited.indexOf(R.id.receiveRequestFragment) < visited.indexOf(R.id.ledgerStateFragment))
        assertEquals(R.id.receiveRequestFragment, main.navController.currentDestination?.id)
    }

    private companion object {
        const val DEVICE = "AA:BB:CC:DD:EE:01"
        const val PATH = "m/44'/60'/0'/0/0"
    }
}
