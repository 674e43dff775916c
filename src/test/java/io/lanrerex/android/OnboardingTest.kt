package io.lanrerex.android

import android.Manifest
import android.os.Looper
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.recyclerview.widget.RecyclerView
import io.lanrerex.android.design.customViews.TextInputView
import io.lanrerex.android.feature.add_new_wallet.impl.options.AddWalletOptionsDialog
import io.lanrerex.android.presentation.ui.MainActivity
import io.lanrerex.android.presentation.ui.newWallet.importation.ImportWalletFragment
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Onboarding and wallets, driven from the launcher as a new user. */
@RunWith(AppRunner::class)
class OnboardingTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [done] holds: Room and the wallet core work off the main thread. */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            // Advances the main looper's clock too: the screens wait with delay().
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    private fun host(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()

    private fun nav(main: MainActivity): NavController = host(main).navController

    private fun current(main: MainActivity): Fragment = host(main).childFragmentManager.fragments.last()

    /** The texts a fragment shows, top to bottom, laying out its lists first. */
    private fun texts(view: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is RecyclerView) {
                v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
                v.layout(0, 0, 1080, v.measuredHeight)
            }
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }

    /**
     * A start with a wallet asks for a passcode to be set first (MainActivity's SetupRequired):
     * typed twice, as a user does.
     */
    private fun passPasscodeSetup(main: MainActivity) {
        idle()
        if (nav(main).currentDestination?.id != R.id.passCodeSetupFragment) return
        repeat(2) {
            current(main).requireView().findViewById<io.lanrerex.android.design.customViews.TextInputView>(R.id.passCodeSetupTextInput).setText("147258")
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        }
    }

    @Test
    fun a1_addWalletOptionsShowAndTermsLeadToNewWallet() {
        AppUnderTest.install()
        val main = AppUnderTest.launch() as MainActivity

        // "I already have a wallet": the onboarding menu of ways to bring one in.
        main.findViewById<View>(R.id.add_existing_button).performClick()
        idle()
        assertEquals(R.id.addWalletOptionsDialog, nav(main).currentDestination?.id)
        val options = current(main) as AddWalletOptionsDialog
        val shown = texts(options.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Import wallet", "Import hardware wallet", "Restore backup", "Add watch only")))
        // Each option's white icon sits on its coloured round.
        assertTrue(descendants(options.requireView()).filter { it.id == R.id.icon }.all { it.background != null })
        // Creating a wallet and deriving HD accounts belong to the full menu only.
        assertFalse(shown.contains("Create a new wallet"))
        nav(main).popBackStack()
        idle()

        // "Create a new wallet": the terms first; continuing needs the box ticked.
        main.findViewById<View>(R.id.new_wallet_button).performClick()
        idle()
        assertEquals(R.id.commonTermsFragment, nav(main).currentDestination?.id)
        val terms = current(main).requireView()
        assertTrue(texts(terms).contains("Terms and conditions"))
        val continueButton = terms.findViewById<View>(R.id.continue_button)
        assertFalse(continueButton.isEnabled)
        // A tap on the sentence beside the box ticks it, as a tap on the box does.
        terms.findViewById<View>(R.id.terms_links).performClick()
        assertTrue(terms.findViewById<CheckBox>(R.id.checkbox).isChecked)
        assertTrue(continueButton.isEnabled)
        continueButton.performClick()
        idle()
        assertEquals(R.id.createPersonalizeWalletFragment, nav(main).currentDestination?.id)
    }

    @Test
    fun a2_newWalletIsPersonalizedStoredAndItsPhraseShown() {
        AppUnderTest.install()
        val main = AppUnderTest.launch() as MainActivity
        main.findViewById<View>(R.id.new_wallet_button).performClick()
        idle()
        current(main).requireView().findViewById<View>(R.id.terms_links).performClick()
        current(main).requireView().findViewById<View>(R.id.continue_button).performClick()
        idle()
        assertEquals(R.id.createPersonalizeWalletFragment, nav(main).currentDestination?.id)

        // Personalize: a name of one's own, then done.
        val personalize = current(main).requireView()
        personalize.findViewById<TextView>(R.id.wallet_name_text_input).text = "My first wallet"
        personalize.findViewById<View>(R.id.personalize_done_button).performClick()
        waitFor("the success screen") { nav(main).currentDestination?.id == R.id.successCreatedWalletFragment }

        // Stored in Room with a new 12-word phrase, and selected.
        val wallets = TestWallets.component.walletsHolder.get()
        val stored = kotlinx.coroutines.runBlocking { wallets.getWallets() }.single()
        assertEquals("My first wallet", stored.name)
        assertFalse(stored.isPhraseBackedUp)
        val words = wallets.getMnemonic(stored.walletAddress)!!.split(" ")
        assertEquals(12, words.size)
        assertEquals(stored.walletAddress, wallet.core.jni.HDWallet(words.joinToString(" "), "").getAddressForCoin(wallet.core.jni.CoinType.ETHEREUM))
        assertEquals(stored.walletAddress, TestWallets.component.appSettingsHolder.get().currentWalletAddress)
        // A5: a seed wallet is its own root, stored with it.
        assertEquals(stored.walletAddress, stored.rootAddress)
        assertTrue(texts(current(main).requireView()).contains("My first wallet"))

        // The phrase is not backed up yet: the backup shows its words.
        current(main).requireView().findViewById<View>(R.id.backup_phrase).performClick()
        idle()
        assertEquals(R.id.backupMnemonicNewWalletFragment, nav(main).currentDestination?.id)
        waitFor("the words") { texts(current(main).requireView()).containsAll(words) }

        // Written down: confirm, then pick the asked words in the quiz.
        val backup = current(main).requireView()
        backup.findViewById<CheckBox>(R.id.warning_checkbox).isChecked = true
        backup.findViewById<View>(R.id.continue_button).performClick()
        idle()
        assertEquals(R.id.confirmBackupPhraseFragment, nav(main).currentDestination?.id)
        repeat(4) { answerQuiz(main, words, right = true) }
        waitFor("the backup success") { nav(main).currentDestination?.id == R.id.successBackUpPhraseFragment }
        assertTrue(kotlinx.coroutines.runBlocking { wallets.getWallets() }.single().isPhraseBackedUp)
        // A5: the new wallet is offered (its card can be tapped) in the derive picker.
        val offered = openDerivationPicker(main).findViewById<RecyclerView>(R.id.wallets_list)
        waitFor("the new wallet offered") { texts(offered).contains("My first wallet") && offered.getChildAt(0).isClickable }
    }

    @Test
    fun a2_theFirstTwoCoversCanBePicked() {
        AppUnderTest.install()
        val main = AppUnderTest.launch() as MainActivity
        main.findViewById<View>(R.id.new_wallet_button).performClick()
        idle()
        current(main).requireView().findViewById<View>(R.id.terms_links).performClick()
        current(main).requireView().findViewById<View>(R.id.continue_button).performClick()
        idle()
        val screen = current(main) as personalize.AbstractPersonalizeWalletFragment
        val covers = screen.requireView().findViewById<RecyclerView>(R.id.wallet_covers_recycler)
        waitFor("a cover picked") { screen.viewModel.coverIndexState.value != null }
        // Whichever of the first two covers is not picked yet, scrolled to.
        val tapped = if (screen.viewModel.coverIndexState.value == 0) 1 else 0
        waitFor("that cover shown") {
            covers.scrollToPosition(tapped)
            covers.findViewHolderForAdapterPosition(tapped) != null
        }
        covers.findViewHolderForAdapterPosition(tapped)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        screen.requireView().findViewById<View>(R.id.personalize_done_button).performClick()
        waitFor("the success screen") { nav(main).currentDestination?.id == R.id.successCreatedWalletFragment }
        val stored = kotlinx.coroutines.runBlocking { TestWallets.component.walletsHolder.get().getWallets() }.single()
        assertEquals(TestWallets.component.walletCoversHolder.get().getBigCovers()[tapped].drawableRes, stored.cover.backgroundResId)
    }

    @Test
    fun a2_aWrongWordInTheQuizIsRefused() {
        AppUnderTest.install()
        val wallet = TestWallets.importSeed()
        val wallets = TestWallets.component.walletsHolder.get()
        val main = AppUnderTest.launch() as MainActivity
        passPasscodeSetup(main)
        // An imported phrase counts as backed up; this one is made due again to try the quiz.
        kotlinx.coroutines.runBlocking { wallets.updateWallet(wallets.getWallet(wallet.walletAddress)!!.copy(isPhraseBackedUp = false)) }
        assertFalse(kotlinx.coroutines.runBlocking { wallets.getWallets() }.single().isPhraseBackedUp)
        nav(main).navigate(app.navigation3.ToBackupPhraseDirections(wallet.walletAddress))
        idle()
        val backup = current(main).requireView()
        backup.findViewById<CheckBox>(R.id.warning_checkbox).isChecked = true
        backup.findViewById<View>(R.id.continue_button).performClick()
        idle()
        val words = TestWallets.SEED.split(" ")
        answerQuiz(main, words, right = false)
        val status = current(main).requireView().findViewById<io.lanrerex.android.design.StatusMessageView>(R.id.status_view)
        assertTrue(status.getText().toString(), status.getText().startsWith("Seed phrase check error"))
        assertEquals(R.id.confirmBackupPhraseFragment, nav(main).currentDestination?.id)
        assertFalse(kotlinx.coroutines.runBlocking { wallets.getWallets() }.single().isPhraseBackedUp)
        // After the pause a new question comes, and right answers still pass.
        repeat(4) { answerQuiz(main, words, right = true) }
        waitFor("the backup success") { nav(main).currentDestination?.id == R.id.successBackUpPhraseFragment }
    }

    /** Picks the word the quiz asks for (its status line names the position), or a wrong one. */
    private fun answerQuiz(main: MainActivity, words: List<String>, right: Boolean) {
        lateinit var choices: List<TextView>
        lateinit var asked: String
        waitFor("a question") {
            val view = current(main).requireView()
            val status = view.findViewById<io.lanrerex.android.design.StatusMessageView>(R.id.status_view).getText().toString()
            if (!status.startsWith("Seed phrase check next")) return@waitFor false
            asked = Regex("(\\d+)$").find(status)?.groupValues?.get(1)?.let { words[it.toInt() - 1] } ?: return@waitFor false
            texts(view.findViewById(R.id.words_suggestions_list))
            val list = view.findViewById<RecyclerView>(R.id.words_suggestions_list)
            choices = (0 until list.childCount).map { list.getChildAt(it) as TextView }
            choices.any { it.text == asked }
        }
        choices.first { (it.text == asked) == right }.performClick()
        idle()
    }

    @Test
    fun a3_theKindOfCredentialIsTold() {
        AppUnderTest.install()
        val detect = app.domain.impl.CredentialTypeDetector()
        assertEquals(credentials.AddressType.MNEMONIC, detect(TestWallets.SEED))
        // Extra spaces and line breaks between the words do not matter.
        assertEquals(credentials.AddressType.MNEMONIC, detect("  " + TestWallets.SEED.replace(" ", "   \n") + " "))
        assertEquals(credentials.AddressType.PRIVATE_KEY, detect("0x" + TestWallets.KEY))
        assertEquals(credentials.AddressType.PRIVATE_KEY, detect(TestWallets.KEY))
        assertEquals(credentials.AddressType.ETHEREUM_ADDRESS, detect(TestWallets.KEY_ADDRESS))
        assertEquals(credentials.AddressType.ENS, detect("alice.eth"))
        // A word off the list, a wrong checksum word, or too few words: no seed phrase.
        assertEquals(credentials.AddressType.NO_INFO, detect(TestWallets.SEED.replace("junk", "junq")))
        assertEquals(credentials.AddressType.NO_INFO, detect(TestWallets.SEED.replace("junk", "test")))
        assertEquals(credentials.AddressType.NO_INFO, detect("test test test junk"))
    }

    /** Taps the add-wallet option named [option], from the onboarding's "I already have a wallet". */
    private fun openAddWalletOption(main: MainActivity, option: String) {
        main.findViewById<View>(R.id.add_existing_button).performClick()
        idle()
        // The options' rows, looked up once laid out.
        fun option() = current(main).view?.let(::textViews)?.firstOrNull { it.text == option }
        waitFor("the option $option") { option() != null }
        var row: View = option()!!
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
    }

    /**
     * A3: "Import wallet" from the onboarding: a phrase with a word off the list keeps Import off;
     * the right phrase, read by the import screen's scanner, fills the field and, once its address
     * is screened, leads to personalize, which stores the wallet with its phrase at the phrase's
     * standard address and selects it.
     */
    @Test
    fun a3_aSeedPhraseImportedOnTheImportScreenIsStoredAtItsAddress() {
        AppUnderTest.install()
        val main = AppUnderTest.launch() as MainActivity
        openAddWalletOption(main, "Import wallet")
        val screen = importScreen(main)
        val field = screen.requireView().findViewById<TextInputView>(R.id.wallet_credentials_text_input)
        val import = screen.requireView().findViewById<View>(R.id.import_button)
        field.setText(TestWallets.SEED.replace("junk", "junq"))
        waitFor("the word off the list told") { screen.viewModel.wordListState.value == listOf(app.wallet.connection.WordItem(55, false, 59)) }
        // Shown in the error colour in the field itself.
        waitFor("the word highlighted") { field.text!!.getSpans(55, 59, ForegroundColorSpan::class.java).isNotEmpty() }
        assertFalse(import.isEnabled)
        scanOnTheImportScreen(main, TestWallets.SEED)
        val again = importScreen(main).requireView()
        waitFor("the phrase in the field") { again.findViewById<TextInputView>(R.id.wallet_credentials_text_input).text.toString() == TestWallets.SEED }
        waitFor("the phrase's address screened") { again.findViewById<View>(R.id.import_button).isEnabled }
        again.findViewById<View>(R.id.import_button).performClick()
        personalize(main, "Imported wallet")
        val wallets = TestWallets.component.walletsRepository()
        assertEquals("Imported wallet", wallets.getWallet(TestWallets.SEED_ADDRESS)?.name)
        assertEquals(TestWallets.SEED, wallets.getMnemonic(TestWallets.SEED_ADDRESS))
        assertEquals(TestWallets.SEED_ADDRESS, wallets.getWallet(TestWallets.SEED_ADDRESS)?.rootAddress)
        assertEquals(TestWallets.SEED_ADDRESS, TestWallets.component.appSettingsHolder.get().currentWalletAddress)
    }

    /** A3: a phrase pasted with a line break between each two words is taken with spaces. */
    @Test
    fun a3_aPhrasePastedWithLineBreaksIsTakenWithSpaces() {
        AppUnderTest.install()
        val main = AppUnderTest.launch() as MainActivity
        openAddWalletOption(main, "Import wallet")
        val field = importScreen(main).requireView().findViewById<TextInputView>(R.id.wallet_credentials_text_input)
        field.setText(TestWallets.SEED.replace(" ", "\n"))
        assertEquals(TestWallets.SEED, field.text.toString())
        waitFor("the phrase's address screened") { importScreen(main).requireView().findViewById<View>(R.id.import_button).isEnabled }
    }

    private fun importScreen(main: MainActivity): ImportWalletFragment {
        waitFor("the import screen") { nav(main).currentDestination?.id == R.id.importWalletFragment && current(main).view != null }
        return current(main) as ImportWalletFragment
    }

    /** The import's personalize screen: a name typed, done; waits for the success screen. */
    private fun personalize(main: MainActivity, name: String) {
        waitFor("the personalize screen") { nav(main).currentDestination?.id == R.id.createPersonalizeWalletFragment && current(main).view != null }
        val personalize = current(main).requireView()
        personalize.findViewById<TextView>(R.id.wallet_name_text_input).text = name
        personalize.findViewById<View>(R.id.personalize_done_button).performClick()
        waitFor("the success screen") { nav(main).currentDestination?.id == R.id.successCreatedWalletFragment && current(main).view != null }
    }

    /** The import screen's scan button: the camera (granted) shows the QR code of [text]; waits until the scanner is back. */
    private fun scanOnTheImportScreen(main: MainActivity, text: String) {
        shadowOf(AppUnderTest.app).grantPermissions(Manifest.permission.CAMERA)
        System.setProperty(ProcessCameraProvider.FRAME_PROPERTY, AppUnderTest.picture(text).path!!)
        try {
            importScreen(main).requireView().findViewById<View>(R.id.scan_qr_button).performClick()
            waitFor("the scanner") { nav(main).currentDestination?.id == R.id.scanQrCodeFragment }
            // The scanner hands the read back after a short pause and closes.
            waitFor("back on the import screen") { nav(main).currentDestination?.id == R.id.importWalletFragment }
        } finally {
            System.clearProperty(ProcessCameraProvider.FRAME_PROPERTY)
        }
    }

    /**
     * A3 by key and the import screen's scanner: the camera (granted) shows a private key's QR
     * code; the read fills the field, and the import stores the key at its address.
     */
    @Test
    fun a3_aPrivateKeyScannedOnTheImportScreenIsStoredAtItsAddress() {
        AppUnderTest.install()
        val main = AppUnderTest.launch() as MainActivity
        openAddWalletOption(main, "Import wallet")
        scanOnTheImportScreen(main, TestWallets.KEY)
        val screen = importScreen(main).requireView()
        val field = screen.findViewById<TextInputView>(R.id.wallet_credentials_text_input)
        waitFor("the key in the field") { field.text.toString() == TestWallets.KEY }
        val import = screen.findViewById<View>(R.id.import_button)
        waitFor("the key's address screened") { import.isEnabled }
        import.performClick()
        personalize(main, "Scanned key")
        val wallets = TestWallets.component.walletsRepository()
        assertEquals("Scanned key", wallets.getWallet(TestWallets.KEY_ADDRESS)?.name)
        assertTrue(wallets.hasPrivateKey(TestWallets.KEY_ADDRESS))
        assertEquals(TestWallets.KEY_ADDRESS, TestWallets.component.appSettingsHolder.get().currentWalletAddress)
    }

    /** A3: a key the app holds already is told on the import screen (the home's picker, Add), and Import stays off. */
    @Test
    fun a3_aKeyAlreadyImportedIsToldAndNotImportedAgain() {
        AppUnderTest.install()
        TestWallets.importKey()
        AppUnderTest.launch()
        waitFor("the wallet counted") { TestWallets.component.walletsRepository().getActiveWalletsCount() == 1 }
        val main = AppUnderTest.launch() as MainActivity
        passPasscodeSetup(main)
        waitFor("the key wallet's card") { nav(main).currentDestination?.id == R.id.walletsFragment && shownCard(main)?.findViewById<TextView>(R.id.cardWalletTitle)?.text == "Key wallet" }
        shownCard(main)!!.findViewById<View>(R.id.cardWalletTitle).performClick()
        waitFor("the wallet picker") { nav(main).currentDestination?.id == R.id.quabeMexDialog && current(main).view != null }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        current(main).requireView().findViewById<View>(R.id.addButton).performClick()
        fun option() = current(main).view?.let(::textViews)?.firstOrNull { it.text == "Import wallet" }
        waitFor("the add-wallet options") { nav(main).currentDestination?.id == R.id.addWalletOptionsDialog && option() != null }
        var row: View = option()!!
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        val screen = importScreen(main).requireView()
        val field = screen.findViewById<TextInputView>(R.id.wallet_credentials_text_input)
        field.setText("0x" + TestWallets.KEY)
        waitFor("the key told as imported already") { field.error?.toString() == main.getString(R.string.error_import_wallet_already_imported) }
        assertFalse(screen.findViewById<View>(R.id.import_button).isEnabled)
    }

    /**
     * A4: "Add watch only" from the onboarding: a key is refused there; an address, once screened,
     * opens the watch-only info, whose Continue leads to personalize; the wallet is stored watched
     * (no key) and selected, and the home shows its card.
     */
    @Test
    fun a4_anAddressAddedAsWatchOnlyIsTheHomesWallet() {
        AppUnderTest.install()
        val main = AppUnderTest.launch() as MainActivity
        openAddWalletOption(main, "Add watch only")
        val screen = importScreen(main)
        val field = screen.requireView().findViewById<TextInputView>(R.id.wallet_credentials_text_input)
        val import = screen.requireView().findViewById<View>(R.id.import_button)
        field.setText(TestWallets.KEY)
        waitFor("the key refused") { field.error?.toString() == main.getString(R.string.error_import_wallet_no_public) }
        assertFalse(import.isEnabled)
        field.setText(WATCHED)
        waitFor("the address screened") { import.isEnabled }
        import.performClick()
        waitFor("the watch-only info") { nav(main).currentDestination?.id == R.id.watchOnlyDialog && current(main).view != null }
        val info = current(main).requireView()
        assertTrue(texts(info).containsAll(listOf("Watch only info track", "Watch only info no transaction", "Continue")))
        info.findViewById<View>(R.id.main_button).performClick()
        personalize(main, "Watched on home")
        val wallets = TestWallets.component.walletsRepository()
        val stored = wallets.getWallet(WATCHED)!!
        assertEquals("Watched on home", stored.name)
        assertTrue(stored.isPublicOnly)
        assertFalse(wallets.hasPrivateKey(WATCHED))
        assertEquals(WATCHED, TestWallets.component.appSettingsHolder.get().currentWalletAddress)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        current(main).requireView().findViewById<View>(R.id.continue_button).performClick()
        passPasscodeSetup(main)
        waitFor("the watched wallet's card on the home") {
            nav(main).currentDestination?.id == R.id.walletsFragment && shownCard(main)?.findViewById<TextView>(R.id.cardWalletTitle)?.text == "Watched on home"
        }
    }

    /**
     * A4 by name: an ENS name typed in the watch-only field resolves through the local server to
     * its address, which is screened; the watch-only info's other button ("Need full add wallet")
     * turns the screen into the full import, its field cleared.
     */
    @Test
    fun a4_aNameResolvesAndTheInfosOtherButtonTurnsToTheFullImport() {
        AppUnderTest.install()
        AppUnderTest.server.state().registerName("a4watch.eth", WATCHED)
        val main = AppUnderTest.launch() as MainActivity
        openAddWalletOption(main, "Add watch only")
        val screen = importScreen(main)
        val field = screen.requireView().findViewById<TextInputView>(R.id.wallet_credentials_text_input)
        val import = screen.requireView().findViewById<View>(R.id.import_button)
        field.setText("a4watch.eth")
        waitFor("the name's address screened") { import.isEnabled }
        assertTrue(screen.viewModel.addressCandidatesView.value!!.single().address.equals(WATCHED, ignoreCase = true))
        import.performClick()
        waitFor("the watch-only info") { nav(main).currentDestination?.id == R.id.watchOnlyDialog && current(main).view != null }
        current(main).requireView().findViewById<View>(R.id.additional_button).performClick()
        waitFor("the full import, its field cleared") {
            nav(main).currentDestination?.id == R.id.importWalletFragment && field.text.isNullOrEmpty() &&
                field.hint?.toString() == main.getString(R.string.text_import_wallet_private_or_recovery)
        }
    }

    /**
     * A4, the watch-only info from the home: a watched wallet's card shows its watch-only chip, whose
     * tap opens the info for others ("Got it", "Read in blog"); "Read in blog" opens the help
     * article and closes the info.
     */
    @Test
    fun a4_theWatchedCardsChipOpensTheWatchOnlyInfo() {
        AppUnderTest.install()
        TestWallets.watch(CHIPPED, "Chip wallet")
        val main = tapCardChip(R.id.readonlyChip, "Watch only")
        waitFor("the watch-only info") { nav(main).currentDestination?.id == R.id.watchOnlyDialog && current(main).view != null }
        val info = current(main).requireView()
        assertTrue(texts(info).containsAll(listOf("Watch only info track", "Got it", "Read in blog")))
        info.findViewById<View>(R.id.additional_button).performClick()
        var opened: android.content.Intent? = null
        waitFor("the help article") { opened = opened ?: AppUnderTest.opened(); opened != null }
        assertEquals("help.wallet.example", opened!!.data?.host)
        waitFor("the info closed") { nav(main).currentDestination?.id == R.id.walletsFragment }
    }

    /** Starts the app on the home with its one stored wallet, waits for the card's chip [id] showing [word], taps it. */
    private fun tapCardChip(id: Int, word: String): MainActivity {
        AppUnderTest.launch()
        waitFor("the wallet counted") { TestWallets.component.walletsRepository().getActiveWalletsCount() == 1 }
        val main = AppUnderTest.launch() as MainActivity
        passPasscodeSetup(main)
        fun chip() = shownCard(main)?.findViewById<TextView>(id)
        waitFor("the card's chip $word") {
            nav(main).currentDestination?.id == R.id.walletsFragment && chip()?.isShown == true && chip()!!.text == word
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        chip()!!.performClick()
        return main
    }

    /** A restricted wallet's card shows the restricted chip, whose tap opens the restricted info; "Got it" closes it. */
    @Test
    fun a4_aRestrictedCardsChipOpensTheRestrictedInfo() {
        AppUnderTest.install()
        val wallets = TestWallets.component.walletsRepository()
        val watched = TestWallets.watch(RESTRICTED, "Restricted wallet")
        kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) { wallets.saveWallet(watched.copy(isRestricted = true)) }
        val main = tapCardChip(R.id.restrictedChip, "Restricted")
        waitFor("the restricted info") { nav(main).currentDestination?.id == R.id.restrictedInfoDialog && current(main).view != null }
        current(main).requireView().findViewById<TextView>(R.id.close_button).apply { assertEquals("Got it", text) }.performClick()
        waitFor("the info closed") { nav(main).currentDestination?.id == R.id.walletsFragment }
    }

    @Test
    fun a7_aWalletIsDeletedOnlyOnceTheBoxIsTicked() {
        AppUnderTest.install()
        TestWallets.importSeed()
        TestWallets.importKey()
        val main = AppUnderTest.launch() as MainActivity
        passPasscodeSetup(main)
        // The wallet menu's delete (my wallets) opens the confirmation for the selected key wallet.
        nav(main).navigate(app.wallets.inject.ToConfirmDeleteDialogAction(TestWallets.KEY_ADDRESS))
        idle()
        assertEquals(R.id.confirmDeleteDialog, nav(main).currentDestination?.id)
        val dialog = current(main).requireView()
        waitFor("the wallet's card") { texts(dialog).contains("Key wallet") }
        val delete = dialog.findViewById<View>(R.id.confirm_delete_dialog_button_delete)
        // A wallet with a key: nothing is deleted before the box saying the key is saved is ticked.
        assertFalse(delete.isEnabled)
        dialog.findViewById<CheckBox>(R.id.confirm_delete_dialog_attention_checkbox).performClick()
        assertTrue(delete.isEnabled)
        delete.performClick()
        val wallets = TestWallets.component.walletsRepository()
        waitFor("the wallet marked deleted") { wallets.getWallet(TestWallets.KEY_ADDRESS)?.isDeleted == true }
        waitFor("the dialog closed") { nav(main).currentDestination?.id != R.id.confirmDeleteDialog }
        // It stays recently deleted (not removed), and the other wallet is selected instead.
        assertTrue(wallets.getWallet(TestWallets.KEY_ADDRESS)!!.deletionSynchronizedDateMills > 0)
        assertEquals(TestWallets.SEED_ADDRESS, TestWallets.component.appSettingsHolder.get().currentWalletAddress)
    }

    /** Seed and key wallets; once the app runs, the key one is deleted as the confirm dialog does. */
    private fun startWithDeletedKeyWallet(): MainActivity {
        AppUnderTest.install()
        TestWallets.importSeed()
        TestWallets.importKey()
        val main = AppUnderTest.launch() as MainActivity
        passPasscodeSetup(main)
        val c = TestWallets.component
        kotlinx.coroutines.runBlocking {
            app.wallet.usecase.TempWalletDeleter(c.appSettingsHolder.get(), c.walletsHolder.get(), c.wc2RepositoryHolder.get(),
                c.driveBackupRestoreHolder.get()).invoke(TestWallets.KEY_ADDRESS)
        }
        // A recently deleted wallet's row opens its sheet.
        nav(main).navigate(app.wallets.inject.ToDeletedWalletDirections(TestWallets.KEY_ADDRESS))
        idle()
        assertEquals(R.id.deletedWalletFragment, nav(main).currentDestination?.id)
        waitFor("the deleted wallet's card") { texts(current(main).requireView()).contains("Key wallet") }
        return main
    }

    @Test
    fun a7_aRecentlyDeletedWalletIsBroughtBack() {
        val main = startWithDeletedKeyWallet()
        val wallets = TestWallets.component.walletsRepository()
        assertFalse(kotlinx.coroutines.runBlocking { wallets.getWallets() }.any { it.walletAddress == TestWallets.KEY_ADDRESS })
        current(main).requireView().findViewById<View>(R.id.deleted_wallet_recover).performClick()
        waitFor("the wallet back") { wallets.getWallet(TestWallets.KEY_ADDRESS)?.isDeleted == false }
        waitFor("the sheet closed") { nav(main).currentDestination?.id != R.id.deletedWalletFragment }
        assertTrue(kotlinx.coroutines.runBlocking { wallets.getWallets() }.any { it.walletAddress == TestWallets.KEY_ADDRESS })
        assertTrue(wallets.hasPrivateKey(TestWallets.KEY_ADDRESS))
    }

    @Test
    fun a7_aDeletedWalletDeletedForGoodLosesItsKey() {
        val main = startWithDeletedKeyWallet()
        val wallets = TestWallets.component.walletsRepository()
        current(main).requireView().findViewById<View>(R.id.deleted_wallet_permanently_delete).performClick()
        // The row goes first, then the key: wait for both.
        waitFor("the wallet and its key gone") {
            wallets.getWallet(TestWallets.KEY_ADDRESS) == null && !wallets.hasPrivateKey(TestWallets.KEY_ADDRESS)
        }
        assertEquals(1, kotlinx.coroutines.runBlocking { wallets.getWalletsCount() })
    }

    @Test
    fun a7_aWatchedWalletNeedsNoKeyBoxToBeDeleted() {
        AppUnderTest.install()
        TestWallets.importSeed()
        val watched = TestWallets.watch("0x90F79bf6EB2c4f870365E785982E1f101E93b906")
        val main = AppUnderTest.launch() as MainActivity
        passPasscodeSetup(main)
        nav(main).navigate(app.wallets.inject.ToConfirmDeleteDialogAction(watched.walletAddress))
        idle()
        val dialog = current(main).requireView()
        waitFor("the watched wallet's card") { texts(dialog).contains("Watched wallet") }
        // No key to lose: no box to tick, the short warning, and delete is enabled at once.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.confirm_delete_dialog_attention_checkbox).visibility)
        assertTrue(texts(dialog).contains(main.getString(R.string.text_attention_delete_short)))
        dialog.findViewById<View>(R.id.confirm_delete_dialog_button_delete).performClick()
        waitFor("the watched wallet marked deleted") {
            TestWallets.component.walletsRepository().getWallet(watched.walletAddress)?.isDeleted == true
        }
    }

    /** Taps the list row of [view]'s list that shows [text]. */
    private fun tapRow(view: View, text: String, listId: Int = R.id.walletsRecyclerView) {
        val list = view.findViewById<RecyclerView>(listId)
        texts(list)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.single { texts(it).contains(text) }
        row.performClick()
        // The app's buttons share a 350 ms click throttle.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
    }

    @Test
    fun a7_aStartWithOnlyADeletedWalletListsItAndBringsItBack() {
        AppUnderTest.install()
        TestWallets.importKey()
        val c = TestWallets.component
        kotlinx.coroutines.runBlocking {
            app.wallet.usecase.TempWalletDeleter(c.appSettingsHolder.get(), c.walletsHolder.get(), c.wc2RepositoryHolder.get(),
                c.driveBackupRestoreHolder.get()).invoke(TestWallets.KEY_ADDRESS)
        }
        val main = AppUnderTest.launch() as MainActivity
        // No active wallet: the app starts on my wallets, empty, with the recently deleted row.
        assertEquals(R.id.myWalletsFragment, nav(main).currentDestination?.id)
        waitFor("the empty list and the deleted row") {
            texts(current(main).requireView()).containsAll(listOf(main.getString(R.string.title_my_wallets_no_active), "Recently deleted", "1"))
        }
        tapRow(current(main).requireView(), "Recently deleted")
        assertEquals(R.id.recentlyDeletedWalletsFragment, nav(main).currentDestination?.id)
        waitFor("the deleted wallet listed") { texts(current(main).requireView()).contains("Key wallet") }
        tapRow(current(main).requireView(), "Key wallet")
        assertEquals(R.id.deletedWalletFragment, nav(main).currentDestination?.id)
        waitFor("the deleted wallet's card") { texts(current(main).requireView()).contains("Key wallet") }
        current(main).requireView().findViewById<View>(R.id.deleted_wallet_recover).performClick()
        val wallets = c.walletsRepository()
        waitFor("the wallet back") { wallets.getWallet(TestWallets.KEY_ADDRESS)?.isDeleted == false }
        assertTrue(wallets.hasPrivateKey(TestWallets.KEY_ADDRESS))
    }

    @Test
    fun a7_myWalletsDeletesAWalletFromItsRowInEditMode() {
        AppUnderTest.install()
        TestWallets.importSeed()
        TestWallets.importKey()
        val main = AppUnderTest.launch() as MainActivity
        nav(main).navigate(R.id.toMyWallets)
        idle()
        assertEquals(R.id.myWalletsFragment, nav(main).currentDestination?.id)
        val screen = current(main).requireView()
        val list = screen.findViewById<RecyclerView>(R.id.walletsRecyclerView)
        waitFor("both wallets listed") { texts(list).containsAll(listOf("Seed wallet", "Key wallet")) }
        // The line between the two wallets' rows is thin: 1 px high.
        assertEquals(1, main.getDrawable(R.drawable.divider_border_2ry)!!.intrinsicHeight)
        // No wallet is deleted yet: no recently deleted row; edit shows the rows' delete buttons.
        assertFalse(texts(list).contains("Recently deleted"))
        val edit = screen.findViewById<View>(R.id.walletsEditButton)
        waitFor("the edit button") { edit.visibility == View.VISIBLE }
        edit.performClick()
        val keyRow = { (0 until list.childCount).map { list.getChildAt(it) }.single { texts(it).contains("Key wallet") } }
        waitFor("the delete buttons") { texts(list).isNotEmpty() && keyRow().findViewById<View>(R.id.deleteButton).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.walletsDoneButton).visibility)
        keyRow().findViewById<View>(R.id.deleteButton).performClick()
        idle()
        assertEquals(R.id.confirmDeleteDialog, nav(main).currentDestination?.id)
        val dialog = current(main).requireView()
        waitFor("the wallet's card") { texts(dialog).contains("Key wallet") }
        dialog.findViewById<CheckBox>(R.id.confirm_delete_dialog_attention_checkbox).performClick()
        dialog.findViewById<View>(R.id.confirm_delete_dialog_button_delete).performClick()
        waitFor("back on my wallets") { nav(main).currentDestination?.id == R.id.myWalletsFragment }
        waitFor("the row gone") { texts(list).contains("Seed wallet") && !texts(list).contains("Key wallet") }
        assertTrue(TestWallets.component.walletsRepository().getWallet(TestWallets.KEY_ADDRESS)!!.isDeleted)
    }

    @Test
    fun a8_theBackupReminderIsNotShownAgainOnceToldNotToAsk() {
        AppUnderTest.install()
        val seed = TestWallets.importSeed()
        val wallets = TestWallets.component.walletsRepository()
        // A wallet whose phrase was never backed up.
        kotlinx.coroutines.runBlocking { wallets.updateWallet(seed.copy(isPhraseBackedUp = false)) }
        val main = AppUnderTest.launch() as MainActivity
        // What the home opens when the reminder is due (MainWalletsViewModel.onPostResume).
        nav(main).navigate(app.wallets.main.ToBackupReminderDirections(seed.walletAddress))
        idle()
        assertEquals(R.id.backupReminderFragment, nav(main).currentDestination?.id)
        val sheet = current(main).requireView()
        waitFor("the wallet's card") { texts(sheet).contains("Seed wallet") }
        val later = sheet.findViewById<TextView>(R.id.remind_later)
        assertEquals(main.getString(R.string.remind_me_later), later.text.toString())
        sheet.findViewById<CheckBox>(R.id.not_show_check_box).performClick()
        assertEquals(main.getString(R.string.action_seed_backup_not_ask), later.text.toString())
        // The app's 350 ms click throttle: the tap must not fall within the start's last one.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        later.performClick()
        // At a timeout, the screens then on the nav host tell whether the close was dropped or closed another one.
        try { waitFor("the reminder closed") { nav(main).currentDestination?.id != R.id.backupReminderFragment } }
        catch (e: AssertionError) { throw AssertionError("${e.message}; screens: ${host(main).childFragmentManager.fragments.map { it.javaClass.simpleName }}") }
        assertEquals(Long.MAX_VALUE, TestWallets.component.timingsHolder.get().getSeedReminderTime(seed.walletAddress))
    }

    @Test
    fun a8_theBackupRemindersCardCopiesTheWholeAddress() {
        AppUnderTest.install()
        val seed = TestWallets.importSeed()
        val main = AppUnderTest.launch() as MainActivity
        nav(main).navigate(app.wallets.main.ToBackupReminderDirections(seed.walletAddress))
        idle()
        val reminder = current(main) as io.lanrerex.android.presentation.ui.newWallet.backup.BackupReminderFragment
        waitFor("the wallet's card") { texts(reminder.requireView()).contains("Seed wallet") }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        reminder.requireView().findViewById<View>(R.id.cardWalletAddress).performClick()
        // The whole address is copied, not the card's short form.
        val clipboard = main.getSystemService(android.content.ClipboardManager::class.java)
        waitFor("the copy") { clipboard.primaryClip != null }
        assertEquals(seed.walletAddress, clipboard.primaryClip?.getItemAt(0)?.text?.toString())
    }

    @Test
    fun a8_theBackupReminderShowsOnceAtAStartWithThePasscode() {
        AppUnderTest.install()
        // The start's migrations (WalletRepositoryMigrations) write back wallet rows read earlier: done first, so the change below holds.
        waitFor("the start's migrations") { TestWallets.component.preferencesHolder.get().getBoolean("migratedWalletIds", false) }
        val seed = TestWallets.importSeed()
        kotlinx.coroutines.runBlocking { TestWallets.component.walletsRepository().updateWallet(seed.copy(isPhraseBackedUp = false)) }
        launchWithPasscode(1)
        // Due at the next start: never backed up, a balance, no reminder time saved.
        AppUnderTest.server.state().fundEth(1, seed.walletAddress, java.math.BigInteger("1000000000000000000"))
        // The home resumes before the passcode is asked and again once launch() has typed it.
        val main = AppUnderTest.launch() as MainActivity
        val home = host(main).childFragmentManager.fragments.filterIsInstance<io.lanrerex.android.presentation.ui.wallets.MainWalletsFragment>().single()
        waitFor("the home's checks done") { home.getViewModels().jobs.values.none { it.isActive } && nav(main).currentDestination?.id == R.id.backupReminderFragment }
        idle()
        assertEquals(listOf("walletsFragment", "backupReminderFragment"), nav(main).currentBackStack.value.drop(1).map { main.resources.getResourceEntryName(it.destination.id) })
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        current(main).requireView().findViewById<View>(R.id.remind_later).performClick()
        waitFor("the home") { nav(main).currentDestination?.id == R.id.walletsFragment }
    }

    /** The full add-wallet menu (the my-wallets list's add row opens it) -> "derive HD" -> the wallet picker. */
    private fun openDerivationPicker(main: MainActivity): View {
        nav(main).navigate(app.navigation3.ToAddWalletOptions(true))
        idle()
        val menu = current(main).requireView()
        val derive = main.getString(R.string.title_import_wallet_derive_hd)
        val list = generateSequence(listOf(menu)) { views ->
            views.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() }.ifEmpty { null }
        }.flatten().filterIsInstance<RecyclerView>().first()
        fun row() = texts(list).let { (0 until list.childCount).map(list::getChildAt).singleOrNull { texts(it).contains(derive) } }
        waitFor("the derive option") { row() != null }
        row()!!.performClick()
        idle()
        assertEquals(R.id.walletToDerivativePickerFragment, nav(main).currentDestination?.id)
        return current(main).requireView()
    }

    @Test
    fun a5_theDerivePickerListsTheSeedWalletAndSearchesByName() {
        AppUnderTest.install()
        TestWallets.importSeed()
        TestWallets.importKey()
        val main = AppUnderTest.launch() as MainActivity
        val picker = openDerivationPicker(main)
        val list = picker.findViewById<RecyclerView>(R.id.wallets_list)
        waitFor("the wallets listed") { texts(list).contains("Seed wallet") }
        assertTrue(texts(picker).contains(main.getString(R.string.title_derivation_select_wallet)))
        // A query matching no wallet empties the list and says so; clearing it brings the wallets back.
        val search = picker.findViewById<io.lanrerex.android.design.customViews.TextInputView>(R.id.search_edit_input)
        search.setText("no such wallet")
        waitFor("nothing found") { list.adapter!!.itemCount == 0 && picker.findViewById<View>(R.id.nothing_found).visibility == View.VISIBLE }
        search.setText("seed")
        waitFor("the seed wallet found again") { texts(list).contains("Seed wallet") && !texts(list).contains("Key wallet") }
    }

    @Test
    fun a5_withNoSeedOrDeviceWalletThePickerWarnsAndListsNothing() {
        AppUnderTest.install()
        TestWallets.importKey()
        val main = AppUnderTest.launch() as MainActivity
        val picker = openDerivationPicker(main)
        // The warning shows from the start (the layout's default): the search is hidden once the list is known.
        waitFor("the warning and no search") {
            picker.findViewById<View>(R.id.empty_wallets).visibility == View.VISIBLE && picker.findViewById<View>(R.id.search_edit_input).visibility == View.GONE
        }
        assertTrue(texts(picker).contains(main.getString(R.string.title_empty_wallets)))
        assertEquals(0, picker.findViewById<RecyclerView>(R.id.wallets_list).adapter!!.itemCount)
    }

    @Test
    fun a5_aSeedWalletWithoutABackedUpPhraseAsksForTheBackupFirst() {
        AppUnderTest.install()
        val seed = TestWallets.importSeed()
        val wallets = TestWallets.component.walletsRepository()
        val main = launchWithPasscode(1)
        // A seed wallet is its own root (as the app's restore stores one); its phrase was never backed up.
        // The start-up migrations rewrite the wallet rows from copies read earlier (WalletRepositoryMigrations),
        // so the change is written again until it holds.
        val notBackedUp = {
            val now = wallets.getWallet(seed.walletAddress)!!
            if (now.isPhraseBackedUp || now.rootAddress == null) kotlinx.coroutines.runBlocking {
                wallets.updateWallet(now.copy(rootAddress = seed.walletAddress, isPhraseBackedUp = false))
            }
            !now.isPhraseBackedUp && now.rootAddress != null
        }
        waitFor("the wallet not backed up", notBackedUp)
        val list = openDerivationPicker(main).findViewById<RecyclerView>(R.id.wallets_list)
        // The list follows the wallets flow: wait until it shows the wallet as not backed up.
        waitFor("the wallet listed as not backed up") {
            @Suppress("UNCHECKED_CAST")
            val items = (list.adapter as com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter<List<Any>>).items.orEmpty()
            notBackedUp() && items.any { it is io.lanrerex.android.data.wallets.api.model.WalletData && !it.isPhraseBackedUp } &&
                texts(list).contains("Seed wallet")
        }
        (0 until list.childCount).map(list::getChildAt).single { texts(it).contains("Seed wallet") }.performClick()
        idle()
        assertEquals(R.id.seedBackupRequiredFragment, nav(main).currentDestination?.id)
        current(main).requireView().findViewById<View>(R.id.backup_action).performClick()
        typePasscode(main)
        waitFor("the phrase") { nav(main).currentDestination?.id == R.id.seedPhraseFragment }
    }

    /** Picker -> the (backed-up) seed wallet -> the derivation screen; its derived rows once they are listed. */
    private fun openDerivation(main: MainActivity): View {
        val list = openDerivationPicker(main).findViewById<RecyclerView>(R.id.wallets_list)
        waitFor("the seed wallet listed") { texts(list).contains("Seed wallet") }
        (0 until list.childCount).map(list::getChildAt).first { texts(it).contains("Seed wallet") }.performClick()
        idle()
        assertEquals(R.id.derivationFragment, nav(main).currentDestination?.id)
        return current(main).requireView()
    }

    @Suppress("UNCHECKED_CAST")
    private fun derived(view: View) = (view.findViewById<RecyclerView>(R.id.wallets_list).adapter as app.ui.list.BaseListAdapter<Any>)
        .items.filterIsInstance<io.lanrerex.android.presentation.model.DerivedWalletModel>()

    @Test
    fun a5_theDerivationScreenListsTheSeedsAccountsAndPicksThem() {
        AppUnderTest.install()
        TestWallets.importSeed()
        TestWallets.importKey()
        val main = AppUnderTest.launch() as MainActivity
        val screen = openDerivation(main)
        waitFor("four accounts derived") { derived(screen).size == 4 }
        assertEquals((0..3).map { "m/44'/60'/0'/0/$it" }, derived(screen).map { it.path })
        // The standard accounts of the phrase: the first is the seed wallet, the second the key wallet.
        assertEquals(listOf(TestWallets.SEED_ADDRESS, TestWallets.KEY_ADDRESS, "0x3C44CdDdB6a900fa2b585dd299e03d12FA4293BC"),
            derived(screen).take(3).map { it.address })
        assertEquals("m/44'/60'/0'/0", screen.findViewById<TextView>(R.id.path).text.toString())
        val list = screen.findViewById<RecyclerView>(R.id.wallets_list)
        texts(list)
        // Accounts stored already can't be picked again.
        val rows = (0 until list.childCount).map(list::getChildAt)
        assertEquals(listOf(false, false, true, true), rows.map { it.isEnabled })
        assertFalse(screen.findViewById<View>(R.id.continue_btn).isEnabled)
        rows[2].performClick()
        waitFor("the third account picked") { derived(screen).getOrNull(2)?.isSelected == true }
        assertTrue(screen.findViewById<View>(R.id.continue_btn).isEnabled)
        assertEquals(main.getString(R.string.text_derived_wallets_count, 1), screen.findViewById<TextView>(R.id.selected_count).text.toString())
        // The next page derives the next four.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        screen.findViewById<View>(R.id.next_page).performClick()
        waitFor("the next page") { derived(screen).map { it.path } == (4..7).map { "m/44'/60'/0'/0/$it" } }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.previous_page).visibility)
        // Continue -> the picked account to name -> create: it is stored with its path and key, and the success screen shows.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        screen.findViewById<View>(R.id.continue_btn).performClick()
        idle()
        assertEquals(R.id.derivedWalletEditNameFragment, nav(main).currentDestination?.id)
        val names = current(main).requireView()
        waitFor("the account to name") { texts(names.findViewById(R.id.list)).contains("Seed wallet #3") }
        names.findViewById<View>(R.id.create_btn).performClick()
        waitFor("the success screen") { nav(main).currentDestination?.id == R.id.successCreatedWalletFragment }
        val wallets = TestWallets.component.walletsHolder.get()
        val created = wallets.getWallet("0x3C44CdDdB6a900fa2b585dd299e03d12FA4293BC")!!
        assertEquals("m/44'/60'/0'/0/2", created.derivationPath)
        assertEquals(TestWallets.SEED_ADDRESS, created.rootAddress)
        assertEquals("Seed wallet #3", created.name)
        assertEquals("5de4111afa1a4b94908f83103eb1f1706367c2e68ca870fc3fb9a804cdab365a",
            wallets.getPrivateKeyBytes(created.walletAddress)!!.joinToString("") { "%02x".format(it) })
    }

    /** The type picker (opened from the path row) switches to Ledger Live paths: the account index is the third segment. */
    @Test
    fun a5_theLedgerTypeDerivesOnTheThirdSegment() {
        AppUnderTest.install()
        TestWallets.importSeed()
        val main = AppUnderTest.launch() as MainActivity
        val screen = openDerivation(main)
        waitFor("four accounts derived") { derived(screen).size == 4 }
        screen.findViewById<View>(R.id.path_type).performClick()
        idle()
        assertEquals(R.id.derivationTypePickerFragment, nav(main).currentDestination?.id)
        val options = current(main).requireView().findViewById<RecyclerView>(R.id.options_list)
        fun ledger() = texts(options).let { (0 until options.childCount).map(options::getChildAt).singleOrNull { texts(it).contains("Ledger") } }
        waitFor("the Ledger option") { ledger() != null }
        ledger()!!.performClick()
        waitFor("the Ledger paths") {
            nav(main).currentDestination?.id == R.id.derivationFragment &&
                derived(screen).map { it.path } == (0..3).map { "m/44'/60'/$it'/0/0" }
        }
        assertEquals("Ledger", screen.findViewById<TextView>(R.id.derivation_title).text.toString())
        assertEquals("0/0", screen.findViewById<TextView>(R.id.post_path).text.toString())
    }

    /** A typed index fixes the account: one is derived and there is no paging; a cleared field iterates again. */
    @Test
    fun a5_aTypedIndexDerivesThatOneAccount() {
        AppUnderTest.install()
        TestWallets.importSeed()
        val main = AppUnderTest.launch() as MainActivity
        val screen = openDerivation(main)
        waitFor("four accounts derived") { derived(screen).size == 4 }
        val segment = screen.findViewById<android.widget.EditText>(R.id.segment_1)
        segment.setText("7")
        waitFor("the one account") { derived(screen).map { it.path } == listOf("m/44'/60'/0'/0/7") }
        assertEquals(View.INVISIBLE, screen.findViewById<View>(R.id.next_page).visibility)
        segment.setText("")
        waitFor("four again") { derived(screen).size == 4 && screen.findViewById<View>(R.id.next_page).visibility == View.VISIBLE }
    }

    /**
     * The derivation screen left and opened again (my wallets -> the seed wallet -> derive) takes focus and derives:
     * the first screen's focus listener once stayed on the window and read its destroyed view.
     */
    @Test
    fun a5_theDerivationScreenOpenedASecondTimeDerives() {
        AppUnderTest.install()
        TestWallets.importSeed()
        TestWallets.importKey()
        val main = AppUnderTest.launch() as MainActivity
        passPasscodeSetup(main)
        openDerivation(main)
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        tapRow(openMyWallets(main), "Seed wallet")
        val edit = current(main).requireView()
        val derive = main.getString(R.string.text_settings_add_hierarchy_derivation)
        waitFor("the wallet's actions") { texts(edit).contains(derive) }
        tapRow(edit, derive, R.id.editWalletRecyclerView)
        assertEquals(R.id.derivationFragment, nav(main).currentDestination?.id)
        val screen = current(main).requireView()
        waitFor("four accounts derived") { derived(screen).size == 4 }
        screen.findViewById<View>(R.id.segment_1).requestFocus()
        val list = screen.findViewById<RecyclerView>(R.id.wallets_list)
        texts(list)
        list.getChildAt(2).performClick()
        waitFor("the third account picked") { derived(screen).getOrNull(2)?.isSelected == true }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        screen.findViewById<View>(R.id.continue_btn).performClick()
        idle()
        val names = current(main).requireView()
        waitFor("the account to name") { texts(names.findViewById(R.id.list)).contains("Seed wallet #3") }
        names.findViewById<View>(R.id.create_btn).performClick()
        waitFor("the success screen") { nav(main).currentDestination?.id == R.id.successCreatedWalletFragment }
        assertEquals("m/44'/60'/0'/0/2", TestWallets.component.walletsHolder.get().getWallet("0x3C44CdDdB6a900fa2b585dd299e03d12FA4293BC")!!.derivationPath)
    }

    /** The home refreshes the wallet list off the main thread; a wallet added meanwhile stays listed. */
    @Test
    fun testWalletsAWalletAddedWhileTheListRefreshesIsKept() {
        AppUnderTest.install()
        TestWallets.importSeed()
        val wallets = TestWallets.component.walletsRepository()
        val refresher = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
            while (isActive) wallets.refreshWallets()
        }
        try {
            repeat(20) { i ->
                // watch() reads the saved wallet back from the list (the NullPointerException of old).
                assertEquals("Watched $i", TestWallets.watch("0x" + "%040x".format(0x1000 + i), "Watched $i").name)
            }
        } finally {
            refresher.cancel()
        }
        assertNotNull(wallets.getWallet(TestWallets.SEED_ADDRESS))
    }

    @Test
    fun testWalletsStoreAndSelectImportedWallets() {
        AppUnderTest.install()
        val seed = TestWallets.importSeed()
        val key = TestWallets.importKey()
        assertEquals(TestWallets.SEED_ADDRESS, seed.walletAddress)
        assertEquals(0, seed.base)
        assertEquals(TestWallets.KEY_ADDRESS, key.walletAddress)
        assertEquals(1, key.base)
        val wallets = TestWallets.component.walletsRepository()
        assertEquals(TestWallets.SEED, wallets.getMnemonic(TestWallets.SEED_ADDRESS))
        assertEquals(TestWallets.KEY_ADDRESS, TestWallets.component.appSettingsHolder.get().currentWalletAddress)
        // A watched address keeps no secret and is public only; nothing is left in the temporary slot.
        val watched = TestWallets.watch("0x3C44CdDdB6a900fa2b585dd299e03d12FA4293BC")
        assertTrue(watched.isPublicOnly)
        assertFalse(wallets.hasPrivateKey(watched.walletAddress))
        assertEquals(null, wallets.getMnemonic("temp_wallet"))
        assertEquals(3, kotlinx.coroutines.runBlocking { wallets.getWalletsCount() })
    }

    /** My wallets' list on top of the home, showing both of the test's wallets. */
    private fun openMyWallets(main: MainActivity): View {
        nav(main).navigate(R.id.toMyWallets)
        idle()
        val screen = current(main).requireView()
        waitFor("both wallets listed") { texts(screen.findViewById(R.id.walletsRecyclerView)).containsAll(listOf("Seed wallet", "Key wallet")) }
        return screen
    }

    @Test
    fun a7_aWalletTappedInMyWalletsIsRenamedOnItsEditScreen() {
        AppUnderTest.install()
        TestWallets.importSeed()
        TestWallets.importKey()
        val main = AppUnderTest.launch() as MainActivity
        passPasscodeSetup(main)
        tapRow(openMyWallets(main), "Key wallet")
        assertEquals(R.id.editWalletFragment, nav(main).currentDestination?.id)
        val edit = current(main).requireView()
        val editOption = main.getString(R.string.text_edit_wallet_option)
        waitFor("the wallet's card and its actions") {
            texts(edit).containsAll(listOf("Key wallet", editOption, main.getString(R.string.text_view_private_key)))
        }
        // A key wallet has no phrase to show and no accounts to derive.
        assertFalse(texts(edit).contains(main.getString(R.string.text_view_seed_phrase)))
        assertFalse(texts(edit).contains(main.getString(R.string.text_settings_add_hierarchy_derivation)))
        tapRow(edit, editOption, R.id.editWalletRecyclerView)
        waitFor("the personalize screen") { nav(main).currentDestination?.id == R.id.personalizeWalletFragment && current(main).view != null }
        val personalize = current(main).requireView()
        personalize.findViewById<TextView>(R.id.wallet_name_text_input).text = "Savings"
        // A new look: the fourth cover of the picker, scrolled to.
        val covers = personalize.findViewById<RecyclerView>(R.id.wallet_covers_recycler)
        waitFor("the fourth cover shown") {
            covers.scrollToPosition(3)
            covers.findViewHolderForAdapterPosition(3) != null
        }
        covers.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        personalize.findViewById<View>(R.id.personalize_done_button).performClick()
        val wallets = TestWallets.component.walletsRepository()
        val picked = TestWallets.component.walletCoversHolder.get().getBigCovers()[3].drawableRes
        waitFor("the new name and cover stored and the name on the card") {
            wallets.getWallet(TestWallets.KEY_ADDRESS)?.let { it.name == "Savings" && it.cover.backgroundResId == picked } == true &&
                nav(main).currentDestination?.id == R.id.editWalletFragment && texts(current(main).requireView()).contains("Savings")
        }
        // Leaving the screen saves the wallet again: the new name stays, the other wallet is untouched.
        main.onBackPressedDispatcher.onBackPressed()
        waitFor("back on my wallets with the new name") {
            nav(main).currentDestination?.id == R.id.myWalletsFragment &&
                texts(current(main).requireView().findViewById(R.id.walletsRecyclerView)).containsAll(listOf("Savings", "Seed wallet"))
        }
        assertEquals("Savings", wallets.getWallet(TestWallets.KEY_ADDRESS)?.name)
        assertEquals("Seed wallet", wallets.getWallet(TestWallets.SEED_ADDRESS)?.name)
    }

    @Test
    fun a7_theCardMenusEditWalletDeletesTheWalletFromItsEditScreen() {
        AppUnderTest.install()
        TestWallets.importSeed()
        TestWallets.importKey()
        // The app counts the active wallets at its start; the next start opens the home on them.
        AppUnderTest.launch()
        waitFor("the active wallets counted") { TestWallets.component.walletsRepository().getActiveWalletsCount() == 2 }
        val main = AppUnderTest.launch() as MainActivity
        passPasscodeSetup(main)
        waitFor("the wallets home") { nav(main).currentDestination?.id == R.id.walletsFragment && current(main).view != null }
        // The selected (key) wallet's card: its menu's Edit wallet.
        val settings = { current(main).view?.findViewById<View>(R.id.walletSettings) }
        waitFor("the card's menu button") { settings()?.visibility == View.VISIBLE }
        settings()!!.performClick()
        fun editRow() = shadowOf(AppUnderTest.app).latestPopupWindow?.takeIf { it.isShowing }?.let { textViews(it.contentView) }
            ?.firstOrNull { it.text == main.getString(R.string.text_edit_wallet) }
        waitFor("the wallet menu") { editRow() != null }
        var row: View = editRow()!!
        while ((row.parent as View) !is RecyclerView) row = row.parent as View
        row.performClick()
        waitFor("the edit screen") { nav(main).currentDestination?.id == R.id.editWalletFragment }
        val edit = current(main).requireView()
        waitFor("the key wallet's card") { texts(edit).contains("Key wallet") }
        edit.findViewById<View>(R.id.delete_wallet_button).performClick()
        idle()
        assertEquals(R.id.confirmDeleteDialog, nav(main).currentDestination?.id)
        val dialog = current(main).requireView()
        waitFor("the wallet's card on the dialog") { texts(dialog).contains("Key wallet") }
        dialog.findViewById<CheckBox>(R.id.confirm_delete_dialog_attention_checkbox).performClick()
        // A tap within 350 ms of the last (the edit screen's Delete) is dropped as a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        dialog.findViewById<View>(R.id.confirm_delete_dialog_button_delete).performClick()
        val wallets = TestWallets.component.walletsRepository()
        // Deleted (recently deleted, not gone), and its edit screen closes with it.
        waitFor("the wallet deleted and the edit screen closed") {
            wallets.getWallet(TestWallets.KEY_ADDRESS)?.isDeleted == true &&
                nav(main).currentDestination?.id == R.id.walletsFragment
        }
        // The deleter picks the remaining wallet as the current one after marking the deleted one.
        waitFor("the seed wallet current") {
            TestWallets.component.appSettingsHolder.get().currentWalletAddress == TestWallets.SEED_ADDRESS
        }
        assertTrue(wallets.getWallet(TestWallets.KEY_ADDRESS)!!.isDeleted)
    }

    /**
     * A8 from the edit screen: the wallet's row behind the passcode ([row]) asks for it, and the
     * passcode typed opens the screen that shows the secret.
     */
    private fun revealFromEditScreen(wallet: String, row: Int, screen: Int): Pair<MainActivity, View> {
        AppUnderTest.install()
        TestWallets.importSeed()
        TestWallets.importKey()
        val main = launchWithPasscode(2)
        tapRow(openMyWallets(main), wallet)
        val edit = current(main).requireView()
        waitFor("the wallet's actions") { texts(edit).contains(main.getString(row)) }
        tapRow(edit, main.getString(row), R.id.editWalletRecyclerView)
        typePasscode(main)
        waitFor("the secret's screen") { nav(main).currentDestination?.id == screen && current(main).view != null }
        // The unlock screen is gone: back leads to the edit screen.
        assertEquals(R.id.editWalletFragment, nav(main).previousBackStackEntry?.destination?.id)
        return main to current(main).requireView()
    }

    /**
     * The app counts the active wallets ([count]) at its start; the next start opens the home on
     * them and asks for a passcode to be set.
     */
    private fun launchWithPasscode(count: Int): MainActivity {
        AppUnderTest.launch()
        waitFor("the active wallets counted") { TestWallets.component.walletsRepository().getActiveWalletsCount() == count }
        return (AppUnderTest.launch() as MainActivity).also(::passPasscodeSetup)
    }

    /** The passcode asked for: the one set at the start (by AppUnderTest or passPasscodeSetup) typed. */
    private fun typePasscode(main: MainActivity) {
        waitFor("the passcode asked") { nav(main).currentDestination?.id == R.id.passCodeUnlockFragment && current(main).isResumed }
        // The screen clears its field once it knows the passcode's length.
        idle()
        current(main).requireView().findViewById<TextInputView>(R.id.passCodeSetupTextInput).setText(TestWallets.component.cryptoHolder10.get().pinHash)
    }

    @Test
    fun a8_theBackupRemindersBackupNowShowsThePhraseAfterThePasscode() {
        AppUnderTest.install()
        TestWallets.importSeed()
        val main = launchWithPasscode(1)
        nav(main).navigate(app.wallets.main.ToBackupReminderDirections(TestWallets.SEED_ADDRESS))
        waitFor("the reminder") { nav(main).currentDestination?.id == R.id.backupReminderFragment && current(main).view != null }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        current(main).requireView().findViewById<View>(R.id.backup_now).performClick()
        typePasscode(main)
        waitFor("the phrase") { nav(main).currentDestination?.id == R.id.seedPhraseFragment && current(main).view?.let { texts(it).contains("junk") } == true }
    }

    @Test
    fun a8_theEditScreensSeedPhraseIsShownAfterThePasscode() {
        val (_, screen) = revealFromEditScreen("Seed wallet", R.string.text_view_seed_phrase, R.id.seedPhraseFragment)
        waitFor("the words") { texts(screen).count { it == "test" } == 11 && texts(screen).contains("junk") }
    }

    @Test
    fun a8_theEditScreensPrivateKeyIsShownAfterThePasscode() {
        val (_, screen) = revealFromEditScreen("Key wallet", R.string.text_view_private_key, R.id.privateKeyFragment)
        waitFor("the key") { screen.findViewById<TextView>(R.id.private_key).text.toString().contains(TestWallets.KEY) }
    }

    /** The card the home's pager shows, once it is laid out. */
    private fun shownCard(main: MainActivity): View? {
        val pager = current(main).view?.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.wallet_card_pager) ?: return null
        return (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)?.itemView
            ?.let { (listOf(it) + descendants(it)).filterIsInstance<io.lanrerex.android.design.customViews.WalletCardView>().firstOrNull() }
    }

    /**
     * A6: the wallet card's title opens the wallet picker, listing the wallets whose portfolio the
     * app fetched (each once selected); the wallet tapped there becomes the selected one and the
     * home shows its card.
     */
    @Test
    fun a6_aWalletPickedInThePickerIsTheHomesWallet() {
        AppUnderTest.install()
        val state = AppUnderTest.server.state()
        state.fundEth(1, PICKED, java.math.BigInteger("1000000000000000000"))
        state.fundEth(1, SHOWN, java.math.BigInteger("2000000000000000000"))
        val portfolios = TestWallets.component.portfolioHolder.get()
        fun hasPortfolio(address: String) =
            kotlinx.coroutines.runBlocking { portfolios.fetchTokenBalances(listOf(address), null, crypto.signature.ChartPeriod.DAY) }.isNotEmpty()
        // Each wallet was selected while the app ran: the app fetched its profit then.
        val picked = TestWallets.watch(PICKED, "Picked wallet").walletAddress
        AppUnderTest.launch()
        waitFor("the first wallet's portfolio") { hasPortfolio(picked) }
        val shown = TestWallets.watch(SHOWN, "Shown wallet").walletAddress
        waitFor("the second wallet's portfolio") { hasPortfolio(shown) }
        AppUnderTest.launch()
        waitFor("both wallets counted") { TestWallets.component.walletsRepository().getActiveWalletsCount() == 2 }
        val main = AppUnderTest.launch() as MainActivity
        waitFor("the selected wallet's card") {
            nav(main).currentDestination?.id == R.id.walletsFragment && shownCard(main)?.findViewById<TextView>(R.id.cardWalletTitle)?.text == "Shown wallet"
        }
        shownCard(main)!!.findViewById<View>(R.id.cardWalletTitle).performClick()
        waitFor("the wallet picker") { nav(main).currentDestination?.id == R.id.quabeMexDialog && current(main).view != null }
        val picker = current(main).requireView()
        fun row() = descendants(picker).filterIsInstance<RecyclerView>().flatMap { list ->
            // Lays the list out first.
            texts(list)
            (0 until list.childCount).map(list::getChildAt)
        }.firstOrNull { it.isClickable && texts(it).contains("Picked wallet") }
        waitFor("the other wallet listed") { row() != null }
        row()!!.performClick()
        waitFor("the picked wallet selected and the picker closed") {
            TestWallets.component.appSettingsHolder.get().currentWalletAddress == picked && nav(main).currentDestination?.id == R.id.walletsFragment
        }
        waitFor("the picked wallet's card on the home") { shownCard(main)?.findViewById<TextView>(R.id.cardWalletTitle)?.text == "Picked wallet" }
    }

    private fun descendants(view: View): List<View> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { listOf(view.getChildAt(it)) + descendants(view.getChildAt(it)) } else emptyList()

    private fun textViews(view: View): List<TextView> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) } else listOfNotNull(view as? TextView)

    private fun app.di3.AppComponent.walletsRepository() = walletsHolder.get()

    private companion object {
        /** Watched wallets of the picker's test, funded on the local server (addresses of this file only). */
        const val PICKED = "0x00000000000000000000000000000000000a6001"
        const val SHOWN = "0x00000000000000000000000000000000000a6002"
        /** The address A4 adds as watch-only. */
        const val WATCHED = "0x0000000000000000000000000000000000044001"
        /** The watched wallet whose card's chip is tapped. */
        const val CHIPPED = "0x0000000000000000000000000000000000044002"
        /** The restricted wallet whose card's chip is tapped. */
        const val RESTRICTED = "0x0000000000000000000000000000000000044003"
    }
}
