package io.lanrerex.android

import io.lanrerex.android.AppUnderTest.hasText
import io.lanrerex.android.AppUnderTest.row
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.di3.AppComponent
import app.di3.BaseApplication
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import drivestore.LocalDriveStore
import io.lanrerex.android.design.customViews.TextInputView
import io.lanrerex.android.presentation.base.NavDirectionsImpl
import io.lanrerex.android.presentation.ui.backup.googleDriveError.GoogleDriveBackupErrorDialog
import io.lanrerex.android.presentation.ui.settings.SettingsFragment
import io.lanrerex.android.presentation.ui.settings.backup.BackupDialog
import io.lanrerex.android.presentation.ui.settings.backup.drive.delete.DriveBackupConfirmDeleteDialog
import io.lanrerex.android.presentation.ui.settings.backup.drive.disable.DriveBackupDisableDialog
import io.lanrerex.android.presentation.ui.settings.backup.drive.logout.DriveBackupLogoutDialog
import io.lanrerex.android.presentation.ui.settings.backup.drive.DriveBackupFragment
import io.lanrerex.android.presentation.ui.settings.backup.drive.settings.DriveBackupSettingsFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import signin.SignInAccountHolder
import stubs.device.PlayServicesStandIn
import signinintent.SignInIntents
import ui.delegates.SettingItem
import java.time.Duration

/** The wallets backed up to Google Drive and restored from it, driven from the launcher. */
@RunWith(AppRunner::class)
class DriveBackupTest {

    private val component get() = (AppUnderTest.app as BaseApplication).generatedComponent() as AppComponent
    private val drive get() = LocalDriveStore.getInstance(AppUnderTest.app)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun host(activity: Activity) =
        (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()

    private fun current(activity: Activity): Fragment = host(activity).childFragmentManager.primaryNavigationFragment!!

    /** Launcher start on a device with Play services, a passcode set up as the wallet creation does, then the settings tab. */
    private fun launchToSettings(): Activity {
        PlayServicesStandIn.install()
        AppUnderTest.install()
        idleFor(2_000)
        val main = AppUnderTest.launch()
        host(main).navController.navigate(R.id.toPassCodeSetup, bundleOf("destNavDirections" to NavDirectionsImpl(R.id.profile_graph)))
        idle()
        repeat(2) {
            current(main).requireView().findViewById<TextInputView>(R.id.passCodeSetupTextInput).setText("123456")
            idleFor(500)
        }
        return main
    }

    private fun tap(main: Activity, text: String) {
        idleFor(400)
        row(current(main).requireView().findViewById(R.id.settingsRecyclerView), text).performClick()
        idle()
    }

    @After
    fun removePlayServices() = PlayServicesStandIn.remove()

    /** Settings tab -> Backup -> Google Drive (the backup sheet lists it on a device with Play services). */
    private fun openDriveBackup(main: Activity): DriveBackupFragment {
        val tab = current(main) as SettingsFragment
        AppUnderTest.waitUntil("the settings list") { tab.viewModel.itemsState.value != null }
        idle()
        row(tab.requireView().findViewById(R.id.profileRecyclerView), "Backup").performClick()
        idle()
        row(dialog<BackupDialog>(main).requireView().findViewById(R.id.backupRecyclerView), "Google Drive").performClick()
        idle()
        return current(main) as DriveBackupFragment
    }

    private inline fun <reified T : Fragment> dialog(main: Activity): T =
        host(main).childFragmentManager.fragments.filterIsInstance<T>().single()

    /** Taps the button [id] of the dialog [screen]. */
    private fun tapButton(screen: Fragment, id: Int) {
        idleFor(400)
        screen.requireView().findViewById<View>(id).performClick()
        idle()
    }

    /** Earlier, this account was signed in to Drive and the Drive password set; [backedUp]: the wallets were backed up with it. */
    private fun signedInEarlier(backedUp: Boolean) {
        SignInAccountHolder.getInstance(AppUnderTest.app).save(GoogleSignInAccount("alice@example.com"))
        app.settings5.BackupSettingsStore(component.preferencesHolder.get()).savePassword("correct horse")
        if (backedUp) {
            runBlocking { component.driveBackupRestoreHolder.get().awaitJobs(false, false, false) }
            component.driveHolder.get().setBackupCreated(true)
        }
    }

    private fun driveList(screen: DriveBackupFragment): RecyclerView = screen.requireView().findViewById(R.id.settingsRecyclerView)

    /** The device's network as the app's connection state reports it. */
    private fun waitForNetwork() {
        val network = component.networkStateHolder.get()
        val connectivity = AppUnderTest.app.getSystemService(ConnectivityManager::class.java)
        // The state is first read from the active network; the app's callback is registered after.
        AppUnderTest.waitUntil("the network state") {
            network.connected.value && shadowOf(connectivity).networkCallbacks.any { it is app.network2.NetworkStateCallback }
        }
    }

    /** Types [text] into the password screen's input and taps its done button. */
    private fun enterPassword(main: Activity, text: String) {
        val view = current(main).requireView()
        view.findViewById<TextInputView>(R.id.enterPassphraseInput).setText(text)
        idleFor(1_000)
        view.findViewById<View>(R.id.doneButton).performClick()
        idle()
    }

    private fun driveRow(screen: DriveBackupFragment): SettingItem = screen.viewModel.driveItem

    /**
     * Waits for the popup [text]. It once timed out (not seen again in 15 runs): the failure then
     * tells where the popup went, a screen over the list (the popups attach to the nav host's last
     * fragment) or a bar the snackbar queue holds first.
     */
    private fun waitForMessage(main: Activity, text: String) = try {
        AppUnderTest.waitUntil("the message $text") { text in AppUnderTest.texts(main) }
    } catch (e: AssertionError) {
        val queue = Class.forName("com.google.android.material.snackbar.SnackbarManager")
        val manager = queue.getDeclaredMethod("getInstance").apply { isAccessible = true }.invoke(null)
        val bars = listOf("currentSnackbar", "nextSnackbar").map { name ->
            queue.getDeclaredField(name).apply { isAccessible = true }.get(manager)?.let { record ->
                (record.javaClass.getDeclaredField("callback").apply { isAccessible = true }.get(record) as java.lang.ref.WeakReference<*>).get()
            }
        }
        throw AssertionError("${e.message}: screens ${host(main).childFragmentManager.fragments.map { it.javaClass.simpleName }}, " +
            "snackbars (current, next) $bars, connected ${component.networkStateHolder.get().connected.value}, texts ${AppUnderTest.texts(main)}")
    }

    @Test
    fun k4WalletsAreBackedUpToDriveAfterSignIn() {
        val main = launchToSettings()
        val seed = TestWallets.importSeed()
        waitForNetwork()
        val screen = openDriveBackup(main)
        // Not signed in: the screen asks Google sign-in for the Drive app-data scope at once.
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(SignInIntents.ACTION_SIGN_IN, request.intent.action)
        assertTrue("https://www.googleapis.com/auth/drive.appdata" in request.intent.getStringArrayListExtra(SignInIntents.EXTRA_SCOPES)!!)
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT, "alice@example.com"))
        idle()
        // Signed in: the Drive settings open, the account is listed under its logout row.
        assertEquals("alice@example.com", drive.account)
        assertTrue(current(main) is DriveBackupSettingsFragment)
        assertEquals("alice@example.com", screen.viewModel.logoutItem.subtitle)
        tap(main, "Create new backup")
        AppUnderTest.waitUntil("the password screen") { host(main).navController.currentDestination?.id == R.id.setupBackupPasswordFragment }
        enterPassword(main, "correct horse")
        enterPassword(main, "correct horse")
        // The encrypted backup is on Drive; the screen shows it switched on, with its date and device.
        AppUnderTest.waitUntil("the backup on Drive") { current(main) is DriveBackupFragment && driveRow(screen).isChecked }
        val file = drive.read("appbackup.1inch")!!
        assertTrue(file.decodeToString(throwOnInvalidSequence = false).let { "LRXB" in it && TestWallets.SEED !in it })
        assertTrue(driveRow(screen).subtitle!!.endsWith(", robolectric"))
        assertTrue("Backup created" in AppUnderTest.texts(main))
        assertTrue(runBlocking { component.walletsHolder.get().hasMnemonic(seed.walletAddress) })
    }

    @Test
    fun k4WalletsAreRestoredFromDrive() {
        val main = launchToSettings()
        val key = TestWallets.importKey()
        val wallets = component.walletsHolder.get()
        // Earlier, signed in on this account, the wallets were backed up with the Drive password.
        signedInEarlier(backedUp = false)
        runBlocking { component.driveBackupRestoreHolder.get().awaitJobs(false, false, false) }
        runBlocking { wallets.removeWallet(key.walletAddress) }
        waitForNetwork()
        val screen = openDriveBackup(main)
        // Signed in already: no sign-in; the switch (off) opens the Drive settings, which offer the restore.
        assertTrue(generateSequence { shadowOf(main).nextStartedActivityForResult }.none { it.intent.action == SignInIntents.ACTION_SIGN_IN })
        assertFalse(driveRow(screen).isChecked)
        tap(main, "Google Drive backup")
        assertTrue(current(main) is DriveBackupSettingsFragment)
        AppUnderTest.waitUntil("the restore row") { "Restore backup" in AppUnderTest.texts(main) }
        tap(main, "Restore backup")
        assertEquals(R.id.restoreBackupFragment, host(main).navController.currentDestination?.id)
        // A wrong password restores nothing; the right one brings the key wallet back.
        enterPassword(main, "wrong password")
        AppUnderTest.waitUntil("the failed restore") { "Restore failed" in AppUnderTest.texts(main) }
        assertNull(runBlocking { wallets.getWallet(key.walletAddress) })
        enterPassword(main, "correct horse")
        AppUnderTest.waitUntil("the restored wallets") { host(main).navController.currentDestination?.id == R.id.restoreSuccessFragment }
        assertTrue(runBlocking { wallets.hasPrivateKey(key.walletAddress) })
    }

    @Test
    fun k4WithoutANetworkTheSignInIsNotStarted() {
        val main = launchToSettings()
        waitForNetwork()
        // The device loses its network, as the system reports to the app's connection callback.
        val connectivity = AppUnderTest.app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(connectivity.activeNetwork!!) }
        AppUnderTest.waitUntil("the lost network") { !component.networkStateHolder.get().connected.value }
        val screen = openDriveBackup(main)
        waitForMessage(main, "Main wallets network unavailable error banner")
        assertTrue(generateSequence { shadowOf(main).nextStartedActivityForResult }.none { it.intent.action == SignInIntents.ACTION_SIGN_IN })
        assertNull(drive.account)
        assertFalse(driveRow(screen).isChecked)
    }

    @Test
    fun k4TheBackupIsDeletedFromDriveThenTurnedOff() {
        val main = launchToSettings()
        TestWallets.importKey()
        signedInEarlier(backedUp = true)
        waitForNetwork()
        val screen = openDriveBackup(main)
        assertTrue(driveRow(screen).isChecked)
        // The switch (on) offers to turn the backup off or to delete it; deleting is asked once more.
        tap(main, "Google Drive backup")
        tapButton(dialog<DriveBackupDisableDialog>(main), R.id.deleteBtn)
        tapButton(dialog<DriveBackupConfirmDeleteDialog>(main), R.id.confirmBtn)
        AppUnderTest.waitUntil("the backup removed") { "Backup removed" in AppUnderTest.texts(main) }
        assertNull(drive.read("appbackup.1inch"))
        assertEquals("", driveRow(screen).subtitle)
        assertTrue(host(main).childFragmentManager.fragments.none { it is DriveBackupDisableDialog || it is DriveBackupConfirmDeleteDialog })
        // Turned off: the switch is off, and no "Drive is full" warning is raised by it.
        tap(main, "Google Drive backup")
        tapButton(dialog<DriveBackupDisableDialog>(main), R.id.disableBtn)
        AppUnderTest.waitUntil("the backup off") { !driveRow(screen).isChecked }
        assertFalse(component.driveHolder.get().isBackupEnabled())
        idle()
        assertFalse(screen.viewModel.items.contains(screen.viewModel.fullStorageItem))
    }

    @Test
    fun k4LogoutSignsOutOfDrive() {
        val main = launchToSettings()
        TestWallets.importKey()
        signedInEarlier(backedUp = true)
        waitForNetwork()
        val screen = openDriveBackup(main)
        // The account's row asks first; cancelled, nothing changes.
        tap(main, "Google Drive logout")
        tapButton(dialog<DriveBackupLogoutDialog>(main), R.id.cancelButton)
        assertEquals("alice@example.com", drive.account)
        tap(main, "Google Drive logout")
        tapButton(dialog<DriveBackupLogoutDialog>(main), R.id.logoutButton)
        AppUnderTest.waitUntil("the logout") { "Logout success" in AppUnderTest.texts(main) }
        assertNull(drive.account)
        assertFalse(driveRow(screen).isChecked)
        assertFalse(component.driveHolder.get().isBackupEnabled())
        // The account's row is gone, and no "Drive is full" warning is raised by the logout.
        idle()
        assertFalse(screen.viewModel.items.contains(screen.viewModel.fullStorageItem))
        assertTrue((0 until driveList(screen).childCount).none { hasText(driveList(screen).getChildAt(it), "Google Drive logout") })
    }

    @Test
    fun k4ADriveWithoutRoomRefusesTheBackupAndReportsIt() {
        val main = launchToSettings()
        TestWallets.importKey()
        signedInEarlier(backedUp = false)
        waitForNetwork()
        drive.setQuota(0)
        openDriveBackup(main)
        // A new backup is refused before its password is asked.
        tap(main, "Google Drive backup")
        assertTrue(current(main) is DriveBackupSettingsFragment)
        tap(main, "Create new backup")
        AppUnderTest.waitUntil("the message") { "Drive not enough space" in AppUnderTest.texts(main) }
        assertEquals(R.id.driveBackupSettingsFragment, host(main).navController.currentDestination?.id)
        // Signed in, an edited wallet is backed up as its screen is left: the full Drive is reported.
        val nav = host(main).navController
        nav.popBackStack(R.id.driveBackupFragment, true)
        idle()
        nav.navigate(R.id.toMyWallets)
        idle()
        idleFor(400)
        AppUnderTest.waitUntil("the key wallet") { runCatching { row(current(main).requireView().findViewById(R.id.walletsRecyclerView), "Key wallet") }.isSuccess }
        row(current(main).requireView().findViewById(R.id.walletsRecyclerView), "Key wallet").performClick()
        idle()
        assertEquals(R.id.editWalletFragment, nav.currentDestination?.id)
        // Its edit option leaves the screen for the personalize screen: the wallet is saved and backed up.
        val option = main.getString(R.string.text_edit_wallet_option)
        val rows = { current(main).requireView().findViewById<RecyclerView>(R.id.editWalletRecyclerView) }
        AppUnderTest.waitUntil("the edit option") { runCatching { row(rows(), option) }.isSuccess }
        row(rows(), option).performClick()
        AppUnderTest.waitUntil("the backup error") { nav.currentDestination?.id == R.id.backupErrorDialog }
        // Its settings button opens the Drive backup screen.
        tapButton(dialog<GoogleDriveBackupErrorDialog>(main), R.id.backupErrorSettingsButton)
        assertTrue(current(main) is DriveBackupFragment)
        assertTrue(host(main).childFragmentManager.fragments.none { it is GoogleDriveBackupErrorDialog })
    }
}
