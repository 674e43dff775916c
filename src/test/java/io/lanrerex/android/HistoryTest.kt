package io.lanrerex.android

import android.os.Looper
import android.view.View
import androidx.navigation.NavController
import io.lanrerex.android.presentation.ui.MainActivity
import io.lanrerex.android.presentation.ui.send.main.SendFragment
import java.math.BigInteger
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import history.details.jobs.ToFills
import history.details.jobs.ToTransactionStalled
import io.lanrerex.android.feature.history.impl.details.fills.HistoryLimitOrderFillsArguments
import org.web3j.crypto.Hash
import io.lanrerex.android.feature.history.impl.details.stalled.TransactionStalledArguments
import app.diff.FeeItem
import app.history.txchange.BaseSendConfirmationFragment
import io.lanrerex.android.design.customViews.TextInputView
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Dispatchers
import io.lanrerex.android.data.blockchain.gas.GasFee
import io.lanrerex.android.data.blockchain.gas.feeValue
import app.gas3.GetPridaVoUseCaseImpl
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.web3j.crypto.Credentials
import org.web3j.crypto.RawTransaction
import org.web3j.crypto.TransactionEncoder
import org.web3j.utils.Numeric

/** The history tab, from the launcher on, with transactions made on the local chain. */
@RunWith(AppRunner::class)
class HistoryTest {

    private val component get() = TestWallets.component

    private var main: MainActivity? = null

    private fun texts() = main?.let(AppUnderTest::texts).orEmpty()

    /** Runs the main looper (its clock moving with the wait) until the condition holds. */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what; screen: ${texts()}")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    private fun NavController.waitFor(id: Int) = waitUntil("destination ${AppUnderTest.app.resources.getResourceName(id)} from ${currentDestination?.displayName}") {
        currentDestination?.id == id
    }

    /** The nav host's fragments: the screens and their sheets. */
    private fun screens(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager

    /** The view [id] of the screen shown, not of the list cells beneath it (some carry the same ids). */
    private fun onScreen(main: MainActivity, id: Int): View? = screens(main).primaryNavigationFragment?.view?.findViewById(id)

    /** Taps what [find] gives once it shows, past the app's 350 ms click throttle (on the main looper's clock), as a user does. */
    private fun tap(what: String, find: () -> View?) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        waitUntil(what) { find()?.isShown == true }
        find()!!.performClick()
    }

    /** A user with a watched wallet, on the wallets home. */
    private fun startWithWallet(address: String): MainActivity {
        AppUnderTest.install()
        AppUnderTest.launch()
        TestWallets.watch(address)
        waitUntil("the active wallets count") { component.walletsHolder.get().getActiveWalletsCount() == 1 }
        return (AppUnderTest.launch() as MainActivity).also { main = it }
    }

    /** A user with the wallet of [key] imported, on the wallets home. */
    private fun startWithKey(key: String = TestWallets.KEY): MainActivity {
        AppUnderTest.install()
        AppUnderTest.launch()
        TestWallets.importKey(Numeric.cleanHexPrefix(key))
        waitUntil("the active wallets count") { component.walletsHolder.get().getActiveWalletsCount() == 1 }
        return (AppUnderTest.launch() as MainActivity).also { main = it }
    }

    /** A JSON-RPC call to the local chain node, as a wallet outside the app makes it. */
    private fun rpc(method: String, params: String, chain: Long = 1L): String {
        val body = """{"jsonrpc":"2.0","id":1,"method":"$method","params":$params}"""
        val connection = URL("${AppUnderTest.server.baseUrl()}/web3.wallet.example/$chain").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toByteArray()) }
        val answer = connection.inputStream.bufferedReader().readText()
        return Regex("\"result\"\\s*:\\s*\"([^\"]*)\"").find(answer)?.groupValues?.get(1) ?: throw AssertionError(answer)
    }

    /** The account of [key] pays [to] on Ethereum: a signed transfer sent to the chain node. */
    private fun pay(to: String, wei: BigInteger, key: String = SENDER_KEY, tipAndCap: Pair<BigInteger, BigInteger>? = null, chain: Long = 1L): String {
        val sender = Credentials.create(key)
        AppUnderTest.server.state().fundEth(chain, sender.address, BigInteger.TEN.pow(18))
        val nonce = Numeric.toBigInt(rpc("eth_getTransactionCount", """["${sender.address}","pending"]""", chain))
        val tx = tipAndCap?.let { (tip, cap) -> RawTransaction.createEtherTransaction(chain, nonce, BigInteger.valueOf(21_000), to, wei, tip, cap) }
            ?: RawTransaction.createEtherTransaction(nonce, BigInteger.TEN.pow(11), BigInteger.valueOf(21_000), to, wei)
        return rpc("eth_sendRawTransaction", """["${Numeric.toHexString(TransactionEncoder.signMessage(tx, chain, sender))}"]""", chain)
    }

    /** A signed call of [key]'s account to [to] with [data] (and [value] wei) on Ethereum, mined at once. */
    private fun call(key: String, to: String, data: String, value: BigInteger = BigInteger.ZERO): String {
        val sender = Credentials.create(key)
        AppUnderTest.server.state().fundEth(1, sender.address, BigInteger.TEN.pow(18))
        val nonce = Numeric.toBigInt(rpc("eth_getTransactionCount", """["${sender.address}","pending"]"""))
        val tx = RawTransaction.createTransaction(nonce, BigInteger.TEN.pow(11), BigInteger.valueOf(200_000), to, value, data)
        return rpc("eth_sendRawTransaction", """["${Numeric.toHexString(TransactionEncoder.signMessage(tx, 1L, sender))}"]""")
    }

    /**
     * The maker's limit order on Ethereum: 100 USDC (approved to the router) for 0.05 ETH, 40 USDC of it
     * filled by a resolver's call; the order's hash.
     */
    private fun filledOrder(maker: String): String {
        val state = AppUnderTest.server.state()
        val usdc = USDC
        val word = { n: BigInteger -> Numeric.toHexStringNoPrefixZeroPadded(n, 64) }
        state.fundToken(1, usdc, maker, BigInteger.valueOf(100_000_000))
        call(MAKER_KEY, usdc, "0x095ea7b3" + word(Numeric.toBigInt(ROUTER)) + word(BigInteger.valueOf(100_000_000)))
        val order = state.placeOrder(1, maker, usdc, stubs.server.State.NATIVE, BigInteger.valueOf(100_000_000), BigInteger.valueOf(5).multiply(BigInteger.TEN.pow(16)))
        val fill = Hash.sha3String("fillOrder(bytes32,uint256)").substring(0, 10) + Numeric.cleanHexPrefix(order) + word(BigInteger.valueOf(40_000_000))
        call(RESOLVER_KEY, ROUTER, fill, BigInteger.TWO.multiply(BigInteger.TEN.pow(16)))
        return order
    }

    /** Scrolls the list row by row until a row shows [title] (newest first: older rows lie below). */
    private fun scrollTo(main: MainActivity, title: String) = waitUntil("the row $title") {
        val rows = main.findViewById<io.lanrerex.android.design.recycler.pull.PullToRefreshRecyclerViewLayout>(R.id.recyclerViewLayout)?.getRecyclerView()
        rows != null && (0 until (rows.adapter?.itemCount ?: 0)).any { position ->
            rows.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            title in texts()
        }
    }

    @Test
    fun i2ALimitOrdersFillsAreListedFromItsDetailsAndOpenTheirOwn() {
        val maker = Credentials.create(MAKER_KEY).address
        filledOrder(maker)
        val main = startWithWallet(maker)
        openHistory(main)
        // The order lies below its fill (newest first).
        scrollTo(main, "Limit order")
        tapRow(main, "Limit order")
        main.navController.waitFor(R.id.historyDetailsFragment)
        // The order's details: what it pays, what is filled, and its fills row.
        waitUntil("the order's details") { texts().let { "100 USDC" in it && "40 USDC" in it && "1 fill" in it } }
        tapRow(main, "Fills")
        main.navController.waitFor(R.id.historyLimitOrderFillsFragment)
        waitUntil("the fill") { texts().let { "Fill 1" in it && "-40 USDC" in it } }
        // The fill opens its own event: the resolver's transaction, as the maker sees it.
        tapRow(main, "Fill 1")
        main.navController.waitFor(R.id.historyDetailsFragment)
        waitUntil("the fill's details") { texts().let { "Limit order fill" in it && "Transaction hash" in it && "-40 USDC" in it } }
    }

    @Test
    fun i2AnEventWithoutFillsShowsTheFillsError() {
        val main = startWithWallet(WALLET)
        val hash = pay(WALLET, BigInteger.TEN.pow(16))
        openHistory(main)
        // The fills of a plain payment, asked for as the fills row asks: the server's details hold none.
        main.navController.navigate(ToFills(HistoryLimitOrderFillsArguments(1, "1:$hash")))
        main.navController.waitFor(R.id.historyLimitOrderFillsFragment)
        waitUntil("the error view") { onScreen(main, R.id.errorPlaceholderView)?.isShown == true }
        assertFalse(onScreen(main, R.id.recyclerView)!!.isShown)
    }

    @Test
    fun i2AnOpenOrderIsCancelledFromItsDetails() {
        val main = startWithKey(CANCEL_KEY)
        val maker = Credentials.create(CANCEL_KEY).address
        val state = AppUnderTest.server.state()
        state.fundEth(1, maker, BigInteger.TEN.pow(18))
        val order = state.placeOrder(1, maker, USDC, stubs.server.State.NATIVE, BigInteger.valueOf(100_000_000), BigInteger.valueOf(5).multiply(BigInteger.TEN.pow(16)))
        openHistory(main)
        // An open order of a wallet with its key: cancel is offered, once its details are the order's.
        tapCancelOf(main, "Limit order") { it.isLimitOrder && it.orderHash == order }
        confirm(main, R.id.historyCancelOrderFragment)
        // The wallet's signed cancel reached the router: the order is cancelled on chain.
        waitUntil("the order cancelled") { state.orderStatus(1, order) == "cancelled" }
    }

    /** Opens the details of the row [title] and, once they are loaded and [loaded], taps the details screen's own cancel. */
    private fun tapCancelOf(main: MainActivity, title: String, loaded: (history.HistoryDetails) -> Boolean) {
        scrollTo(main, title)
        tapRow(main, title)
        main.navController.waitFor(R.id.historyDetailsFragment)
        val details = { screens(main).primaryNavigationFragment as? io.lanrerex.android.feature.history.impl.details.HistoryDetailsFragment }
        waitUntil("the details of $title") { details()?.viewModel?.currentDetails?.let(loaded) == true }
        tap("the cancel button") { onScreen(main, R.id.cancelButton) }
    }

    @Test
    fun i2AFusionOrderIsCancelledFromItsDetailsThroughItsDialog() {
        val main = startWithKey(FUSION_KEY)
        val maker = Credentials.create(FUSION_KEY).address
        val state = AppUnderTest.server.state()
        state.fundEth(1, maker, BigInteger.TEN.pow(18))
        val order = state.placeFusionOrder(1, maker, USDC, stubs.server.State.NATIVE, BigInteger.valueOf(100_000_000), BigInteger.valueOf(5).multiply(BigInteger.TEN.pow(16)))
        openHistory(main)
        tapCancelOf(main, "Fusion swap") { it.isFusion && it.orderHash == order }
        // The Fusion cancel dialog asks first: its close keeps the order, its cancel opens the order's cancel screen.
        val dialog = { button: Int ->
            main.navController.waitFor(R.id.fusionSwapCancelDialog)
            tap("the dialog's ${main.resources.getResourceEntryName(button)}") {
                screens(main).fragments.lastOrNull { it is io.lanrerex.android.feature.history.impl.confirmation.cancel.fusion.FusionSwapCancelDialog }?.view?.findViewById(button)
            }
        }
        dialog(R.id.closeButton)
        main.navController.waitFor(R.id.historyDetailsFragment)
        assertTrue(state.orderStatus(1, order) == "pending")
        tap("the cancel button") { onScreen(main, R.id.cancelButton) }
        dialog(R.id.cancelButton)
        confirm(main, R.id.historyCancelOrderFragment)
        waitUntil("the order cancelled") { state.orderStatus(1, order) == "cancelled" }
        // Back on the list, the cancel's submitted screen opens; the order's details show it cancelled.
        main.navController.waitFor(R.id.historyDetailsFragment)
        main.onBackPressedDispatcher.onBackPressed()
        main.navController.waitFor(R.id.newDalraNoFragment)
        main.onBackPressedDispatcher.onBackPressed()
        main.navController.waitFor(R.id.historyListFragment)
        // The submitted cancel reloads the list: its call is listed above the order, which is no longer pending.
        waitUntil("the list reloaded") { listed(main).let { "Contract call" in it && it.none { t -> t.startsWith("History badge pending") } } }
        scrollTo(main, "Fusion swap")
        // The cancelled order's row shows its status icon (a circle with a mark), not its token's initials.
        val icon = row(main, "Fusion swap")!!.findViewById<android.widget.ImageView>(R.id.frontContentImageView)
        assertTrue("shown ${icon.isShown}, drawable ${icon.drawable}", icon.isShown && icon.drawable is android.graphics.drawable.LayerDrawable)
        tapRow(main, "Fusion swap")
        main.navController.waitFor(R.id.historyDetailsFragment)
        waitUntil("the details cancelled") { "Cancelled" in texts() }
    }

    /** A held chain mines again, so no test leaves transactions waiting for the next. */
    @After
    fun resumeMining() = AppUnderTest.server.state().holdMining(1, false)

    private fun openHistory(main: MainActivity) {
        tap("the history tab") { main.findViewById(R.id.bottom_nav_item_history) }
        main.navController.waitFor(R.id.historyListFragment)
    }

    @Test
    fun i1HistoryTabListsTheWalletsTransactions() {
        val main = startWithWallet(WALLET)
        pay(WALLET, BigInteger.TEN.pow(17) * BigInteger.valueOf(5))
        openHistory(main)
        waitUntil("the received payment listed") {
            texts().let { shown -> "Receive" in shown && shown.any { it.startsWith("+0.5") && it.endsWith("ETH") } }
        }
    }

    /** The list row that shows [title]. */
    private fun row(main: MainActivity, title: String): View? {
        fun find(v: View): View? = when {
            v is android.widget.TextView && v.text.toString() == title && v.isShown -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var row: View? = find(main.window.decorView)
        while (row != null && (row.parent as? View) !is androidx.recyclerview.widget.RecyclerView) row = row.parent as? View
        return row
    }

    /** Taps the list row that shows [title], as a user does. */
    private fun tapRow(main: MainActivity, title: String) = tap("the row $title") { row(main, title) }

    @Test
    fun i1TappingARowOpensItsDetails() {
        val main = startWithWallet(WALLET)
        val hash = pay(WALLET, BigInteger.TEN.pow(17) * BigInteger.valueOf(5))
        openHistory(main)
        waitUntil("the received payment listed") { "Receive" in texts() }
        tapRow(main, "Receive")
        main.navController.waitFor(R.id.historyDetailsFragment)
        // The server's details of the event: its status and rows, the hash among them.
        waitUntil("the details of the payment") {
            texts().let { shown -> "Success" in shown && "Transaction hash" in shown && hash in shown && "+0.5 ETH" in shown }
        }
        // A watched wallet's finished payment: no cancel or speed up, the explorer link offered.
        assertFalse(onScreen(main, R.id.cancelButton)!!.isShown)
        assertFalse(onScreen(main, R.id.speedUpButton)!!.isShown)
        assertTrue(onScreen(main, R.id.primaryButton)!!.isShown)
        tap("the back button") { onScreen(main, R.id.backButton) }
        main.navController.waitFor(R.id.historyListFragment)
    }

    @Test
    fun i1APaymentTheWalletSentIsRepeatedFromItsDetails() {
        val main = startWithKey()
        pay(WALLET, BigInteger.TEN.pow(17) * BigInteger.valueOf(2), TestWallets.KEY)
        openHistory(main)
        waitUntil("the sent payment listed") { "Send" in texts() }
        tapRow(main, "Send")
        main.navController.waitFor(R.id.historyDetailsFragment)
        // A finished payment of a wallet with its key: repeat is offered, cancel and speed up are not.
        waitUntil("the repeat button") { onScreen(main, R.id.secondaryButton)?.isShown == true }
        assertFalse(onScreen(main, R.id.cancelButton)!!.isShown)
        tap("the repeat button") { onScreen(main, R.id.secondaryButton) }
        main.navController.waitFor(R.id.sendFragment)
        val send = { main.supportFragmentManager.fragments.single().childFragmentManager.fragments.last() as? SendFragment }
        waitUntil("the repeated receiver") { send()?.viewModel?.addressFlow?.value?.address.equals(WALLET, ignoreCase = true) }
    }

    @Test
    fun i1DetailsTheServerCannotGiveKeepTheHeaderAndOfferAReload() {
        val main = startWithWallet(WALLET)
        openHistory(main)
        // An event the history server does not know, opened as a row's tap opens it.
        main.navController.navigate(
            app.navigation3.HistoryDetailsAction(
                io.lanrerex.android.feature.history.impl.details.HistoryDetailsArguments(1, "1:0x${"0".repeat(64)}", null, "Send", "success", 1_700_000_000_000L)
            )
        )
        main.navController.waitFor(R.id.historyDetailsFragment)
        waitUntil("the error view") { onScreen(main, R.id.errorPlaceholderView)?.isShown == true }
        // The header from the row stays; no action is offered without details.
        assertTrue("Send" in texts())
        assertFalse(onScreen(main, R.id.primaryButton)!!.isShown)
        assertFalse(onScreen(main, R.id.cancelButton)!!.isShown)
    }

    /** The list's filter chip whose text is [title] (its text view's row). */
    private fun chip(main: MainActivity, title: String): View? {
        val chips = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.filtersRecyclerView) ?: return null
        return (0 until chips.childCount).map { chips.getChildAt(it) }
            .firstOrNull { it.findViewById<android.widget.TextView>(R.id.textView)?.text?.toString() == title }
    }

    /** A pull on the list, as the gesture calls the list's refresh listener. */
    private fun pullToRefresh(main: MainActivity) {
        val list = main.supportFragmentManager.fragments.single().childFragmentManager.fragments.last()
        val listener = list.javaClass.getDeclaredField("refreshListener").apply { isAccessible = true }.get(list)
        (listener as io.lanrerex.android.design.recycler.pull.PullToRefreshRecyclerViewLayout.RefreshListener).onRefresh()
    }

    @Test
    fun i1TheListIsFilteredByAPeriod() {
        val main = startWithWallet(WALLET)
        pay(WALLET, BigInteger.TEN.pow(17) * BigInteger.valueOf(5))
        openHistory(main)
        waitUntil("the payment and the period chip") { "Receive" in texts() && chip(main, PERIOD) != null }
        tap("the period chip") { chip(main, PERIOD) }
        main.navController.waitFor(R.id.historyPeriodBottomSheet)
        val nav = main.supportFragmentManager.fragments.single().childFragmentManager
        val sheet = { nav.fragments.singleOrNull { it.javaClass.simpleName == "HistoryPeriodBottomSheet" && it.view != null } }
        fun find(v: View): View? = when {
            v is android.widget.TextView && v.text.toString() == "Last 7 days" -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        tap("the last 7 days") { sheet()?.view?.let(::find) }
        main.navController.waitFor(R.id.historyListFragment)
        // The chip names the chosen range; a payment made after its end is left out of the list.
        waitUntil("the period chosen") { chip(main, PERIOD) == null && "Receive" in texts() }
        val later = pay(WALLET, BigInteger.TEN.pow(17) * BigInteger.valueOf(2))
        pullToRefresh(main)
        // The reload fetched (and stored) the later payment; the list still shows only the first.
        waitUntil("the later payment fetched") { runBlocking { component.historyHolder.get().getHistoryItem(1, later) } != null }
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }
        assertTrue("Receive" in texts() && texts().none { it.startsWith("+0.2") })
        // The chip's close icon clears the period: both payments are listed.
        tap("the period chip's close icon") {
            val chips = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.filtersRecyclerView)
            (0 until chips.childCount).map { chips.getChildAt(it) }
                .firstOrNull { it.findViewById<android.widget.TextView>(R.id.textView)?.text.toString().any(Char::isDigit) }
                ?.findViewById(R.id.iconImageView)
        }
        waitUntil("the later payment listed") { chip(main, PERIOD) != null && texts().any { it.startsWith("+0.2") } }
        // Scrolled down, the first payment follows it.
        val rows = main.findViewById<io.lanrerex.android.design.recycler.pull.PullToRefreshRecyclerViewLayout>(R.id.recyclerViewLayout).getRecyclerView()
        waitUntil("the first payment below it") {
            rows.scrollToPosition(rows.adapter!!.itemCount - 1)
            texts().any { it.startsWith("+0.5") }
        }
    }

    @Test
    fun i1TheListIsFilteredByACustomRange() {
        val main = startWithWallet(WALLET)
        pay(WALLET, BigInteger.TEN.pow(17) * BigInteger.valueOf(5))
        openHistory(main)
        waitUntil("the payment and the period chip") { "Receive" in texts() && chip(main, PERIOD) != null }
        tap("the period chip") { chip(main, PERIOD) }
        main.navController.waitFor(R.id.historyPeriodBottomSheet)
        val nav = main.supportFragmentManager.fragments.single().childFragmentManager
        val sheet = { nav.fragments.singleOrNull { it.javaClass.simpleName == "HistoryPeriodBottomSheet" && it.view != null } }
        fun views(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        fun text(root: View, text: String) = views(root).firstOrNull { it is android.widget.TextView && it.text.toString() == text }
        tap("the custom period") { sheet()?.view?.let { text(it, "Custom period") } }
        // The calendar of the range picker: from this month's first day to today.
        val picker = { sheet()?.childFragmentManager?.findFragmentByTag("datePicker") as? com.google.android.material.datepicker.MaterialDatePicker<*> }
        val calendar = { picker()?.dialog?.window?.decorView }
        val today = { calendar()?.let(::views)?.firstOrNull { it.contentDescription?.startsWith("Today") == true } }
        waitUntil("the date range picker") { today() != null }
        val first = { (today()?.parent as? android.view.ViewGroup)?.let(::views)?.firstOrNull { (it as? android.widget.TextView)?.text?.toString() == "1" } }
        for (day in listOf(first, today)) {
            waitUntil("the day") { day() != null }
            val grid = today()!!.parent as android.widget.AdapterView<*>
            grid.performItemClick(day(), grid.getPositionForView(day()), 0)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        }
        tap("the range's confirm") { calendar()?.findViewById(com.google.android.material.R.id.confirm_button) }
        main.navController.waitFor(R.id.historyListFragment)
        // The range ends where today begins: today's payment is left out.
        waitUntil("the range chosen") { chip(main, PERIOD) == null && "Receive" !in texts() }
    }

    /** The texts of the list's rows (each scrolled into view in turn) and of the screen around them. */
    private fun listed(main: MainActivity): Set<String> {
        val rows = main.findViewById<io.lanrerex.android.design.recycler.pull.PullToRefreshRecyclerViewLayout>(R.id.recyclerViewLayout)?.getRecyclerView()
            ?: return emptySet()
        return (0 until (rows.adapter?.itemCount ?: 0)).flatMapTo(HashSet()) { position ->
            rows.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            texts()
        }
    }

    /** Taps the filter chip of [title], scrolled into view. */
    private fun tapChip(main: MainActivity, title: String) {
        val chips = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.filtersRecyclerView)
        waitUntil("the chip $title") {
            chips.scrollToPosition(chips.adapter!!.itemCount - 1)
            chip(main, title) != null
        }
        tap("the chip $title") { chip(main, title) }
    }

    /** Picks the type [name] on the types sheet, once it shows. */
    private fun pickType(main: MainActivity, name: String) {
        main.navController.waitFor(R.id.historyTransactionTypeBottomSheet)
        val nav = main.supportFragmentManager.fragments.single().childFragmentManager
        val sheet = { nav.fragments.singleOrNull { it.javaClass.simpleName == "HistoryTransactionTypeBottomSheet" && it.view != null } }
        fun views(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        val row = { sheet()?.view?.let(::views)?.firstOrNull { it is android.widget.TextView && it.text.toString() == name } }
        tap("the type $name") { row() }
    }

    @Test
    fun i1TheListIsFilteredByType() {
        val wallet = Credentials.create(TYPE_KEY).address
        val main = startWithWallet(wallet)
        pay(wallet, BigInteger.TEN.pow(17) * BigInteger.valueOf(5))
        pay(QUIET, BigInteger.TEN.pow(17) * BigInteger.valueOf(2), TYPE_KEY)
        openHistory(main)
        waitUntil("both payments listed") { listed(main).let { "Receive" in it && it.any { text -> text.startsWith("-0.2") } } }
        // The type chip opens the types; "Send" keeps the payment the wallet made.
        tapChip(main, TYPE)
        pickType(main, "Send")
        main.navController.waitFor(R.id.historyListFragment)
        waitUntil("only the payment sent") { chip(main, "Send") != null && listed(main).let { t -> t.any { it.startsWith("-0.2") } && "Receive" !in t } }
        // The chip's close icon lists every type again.
        tap("the Send chip's close icon") { chip(main, "Send")?.findViewById(R.id.iconImageView) }
        waitUntil("both payments listed again") { listed(main).let { t -> "Receive" in t && t.any { it.startsWith("-0.2") } } }
    }

    @Test
    fun i1TheScamChipOpensTheScamFiltersAndItsSwitchesGoBackToTheList() {
        val main = startWithWallet(SCAM_WALLET)
        pay(SCAM_WALLET, BigInteger.TEN.pow(17) * BigInteger.valueOf(5))
        // A payment from a blacklisted address: the history server rates it scam, and the list hides it at first.
        AppUnderTest.server.state().blacklist(Credentials.create(SCAMMER_KEY).address)
        pay(SCAM_WALLET, BigInteger.TEN.pow(17) * BigInteger.valueOf(3), SCAMMER_KEY)
        openHistory(main)
        waitUntil("the payment listed, not the scam's") { listed(main).let { t -> t.any { it.startsWith("+0.5") } && t.none { it.startsWith("+0.3") } } }
        tapChip(main, "History filter scam")
        main.navController.waitFor(R.id.lantaVanFiltersBottomSheet)
        fun views(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        val sheet = { screens(main).fragments.lastOrNull { it.javaClass.simpleName == "LantaVanFiltersBottomSheet" }?.view }
        tap("the hide-scam switch's row") {
            var row: View? = sheet()?.let(::views)?.firstOrNull { it is android.widget.TextView && it.text.toString() == "History scam filters hide scam" }
            while (row != null && (row.parent as? View) !is androidx.recyclerview.widget.RecyclerView) row = row.parent as? View
            row
        }
        // Switched off, the list shows the scam's payment too, and the chip says what it shows.
        waitUntil("the scam's payment listed") {
            chip(main, "History filter show: history filter scam") != null && listed(main).let { t -> t.any { it.startsWith("+0.5") } && t.any { it.startsWith("+0.3") } }
        }
    }

    /** The views of the filters screen, once it shows. */
    private fun filtersScreen(main: MainActivity): List<View> {
        fun views(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        val nav = main.supportFragmentManager.fragments.single().childFragmentManager
        return nav.fragments.singleOrNull { it.javaClass.simpleName == "HistoryFiltersFragment" && it.view != null }?.view?.let(::views).orEmpty()
    }

    /** The filter group's button opens the filters screen. */
    private fun openFilters(main: MainActivity) {
        tap("the filters button") { main.findViewById(R.id.settingsButton) }
        main.navController.waitFor(R.id.historyFiltersFragment)
    }

    @Test
    fun i1TheFiltersScreenFiltersTheListByTypeAndItsResetListsAllAgain() {
        val wallet = Credentials.create(FILTERS_KEY).address
        val main = startWithWallet(wallet)
        pay(wallet, BigInteger.TEN.pow(17) * BigInteger.valueOf(5))
        pay(QUIET, BigInteger.TEN.pow(17) * BigInteger.valueOf(2), FILTERS_KEY)
        openHistory(main)
        waitUntil("both payments listed") { listed(main).let { "Receive" in it && it.any { text -> text.startsWith("-0.2") } } }
        openFilters(main)
        // The type row opens the types; "Send" comes back to the filters screen, and Apply to the list.
        val typeRow = { filtersScreen(main).firstOrNull { it is android.widget.TextView && it.text.toString() == TYPE } }
        tap("the type row") {
            var row: View? = typeRow()
            while (row != null && (row.parent as? View) !is androidx.recyclerview.widget.RecyclerView) row = row.parent as? View
            row
        }
        pickType(main, "Send")
        main.navController.waitFor(R.id.historyFiltersFragment)
        val apply = { filtersScreen(main).firstOrNull { it.id == R.id.applyButton && it.isShown } }
        waitUntil("the type picked and Apply shown") { apply() != null && filtersScreen(main).any { it is android.widget.TextView && it.text.toString() == "Send" } }
        tap("Apply") { apply() }
        main.navController.waitFor(R.id.historyListFragment)
        waitUntil("only the payment sent") { chip(main, "Send") != null && listed(main).let { t -> t.any { it.startsWith("-0.2") } && "Receive" !in t } }
        // The list's own type chip still answers once the filters screen has closed.
        tapChip(main, "Send")
        pickType(main, "Receive")
        main.navController.waitFor(R.id.historyListFragment)
        waitUntil("only the payment received") { chip(main, "Receive") != null && listed(main).let { t -> "Receive" in t && t.none { it.startsWith("-0.2") } } }
        // Back on the filters screen (it starts from the list's filters), Reset lists every type again.
        openFilters(main)
        val reset = { filtersScreen(main).firstOrNull { it.id == R.id.resetButton && it.isShown } }
        waitUntil("the list's type on the screen, and Reset") { reset() != null && filtersScreen(main).any { it is android.widget.TextView && it.text.toString() == "Receive" } }
        tap("Reset") { reset() }
        main.navController.waitFor(R.id.historyListFragment)
        waitUntil("both payments listed again") { listed(main).let { t -> "Receive" in t && t.any { it.startsWith("-0.2") } } }
    }

    @Test
    fun i1TheFiltersNftRowOpensTheNftSheetWhoseCloseReturnsToTheFilters() {
        // A wallet of its own, without transactions: a payment here would change the chain the other tests read.
        val main = startWithWallet(NFT_ROW_WALLET)
        openHistory(main)
        openFilters(main)
        val list = { filtersScreen(main).firstOrNull { it is androidx.recyclerview.widget.RecyclerView } as androidx.recyclerview.widget.RecyclerView? }
        waitUntil("the filters listed") { (list()?.adapter?.itemCount ?: 0) > 0 }
        list()!!.scrollToPosition(list()!!.adapter!!.itemCount - 1)
        val filterRow = { title: String ->
            var row: View? = filtersScreen(main).firstOrNull { it is android.widget.TextView && it.text.toString() == title }
            while (row != null && (row.parent as? View) !is androidx.recyclerview.widget.RecyclerView) row = row.parent as? View
            row
        }
        // The three switch rows show their icons in their theme colour.
        val icons = { listOf("History scam filters hide scam", "History scam filters hide non listed", "History filters hide all NFT").mapNotNull { title ->
            filterRow(title)?.findViewById<android.widget.ImageView>(R.id.itemSettingSwitchImage)?.drawable as? android.graphics.drawable.DrawableWrapper
        } }
        waitUntil("the switch rows") { icons().size == 3 }
        for (icon in icons()) {
            val tint = ReflectionHelpers.getField<android.content.res.ColorStateList>(icon.drawable!!.constantState, "mTint").defaultColor
            assertEquals("%08X".format(tint), 0xFF, android.graphics.Color.alpha(tint))
        }
        tap("the hide-all-NFT row") { filterRow("History filters hide all NFT") }
        main.navController.waitFor(R.id.historyNftBottomSheet)
        tap("the sheet's close button") { screens(main).fragments.lastOrNull { it.javaClass.simpleName == "HistoryNftBottomSheet" }?.view?.findViewById(R.id.closeButton) }
        main.navController.waitFor(R.id.historyFiltersFragment)
    }

    @Test
    fun i1TheListFollowsTheNetworkPickedInTheToolbar() {
        val wallet = Credentials.create(NETWORK_KEY).address
        val main = startWithWallet(wallet)
        pay(wallet, BigInteger.TEN.pow(17) * BigInteger.valueOf(5))
        pay(wallet, BigInteger.TEN.pow(17) * BigInteger.valueOf(3), chain = 56L)
        openHistory(main)
        // Ethereum, the app's network: its payment only.
        waitUntil("the Ethereum payment") { texts().any { it.startsWith("+0.5") && it.endsWith("ETH") } }
        assertTrue(texts().none { it.endsWith("BNB") })
        // The toolbar's network opens the network picker; BNB Smart Chain's payment replaces it.
        val nav = main.supportFragmentManager.fragments.single().childFragmentManager
        tap("the toolbar's network") { onScreen(main, R.id.network_layout) }
        val bnb = app.network.NetworkConfig.chains.first { it.chainId == 56 }
        val picker = { nav.fragments.filterIsInstance<io.lanrerex.android.presentation.ui.evbeLix.EvbeLixDialog>().singleOrNull()?.view as? androidx.recyclerview.widget.RecyclerView }
        val row = { picker()?.let { list -> (0 until list.childCount).map(list::getChildAt).firstOrNull { it.findViewById<android.widget.TextView>(R.id.item_network_select_name)?.text == bnb.name } } }
        tap("the network picker's ${bnb.name}") { row() }
        main.navController.waitFor(R.id.historyListFragment)
        waitUntil("the BNB payment only") { texts().any { it.startsWith("+0.3") && it.endsWith("BNB") } && texts().none { it.endsWith("ETH") && it.startsWith("+") } }
        assertTrue(component.appSettingsHolder.get().getNetworkConfig() == bnb)
    }

    @Test
    fun i1APaymentTheWalletMadeIsListedAsSent() {
        val sender = Credentials.create(SENDER_KEY).address
        val main = startWithWallet(sender)
        pay(WALLET, BigInteger.TEN.pow(17) * BigInteger.valueOf(2))
        openHistory(main)
        waitUntil("the sent payment listed") {
            texts().let { shown -> "Send" in shown && shown.any { it.startsWith("-0.2") && it.endsWith("ETH") } }
        }
        assertFalse("Receive" in texts())
    }

    @Test
    fun i1AWalletWithoutTransactionsShowsTheEmptyView() {
        val main = startWithWallet(QUIET)
        openHistory(main)
        waitUntil("the empty view") { main.findViewById<View>(R.id.buyCryptoButton)?.isShown == true }
        assertTrue(texts().none { it == "Send" || it == "Receive" })
    }

    @Test
    fun i3TheStalledTransactionSheetDeletesTheTransaction() {
        val main = startWithWallet(WALLET)
        val hash = pay(WALLET, BigInteger.TEN.pow(17))
        openHistory(main)
        val history = component.historyHolder.get()
        // The list's refresh from the server is done (it would store the payment again after the delete).
        waitUntil("the payment listed and stored") { "Receive" in texts() && runBlocking { history.getHistoryItem(1, hash) } != null }
        // The list's first load (on the main thread) stores its first page again (the newest items) after the page.
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }
        // Opened as the details screen's stalled-transaction link opens it.
        main.navController.navigate(ToTransactionStalled(TransactionStalledArguments(1, hash)))
        main.navController.waitFor(R.id.transactionStalledBottomSheet)
        val nav = main.supportFragmentManager.fragments.single().childFragmentManager
        val sheet = { nav.fragments.singleOrNull { it.javaClass.simpleName == "TransactionStalledBottomSheet" && it.view != null } }
        tap("the sheet's delete") { sheet()?.view?.findViewById(R.id.delete) }
        waitUntil("the transaction deleted") { runBlocking { history.getHistoryItem(1, hash) } == null }
        main.navController.waitFor(R.id.historyListFragment)
    }

    /**
     * A key wallet whose payment of 0.3 ETH waits on a held chain, with its details open: the
     * node's waiting hash.
     */
    private fun pendingPaymentDetails(payment: () -> String = { pay(WALLET, BigInteger.TEN.pow(17) * BigInteger.valueOf(3), TestWallets.KEY) }): Pair<MainActivity, String> {
        val main = startWithKey()
        AppUnderTest.server.state().holdMining(1, true)
        val hash = payment()
        openHistory(main)
        waitUntil("the pending payment listed") { "Send" in texts() }
        tapRow(main, "Send")
        main.navController.waitFor(R.id.historyDetailsFragment)
        waitUntil("the pending details") { "Pending" in texts() && onScreen(main, R.id.speedUpButton)?.isShown == true }
        return main to hash
    }

    /** Types the passcode on the unlock screen the app opened. */
    private fun typePasscode(main: MainActivity) {
        main.navController.waitFor(R.id.passCodeUnlockFragment)
        val unlock = { screens(main).primaryNavigationFragment?.takeIf { it.isResumed && it.javaClass.simpleName == "PassCodeUnlockFragment" } }
        waitUntil("the passcode screen") { unlock() != null }
        unlock()!!.requireView().findViewById<TextInputView>(R.id.passCodeSetupTextInput).setText(AppUnderTest.PASSCODE)
    }

    /** Confirms the change screen [destination] once its fee is known, with the passcode the app asks for. */
    private fun confirm(main: MainActivity, destination: Int) {
        main.navController.waitFor(destination)
        val screen = { screens(main).primaryNavigationFragment as? BaseSendConfirmationFragment<*> }
        waitUntil("the change's fee") { screen()?.viewModel?.items?.value.orEmpty().any { it is FeeItem && it.fee1Text.endsWith(" ETH") } }
        tap("the confirm button") { onScreen(main, R.id.sendConfirmationConfirmButton) }
        typePasscode(main)
    }

    /** Confirms the change screen [destination] (as [confirm]); the hash that took the nonce on the node. */
    private fun confirmChange(main: MainActivity, destination: Int, original: String): String {
        confirm(main, destination)
        val state = AppUnderTest.server.state()
        // One transaction holds the nonce: the change; the original is gone from the node.
        waitUntil("the original replaced") { state.waiting(1).let { it.size == 1 && it[0] != original } && !state.knows(1, original) }
        return state.waiting(1)[0]
    }

    @Test
    fun i3APendingPaymentIsSpedUpFromItsDetails() {
        val (main, original) = pendingPaymentDetails()
        val sent = AppUnderTest.server.state().transaction(1, original)
        tap("the speed-up button") { onScreen(main, R.id.speedUpButton) }
        val replacement = confirmChange(main, R.id.historySpeedUpFragment, original)
        val tx = AppUnderTest.server.state().transaction(1, replacement)
        // The same payment and nonce, at 1.3 times the fee.
        listOf("nonce", "to", "value", "input").forEach { assertTrue(it, tx[it] == sent[it]) }
        assertTrue(Numeric.toBigInt(tx["maxFeePerGas"].asText()) == BigInteger.valueOf(130_000_000_000))
        // Back on the list, the change's submitted screen opens.
        main.navController.waitFor(R.id.historyDetailsFragment)
        main.onBackPressedDispatcher.onBackPressed()
        main.navController.waitFor(R.id.newDalraNoFragment)
        val before = AppUnderTest.server.state().ethBalance(1, WALLET)
        AppUnderTest.server.state().holdMining(1, false)
        assertTrue(AppUnderTest.server.state().mined(1, replacement))
        assertTrue(AppUnderTest.server.state().ethBalance(1, WALLET) - before == BigInteger.TEN.pow(17) * BigInteger.valueOf(3))
    }

    @Test
    fun i3APendingPaymentIsCancelledFromItsDetails() {
        val (main, original) = pendingPaymentDetails()
        tap("the cancel button") { onScreen(main, R.id.cancelButton) }
        val replacement = confirmChange(main, R.id.historyCancelTxFragment, original)
        val tx = AppUnderTest.server.state().transaction(1, replacement)
        // Nothing to the receiver: the wallet pays itself zero.
        assertTrue(tx["to"].asText().equals(TestWallets.KEY_ADDRESS, ignoreCase = true) && tx["value"].asText() == "0x0")
        main.navController.waitFor(R.id.historyDetailsFragment)
        val before = AppUnderTest.server.state().ethBalance(1, WALLET)
        AppUnderTest.server.state().holdMining(1, false)
        assertTrue(AppUnderTest.server.state().mined(1, replacement))
        assertTrue(AppUnderTest.server.state().ethBalance(1, WALLET) == before)
    }

    /** The node's top fee tier, as the app's fee list reads it. */
    private fun topFeeTier(): GasFee.Eip1559 {
        val settings = component.appSettingsHolder.get()
        val network = settings.getNetworkConfig()
        TestWallets.refreshGasPrices(network)
        return runBlocking(Dispatchers.IO) {
            GetPridaVoUseCaseImpl(settings, component.pridaVoHolder.get()).getPridaVoFlow(network).first()
        }.maxBy { it.feeValue } as GasFee.Eip1559
    }

    @Test
    fun i3ASpeedUpPaysTheFeePickedOnTheFeeList() {
        lateinit var top: GasFee.Eip1559
        // Paid below the top tier (cap 80 %, tip half of it): the list offers the fee raised by 30 % and the top tier.
        val (main, original) = pendingPaymentDetails {
            top = topFeeTier()
            pay(WALLET, BigInteger.TEN.pow(17), TestWallets.KEY, top.maxPriorityFee.toBigInteger() / BigInteger.TWO to top.maxFee.toBigInteger() * BigInteger.valueOf(4) / BigInteger.valueOf(5))
        }
        tap("the speed-up button") { onScreen(main, R.id.speedUpButton) }
        main.navController.waitFor(R.id.historySpeedUpFragment)
        val screens = screens(main)
        val vm = { (screens.primaryNavigationFragment as? BaseSendConfirmationFragment<*>)?.viewModel }
        waitUntil("the change's fee") { vm()?.items?.value.orEmpty().any { it is FeeItem && it.fee1Text.endsWith(" ETH") } }
        val fee = { vm()?.items?.value.orEmpty().filterIsInstance<FeeItem>().singleOrNull()?.fee1Text?.takeIf { it.endsWith(" ETH") } }
        val before = fee()
        // The fee row (its own cell) opens the fee list.
        val rows = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.sendConfirmationRecyclerView)
        val feeCell = {
            rows.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST))
            rows.layout(0, 0, 600, rows.measuredHeight)
            (0 until rows.childCount).map(rows::getChildAt).singleOrNull { it is io.lanrerex.android.design.TxFeeView }
        }
        tap("the fee cell") { feeCell() }
        main.navController.waitFor(R.id.speedUpOrCancelSysaVikBottomSheet)
        val sheet = { screens.fragments.lastOrNull { it.javaClass.simpleName == "SpeedUpOrCancelSysaVikBottomSheet" }?.view }
        fun views(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        val instant = { sheet()?.let(::views)?.firstOrNull { it is android.widget.TextView && it.text.toString() == "Instant" } }
        waitUntil("the fee list") {
            sheet()?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)?.let { list ->
                list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
                list.layout(0, 0, 600, list.measuredHeight)
                list.adapter?.itemCount == 2
            } == true && instant() != null
        }
        tap("the Instant row") {
            var row: View? = instant()
            while (row != null && row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as? View
            row
        }
        // Back on the change, its fee row shows the picked tier (below the raised fee it had).
        main.navController.waitFor(R.id.historySpeedUpFragment)
        waitUntil("the picked fee") { fee() != null && fee() != before }
        // Confirmed, the replacement on the node pays the picked tier.
        val replacement = confirmChange(main, R.id.historySpeedUpFragment, original)
        val tx = AppUnderTest.server.state().transaction(1, replacement)
        assertTrue(Numeric.toBigInt(tx["maxFeePerGas"].asText()) == top.maxFee.toBigInteger())
        assertTrue(Numeric.toBigInt(tx["maxPriorityFeePerGas"].asText()) == top.maxPriorityFee.toBigInteger())
    }

    @Test
    fun i3AMinedTransactionCannotBeReplaced() {
        val (main, original) = pendingPaymentDetails()
        // Mined while the details were open: the node refuses the speed-up, the screen says so.
        AppUnderTest.server.state().holdMining(1, false)
        tap("the speed-up button") { onScreen(main, R.id.speedUpButton) }
        main.navController.waitFor(R.id.historySpeedUpFragment)
        waitUntil("the change's fee") {
            (screens(main).primaryNavigationFragment as? BaseSendConfirmationFragment<*>)?.viewModel?.items?.value.orEmpty().any { it is FeeItem && it.fee1Text.isNotEmpty() }
        }
        tap("the confirm button") { onScreen(main, R.id.sendConfirmationConfirmButton) }
        typePasscode(main)
        waitUntil("the refusal") { texts().any { it.startsWith("Transaction change failed") } }
        assertTrue(main.navController.currentDestination?.id == R.id.historySpeedUpFragment)
        assertTrue(AppUnderTest.server.state().mined(1, original) && AppUnderTest.server.state().waiting(1).isEmpty())
    }

    @Test
    fun i3APendingTransactionsDetailsOfferTheStalledHelp() {
        val (main, _) = pendingPaymentDetails()
        waitUntil("the stalled notice") { "Transaction stalled" in texts() }
        tapRow(main, "Transaction stalled")
        main.navController.waitFor(R.id.transactionStalledBottomSheet)
    }

    companion object {
        const val WALLET = "0x52908400098527886E0F7030069857D2E4169EE7"
        const val PERIOD = "History filter period"
        const val TYPE = "History filter transaction type"
        const val TYPE_KEY = "0x8f2a55949038a9610f50fb23b5883af3b4ecb3c3bb792cbcefbd1542c692be63"
        const val FILTERS_KEY = "0x9a4f3c2b1d0e8f7a6b5c4d3e2f1a0b9c8d7e6f5a4b3c2d1e0f9a8b7c6d5e4f31"
        const val NETWORK_KEY = "0x3c5e8a1b9f0d2e4c6a7b8d9e0f1a2b3c4d5e6f708192a3b4c5d6e7f8091a2b3c"
        const val QUIET = "0x000000000000000000000000000000000000dEaD"
        const val NFT_ROW_WALLET = "0x00000000000000000000000000000000000a11ce"
        const val SCAM_WALLET = "0x0000000000000000000000000000000000005ca7"
        const val SCAMMER_KEY = "0xd24ef2cec283932b194369e815d3e4504e5694c2a82071487a0498ca37a2e47f"
        const val SENDER_KEY = "0x4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318"
        const val MAKER_KEY = "0x17b76b1201acf154a64485cb59e3e400fa7f324f4dbfd98e659490fdcdcc6c7d"
        const val FUSION_KEY = "0x2a871d0798f97d79848a013d4936a73bf4cc922c825d33c1cf7073dff6d409c6"
        const val CANCEL_KEY = "0x378e0b2e2d9878b1fab2b214cefd41bab6d751d78e800ea3ddba75eaf2d0b3b5"
        const val RESOLVER_KEY = "0x651a4c243b9025d409a998b45ccfa9be91208e068fd2b5c3b7830680cdd9c3a5"
        /** The USDC token of Ethereum on the local chain. */
        val USDC = "0x" + Hash.sha3String("USDC1").substring(26)
        /** Ethereum's swap router, where limit orders are filled and cancelled. */
        const val ROUTER = "0x111111125421ca6dc452d289314280a0f8842a65"
    }
}
