package io.lanrerex.android

import io.lanrerex.android.AppUnderTest.waitUntil
import androidx.core.os.bundleOf
import app.analytics2.MainActivityViewModel
import app.navigation3.ToQuabeMexDirections
import io.lanrerex.android.presentation.ui.send.main.SendFragment
import io.lanrerex.android.presentation.ui.newWallet.generate.BackupMnemonicNewWalletFragment
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import app.common.ext.hexToByteArray
import app.data.AppUpdate
import app.di3.AppComponent
import app.di3.BaseApplication
import app.model2.WalletCover
import app.navigation3.SendDirection
import app.navigation3.ToWeb3BrowserDirections
import app.navigation3.LanreRexApp
import app.network.NetworkConfig
import app.platform.PlatformType
import app.util4.FeatureFlags
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.RemoteMessage
import io.lanrerex.android.data.wallets.api.model.WalletData
import io.lanrerex.android.presentation.ui.LaunchActivity
import io.lanrerex.android.presentation.ui.MainActivity
import io.lanrerex.android.presentation.ui.web3.browser.Web3BrowserFragment
import io.lanrerex.android.platform_services.gms.pushes.FirebaseNotificationService
import java.io.File
import java.time.Duration
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import popup.PopupMessageConfig
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** S1 (with a wallet), S3, S4 and S5: the shell from the launcher on. */
@RunWith(AppRunner::class)
class ShellTest {

    private val component get() = (AppUnderTest.app as BaseApplication).generatedComponent() as AppComponent

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A watch-only wallet saved through the wallets repository, as adding one by address does. */
    private fun addWallet(address: String = WALLET) {
        val wallets = component.walletsHolder.get()
        runBlocking(Dispatchers.IO) {
            wallets.saveWallet(
                WalletData(
                    id = "w1", base = 2, name = "Watch", walletAddress = address, rootAddress = null,
                    shortenedAddress = address.take(6), cover = WalletCover(0, 0), isRestricted = false,
                ),
            )
        }
        component.appSettingsHolder.get().currentWalletAddress = address
    }

    /** Starts LaunchActivity as a push or a link does, with an action_deeplink extra, and follows it. */
    private fun launchWith(deeplink: String?): MainActivity = AppUnderTest.launch(deeplink) as MainActivity

    /** A user with a wallet: the first start stores the count that picks the home on the next. */
    private fun startWithWallet(): MainActivity {
        AppUnderTest.install()
        AppUnderTest.launch()
        addWallet()
        waitUntil("the active wallets count") { component.walletsHolder.get().getActiveWalletsCount() == 1 }
        return AppUnderTest.launch() as MainActivity
    }

    private fun NavController.waitFor(id: Int) = waitUntil("destination ${AppUnderTest.app.resources.getResourceName(id)}") {
        currentDestination?.id == id
    }

    /** Waits for the screen of the given class, a fragment or a dialog of the nav graph. */
    private fun NavController.waitForScreen(className: String) = waitUntil("screen $className") {
        when (val destination = currentDestination) {
            is FragmentNavigator.Destination -> destination.className == className
            is DialogFragmentNavigator.Destination -> destination.className == className
            else -> false
        }
    }

    @Test
    fun walletExistsOpensWalletsHome() {
        val main = startWithWallet()
        assertEquals(R.id.walletsFragment, main.navController.currentDestination?.id)
    }

    @Test
    fun bottomNavigationSwitchesTabsAndBack() {
        val main = startWithWallet()
        val tabs = listOf(
            R.id.bottom_nav_item_history to R.id.historyListFragment,
            R.id.bottom_nav_item_web3 to R.id.web3CatalogFragment,
            R.id.bottom_nav_item_settings to R.id.profileFragment,
        )
        for ((item, screen) in tabs) {
            // The bar's items share a 350 ms click throttle, timed on the main looper's clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
            main.shownScreen(R.id.walletsFragment).requireView().findViewById<View>(item).performClick()
            main.shownScreen(screen)
            main.onBackPressedDispatcher.onBackPressed()
        }
        main.shownScreen(R.id.walletsFragment)
        // The wallets item, tapped on another tab, brings the wallets home back. Like every tab it
        // is navigated to without popping the tab it leaves: back goes to that tab, then home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        main.shownScreen(R.id.walletsFragment).requireView().findViewById<View>(R.id.bottom_nav_item_history).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        main.shownScreen(R.id.historyListFragment).requireView().findViewById<View>(R.id.bottom_nav_item_wallets).performClick()
        main.shownScreen(R.id.walletsFragment)
        main.onBackPressedDispatcher.onBackPressed()
        main.shownScreen(R.id.historyListFragment)
        main.onBackPressedDispatcher.onBackPressed()
        main.shownScreen(R.id.walletsFragment)
    }

    /** S3: each tab shows its word, and the selected tab's marker lets its word show through. */
    @Test
    fun theBottomBarsTabsShowTheirWordsThroughTheSelectedMarker() {
        val wallets = startWithWallet().shownScreen(R.id.walletsFragment).requireView().findViewById<ImageView>(R.id.bottom_nav_item_wallets)
        waitUntil("the wallets tab selected") { wallets.isSelected }
        val bar = wallets.parent as ViewGroup
        for (tab in (0 until bar.childCount).map { bar.getChildAt(it) as ImageView }) {
            assertTrue("${tab.drawable.intrinsicWidth}x${tab.drawable.intrinsicHeight}", tab.drawable.intrinsicWidth > tab.drawable.intrinsicHeight)
        }
        val marker = (wallets.foreground.current as android.graphics.drawable.GradientDrawable).color!!.defaultColor
        assertTrue("%08X".format(marker), android.graphics.Color.alpha(marker) < 0x80)
    }

    @Test
    fun linkOpenedOnAnotherTabGoesBackToTheWalletsFirst() {
        val main = startWithWallet()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        main.shownScreen(R.id.walletsFragment).requireView().findViewById<View>(R.id.bottom_nav_item_history).performClick()
        main.shownScreen(R.id.historyListFragment)
        // The main view model switches back to the wallets and announces it on the bus; the bars'
        // view models must take that without failing on the main thread.
        val crashes = mutableListOf<Throwable>()
        val mainThread = Thread.currentThread()
        val previous = mainThread.uncaughtExceptionHandler
        mainThread.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("lanrerex://wallets"))
            runBlocking(Dispatchers.IO) { component.navigationHelperHolder.get().handleIntent(link) }
            main.shownScreen(R.id.walletsFragment)
        } finally {
            mainThread.uncaughtExceptionHandler = previous
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }

    /** Waits until the destination is current and its fragment alone is shown and resumed. */
    private fun MainActivity.shownScreen(id: Int): Fragment {
        navController.waitFor(id)
        val screens = supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager
        // The destination's own fragment: a pop changes the destination before its fragment comes back.
        val className = (navController.currentDestination as FragmentNavigator.Destination).className
        waitUntil("the screen of ${resources.getResourceName(id)}") {
            screens.fragments.singleOrNull()?.let { it.isResumed && it.javaClass.name == className } == true
        }
        return screens.fragments.single()
    }

    @Test
    fun browserLinkFromOutsideOpensTheDappBrowser() {
        startWithWallet()
        val main = launchWith("https://wallet.example/browser?link=https://dapp.example/")
        main.navController.waitFor(R.id.web3BrowserFragment)
        waitUntil("the page") { Web3BrowserFragment.webView?.let { shadowOf(it).lastLoadedUrl } == "https://dapp.example/" }
    }

    /**
     * S4: an `ethereum:` payment link from outside asks for the paying wallet (the picker, A6), and
     * the picker's answer opens the send form with the link's receiver and amount. The answer is
     * handed to the activity as the picker's fragment result.
     */
    @Test
    fun paymentLinkFromOutsideOpensTheSendFormForThePickedWallet() {
        AppUnderTest.install()
        AppUnderTest.launch()
        TestWallets.importSeed()
        TestWallets.watch(WALLET)
        waitUntil("the active wallets count") { component.walletsHolder.get().getActiveWalletsCount() == 2 }
        AppUnderTest.launch()
        val helper = component.navigationHelperHolder.get()
        val picker = CoroutineScope(Dispatchers.IO).async(start = CoroutineStart.UNDISPATCHED) {
            helper.navigationRequestFlow.first { it.first is ToQuabeMexDirections }.first as ToQuabeMexDirections
        }
        val main = launchWith("ethereum:$PAYEE@1?value=1.5e18")
        waitUntil("the wallet picker asked for") { picker.isCompleted }
        assertTrue(runBlocking { picker.await() }.args.isPaymentDeeplinkRequest)
        // A watch-only wallet can't pay: picked, it is refused with a word on the picker.
        main.navController.waitFor(R.id.quabeMexDialog)
        val sheet = main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager.fragments.last() as DialogFragment
        fun watched(v: View? = sheet.view): View? = if (v is TextView && v.text.toString() == "Watched wallet") generateSequence(v as View) { it.parent as? View }.first { it.isClickable }
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { watched(g.getChildAt(it)) } }
        waitUntil("the watched wallet listed") { watched() != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        watched()!!.performClick()
        waitUntil("the refusal") { AppUnderTest.hasText(sheet.requireDialog().window!!.decorView, main.getString(R.string.error_send_readonly)) }

        main.supportFragmentManager.setFragmentResult(
            MainActivityViewModel.PAYMENT_REQUEST_WALLET_RESULT,
            bundleOf(MainActivityViewModel.EXTRA_WALLET_ADDRESS to TestWallets.SEED_ADDRESS),
        )
        main.navController.waitForScreen(SendFragment::class.java.name)
        val send = main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
            .childFragmentManager.fragments.filterIsInstance<SendFragment>().single()
        waitUntil("the link's receiver") { send.viewModel.addressFlow.value?.address.equals(PAYEE, ignoreCase = true) }
        waitUntil("the link's amount") { send.viewModel.getCurrentAmount()?.compareTo(BigDecimal("1.5")) == 0 }
    }

    /** S4: a seed_backup link shows the recovery phrase of the wallet it names. */
    @Test
    fun seedBackupLinkShowsTheWalletsPhrase() {
        AppUnderTest.install()
        AppUnderTest.launch()
        TestWallets.importSeed()
        waitUntil("the active wallets count") { component.walletsHolder.get().getActiveWalletsCount() == 1 }
        AppUnderTest.launch()
        val main = launchWith("lanrerex://seed_backup?address=${TestWallets.SEED_ADDRESS}")
        main.navController.waitFor(R.id.backupMnemonicNewWalletFragment)
        val screen = main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
            .childFragmentManager.fragments.filterIsInstance<BackupMnemonicNewWalletFragment>().single()
        waitUntil("the phrase") {
            screen.viewModel.words.value?.sortedBy { it.index }?.joinToString(" ") { it.word } == TestWallets.SEED
        }
    }

    @Test
    fun blankOrBrokenLinkOpensTheAppAsUsual() {
        startWithWallet()
        assertEquals(R.id.walletsFragment, launchWith(" ").navController.currentDestination?.id)
        assertEquals(R.id.walletsFragment, launchWith("lanrerex://nowhere").navController.currentDestination?.id)
    }

    @Test
    fun startupWorkRuns() {
        AppUnderTest.install()
        AppUnderTest.server.state().addNews("news", "Fees are low", "https://news.example/fees", "2026-12-13T10:00:00Z")
        // A listed token of the server's token list, of which the user's wallet holds 3 units.
        AppUnderTest.server.state().addToken(1, TOKEN, "SHL", "Shell", 18, BigDecimal("2"))
        AppUnderTest.server.state().fundToken(1, TOKEN, WALLET, java.math.BigInteger("3000000000000000000"))
        // A build from the site (kept as is_site_version; the store build is not one) checks the
        // config server for a newer build.
        android.preference.PreferenceManager.getDefaultSharedPreferences(AppUnderTest.app).edit().putBoolean("is_site_version", true).commit()
        AppUnderTest.server.state().setLatestApp("9.1", ga.AppConfig.versionCode + 1, "https://site.example/app.apk")
        AppUnderTest.launch()
        addWallet()
        val app = AppUnderTest.app as LanreRexApp
        assertNotNull(FeatureFlags.defaultProvider)
        assertTrue(FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled)
        val logs = File(app.filesDir, "l")
        waitUntil("the file log") { logs.listFiles()?.any { it.length() > 0 } == true }
        val db = component.databaseHolder.get()
        assertEquals(42, db.openHelper.readableDatabase.version)
        // The gas price caches are seeded from the bundled files, one per network.
        waitUntil("the gas caches") { runBlocking(Dispatchers.IO) { db.getPridaVoDao().getAllPridaVo().size } == NetworkConfig.networks.size }

        // Foreground polling (PollingViewModel) stores the server's token lists, the wallet's
        // balances from the node and the news.
        fun rows(query: String) = db.openHelper.readableDatabase.query(query).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }
        val listed = "SELECT type FROM Tokens WHERE chainID = 1 AND LOWER(address) = '$TOKEN'"
        waitUntil({ "the polled token list: ${rows(listed)}" }) { rows(listed) == listOf("3") }
        val held = "SELECT balance FROM BalancesAllowances WHERE chainID = 1 AND LOWER(tokenAddress) = '$TOKEN' AND LOWER(walletAddress) = '$WALLET'"
        waitUntil({ "the polled balance: ${rows(held)}" }) { rows(held).singleOrNull()?.let { BigDecimal(it).compareTo(BigDecimal("3000000000000000000")) } == 0 }
        waitUntil("the polled news") { runBlocking(Dispatchers.IO) { db.getNewsDao().getAllNews().isNotEmpty() } }
        // It fetches the config as well: the banned countries and this device's country (the server's NL).
        val config = component.configHolder.get()
        waitUntil("the polled config") { config.getBannedLocations() != null && config.getLocation() == "NL" }
        val update = AppUpdate("9.1", "https://site.example/app.apk")
        waitUntil("the polled update") { component.appUpdateHolder.get().getCachedAppUpdate() == update }

        // A push message, as Firebase hands it to the app's messaging service, becomes a notification
        // whose tap opens MainActivity on its deep link.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val pushService = Robolectric.buildService(FirebaseNotificationService::class.java).create().get()
        pushService.onMessageReceived(RemoteMessage(mapOf("action_deeplink" to "lanrerex://wallets"), RemoteMessage.Notification("Hello", "A message", null)))
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        waitUntil("the notification") { notifications.allNotifications.isNotEmpty() }
        val tap = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        assertEquals("lanrerex://wallets", tap.dataString)

        // A new token is saved for the platform this device has (here: no Play services).
        pushService.onNewToken("push-token-1")
        waitUntil("the push token") { component.notificationsSettingsHolder.get().getPushToken() == "push-token-1" }
        // One issued for another platform is dropped.
        app.onNewToken(PlatformType.GMS, "push-token-2")
        idle()
        assertEquals("push-token-1", component.notificationsSettingsHolder.get().getPushToken())
    }

    @Test
    fun migrationFrom41KeepsWalletsAndAddsPopularSwapTokens() {
        AppUnderTest.install()
        AppUnderTest.launch()
        addWallet()
        // A copy of the app's database file, set back to version 41 as an older app left it (before
        // PopularSwapTokens), is opened by the app's database class with its migrations. The running
        // app keeps its own file: its start-up work reopening it raced a second instance on it.
        val file = AppUnderTest.app.getDatabasePath("cached-wallets-database.db")
        val older = AppUnderTest.app.getDatabasePath("older-wallets-database.db")
        file.copyTo(older, overwrite = true)
        java.io.File(file.path + "-wal").takeIf { it.exists() }?.copyTo(java.io.File(older.path + "-wal"), overwrite = true)
        android.database.sqlite.SQLiteDatabase.openDatabase(older.path, null, 0).use { sql ->
            sql.execSQL("DROP TABLE PopularSwapTokens")
            sql.version = 41
        }
        val json = component.jsonHolder.get()
        val migrated = androidx.room.Room.databaseBuilder(AppUnderTest.app,
            io.lanrerex.android.data.database.LanreRexAppDatabase::class.java, older.name)
            .addTypeConverter(tx.converters.TxHistoryItemTypeParser(json))
            .addTypeConverter(tx.converters.TxSendingParamsParser(json))
            .addTypeConverter(tx.converters.HistoryChangesParser(json))
            .build().openHelper.readableDatabase
        assertEquals(42, migrated.version)
        migrated.query("SELECT COUNT(*) FROM PopularSwapTokens").use { assertTrue(it.moveToFirst()) }
        migrated.query("SELECT walletAddress FROM WalletEntity").use {
            assertTrue(it.moveToFirst())
            assertEquals(WALLET.lowercase(), it.getString(0).lowercase())
        }
    }

    @Test
    fun migrationFromVersion1ThroughTheAppsBuilderKeepsWalletsAndTokens() {
        AppUnderTest.install()
        // Version 1 as the migrations imply it: the tables they change or drop without creating,
        // and those of 42 that none creates. The app's builder opens it from another file.
        val older = AppUnderTest.app.getDatabasePath("v1-wallets-database.db").apply { parentFile?.mkdirs() }
        android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(older, null).use { sql ->
            listOf(
                "CREATE TABLE WalletEntity (walletAddress TEXT NOT NULL, name TEXT NOT NULL, coverDrawableIndex INTEGER NOT NULL, indexNumber INTEGER NOT NULL DEFAULT 0, isDeleted INTEGER NOT NULL DEFAULT 0, deletedAt INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(walletAddress))",
                "CREATE TABLE Tokens (address TEXT NOT NULL, chainID INTEGER NOT NULL, name TEXT NOT NULL, shortName TEXT NOT NULL, decimals INTEGER NOT NULL, isCustom INTEGER NOT NULL, isTracked INTEGER NOT NULL, logoURL TEXT, PRIMARY KEY(address, chainID))",
                "CREATE TABLE transactions (hash TEXT NOT NULL, PRIMARY KEY(hash))",
                "CREATE TABLE AppCurrencyPrices (chainId INTEGER NOT NULL, PRIMARY KEY(chainId))",
                "CREATE TABLE SwapPresets (chainId INTEGER NOT NULL, PRIMARY KEY(chainId))",
                "CREATE TABLE WCConnectionEntity (peerId TEXT NOT NULL, PRIMARY KEY(peerId))",
                "CREATE TABLE LiquiditySources (chainId INTEGER NOT NULL, PRIMARY KEY(chainId))",
                "CREATE TABLE `Spenders` (`chainID` INTEGER NOT NULL, `spenderAddress` TEXT NOT NULL, PRIMARY KEY(`chainID`))",
                "CREATE TABLE `PridaVo` (`chainID` INTEGER NOT NULL, `jsonResponse` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`chainID`))",
                "CREATE TABLE `AlbeRio` (`chainID` INTEGER NOT NULL, `price` TEXT NOT NULL, `tokenAddress` TEXT NOT NULL, PRIMARY KEY(`chainID`, `tokenAddress`))",
                "CREATE TABLE `BalancesAllowances` (`tokenAddress` TEXT NOT NULL, `walletAddress` TEXT NOT NULL, `chainID` INTEGER NOT NULL, `balance` TEXT NOT NULL, `allowance` TEXT NOT NULL, `isTracked` INTEGER NOT NULL, PRIMARY KEY(`walletAddress`, `chainID`, `tokenAddress`), FOREIGN KEY(`walletAddress`) REFERENCES `WalletEntity`(`walletAddress`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                "INSERT INTO WalletEntity (walletAddress, name, coverDrawableIndex) VALUES ('$WALLET', 'Old', 2)",
                // A listed token, a custom one and one the user stopped tracking.
                "INSERT INTO Tokens VALUES ('0xa1', 1, 'Listed', 'LST', 18, 0, 1, null), ('0xc1', 1, 'Mine', 'MIN', 6, 1, 1, null), ('0xd1', 1, 'Gone', 'GON', 18, 0, 0, null)",
            ).forEach(sql::execSQL)
            sql.version = 1
        }
        val json = component.jsonHolder.get()
        val atOlder = object : android.content.ContextWrapper(AppUnderTest.app) {
            override fun getDatabasePath(name: String) = older
        }
        val migrated = app.di2.DatabaseProvider.provide(app.di2.DatabaseModule(), atOlder,
            tx.converters.TxHistoryItemTypeParser(json), tx.converters.TxSendingParamsParser(json),
            tx.converters.HistoryChangesParser(json)).openHelper.readableDatabase
        assertEquals(42, migrated.version)
        fun rows(query: String) = migrated.query(query).use { c ->
            generateSequence { if (c.moveToNext()) (0 until c.columnCount).joinToString(",") { c.getString(it) ?: "null" } else null }.toList()
        }
        assertEquals(listOf("$WALLET,Old,2,1,1"), rows("SELECT walletAddress, name, coverDrawableIndex, isPhraseBackedUp, txPushEnabled FROM WalletEntity"))
        assertEquals(listOf("0xa1,3", "0xc1,0", "0xd1,3"), rows("SELECT address, type FROM Tokens ORDER BY address"))
        assertEquals(listOf("0xc1"), rows("SELECT assetAddress FROM CustomAssets"))
        assertEquals(listOf("0xd1"), rows("SELECT assetAddress FROM HiddenAssets"))
        assertEquals(listOf("0"), rows("SELECT COUNT(*) FROM Bookmarks"))
    }

    /** S5: secrets an older app kept under a lowercase address move to the checksummed one at start. */
    @Test
    fun secretsUnderALowercaseAddressMoveToTheChecksummedOneAtStart() {
        AppUnderTest.install()
        val prefs = component.preferencesHolder.get()
        waitUntil("the start's migrations") { prefs.getBoolean("migratedWalletIds", false) }
        val secrets = component.encryptedPrefsHolder.get()
        val wallets = component.walletsHolder.get()
        wallets.saveMnemonic(TestWallets.SEED_ADDRESS, TestWallets.SEED)
        wallets.savePrivateKey(TestWallets.KEY_ADDRESS, TestWallets.KEY.hexToByteArray())
        // As an older app left them: the same entries under the lowercase address, the step not yet run.
        val stored = secrets.all.filterKeys { it.startsWith("pk_") || it.startsWith("mnemonic_") }
        secrets.edit().apply {
            stored.forEach { (k, v) -> remove(k); if (v is Long) putLong(k.lowercase(), v) else putString(k.lowercase(), v as String) }
        }.commit()
        prefs.edit().putBoolean("migratedWalletAddressCheckSummed", false).commit()
        // The next start's wallet store, built as the app's DI builds it, runs the migrations.
        val next = app.wallet.db.WalletsRepositoryImpl(component.databaseHolder.get().getWalletEntityDao(), secrets,
            component.walletCoversHolder.get(), prefs)
        waitUntil("the checksum migration") { prefs.getBoolean("migratedWalletAddressCheckSummed", false) }
        val lowercase = listOf(TestWallets.SEED_ADDRESS, TestWallets.KEY_ADDRESS).map { it.lowercase() }
        assertEquals("secrets left under the lowercase address", emptyList<String>(),
            secrets.all.keys.filter { key -> lowercase.any { key.contains(it) } })
        assertEquals(TestWallets.SEED, next.getMnemonic(TestWallets.SEED_ADDRESS))
        assertEquals(TestWallets.KEY, next.getPrivateKeyBytes(TestWallets.KEY_ADDRESS)?.let { java.util.HexFormat.of().formatHex(it) })
    }

    @Test
    fun appLinksAreCheckedBeforeTheyNavigate() {
        AppUnderTest.install()
        AppUnderTest.launch()
        val helper = component.navigationHelperHolder.get()
        fun open(link: String) = runBlocking(Dispatchers.IO) {
            // Undispatched, both collectors subscribe before the link is handled.
            val request = async(start = CoroutineStart.UNDISPATCHED) { withTimeoutOrNull(5_000) { helper.navigationRequestFlow.first() } }
            val message = async(start = CoroutineStart.UNDISPATCHED) { withTimeoutOrNull(5_000) { helper.messageFlow.first() } }
            helper.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            val directions = request.await()
            if (directions != null) message.cancel() else request.cancel()
            directions?.first ?: message.await()
        }

        // Only a hex `to` survives the send link's mapper.
        val send = open("lanrerex://send?to=$OTHER&amount=5") as SendDirection
        assertEquals(OTHER, send.sendArgs?.receiverAddress)
        assertEquals(null, (open("lanrerex://send?to=bob") as SendDirection).sendArgs?.receiverAddress)
        // The browser link keeps an https link only; a receive link needs a known chain.
        assertEquals("https://dapp.example/", (open("https://wallet.example/browser?link=https://dapp.example/") as ToWeb3BrowserDirections).uri)
        assertTrue(open("lanrerex://browser?link=http://dapp.example/") is PopupMessageConfig)
        assertTrue(open("lanrerex://receive?wallet=$OTHER&chain_id=999999") is PopupMessageConfig)
        assertTrue(open("lanrerex://nowhere") is PopupMessageConfig)
    }

    private companion object {
        const val WALLET = "0x1111111111111111111111111111111111111111"
        const val OTHER = "0x2222222222222222222222222222222222222222"
        const val PAYEE = "0x5a5a5a5a5a5a5a5a5a5a5a5a5a5a5a5a5a5a5a5a"
        const val TOKEN = "0x7e7e7e7e7e7e7e7e7e7e7e7e7e7e7e7e7e7e7e7e"
    }
}
