package io.lanrerex.android

import io.lanrerex.android.AppUnderTest.hasText
import io.lanrerex.android.AppUnderTest.row
import android.app.Activity
import android.app.ActivityManager
import appreset.AppResetDialog
import io.lanrerex.android.presentation.ui.bottom_navigation.quick_actions.BottomQuickActionsDialog
import android.webkit.WebView
import io.lanrerex.android.presentation.ui.settings.intercom.IntercomFragment
import settings.intercom.IntercomViewModel
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadow.api.Shadow
import android.net.Uri
import io.lanrerex.android.presentation.ui.common.PopupMenuDialog
import io.lanrerex.android.presentation.ui.passcode.options.PassCodeOptionsDialog
import app.security.PinLength
import app.security.SecurityFeature
import io.lanrerex.android.presentation.ui.settings.backup.BackupDialog
import io.lanrerex.android.presentation.ui.settings.backup.file.FileBackupFragment
import io.lanrerex.android.presentation.ui.settings.backup.password.restore.RestoreBackupFragment
import java.io.ByteArrayInputStream
import io.lanrerex.android.presentation.ui.backup.versionError.BackupVersionErrorDialog
import io.lanrerex.android.utils.NativeUtils
import java.io.ByteArrayOutputStream
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import android.view.ViewGroup
import app.appearance.AppTheme
import app.language.Language
import app.theme2.ThemeTinter
import currency.Currency
import io.lanrerex.android.presentation.ui.settings.appearance.AppearanceFragment
import io.lanrerex.android.presentation.ui.settings.contact.ContactUsDialog
import io.lanrerex.android.presentation.ui.settings.notifications.NotificationsSettingsFragment
import io.lanrerex.android.presentation.ui.settings.notifications.tx_wallets.NotificationsTxWalletsFragment
import app.settings4.TabType
import io.lanrerex.android.presentation.ui.settings.advanced.AdvancedSettingsFragment
import io.lanrerex.android.presentation.ui.settings.currency.CurrencyFragment
import io.lanrerex.android.presentation.ui.settings.language.LanguageFragment
import org.robolectric.annotation.Config
import androidx.recyclerview.widget.RecyclerView
import io.lanrerex.android.presentation.ui.settings.security.PasscodeDelaySettingsDialog
import app.log2.AppLogger
import app.util4.ShakeEvent
import app.util4.FlowBus
import app.util4.IntentUtils
import io.lanrerex.android.presentation.ui.settings.about.AboutFragment
import java.io.File
import java.util.zip.ZipFile
import android.os.SystemClock
import app.util4.KronosHolder
import com.lyft.kronos.KronosClock
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import io.lanrerex.android.presentation.ui.settings.SettingsFragment
import io.lanrerex.android.presentation.ui.settings.security.SecurityFragment
import ui.delegates.SettingItem
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.data.SecuritySettings
import app.contact.model.Contact
import app.contact.model.ContactAddress
import app.contact.model.IdLabelValue
import kotlinx.coroutines.flow.first
import settings.BiometryDisabledSettingsItem
import settings.SettingsUpdateItem
import app.passcode.PasscodeDelay
import app.di3.AppComponent
import app.di3.BaseApplication
import app.model2.WalletCover
import io.lanrerex.android.data.wallets.api.model.WalletData
import io.lanrerex.android.design.customViews.TextInputView
import io.lanrerex.android.presentation.base.NavDirectionsImpl
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import io.lanrerex.android.design.TokenSafetyView
import io.lanrerex.android.feature.token_details.impl.presentation.details.TokenDetailsFragment
import io.lanrerex.android.feature.token_details.impl.presentation.info.TokenInfoDialog
import io.lanrerex.android.presentation.ui.settings.custom_tokens.verified_providers.PelvaVioDialog
import java.math.BigDecimal
import java.math.BigInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Passcode, security, backup, notifications and the settings tab, driven from the launcher. */
@RunWith(AppRunner::class)
class SettingsTest {

    private val component get() = (AppUnderTest.app as BaseApplication).generatedComponent() as AppComponent
    private val security: SecuritySettings get() = component.cryptoHolder10.get()

    /** A watch-only wallet saved through the app's wallets repository. */
    private fun addWallet() = runBlocking {
        val address = "0x52908400098527886e0f7030069857d2e4169ee7"
        component.walletsHolder.get().saveWallet(
            WalletData(id = "w1", base = 2, name = "Watch", walletAddress = address, rootAddress = null,
                shortenedAddress = "0x5290...9ee7", cover = WalletCover.EMPTY, isRestricted = false)
        )
        component.walletsHolder.get().setActiveWalletsCount(1)
    }

    /**
     * The app's clock (Kronos, without network time here) reads the wall clock, which Robolectric's
     * looper time does not move: this clock starts at the wall time and moves with the looper, so
     * waiting in the test is waiting for the app.
     */
    private fun clockFollowsLooper() {
        val start = System.currentTimeMillis() - SystemClock.uptimeMillis()
        KronosHolder.kronosClock = object : KronosClock by KronosHolder.kronosClock {
            override fun getCurrentTimeMs() = start + SystemClock.uptimeMillis()
            override fun getCurrentNtpTimeMs(): Long? = null
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun host(activity: Activity) =
        (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()

    private fun current(activity: Activity): Fragment = host(activity).childFragmentManager.primaryNavigationFragment!!

    private fun type(activity: Activity, code: String) {
        val input = current(activity).requireView().findViewById<TextInputView>(R.id.passCodeSetupTextInput)
        input.setText(code)
        idleFor(500)
    }

    /** The launcher start; the app locks only once a second has gone by since boot. */
    private fun launch(): Activity {
        AppUnderTest.install()
        idleFor(2_000)
        return AppUnderTest.launch()
    }

    /**
     * Opens passcode set-up as the wallet creation does (action toPassCodeSetup, going on to
     * [dest] once the code is repeated) and sets the code, as a user types it.
     */
    private fun setUpPasscode(main: Activity, dest: Int = R.id.profile_graph) {
        host(main).navController.navigate(R.id.toPassCodeSetup, bundleOf("destNavDirections" to NavDirectionsImpl(dest)))
        idle()
        type(main, "123456")
        type(main, "123456")
    }

    @Test
    fun k1PasscodeSetUpThenUnlock() {
        val main = launch()
        clockFollowsLooper()
        val nav = host(main).navController
        nav.navigate(R.id.toPassCodeSetup, bundleOf("destNavDirections" to NavDirectionsImpl(R.id.profile_graph)))
        idle()
        assertEquals(R.id.passCodeSetupFragment, nav.currentDestination?.id)
        type(main, "123456")
        type(main, "654321")
        // The repeat differs: refused, nothing stored, set-up starts over.
        assertNull(security.pinHash)
        assertEquals(R.id.passCodeSetupFragment, nav.currentDestination?.id)
        type(main, "123456")
        type(main, "123456")
        assertEquals("123456", security.pinHash)
        assertTrue(security.isBiometricEnabled)
        assertEquals(R.id.profileFragment, nav.currentDestination?.id)

        // The next start asks for the code, on one unlock screen: a wrong one is counted, the right one lets in.
        val again = AppUnderTest.launch()
        assertEquals(R.id.passCodeUnlockFragment, host(again).navController.currentDestination?.id)
        assertEquals(1, host(again).navController.currentBackStack.value.count { it.destination.id == R.id.passCodeUnlockFragment })
        type(again, "000000")
        assertEquals(1, security.pinLength)
        // After a wrong code the input waits 30 seconds: the right code is not taken before.
        type(again, "123456")
        assertEquals(1, security.pinLength)
        // Typed into the waiting input, it is cleared again: after the wait the input is empty, as a user finds it.
        type(again, "")
        idleFor(31_000)
        type(again, "123456")
        assertEquals(0, security.pinLength)
        assertFalse(host(again).navController.currentDestination?.id == R.id.passCodeUnlockFragment)
    }


    @Test
    fun k1AFourDigitCodeIsPickedFromTheSetUpOptions() {
        val main = launch()
        val nav = host(main).navController
        nav.navigate(R.id.toPassCodeSetup, bundleOf("destNavDirections" to NavDirectionsImpl(R.id.profile_graph)))
        idle()
        idleFor(400)
        current(main).requireView().findViewById<View>(R.id.passcodeSetupOptionsText).performClick()
        idle()
        val options = host(main).childFragmentManager.fragments.filterIsInstance<PassCodeOptionsDialog>().single()
        row(options.requireView().findViewById(R.id.passCodeOptionsRecyclerView), main.getString(R.string.access_passcode_option_four_digits)).performClick()
        idle()
        assertEquals(R.id.passCodeSetupFragment, nav.currentDestination?.id)
        // Four digits now make a whole code, typed and repeated.
        type(main, "1234")
        type(main, "1234")
        assertEquals("1234", security.pinHash)
        assertEquals(PinLength.PIN_4, security.pinType)
        assertEquals(R.id.profileFragment, nav.currentDestination?.id)
    }
    @Test
    fun k1BiometricsAreSetUpThroughTheDevicePrompt() {
        val main = launch()
        // The device has an enrolled strong sensor; its system prompt is Robolectric's stand-in.
        Shadow.extract<ShadowBiometricManager>(main.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        // Passcode set-up goes on to the biometrics offer, as the first start does on such a device.
        setUpPasscode(main, R.id.biometricSetupFragment)
        val nav = host(main).navController
        assertEquals(R.id.biometricSetupFragment, nav.currentDestination?.id)
        val enable = current(main).requireView().findViewById<View>(R.id.biometricSetupEnable)
        idleFor(1_000)
        enable.performClick()
        idle()
        // Too many tries: the sensor is locked out, the offer waits 30 seconds and nothing is stored.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "Too many attempts")
        idle()
        assertFalse(enable.isEnabled)
        assertFalse(security.biometricEnabled)
        idleFor(31_000)
        assertTrue(enable.isEnabled)
        enable.performClick()
        idle()
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        idle()
        assertTrue(security.biometricEnabled)
        assertFalse(nav.currentDestination?.id == R.id.biometricSetupFragment)
    }

    @Test
    fun k5SettingsTabListsTheSettings() {
        val main = launch()
        addWallet()
        setUpPasscode(main)
        assertEquals(R.id.profileFragment, host(main).navController.currentDestination?.id)
        val settings = current(main) as SettingsFragment
        // The first list is built on the IO dispatcher and posted to the main thread.
        AppUnderTest.waitUntil("the settings list") { settings.viewModel.itemsState.value != null }
        val rows = settings.viewModel.itemsState.value!!.filterIsInstance<SettingItem>()
        val titles = rows.map { it.title }
        for (title in listOf("My wallets", "Currency", "Security", "Backup", "Notifications", "Appearance")) {
            assertTrue("$title in $titles", title in titles)
        }
        // A release build lists no debug panel.
        assertFalse("Debug panel" in titles)
        // The wallets row counts the wallets, the currency row shows the chosen currency.
        assertEquals("1", rows.single { it.title == "My wallets" }.value)
        assertEquals("USD", rows.single { it.title == "Currency" }.value)
        // A tab: its toolbar shows no Back.
        assertFalse(settings.requireView().findViewById<View>(R.id.appToolbarBackButton).isVisible)
    }

    @Test
    fun k5TenWrongCodesBlockTheAppUntilItIsReset() {
        val main = launch()
        clockFollowsLooper()
        setUpPasscode(main)
        assertEquals("123456", security.pinHash)
        val again = AppUnderTest.launch()
        assertEquals(R.id.passCodeUnlockFragment, host(again).navController.currentDestination?.id)
        // Each wrong code is counted; between them the input waits (30 s, then up to 15 minutes).
        while (security.pinLength < 10) {
            val before = security.pinLength
            type(again, "000000")
            if (security.pinLength == before) idleFor(60_000)
        }
        // Blocked: the app's next start shows only the blocked screen, whose reset offers the app reset.
        val blocked = AppUnderTest.launch() as FragmentActivity
        assertTrue("The app is blocked" in AppUnderTest.texts(blocked))
        fun resetDialog() = blocked.supportFragmentManager.fragments.filterIsInstance<AppResetDialog>()
        val userDataCleared = { shadowOf(blocked.getSystemService(ActivityManager::class.java)).isApplicationUserDataCleared }
        blocked.findViewById<View>(R.id.resetText).performClick()
        idle()
        // Cancelled, nothing is cleared; the reset clears all the app's data.
        resetDialog().single().requireView().findViewById<View>(R.id.cancelButton).performClick()
        idle()
        assertTrue(resetDialog().isEmpty())
        assertFalse(userDataCleared())
        idleFor(400)
        blocked.findViewById<View>(R.id.resetText).performClick()
        idle()
        resetDialog().single().requireView().findViewById<View>(R.id.resetButton).performClick()
        assertTrue(userDataCleared())
    }

    @Test
    fun k1AutoLockDelayIsChosenInSecurity() {
        val main = launch()
        setUpPasscode(main)
        val nav = host(main).navController
        (current(main) as SettingsFragment).viewModel.navigate(ActionOnlyNavDirections(R.id.action_to_profileSecurityFragment))
        idle()
        val security = (current(main) as SecurityFragment).viewModel
        // The delay row (id 2) opens the sheet of delays; the saved one (none yet) is checked.
        security.showCountdown(main as FragmentActivity, 2)
        idle()
        assertEquals(R.id.passcodeDelaySettingsDialog, nav.currentDestination?.id)
        val sheet = host(main).childFragmentManager.fragments.filterIsInstance<PasscodeDelaySettingsDialog>().single()
        assertEquals(listOf("Immediately"), sheet.viewModel.delayOptions.filter { it.enabled }.map { it.title })
        val recycler = sheet.requireView().findViewById<RecyclerView>(R.id.recycler)
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        recycler.layout(0, 0, 1080, recycler.measuredHeight)
        val row = (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.itemSelectTitle).text == "30 seconds" }
        row.performClick()
        idle()
        // Saved, the sheet closed and the security list shows the new delay.
        assertEquals(30, this.security.failedAttempts)
        assertEquals(R.id.profileSecurityFragment, nav.currentDestination?.id)
        assertEquals("30 seconds", security.items.filterIsInstance<SettingItem>().single { it.id == 2 }.subtitle)
        // A saved delay that is no option (45 s), with 3 wrong codes counted: the sheet checks
        // Immediately and stores no delay; the wrong-code count stays.
        this.security.failedAttempts = 45
        this.security.pinLength = 3
        security.showCountdown(main, 2)
        idle()
        val again = host(main).childFragmentManager.fragments.filterIsInstance<PasscodeDelaySettingsDialog>().single()
        assertEquals(listOf("Immediately"), again.viewModel.delayOptions.filter { it.enabled }.map { it.title })
        assertEquals("the wrong-code count after opening the delay sheet", 3, this.security.pinLength)
        assertEquals("the unmatched saved delay", PasscodeDelay.NO_DELAY.seconds, this.security.failedAttempts)
    }

    /**
     * K5: once a site build's update check finds a newer build, the open settings tab lists the
     * update on top, without failing on the main thread.
     */
    @Test
    fun k5SettingsTabListsTheAnnouncedUpdate() {
        val main = launch()
        setUpPasscode(main)
        val settings = current(main) as SettingsFragment
        AppUnderTest.waitUntil("the settings list") { settings.viewModel.itemsState.value != null }
        fun update() = settings.viewModel.itemsState.value.orEmpty().filterIsInstance<SettingsUpdateItem>()
        assertEquals(emptyList<SettingsUpdateItem>(), update())
        // A build from the site (is_site_version) asks the config server, which announces 9.1;
        // the start-up's update check (PollingViewModel's job) runs.
        android.preference.PreferenceManager.getDefaultSharedPreferences(AppUnderTest.app).edit().putBoolean("is_site_version", true).commit()
        AppUnderTest.server.state().setLatestApp("9.1", ga.AppConfig.versionCode + 1, "https://site.example/app.apk")
        val crashes = mutableListOf<Throwable>()
        val mainThread = Thread.currentThread()
        val previous = mainThread.uncaughtExceptionHandler
        mainThread.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            runBlocking(Dispatchers.IO) { component.appUpdateHolder.get().fetchAppUpdate() }
            AppUnderTest.waitUntil("the update row") { crashes.isNotEmpty() || update().isNotEmpty() }
        } finally {
            mainThread.uncaughtExceptionHandler = previous
        }
        assertEquals(emptyList<Throwable>(), crashes)
        assertEquals(listOf("9.1"), update().map { it.versionText })
        assertTrue(settings.viewModel.itemsState.value!!.filterIsInstance<SettingItem>().any { it.title == "Security" })
    }

    @Test
    fun k2SecuritySettingsChangeThePasscode() {
        val main = launch()
        setUpPasscode(main)
        val nav = host(main).navController
        // The tab's Security row (SettingsFragment.onClick id 2).
        (current(main) as SettingsFragment).viewModel.navigate(ActionOnlyNavDirections(R.id.action_to_profileSecurityFragment))
        idle()
        assertEquals(R.id.profileSecurityFragment, nav.currentDestination?.id)
        val security = (current(main) as SecurityFragment).viewModel
        val rows = security.items.filterIsInstance<SettingItem>()
        assertEquals("Change passcode", rows.single { it.id == 1 }.title)
        assertEquals("Immediately", rows.single { it.id == 2 }.subtitle)
        // Changing the passcode (row id 1) asks for the current one first, then a new one twice.
        security.showCountdown(main as FragmentActivity, 1)
        idle()
        assertEquals(R.id.passCodeUnlockFragment, nav.currentDestination?.id)
        type(main, "123456")
        assertEquals(R.id.passCodeSetupFragment, nav.currentDestination?.id)
        type(main, "111111")
        type(main, "111111")
        assertEquals("111111", this.security.pinHash)
        assertEquals(R.id.profileSecurityFragment, nav.currentDestination?.id)
    }

    /**
     * K2: where the device has a fingerprint enrolled, biometrics turned on stay on in Security,
     * their switch usable; where none is enrolled the switch greys, with the hint to enrol one.
     */
    @Test
    fun k2SecurityKeepsTheBiometricsTheDeviceHas() {
        val main = launch()
        val device = Shadow.extract<ShadowBiometricManager>(main.getSystemService(BiometricManager::class.java))
        device.setCanAuthenticate(true)
        setUpPasscode(main)
        // Stored as the set-up's biometrics offer does once the device prompt is passed.
        security.biometricEnabled = true
        (current(main) as SettingsFragment).viewModel.navigate(ActionOnlyNavDirections(R.id.action_to_profileSecurityFragment))
        idle()
        val screen = (current(main) as SecurityFragment).viewModel
        fun hint() = screen.items.any { it is BiometryDisabledSettingsItem }
        assertTrue(screen.biometricItem.isChecked && screen.biometricItem.isEnabled && !hint())
        assertTrue(security.biometricEnabled)
        // Robolectric's device answers with a type set on it that is no authenticator: none enrolled.
        device.setAuthenticatorType(BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED)
        // As the screen does when it comes back (from the device's settings).
        screen.onPostResume()
        assertTrue(!screen.biometricItem.isEnabled && hint())
    }

    /**
     * K2: a badge raised while Security is shown (as an update raises the delay's) reaches its row
     * through the main thread, which draws the list, not behind it from another thread.
     */
    @Test
    fun k2SecurityTakesABadgeOnTheMainThread() {
        val main = launch()
        setUpPasscode(main)
        (current(main) as SettingsFragment).viewModel.navigate(ActionOnlyNavDirections(R.id.action_to_profileSecurityFragment))
        idle()
        val screen = (current(main) as SecurityFragment).viewModel
        assertFalse(screen.delayItem.isNotificationVisible)
        // Raised off the main thread, as the app's badge listeners do; the main thread is held
        // here, so the rows stay as they are until it runs the rebuild.
        runBlocking(Dispatchers.IO) { component.pendingActionsHolder.get().addPendingActions(listOf(SecurityFeature.NEW_BLOCK_SCREEN_DELAY_SETTING)) }
        Thread.sleep(500)
        assertFalse(screen.delayItem.isNotificationVisible)
        idle()
        assertTrue(screen.delayItem.isNotificationVisible)
    }


    /** Types [text] into the password screen's input and taps its done button. */
    private fun enterPassword(main: Activity, text: String) {
        val view = current(main).requireView()
        view.findViewById<TextInputView>(R.id.enterPassphraseInput).setText(text)
        // Taps within a moment of the last one are dropped (one debounce for the whole app).
        idleFor(1_000)
        view.findViewById<View>(R.id.doneButton).performClick()
        idle()
    }

    /** Answers the document picker the screen opened ([action]) with [uri]. */
    private fun pickDocument(main: Activity, action: String, uri: Uri) {
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(action, request.intent.action)
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        idle()
    }

    @Test
    fun k3FileBackupIsSavedAndRestored() {
        val main = launch()
        setUpPasscode(main)
        val seed = TestWallets.importSeed()
        val key = TestWallets.importKey()
        val wallets = component.walletsHolder.get()
        val contacts = component.addressBookHolder.get()
        // The key wallet's notifications off, and a contact: the backup holds both.
        runBlocking {
            wallets.updateNotifications(listOf(key.walletAddress), false)
            contacts.updateAll(Contact("Alice", "", IdLabelValue(0, null, null)), listOf(ContactAddress("Main", AddressBookTest.ALICE)))
        }
        val nav = host(main).navController
        // Settings tab -> Backup -> Backup file (the sheet lists Drive only with Play services, which this device lacks).
        openFromSettingsTab(main, "Backup")
        val sheet = host(main).childFragmentManager.fragments.filterIsInstance<BackupDialog>().single()
        assertEquals(1, sheet.requireView().findViewById<RecyclerView>(R.id.backupRecyclerView).adapter!!.itemCount)
        row(sheet.requireView().findViewById(R.id.backupRecyclerView), "Backup file").performClick()
        idle()
        val backup = current(main) as FileBackupFragment
        row(backup.requireView().findViewById(R.id.settingsRecyclerView), "Export backup file").performClick()
        idle()
        assertEquals(R.id.setupBackupPasswordFragment, nav.currentDestination?.id)
        enterPassword(main, "correct horse")
        // The password is asked again: a different one is refused with a message.
        assertEquals(R.id.verificationPasswordFragment, nav.currentDestination?.id)
        enterPassword(main, "correct house")
        assertEquals("Passphrase not match", current(main).requireView().findViewById<TextInputView>(R.id.enterPassphraseInput).error)
        enterPassword(main, "correct horse")
        // Both wallets are encrypted into a file, then the menu offers to save or share it.
        AppUnderTest.waitUntil("the backup menu") { nav.currentDestination?.id == R.id.popupMenuDialog }
        val file = backup.viewModel.backupFile!!
        assertTrue(file.readBytes().decodeToString(throwOnInvalidSequence = false).let { "LRXB" in it && TestWallets.SEED !in it })
        val menu = host(main).childFragmentManager.fragments.filterIsInstance<PopupMenuDialog>().single()
        row(menu.requireView().findViewById(R.id.itemsRecyclerView), "Save to device").performClick()
        idle()
        val saved = ByteArrayOutputStream()
        val document = Uri.parse("content://documents/backup.1inch")
        shadowOf(main.contentResolver).registerOutputStream(document, saved)
        pickDocument(main, Intent.ACTION_CREATE_DOCUMENT, document)
        assertTrue(saved.toByteArray().contentEquals(file.readBytes()))
        assertTrue(component.preferencesHolder.get().getLong("last-file-backup", 0) > 0)

        // The key wallet and the contact are gone, then the saved file is imported: a wrong password restores nothing.
        runBlocking {
            wallets.removeWallet(key.walletAddress)
            contacts.remove(contacts.getSummary().first().single().contact.key)
        }
        shadowOf(main.contentResolver).registerInputStreamSupplier(document) { ByteArrayInputStream(saved.toByteArray()) }
        row(backup.requireView().findViewById(R.id.settingsRecyclerView), "Import backup file").performClick()
        idle()
        pickDocument(main, Intent.ACTION_GET_CONTENT, document)
        assertTrue(current(main) is RestoreBackupFragment)
        enterPassword(main, "wrong password")
        AppUnderTest.waitUntil("the failed restore") { "Restore failed" in AppUnderTest.texts(main) }
        assertNull(runBlocking { wallets.getWallet(key.walletAddress) })
        enterPassword(main, "correct horse")
        AppUnderTest.waitUntil("the restored wallets") { nav.currentDestination?.id == R.id.restoreSuccessFragment }
        runBlocking {
            assertTrue(wallets.hasPrivateKey(key.walletAddress))
            assertTrue(wallets.hasMnemonic(seed.walletAddress))
            // The key wallet's flags come back as they were, and the contact with its address.
            wallets.getWallet(key.walletAddress)!!.let { assertFalse(it.txPushEnabled); assertTrue(it.isPhraseBackedUp) }
            assertEquals(listOf(AddressBookTest.ALICE), contacts.getSummary().first().single { it.contact.contactName == "Alice" }.addresses.map { it.address })
        }
    }

    @Test
    fun k3ABackupOfAnotherFormatVersionAsksForTheAppUpdate() {
        val main = launch()
        setUpPasscode(main)
        val nav = host(main).navController
        openFromSettingsTab(main, "Backup")
        val sheet = host(main).childFragmentManager.fragments.filterIsInstance<BackupDialog>().single()
        row(sheet.requireView().findViewById(R.id.backupRecyclerView), "Backup file").performClick()
        idle()
        val backup = current(main) as FileBackupFragment
        // A file in the backup format, made by an app whose format version (3) this one can't read (it reads 2).
        val document = Uri.parse("content://documents/newer.1inch")
        val bytes = NativeUtils.nativeBackupCreate("""{"accounts":[]}""", 3, "correct horse")
        shadowOf(main.contentResolver).registerInputStreamSupplier(document) { ByteArrayInputStream(bytes) }
        row(backup.requireView().findViewById(R.id.settingsRecyclerView), "Import backup file").performClick()
        idle()
        pickDocument(main, Intent.ACTION_GET_CONTENT, document)
        enterPassword(main, "correct horse")
        // Nothing is restored; the version error opens, and its button leads to the app's store page.
        AppUnderTest.waitUntil("the version error") { nav.currentDestination?.id == R.id.backupVersionErrorDialog }
        val dialog = host(main).childFragmentManager.fragments.filterIsInstance<BackupVersionErrorDialog>().single()
        dialog.requireView().findViewById<View>(R.id.updateButton).performClick()
        assertEquals("market://details?id=io.lanrerex.android", AppUnderTest.opened()!!.data.toString())
    }

    private fun View.descendants(): List<View> =
        if (this is ViewGroup) (0 until childCount).flatMap { listOf(getChildAt(it)) + getChildAt(it).descendants() } else emptyList()

    /**
     * K5 verified token lists (PelvaVio): a watched wallet holding a listed token opens its details
     * from the home, "show more" and the sheet's safety row: the token lists show, those listing the
     * token checked.
     */
    @Test
    fun k5ATokensSafetyRowShowsTheVerifiedTokenLists() {
        AppUnderTest.install()
        val state = AppUnderTest.server.state()
        state.addToken(1, LISTS_TOKEN, "LLT", "Lanre List Token", 18, BigDecimal("3"))
        state.fundToken(1, LISTS_TOKEN, LISTS_WALLET, BigInteger("7000000000000000000"))
        AppUnderTest.launch()
        runBlocking(Dispatchers.IO) {
            component.walletsHolder.get().saveWallet(
                WalletData(id = "w1", base = 2, name = "Watch", walletAddress = LISTS_WALLET, rootAddress = null,
                    shortenedAddress = "0x6868", cover = WalletCover(0, 0), isRestricted = false)
            )
        }
        component.appSettingsHolder.get().currentWalletAddress = LISTS_WALLET
        AppUnderTest.waitUntil("LLT in the app's token list") {
            runBlocking(Dispatchers.IO) { component.tokensHolder.get().getTokens().any { it.shortName == "LLT" } }
        }
        val main = AppUnderTest.launch()
        val nav = host(main).navController
        AppUnderTest.waitUntil("the wallets home") { nav.currentDestination?.id == R.id.walletsFragment }
        fun amount() = current(main).view?.findViewById<ViewPager2>(R.id.assetsViewPager)?.descendants()
            ?.firstOrNull { it.id == R.id.amount_text && (it as TextView).text == "7 LLT" }
        AppUnderTest.waitUntil("the 7 LLT row") { amount() != null }
        var row = amount()!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        AppUnderTest.waitUntil("the token details") { (current(main) as? TokenDetailsFragment)?.viewModel?.tokenDetails != null }
        val list = current(main).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        fun showMore() = laidOut(list).descendants().filterIsInstance<MaterialButton>().firstOrNull { it.id == View.NO_ID && it.hasOnClickListeners() }
        AppUnderTest.waitUntil("the show more button") { showMore() != null }
        showMore()!!.performClick()
        fun sheet() = host(main).childFragmentManager.fragments.filterIsInstance<TokenInfoDialog>().singleOrNull()
        AppUnderTest.waitUntil("the info sheet") { sheet()?.view != null }
        AppUnderTest.waitUntil("the safety row") { laidOut(sheet()!!.binding.recyclerView).descendants().any { it is TokenSafetyView } }
        laidOut(sheet()!!.binding.recyclerView).descendants().filterIsInstance<TokenSafetyView>().single().performClick()
        idle()
        AppUnderTest.waitUntil("the token lists") { nav.currentDestination?.id == R.id.pelvaVioDialog }
        val lists = host(main).childFragmentManager.fragments.filterIsInstance<PelvaVioDialog>().single()
        fun provider(name: String) = laidOut(lists.requireView().findViewById(R.id.recycler_view)).descendants()
            .firstOrNull { (it as? TextView)?.text == name }?.parent as View?
        AppUnderTest.waitUntil("the LanreRex list") { provider("LanreRex") != null }
        assertEquals(View.VISIBLE, provider("LanreRex")!!.findViewById<View>(R.id.checkmark_image_view).visibility)
    }

    /** Lays the list out on a tall screen so all of its rows are bound. */
    private fun laidOut(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list
    }

    /** The card showing [text] in a row of cards. */
    private fun card(row: View, text: String): View =
        (0 until (row as ViewGroup).childCount).map { row.getChildAt(it) }.single { hasText(it, text) }

    /** Taps the settings tab's row [title], as a user opens a settings screen. */
    private fun openFromSettingsTab(main: Activity, title: String) {
        val tab = current(main) as SettingsFragment
        AppUnderTest.waitUntil("the settings list") { tab.viewModel.itemsState.value != null }
        idle()
        row(tab.requireView().findViewById(R.id.profileRecyclerView), title).performClick()
        idle()
    }

    /**
     * K5 language: the settings tab's Language lists the app's languages, the shown one (English)
     * selected; picking the language already shown stores nothing and restarts nothing.
     */
    @Test
    fun k5TheLanguageScreenListsTheShownLanguageSelected() {
        val main = launch()
        setUpPasscode(main)
        openFromSettingsTab(main, "Language")
        val language = current(main) as LanguageFragment
        assertEquals(listOf("English"), language.viewModel.languageItems.filter { it.selected }.map { it.title })
        assertFalse(language.requireView().findViewById<View>(R.id.appToolbarBackButton).isVisible)
        row(language.requireView().findViewById(R.id.languageRecyclerView), "English").performClick()
        idle()
        assertNull(component.appSettingsHolder.get().appLanguage)
        assertTrue(current(main) is LanguageFragment)
    }

    @Test
    fun k5AppearanceChangesTheThemeAndHidesBalances() {
        val main = launch()
        setUpPasscode(main)
        openFromSettingsTab(main, "Appearance")
        val appearance = current(main) as AppearanceFragment
        val list = appearance.requireView().findViewById<RecyclerView>(R.id.settingsRecyclerView)
        val repository = component.appearanceSettingsHolder.get()
        // Tapping the Dark card stores and applies the dark theme, and only that card is selected.
        card(row(list, "Dark"), "Dark").performClick()
        idle()
        assertEquals(AppTheme.DARK, repository.appTheme)
        assertEquals(AppTheme.DARK, ThemeTinter.currentTheme)
        assertEquals(listOf("Dark"), appearance.viewModel.appearanceSection.items.filter { it.selected }.map { it.title })
        // The hide-balance switch row: tapped once it hides the balances (and stores it for the
        // next start), twice it shows them again.
        val hide = appearance.viewModel.items.filterIsInstance<SettingItem>().single { it.id == 1 }
        assertFalse(hide.isChecked)
        row(list, "Hide balance default").performClick()
        idle()
        assertTrue(hide.isChecked)
        assertTrue(repository.hideBalancesFlow.value)
        row(list, "Hide balance default").performClick()
        idle()
        assertFalse(hide.isChecked)
        assertFalse(repository.hideBalancesFlow.value)
    }

    /** Starts with a watched wallet holding 1 ETH on the home (its card at $3,000). */
    private fun launchWithWatchedWallet(): Activity {
        AppUnderTest.install()
        AppUnderTest.server.state().fundEth(1, CURRENCY_WALLET, BigInteger.TEN.pow(18))
        AppUnderTest.launch()
        runBlocking(Dispatchers.IO) {
            component.walletsHolder.get().saveWallet(
                WalletData(id = "w1", base = 2, name = "Watch", walletAddress = CURRENCY_WALLET, rootAddress = null,
                    shortenedAddress = "0x6b6b", cover = WalletCover(0, 0), isRestricted = false)
            )
        }
        // Selected under its stored (checksummed) form, and the relaunch once it counts, as HomeTest's home does.
        component.appSettingsHolder.get().currentWalletAddress = component.walletsHolder.get().normalizeAddress(CURRENCY_WALLET)
        AppUnderTest.waitUntil("the active wallets count") { component.walletsHolder.get().getActiveWalletsCount() == 1 }
        return AppUnderTest.launch()
    }

    /**
     * K5 appearance, dark: chosen by a user with a wallet, the Dark theme's texts read on its dark
     * background (bg_main): the Appearance list's at once, the home's network, wallet, story and
     * token names on coming back to it, and both again at the next start.
     */
    @Test
    fun k5TheDarkThemesTextsReadOnItsBackground() {
        var main = launchWithWatchedWallet()
        // A text reads when its colour, laid over bg_main, stands out from bg_main by 4.5:1 at least.
        fun assertRead(texts: List<TextView>) = texts.forEach {
            val bg = android.util.TypedValue().also { v -> main.theme.resolveAttribute(R.attr.bg_main, v, true) }.data
            val contrast = ColorUtils.calculateContrast(ColorUtils.compositeColors(it.currentTextColor, bg), bg)
            assertTrue("${it.text}: %08X on %08X, %.2f:1".format(it.currentTextColor, bg, contrast), contrast >= 4.5)
        }
        // The home's network, wallet, story and token names, once all four show.
        fun homeNames(): List<TextView> {
            fun names() = current(main).view?.descendants().orEmpty().filterIsInstance<TextView>()
                .filter { it.id == R.id.network_title || it.id == R.id.wallet_address || it.text.toString() in setOf("Welcome", "Ether") }
            AppUnderTest.waitUntil("the home's names") { idleFor(50); host(main).navController.currentDestination?.id == R.id.walletsFragment && names().size == 4 }
            return names()
        }
        fun openAppearance(): RecyclerView {
            idleFor(400)
            current(main).requireView().findViewById<View>(R.id.bottom_nav_item_settings).performClick()
            AppUnderTest.waitUntil("the settings tab") { (current(main) as? SettingsFragment)?.view != null }
            openFromSettingsTab(main, "Appearance")
            return current(main).requireView().findViewById(R.id.settingsRecyclerView)
        }
        fun listed(list: RecyclerView, text: String) =
            row(list, text).descendants().filterIsInstance<TextView>().single { it.text.toString() == text }
        homeNames()
        var list = openAppearance()
        card(row(list, "Dark"), "Dark").performClick()
        idleFor(500)
        // The screen's texts as the switch leaves them.
        assertRead(listOf(current(main).requireView().findViewById<TextView>(R.id.appToolbarTitleText)) + listOf("Light", "Auto", "Hide balance default").map { listed(list, it) })
        (main as FragmentActivity).onBackPressedDispatcher.onBackPressed()
        idleFor(400)
        current(main).requireView().findViewById<View>(R.id.bottom_nav_item_wallets).performClick()
        assertRead(homeNames())
        // The next start.
        main = AppUnderTest.launch()
        assertRead(homeNames())
        list = openAppearance()
        assertRead(listOf("Light", "Auto", "Hide balance default").map { listed(list, it) })
    }

    /**
     * K5 currency: from the home (a watched wallet holding 1 ETH, its card at $3,000), the settings
     * tab's Currency lists USD (the stored one, checked) and EUR; EUR picked is stored and shown in
     * the settings row, and back on the home the card shows the wallet's value in euros.
     */
    @Test
    fun k5ChoosingACurrencyChangesTheFiatShown() {
        val main = launchWithWatchedWallet()
        val nav = host(main).navController
        AppUnderTest.waitUntil("the wallets home") { nav.currentDestination?.id == R.id.walletsFragment }
        fun card() = current(main).view?.findViewById<ViewPager2>(R.id.wallet_card_pager)?.descendants()
            ?.firstOrNull { it.id == R.id.cardWalletAmount } as TextView?
        AppUnderTest.waitUntil("the card in dollars, not ${card()?.text}") { card()?.text?.toString() == "\$3,000" }
        idleFor(400)
        current(main).requireView().findViewById<View>(R.id.bottom_nav_item_settings).performClick()
        AppUnderTest.waitUntil("the settings tab") { (current(main) as? SettingsFragment)?.view != null }
        openFromSettingsTab(main, "Currency")
        assertEquals(R.id.currencyFragment, nav.currentDestination?.id)
        val picker = current(main) as CurrencyFragment
        val list = picker.requireView().findViewById<RecyclerView>(R.id.currencies_recycler)
        // USD (the stored one) leads the list, checked.
        assertEquals(listOf("USD \u2014 US Dollar", "EUR \u2014 Euro"), picker.viewModel.results.value!!.map { it.title })
        assertEquals(listOf(true, false), picker.viewModel.results.value!!.map { it.selected })
        row(list, "EUR \u2014 Euro").performClick()
        AppUnderTest.waitUntil("the settings tab again") { idle(); nav.currentDestination?.id == R.id.profileFragment }
        assertEquals(Currency.EUR, component.appSettingsHolder.get().currency)
        // The settings tab's currency row shows the new currency.
        val tab = current(main) as SettingsFragment
        AppUnderTest.waitUntil("the currency row") {
            idle()
            tab.viewModel.itemsState.value!!.filterIsInstance<SettingItem>().single { it.title == "Currency" }.value == "EUR"
        }
        (main as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        AppUnderTest.waitUntil({ "the card in euros, not ${card()?.text}" }) { idle(); card()?.text?.toString() == "€2,760" }
    }

    @Test
    fun k5CurrencySearchKeepsTheMatchesOnly() {
        val main = launch()
        setUpPasscode(main)
        openFromSettingsTab(main, "Currency")
        val picker = current(main) as CurrencyFragment
        val search = picker.requireView().findViewById<TextInputView>(R.id.search_edit_text)
        // A screen opened from the tab keeps its Back.
        assertTrue(picker.requireView().findViewById<View>(R.id.appToolbarBackButton).isVisible)
        search.setText("euro")
        idleFor(400)
        assertEquals(listOf("EUR \u2014 Euro"), picker.viewModel.results.value!!.map { it.title })
        // No match: the list is empty and the empty placeholder shows.
        search.setText("yen")
        idleFor(400)
        assertTrue(picker.viewModel.results.value!!.isEmpty())
        assertEquals(View.VISIBLE, picker.requireView().findViewById<View>(R.id.empty_placeholder).visibility)
        // Cleared: the whole list again.
        search.setText("")
        idleFor(400)
        assertEquals(2, picker.viewModel.results.value!!.size)
    }

    @Test
    @Config(qualifiers = "fr")
    fun k5ChoosingALanguageStoresItAndRestartsTheScreen() {
        val main = launch()
        setUpPasscode(main)
        openFromSettingsTab(main, "Language")
        val screen = current(main) as LanguageFragment
        // The device speaks French, which the app has not: nothing is checked.
        assertEquals(-1, screen.viewModel.selectedIndex)
        assertNull(component.appSettingsHolder.get().appLanguage)
        row(screen.requireView().findViewById(R.id.languageRecyclerView), "English").performClick()
        // The screen restarts once the choice is told around (an IO job); the restart's flag (no
        // lock for it) is cleared 400 ms on, so that a later start locks again.
        AppUnderTest.waitUntil("the restart in English") { main.isDestroyed }
        idleFor(500)
        assertFalse(IntentUtils.initialized)
        assertEquals(Language.EN, component.appSettingsHolder.get().appLanguage)
        assertEquals(listOf(true), screen.viewModel.languageItems.map { it.selected })
        // Picking the language already chosen changes nothing.
        screen.viewModel.selectItem(0)
        assertEquals(0, screen.viewModel.selectedIndex)
    }

    @Test
    fun k5AdvancedSettingsSwitchesAreStored() {
        val main = launch()
        setUpPasscode(main)
        openFromSettingsTab(main, "Settings advanced")
        val advanced = current(main) as AdvancedSettingsFragment
        val list = advanced.requireView().findViewById<RecyclerView>(R.id.settingsRecyclerView)
        val rows = advanced.viewModel.items.filterIsInstance<SettingItem>()
        assertEquals(listOf("Allow low gas", "Show hex data", "Edit nonce"), rows.map { it.title })
        assertEquals(listOf(false, false, false), rows.map { it.isChecked })
        // The nonce switch turns on the nonce editor of the confirm screens (settings_show_nonce).
        row(list, "Edit nonce").performClick()
        idle()
        val preferences = component.preferencesHolder.get()
        assertTrue(preferences.getBoolean("settings_show_nonce", false))
        assertFalse(preferences.getBoolean("settings_allow_low_gas", false))
        // Back and in again: the screen reads what was stored.
        host(main).navController.popBackStack()
        idle()
        openFromSettingsTab(main, "Settings advanced")
        val again = (current(main) as AdvancedSettingsFragment).viewModel.items.filterIsInstance<SettingItem>()
        assertEquals(listOf(false, false, true), again.map { it.isChecked })
    }

    @Test
    fun k6NotificationSettingsSwitchTheKindsOfMessages() {
        val main = launch()
        addWallet()
        setUpPasscode(main)
        openFromSettingsTab(main, "Notifications")
        val screen = current(main) as NotificationsSettingsFragment
        val list = screen.requireView().findViewById<RecyclerView>(R.id.settingsRecyclerView)
        val settings = component.notificationsSettingsHolder.get()
        // WalletConnect and plain messages switches; with a wallet, the link to its transaction notifications.
        AppUnderTest.waitUntil("the notification rows") {
            idle()
            screen.viewModel.items.filterIsInstance<SettingItem>().map { it.id } == listOf(0, 1, 2)
        }
        val rows = screen.viewModel.items.filterIsInstance<SettingItem>()
        assertEquals("1", rows[2].value)
        val before = settings.getNotificationSetting(TabType.MESSAGES).isActive
        assertEquals(before, rows[1].isChecked)
        // The messages switch is stored, and the master switch is on while any kind is on.
        row(list, rows[1].title).performClick()
        idle()
        assertEquals(!before, settings.getNotificationSetting(TabType.MESSAGES).isActive)
        assertEquals(!before, rows[1].isChecked)
        AppUnderTest.waitUntil("the master switch") {
            idle()
            settings.getAreNotificationsEnabled() == rows.take(2).any { it.isChecked }
        }
    }


    @Test
    fun k6TransactionNotificationsAreSwitchedPerWallet() {
        val main = launch()
        val key = TestWallets.importKey()
        val watched = TestWallets.watch("0x52908400098527886e0f7030069857d2e4169ee7", "Cold storage")
        // The device's push token (the messaging service's part) is there, so subscriptions are posted.
        component.notificationsSettingsHolder.get().setPushToken("device-push-token")
        android.provider.Settings.Secure.putString(main.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5e1f0a77c0de")
        setUpPasscode(main)
        openFromSettingsTab(main, "Notifications")
        val settings = current(main) as NotificationsSettingsFragment
        AppUnderTest.waitUntil("the notification rows") { idle(); settings.viewModel.items.filterIsInstance<SettingItem>().size == 3 }
        row(settings.requireView().findViewById(R.id.settingsRecyclerView), main.getString(R.string.title_notifications_tx_messages)).performClick()
        idle()
        AppUnderTest.waitUntil("the wallets screen") { current(main) is NotificationsTxWalletsFragment }
        val screen = current(main) as NotificationsTxWalletsFragment
        val list = screen.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val search = screen.requireView().findViewById<TextInputView>(R.id.searchEditText)
        fun switches() = screen.viewModel.wallets.value.orEmpty().associate { it.data.walletAddress to it.isSelected }
        fun subscribed(): String = AppUnderTest.server.state().let { state ->
            val f = state.javaClass.getDeclaredField("pushSubscriptions").apply { isAccessible = true }
            (f.get(state) as Map<*, *>).values.joinToString()
        }
        // New wallets have their notifications on: both switches on, and the button offers to reset all.
        AppUnderTest.waitUntil("both wallets") { idle(); switches() == mapOf(key.walletAddress to true, watched.walletAddress to true) }
        assertEquals("Reset all", search.endButtonText)
        // Switching the key wallet off stores it, and the server's subscription no longer lists it.
        row(list, "Key wallet").performClick()
        AppUnderTest.waitUntil("the key wallet stored as off") { idle(); !component.walletsHolder.get().getWallet(key.walletAddress)!!.txPushEnabled }
        AppUnderTest.waitUntil("its switch off") { idle(); switches()[key.walletAddress] == false }
        AppUnderTest.waitUntil("the subscription without it") {
            idle()
            subscribed().contains(watched.walletAddress, ignoreCase = true) && !subscribed().contains(key.walletAddress, ignoreCase = true)
        }
        assertTrue(component.walletsHolder.get().getWallet(watched.walletAddress)!!.txPushEnabled)
        assertFalse(screen.viewModel.allEnabled)
        assertEquals("Set all", search.endButtonText)
        // The search keeps the wallets whose name or address matches.
        search.setText("cold")
        AppUnderTest.waitUntil("the search result") { idle(); switches().keys == setOf(watched.walletAddress) }
        search.setText("")
        // Not all are on: the end button turns every wallet on again.
        AppUnderTest.waitUntil("the full list") { idle(); switches().size == 2 }
        search.clickEndButton()
        AppUnderTest.waitUntil("all wallets switched on") {
            idle()
            switches().values.all { it == true } && component.walletsHolder.get().getWalletList().all { it.txPushEnabled } &&
                subscribed().contains(key.walletAddress, ignoreCase = true)
        }
        assertTrue(screen.viewModel.allEnabled)
    }

    @Test
    fun k5AboutExportsTheLogs() {
        val main = launch()
        setUpPasscode(main)
        openFromSettingsTab(main, "About")
        AppUnderTest.waitUntil("the about screen") { current(main) is AboutFragment }
        // A shake (the shake detector's signal) packs the log files into a zip and offers it for sharing.
        AppLogger.log("k5 about: before the export")
        FlowBus.dispatchInScope(ShakeEvent.INSTANCE)
        var share: Intent? = null
        AppUnderTest.waitUntil("the log archive") {
            idleFor(100)
            share = AppUnderTest.opened()
            share != null
        }
        val zip = File(main.filesDir, "l").listFiles { f -> f.name.endsWith(".zip") }!!.single()
        ZipFile(zip).use { archive ->
            val text = archive.getInputStream(archive.getEntry("log.txt")).bufferedReader().readText()
            assertTrue("k5 about: before the export" in text)
        }
        assertEquals(Intent.ACTION_CHOOSER, share!!.action)
        assertEquals("application/zip", share!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
    }

    @Test
    fun k7SupportChatOpensFromTheContactSheet() {
        val main = launch()
        setUpPasscode(main)
        openFromSettingsTab(main, "Contact US")
        val sheet = host(main).childFragmentManager.fragments.filterIsInstance<ContactUsDialog>().single()
        row(sheet.requireView().findViewById(R.id.contactUsRecyclerView), "Intercom").performClick()
        idle()
        val nav = host(main).navController
        AppUnderTest.waitUntil("the support chat") { nav.currentDestination?.id == R.id.intercomFragment && current(main) is IntercomFragment }
        val chat = current(main) as IntercomFragment
        val web = (chat.requireView() as ViewGroup).getChildAt((chat.requireView() as ViewGroup).childCount - 1) as WebView
        // The chat page is loaded once; the page asks the app over the bridge who is writing.
        AppUnderTest.waitUntil("the chat page") { shadowOf(web).lastLoadedUrl == "https://wallet.example/intercom" }
        val bridge = (chat.viewModel as IntercomViewModel).intercomWebViewController
        bridge.postResponseJsonRpc("""{"id":7,"jsonrpc":"2.0","method":"getInfo_v1"}""")
        idle()
        val answer = shadowOf(web).lastEvaluatedJavascript
        assertTrue(answer, answer.startsWith("window.postResponseJsonRpc(") && "fiat_currency\\\":\\\"usd" in answer && "id\\\":7}" in answer)
        // A message the bridge does not know gets no answer.
        bridge.postResponseJsonRpc("""{"id":8,"jsonrpc":"2.0","method":"deleteEverything"}""")
        idle()
        assertEquals(answer, shadowOf(web).lastEvaluatedJavascript)
    }

    @Test
    fun k7ContactUsListsTheChannelsAndOpensOne() {
        val main = launch()
        setUpPasscode(main)
        openFromSettingsTab(main, "Contact US")
        assertEquals(R.id.contactUsDialog, host(main).navController.currentDestination?.id)
        val sheet = host(main).childFragmentManager.fragments.filterIsInstance<ContactUsDialog>().single()
        assertEquals(listOf("Intercom", "Suggest feature", "Email", "Telegram", "Discord"),
            sheet.viewModel.items.filterIsInstance<SettingItem>().map { it.title })
        // Email opens the mail apps with the support address.
        row(sheet.requireView().findViewById(R.id.contactUsRecyclerView), "Email").performClick()
        idle()
        val mail = AppUnderTest.opened()!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:support@wallet.example", mail.data.toString())
    }

    /**
     * The showcase with a header picture: the quick actions' card item, shown while the card toggle
     * is on (stored as NftTest stores its toggle: nothing in the app fetches toggles), opens it
     * at its first tap; its main button opens the card's page.
     */
    @Test
    fun k5TheQuickActionsCardOpensTheShowcaseWithItsHeader() {
        AppUnderTest.install()
        AppUnderTest.launch()
        val payload = """{\"url\":\"https://card.example/apply\",\"isBannerButtonActive\":false}"""
        runBlocking(Dispatchers.IO) {
            component.walletsHolder.get().saveWallet(
                WalletData(id = "w1", base = 2, name = "Watch", walletAddress = CARD_WALLET, rootAddress = null,
                    shortenedAddress = "0x6a6a", cover = WalletCover(0, 0), isRestricted = false)
            )
            component.featureTogglesHolder.get().saveJson("""{"toggles":[{"name":"baanx-card","enabled":true,""" +
                """"variant":{"name":"on","enabled":true,"payload":{"type":"json","value":"$payload"}}}]}""")
        }
        component.appSettingsHolder.get().currentWalletAddress = CARD_WALLET
        val main = AppUnderTest.launch()
        val nav = host(main).navController
        AppUnderTest.waitUntil("the wallets home") { nav.currentDestination?.id == R.id.walletsFragment }
        idleFor(400)
        current(main).requireView().findViewById<View>(R.id.bottom_nav_item_actions).performClick()
        fun sheet() = host(main).childFragmentManager.fragments.filterIsInstance<BottomQuickActionsDialog>().singleOrNull()
        val cardTitle = main.getString(R.string.title_baanx_banner_title)
        fun card() = sheet()?.view?.descendants().orEmpty().firstOrNull { (it as? TextView)?.text == cardTitle }
        AppUnderTest.waitUntil("the card item") { card() != null }
        var row = card()!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        AppUnderTest.waitUntil("the showcase with its header") { nav.currentDestination?.id == R.id.showcaseInfoHeaderDialog }
        fun showcase() = host(main).childFragmentManager.fragments.firstOrNull { it.javaClass.simpleName == "ShowcaseInfoHeaderDialog" }?.view
        AppUnderTest.waitUntil({ "the showcase's view: ${host(main).childFragmentManager.fragments.map { it.javaClass.simpleName + "/" + (it.view != null) }} at ${nav.currentDestination?.displayName}" }) { showcase() != null }
        assertEquals(main.getString(R.string.text_baanx_banner_subtitle), showcase()!!.findViewById<TextView>(R.id.title_text).text.toString())
        assertEquals(View.VISIBLE, showcase()!!.findViewById<View>(R.id.header_image).visibility)
        showcase()!!.findViewById<View>(R.id.main_button).performClick()
        AppUnderTest.waitUntil("the card's page") { nav.currentDestination?.id == R.id.fullScreenWebViewFragment }
        assertEquals("https://card.example/apply", nav.currentBackStackEntry?.arguments?.getString("uri"))
    }

    companion object {
        const val LISTS_WALLET = "0x6868686868686868686868686868686868686868"
        const val LISTS_TOKEN = "0x6969696969696969696969696969696969696969"
        const val CARD_WALLET = "0x6a6a6a6a6a6a6a6a6a6a6a6a6a6a6a6a6a6a6a6a"
        const val CURRENCY_WALLET = "0x6b6b6b6b6b6b6b6b6b6b6b6b6b6b6b6b6b6b6b6b"
    }
}
