package io.lanrerex.android

import io.lanrerex.android.AppUnderTest.waitUntil
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.navigation3.RawDataFullDialogAction
import app.scan.result.TelviDorReport
import app.scan.result.TokenStatus
import app.telvidor.DomainScamCheckUseCase
import io.lanrerex.android.data.scam_protection.api.TelviDorApi
import io.lanrerex.android.data.scam_protection.api.request.ReportDAppRequest
import io.lanrerex.android.design.customViews.TextInputView
import io.lanrerex.android.feature.raw_data_full.api.RawDataFullDialogParams
import io.lanrerex.android.feature.scam_protection.api.ThreatsArguments
import io.lanrerex.android.feature.scam_protection.impl.report.TelviDorReportArguments
import io.lanrerex.android.presentation.ui.MainActivity
import io.lanrerex.android.presentation.ui.confirm.nonce.EditNonceArguments
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import app.gas3.GetPridaVoUseCaseImpl
import com.google.protobuf.ByteString
import io.lanrerex.android.data.blockchain.gas.GasFee
import io.lanrerex.android.data.blockchain.gas.feeValue
import io.lanrerex.android.feature.gas.impl.txchange.SpeedUpOrCancelSysaVikArguments
import wallet.core.jni.proto.Ethereum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import android.webkit.WebView
import io.lanrerex.android.presentation.ui.web3.browser.Web3BrowserFragment
import java.math.BigInteger
import kotlinx.coroutines.Dispatchers

/** The nonce editor (C1), the submitted screen (C3) and scam protection (C4), reached from the start. */
@RunWith(AppRunner::class)
class ConfirmTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Starts the app with a wallet, on the wallets home, and gives its navigation. */
    private fun start(words: String = "abandon ".repeat(11) + "about"): Pair<MainActivity, NavController> {
        AppUnderTest.install()
        // A wallet of its own: the node lives for the whole run and other tests' transfers move the default seed's nonce.
        TestWallets.importSeed(words)
        AppUnderTest.launch()
        // The first start counts the wallet; the next has the passcode set up, which Confirm asks for.
        waitUntil("the active wallets count") { TestWallets.component.walletsHolder.get().getActiveWalletsCount() == 1 }
        val main = AppUnderTest.launch() as MainActivity
        val nav = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().navController
        idle()
        return main to nav
    }

    /** Results the activity's fragment manager receives under [key]. */
    private fun results(main: MainActivity, key: String): MutableList<Bundle> {
        val out = mutableListOf<Bundle>()
        main.supportFragmentManager.setFragmentResultListener(key, main) { _, b -> out += b }
        return out
    }

    /** The view of the screen on top (a dialog has its own window, so it is looked up through the nav host). */
    private fun MainActivity.screen(): View =
        supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().childFragmentManager.fragments.last().requireView()

    private fun <T : View> MainActivity.view(id: Int): T = screen().findViewById(id)

    /** The texts the screen on top shows. */
    private fun texts(main: MainActivity): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(main.screen())
        return out
    }

    /** Measures and lays out a list in a dialog's window, which the test's looper does not lay out itself. */
    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 600, list.measuredHeight)
    }

    /**
     * Waits for [condition] while the main looper's clock moves with the wait, so delayed work (the
     * nonce editor's one-second debounce, started whenever the chain's nonce arrives) runs.
     */
    private fun waitAdvancing(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    @Test
    fun editNonceRefusesANonceBelowTheChainsAndHandsBackAValidOne() {
        val (main, nav) = start()
        val answers = results(main, "edit_nonce")
        nav.navigate(R.id.toEditNonce, bundleOf("args" to EditNonceArguments("0", null, "send")))
        idle()
        assertEquals(R.id.editNonceFragment, nav.currentDestination?.id)
        val input = main.view<TextInputView>(R.id.edit_input)
        val done = main.view<View>(R.id.action_done)
        // The chain's nonce comes from the local node: the screen's state (the min-nonce button, the
        // done button) is shown only once it is in. The done button alone is enabled from the start.
        val minNonce = main.getString(R.string.text_edit_nonce_min_nonce, "0")
        waitUntil("the chain's nonce") { input.endButtonText?.toString() == minNonce && done.isEnabled }

        input.setText("-1")
        // The button and the field's error are set by separate updates (the error after the debounce): wait for both.
        val refusal = main.getString(R.string.text_edit_nonce_low_nonce, "0")
        waitAdvancing("the low nonce refused") { !done.isEnabled && input.error?.toString() == refusal }
        assertTrue(answers.isEmpty())

        input.setText("7")
        waitAdvancing("the nonce accepted") { done.isEnabled && input.error == null }
        done.performClick()
        idle()
        assertEquals("7", answers.single().getString("arg_nonce"))
        assertFalse(nav.currentDestination?.id == R.id.editNonceFragment)
    }

    @Test
    fun editNonceResetPutsTheDefaultBack() {
        val (main, nav) = start()
        nav.navigate(R.id.toEditNonce, bundleOf("args" to EditNonceArguments("0", "4", "send")))
        idle()
        val input = main.view<TextInputView>(R.id.edit_input)
        waitUntil("the custom nonce") { input.text.toString() == "4" }
        input.clickEndButton()
        waitUntil("the default nonce") { input.text.toString() == "0" }
    }

    @Test
    fun rawDataScreenShowsTheWholeCallDataUnderTheDefaultTitle() {
        val (main, nav) = start()
        val data = "0xa9059cbb" + "0".repeat(24) + "70997970c51812dc3a010c7d01b50e0d17dc79c8" + "%064x".format(1000)
        nav.navigate(RawDataFullDialogAction(RawDataFullDialogParams(data)))
        idle()
        assertEquals(R.id.rawDataFullDialog, nav.currentDestination?.id)
        assertEquals(data, main.view<TextView>(R.id.full_raw_text).text.toString())
        assertTrue(texts(main).contains(main.getString(R.string.title_data_to_sign)))
        main.view<View>(R.id.got_it_button).performClick()
        idle()
        assertFalse(nav.currentDestination?.id == R.id.rawDataFullDialog)
    }

    @Test
    fun submittedScreenShowsTheHashAndOpensItOnTheExplorer() {
        val (main, nav) = start()
        val hash = "0x" + "ab12".repeat(16)
        nav.navigate(R.id.dalraNoFragment, bundleOf("chainId" to 1, "hash" to hash))
        idle()
        assertEquals(R.id.dalraNoFragment, nav.currentDestination?.id)
        val shown = main.view<TextView>(R.id.hash_text).text.toString()
        assertTrue(shown, shown.startsWith("0xab12") && shown.length < hash.length)
        main.view<View>(R.id.etherscan_button).performClick()
        idle()
        val opened = AppUnderTest.opened()!!
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString!!, opened.dataString!!.contains(hash))
    }

    @Test
    fun scamProtectionWarnsOfAnUnknownSiteFlagsAReportedOneAndShowsItsThreats() {
        val (main, nav) = start()
        val component = TestWallets.component
        val api = component.walletApi(TelviDorApi::class.java)
        val checker = DomainScamCheckUseCase(api, component.appSettingsHolder.get())
        val site = "https://drainer.site.example/claim"

        val first = runBlocking { checker.checkDomain(site) } as TelviDorReport
        assertEquals(TokenStatus.WARNING, first.status)
        runBlocking { api.reportDApp(component.appSettingsHolder.get().apiKey(), ReportDAppRequest(site, "Malicious")) }
        val second = runBlocking { checker.checkDomain("drainer.site.example") } as TelviDorReport
        assertEquals(TokenStatus.MALICIOUS, second.status)

        nav.navigate(R.id.toScamThreats, bundleOf("arg_reasons" to ThreatsArguments(true, second.reason)))
        idle()
        assertEquals(R.id.telviDorThreatsFragment, nav.currentDestination?.id)
        val threats = main.view<RecyclerView>(R.id.recycler_view)
        waitUntil("the threats") {
            layOut(threats)
            texts(main).containsAll(listOf(main.getString(R.string.text_common_confirm_malicious), "Reported site"))
        }

        val answers = results(main, "scam_report")
        nav.navigate(R.id.toScamReport, bundleOf("args" to TelviDorReportArguments("scam_report", true)))
        idle()
        val options = main.view<RecyclerView>(R.id.recycler_view)
        waitUntil("the report options") {
            layOut(options)
            texts(main).contains(main.getString(R.string.text_scam_report_transaction))
        }
        options.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertEquals(1, answers.single().getInt("ARG_REPORT"))
    }

    /** Opens a dApp of the catalog in the browser and gives the browser's page. */
    private fun openDapp(main: MainActivity, nav: NavController, url: String, title: String = "Lanre Pay"): WebView {
        nav.navigate(R.id.web3_nav_graph)
        idle()
        waitUntil("the dApps") { title in AppUnderTest.texts(main) }
        fun View.find(text: String): View? {
            if (this is TextView && this.text.toString() == text) return this
            if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(text)?.let { return it }
            return null
        }
        var tile = main.window.decorView.find(title)!!
        while (tile.parent !is RecyclerView) tile = tile.parent as View
        tile.performClick()
        idle()
        val web = Web3BrowserFragment.webView!!
        shadowOf(web).webViewClient.onPageStarted(web, url, null)
        idle()
        return web
    }

    /** Posts a request as the page's provider does; its answer is read with [answer]. */
    private fun post(web: WebView, id: Int, method: String, params: String) {
        val bridge = shadowOf(web).getJavascriptInterface("jsBridge")!!
        bridge.javaClass.getMethod("postMessage", String::class.java)
            .invoke(bridge, """{"id":$id,"jsonrpc":"2.0","method":"$method","params":$params}""")
    }

    /** The dApp's answer to request [id]; at a timeout it tells the last script run and [state]. */
    private fun answer(web: WebView, id: Int, state: () -> String = { "" }): String {
        val prefix = "window.LanreRexIOSWallet.executeCallback($id, "
        waitUntil({ "the answer to request $id, not ${shadowOf(web).lastEvaluatedJavascript?.take(120)}${state()}" }) { shadowOf(web).lastEvaluatedJavascript?.startsWith(prefix) == true }
        return shadowOf(web).lastEvaluatedJavascript!!.removePrefix(prefix).removeSuffix(")")
    }

    /** The passcode typed on the unlock screen that Confirm opens; the request goes on once it is typed. */
    private fun enterPasscode(main: MainActivity, nav: NavController) {
        waitUntil("the unlock screen") { nav.currentDestination?.id == R.id.passCodeUnlockFragment }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        main.view<TextInputView>(R.id.passCodeSetupTextInput).setText(AppUnderTest.PASSCODE)
        // The unlock goes on after a short delay() on the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /**
     * C1: a dApp's eth_sendTransaction (a token transfer) opens the confirm screen with its call
     * decoded and its fee; Confirm asks for the passcode (Back there signs nothing), typed, the app
     * signs it with the wallet's key and broadcasts it to the node, whose token balances change, and
     * the dApp gets the hash. A personal_sign is answered with
     * the wallet's signature of the message.
     */
    @Test
    fun c1DappTransactionIsConfirmedSignedAndBroadcast() {
        AppUnderTest.server.state().addDapp("defi", "Lanre Pay", "https://pay.dapp.example/")
        // Its own wallet, whose transaction moves no other test's nonce.
        val (main, nav) = start("legal winner thank year wave sausage worth useful legal winner thank yellow")
        val wallet = TestWallets.component.walletsHolder.get().getWalletAddresses().first()
        val node = AppUnderTest.server.state()
        val network = TestWallets.component.appSettingsHolder.get().getNetworkConfig()
        val token = "0x" + "c6".repeat(20)
        node.addToken(network.chainId.toLong(), token, "LPT", "Lanre Pay Token", 18, java.math.BigDecimal.ONE)
        node.fundToken(network.chainId.toLong(), token, wallet, BigInteger.valueOf(5000))
        node.fundEth(network.chainId.toLong(), wallet, BigInteger.TEN.pow(18))
        // The gas prices as the app's poller keeps them.
        TestWallets.refreshGasPrices(network)
        val web = openDapp(main, nav, "https://pay.dapp.example/")
        post(web, 1, "eth_requestAccounts", "[]")
        answer(web, 1)

        val data = "0xa9059cbb" + "0".repeat(24) + TestWallets.KEY_ADDRESS.removePrefix("0x").lowercase() + "%064x".format(1200)
        post(web, 2, "eth_sendTransaction", """[{"from":"$wallet","to":"$token","value":"0x0","data":"$data","gas":"0x186a0"}]""")
        waitUntil("the confirm screen") { nav.currentDestination?.id == R.id.web3ConfirmFragment }
        val fee = main.getString(R.string.title_network_fee)
        waitUntil("the decoded call and its fee") {
            layOut(main.view(R.id.recyclerView))
            val shown = texts(main)
            "0xa9059cbb" in shown && fee in shown && shown.any { it.endsWith(network.nativeToken.symbol) && it != "0 ${network.nativeToken.symbol}" }
        }
        assertTrue(texts(main).contains("pay.dapp.example"))
        val tokensBefore = node.tokenBalance(network.chainId.toLong(), token, TestWallets.KEY_ADDRESS)
        // Confirm asks for the passcode; Back there signs nothing and leaves the request open on the confirm screen.
        main.view<View>(R.id.confirm_button).performClick()
        waitUntil("the unlock screen") { nav.currentDestination?.id == R.id.passCodeUnlockFragment }
        main.onBackPressedDispatcher.onBackPressed()
        waitUntil("the confirm screen again") { nav.currentDestination?.id == R.id.web3ConfirmFragment }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertFalse(shadowOf(web).lastEvaluatedJavascript.orEmpty().startsWith("window.LanreRexIOSWallet.executeCallback(2, "))
        assertEquals(tokensBefore, node.tokenBalance(network.chainId.toLong(), token, TestWallets.KEY_ADDRESS))
        main.view<View>(R.id.confirm_button).performClick()
        enterPasscode(main, nav)
        val result = answer(web, 2)
        assertTrue(result, result.startsWith("""{"result":"0x"""))
        assertEquals(tokensBefore + BigInteger.valueOf(1200), node.tokenBalance(network.chainId.toLong(), token, TestWallets.KEY_ADDRESS))

        // C3: the browser shows the submitted transaction, whose hash opens on the explorer; closing it leaves the dApp open.
        val hash = Regex("0x[0-9a-f]{64}").find(result)!!.value
        waitUntil("the submitted screen") { nav.currentDestination?.id == R.id.newDalraNoFragment }
        assertTrue(texts(main).contains(main.getString(R.string.transaction_submitted)))
        main.view<View>(R.id.browse).performClick()
        idle()
        val opened = AppUnderTest.opened()!!
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString!!, opened.dataString!!.contains(hash))
        main.view<View>(R.id.close).performClick()
        idle()
        assertEquals(R.id.web3BrowserFragment, nav.currentDestination?.id)

        // personal_sign: the message as text, signed with the wallet's key.
        val message = "0x" + "Sign in to Lanre Pay".toByteArray().joinToString("") { "%02x".format(it) }
        post(web, 3, "personal_sign", """["$message","$wallet"]""")
        waitUntil("the sign screen") { nav.currentDestination?.id == R.id.web3ConfirmFragment }
        waitUntil("the message") { layOut(main.view(R.id.recyclerView)); "Sign in to Lanre Pay" in texts(main) }
        main.view<View>(R.id.confirm_button).performClick()
        enterPasscode(main, nav)
        val signed = answer(web, 3)
        val signature = Regex("0x[0-9a-f]{130}").find(signed)?.value ?: throw AssertionError(signed)
        val key = org.web3j.crypto.Sign.signedPrefixedMessageToKey(
            "Sign in to Lanre Pay".toByteArray(),
            org.web3j.crypto.Sign.SignatureData(
                signature.substring(130, 132).toInt(16).toByte(),
                org.web3j.utils.Numeric.hexStringToByteArray(signature.substring(2, 66)),
                org.web3j.utils.Numeric.hexStringToByteArray(signature.substring(66, 130)),
            ),
        )
        assertEquals(wallet.lowercase(), "0x" + org.web3j.crypto.Keys.getAddress(key))
    }

    /** C1 error path: a rejected request answers the dApp with the JSON-RPC error -32003 and sends nothing to the node. */
    @Test
    fun c1ARejectedDappRequestAnswersWithAnErrorAndSendsNothing() {
        AppUnderTest.server.state().addDapp("defi", "Lanre Pay", "https://pay.dapp.example/")
        val (main, nav) = start("letter advice cage absurd amount doctor acoustic avoid letter advice cage above")
        val wallet = TestWallets.component.walletsHolder.get().getWalletAddresses().first()
        val network = TestWallets.component.appSettingsHolder.get().getNetworkConfig()
        val node = AppUnderTest.server.state()
        node.fundEth(network.chainId.toLong(), wallet, BigInteger.TEN.pow(18))
        val before = node.ethBalance(network.chainId.toLong(), wallet)
        val web = openDapp(main, nav, "https://pay.dapp.example/")
        post(web, 1, "eth_requestAccounts", "[]")
        answer(web, 1)
        post(web, 2, "eth_sendTransaction", """[{"from":"$wallet","to":"${TestWallets.KEY_ADDRESS}","value":"0x2386f26fc10000","data":"0x","gas":"0x5208"}]""")
        waitUntil("the confirm screen") { nav.currentDestination?.id == R.id.web3ConfirmFragment }
        main.view<View>(R.id.reject_button).performClick()
        val result = answer(web, 2)
        assertTrue(result, result.contains("-32003"))
        assertEquals(R.id.web3BrowserFragment, nav.currentDestination?.id)
        assertEquals(before, node.ethBalance(network.chainId.toLong(), wallet))
    }

    /**
     * C1 countdown: Confirm opens the unlock screen, the request's countdown runs out while it is
     * open, and the passcode typed after that signs and broadcasts nothing: the dApp gets no hash,
     * the node's balance and nonce stay, and the confirm screen says the time is over.
     */
    @Test
    fun c1APasscodeTypedAfterTheCountdownRanOutSendsNothing() {
        AppUnderTest.server.state().addDapp("defi", "Lanre Pay", "https://pay.dapp.example/")
        val (main, nav) = start("letter advice cage absurd amount doctor acoustic avoid letter advice cage above")
        val wallet = TestWallets.component.walletsHolder.get().getWalletAddresses().first()
        val network = TestWallets.component.appSettingsHolder.get().getNetworkConfig()
        val chain = network.chainId.toLong()
        val node = AppUnderTest.server.state()
        node.fundEth(chain, wallet, BigInteger.TEN.pow(18))
        TestWallets.refreshGasPrices(network)
        val web = openDapp(main, nav, "https://pay.dapp.example/")
        post(web, 1, "eth_requestAccounts", "[]")
        answer(web, 1)
        post(web, 2, "eth_sendTransaction", """[{"from":"$wallet","to":"${TestWallets.KEY_ADDRESS}","value":"0x2386f26fc10000","data":"0x","gas":"0x5208"}]""")
        waitUntil("the confirm screen") { nav.currentDestination?.id == R.id.web3ConfirmFragment }
        val fee = main.getString(R.string.title_network_fee)
        waitUntil("the fee") { layOut(main.view(R.id.recyclerView)); texts(main).let { fee in it && it.any { t -> t.endsWith(network.nativeToken.symbol) && t != "0 ${network.nativeToken.symbol}" } } }
        val before = node.ethBalance(chain, wallet)
        fun nonce() = node(network.chainId, "eth_getTransactionCount", """["$wallet","latest"]""").asText()
        val nonceBefore = nonce()

        main.view<View>(R.id.confirm_button).performClick()
        waitUntil("the unlock screen") { nav.currentDestination?.id == R.id.passCodeUnlockFragment }
        // The countdown (60 s) runs out while the unlock screen is open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65))
        enterPasscode(main, nav)
        // Time for a broadcast to reach the node and answer the dApp, had one started.
        val prefix = "window.LanreRexIOSWallet.executeCallback(2, "
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end && !shadowOf(web).lastEvaluatedJavascript.orEmpty().startsWith(prefix)) {
            idle()
            Thread.sleep(50)
        }
        val late = shadowOf(web).lastEvaluatedJavascript.orEmpty()
        assertFalse("the request was signed and broadcast after its countdown ran out: $late", late.startsWith(prefix))
        assertEquals("the expired request reached the node", before, node.ethBalance(chain, wallet))
        assertEquals("the expired request reached the node", nonceBefore, nonce())
        assertEquals(R.id.web3ConfirmFragment, nav.currentDestination?.id)
        assertTrue(texts(main).contains(main.getString(R.string.confirm_time_over)))

        // Rejected, so no request stays open on the browser's WebView, which the app keeps for the next page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        main.view<View>(R.id.reject_button).performClick()
        assertTrue(answer(web, 2).contains("-32003"))
    }

    /** A JSON-RPC call to the local node of [chainId], as the app's own client makes it. */
    private fun node(chainId: Int, method: String, params: String): com.fasterxml.jackson.databind.JsonNode {
        val http = java.net.URL("${AppUnderTest.server.baseUrl()}/web3.wallet.example/$chainId").openConnection() as java.net.HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("Content-Type", "application/json")
        http.outputStream.use { it.write("""{"jsonrpc":"2.0","id":1,"method":"$method","params":$params}""".toByteArray()) }
        return com.fasterxml.jackson.databind.ObjectMapper().readTree(http.inputStream).get("result")
    }

    /** The row of the confirm list that shows [title]. */
    private fun row(main: MainActivity, title: String): View {
        fun View.find(): View? {
            if (this is TextView && text.toString() == title) return this
            if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find()?.let { return it }
            return null
        }
        var v = main.screen().find()!!
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    /**
     * C1 fee: the fee row of a dApp's request opens the network-fee sheet with the node's EIP-1559
     * tiers; a custom max fee below its tip is refused, the instant tier is taken, the row re-prices
     * and the transaction reaches the node with that tier's tip and max fee.
     */
    @Test
    fun c1FeeSheetSpeedIsTheFeeTheTransactionIsSignedWith() {
        AppUnderTest.server.state().addDapp("defi", "Lanre Pay", "https://pay.dapp.example/")
        val (main, nav) = start("zoo zoo zoo zoo zoo zoo zoo zoo zoo zoo zoo wrong")
        val wallet = TestWallets.component.walletsHolder.get().getWalletAddresses().first()
        val network = TestWallets.component.appSettingsHolder.get().getNetworkConfig()
        AppUnderTest.server.state().fundEth(network.chainId.toLong(), wallet, BigInteger.TEN.pow(18))
        TestWallets.refreshGasPrices(network)
        val web = openDapp(main, nav, "https://pay.dapp.example/")
        post(web, 1, "eth_requestAccounts", "[]")
        answer(web, 1)
        post(web, 2, "eth_sendTransaction", """[{"from":"$wallet","to":"${TestWallets.KEY_ADDRESS}","value":"0x2386f26fc10000","data":"0x","gas":"0x5208"}]""")
        waitUntil("the confirm screen") { nav.currentDestination?.id == R.id.web3ConfirmFragment }
        val feeTitle = main.getString(R.string.title_network_fee)
        val native = network.nativeToken.symbol
        fun feeShown(): String? {
            layOut(main.view(R.id.recyclerView))
            val shown = texts(main)
            return shown.getOrNull(shown.indexOf(feeTitle) + 1)?.takeIf { it.endsWith(native) && it != "0 $native" }
        }
        waitUntil("the fee") { feeShown() != null }
        val defaultFee = feeShown()

        row(main, feeTitle).performClick()
        idle()
        assertEquals(R.id.confirmSysaVikDialog, nav.currentDestination?.id)
        val gwei = BigInteger.TEN.pow(9)
        // The node's tiers: tip = n x 0.75 gwei, max fee = 2 x base fee (20 gwei) + tip.
        waitUntil("the tiers") { main.view<TextView>(R.id.instant_value).text.toString() == "43" }

        // A custom max fee below its own tip is refused.
        main.view<View>(R.id.advanced).performClick()
        main.view<TextInputView>(R.id.max_priority_fee_input).setText("5")
        main.view<TextInputView>(R.id.max_fee_input).setText("3")
        idle()
        assertEquals(main.getString(R.string.max_fee_lower_priority), main.view<TextInputView>(R.id.max_fee_input).error?.toString())

        // The app's click throttle drops a tap within 350 ms (looper clock) of the advanced tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        main.view<View>(R.id.instant).performClick()
        // The pick comes back to the sheet through the view model's LiveData, fed on an IO thread.
        waitUntil("the instant tier picked") { main.view<android.widget.CheckBox>(R.id.instant_checkbox).isChecked }
        nav.popBackStack()
        idle()
        assertEquals(R.id.web3ConfirmFragment, nav.currentDestination?.id)
        waitUntil("the instant fee") { feeShown().let { it != null && it != defaultFee } }

        main.view<View>(R.id.confirm_button).performClick()
        enterPasscode(main, nav)
        val hash = Regex("0x[0-9a-f]{64}").find(answer(web, 2))!!.value
        val tx = node(network.chainId, "eth_getTransactionByHash", """["$hash"]""")
        assertEquals(BigInteger.valueOf(3).multiply(gwei), org.web3j.utils.Numeric.toBigInt(tx.get("maxPriorityFeePerGas").asText()))
        assertEquals(BigInteger.valueOf(43).multiply(gwei), org.web3j.utils.Numeric.toBigInt(tx.get("maxFeePerGas").asText()))
    }


    /**
     * C2: a dApp's ERC-20 approve (its spender and amount) is confirmed, signed with the wallet's key
     * and applied by the node; the dApp reads the allowance back through the app's provider (eth_call).
     */
    @Test
    fun c2DappApproveIsSignedAndItsAllowanceReadBack() {
        AppUnderTest.server.state().addDapp("defi", "Lanre Pay", "https://pay.dapp.example/")
        val (main, nav) = start("jelly better achieve collect unaware mountain thought cargo oxygen act hood bridge")
        val wallet = TestWallets.component.walletsHolder.get().getWalletAddresses().first()
        val network = TestWallets.component.appSettingsHolder.get().getNetworkConfig()
        val node = AppUnderTest.server.state()
        val token = "0x" + "a2".repeat(20)
        val spender = "0x" + "5e".repeat(20)
        node.addToken(network.chainId.toLong(), token, "LPT", "Lanre Pay Token", 18, java.math.BigDecimal.ONE)
        node.fundEth(network.chainId.toLong(), wallet, BigInteger.TEN.pow(18))
        TestWallets.refreshGasPrices(network)
        val web = openDapp(main, nav, "https://pay.dapp.example/")
        post(web, 1, "eth_requestAccounts", "[]")
        answer(web, 1)
        val allowanceCall = """[{"from":"$wallet","to":"$token","data":"0xdd62ed3e${"0".repeat(24)}${wallet.removePrefix("0x").lowercase()}${"0".repeat(24)}${spender.removePrefix("0x")}"}, "latest"]"""
        post(web, 2, "eth_call", allowanceCall)
        assertEquals(BigInteger.ZERO, org.web3j.utils.Numeric.toBigInt(Regex("0x[0-9a-f]+").findAll(answer(web, 2)).last().value))

        val data = "0x095ea7b3" + "0".repeat(24) + spender.removePrefix("0x") + "%064x".format(7500)
        post(web, 3, "eth_sendTransaction", """[{"from":"$wallet","to":"$token","value":"0x0","data":"$data","gas":"0x186a0"}]""")
        waitUntil("the confirm screen") { nav.currentDestination?.id == R.id.web3ConfirmFragment }
        waitUntil("the approve call") { layOut(main.view(R.id.recyclerView)); "0x095ea7b3" in texts(main) }
        main.view<View>(R.id.confirm_button).performClick()
        enterPasscode(main, nav)
        assertTrue(answer(web, 3).startsWith("""{"result":"0x"""))

        post(web, 4, "eth_call", allowanceCall)
        assertEquals(BigInteger.valueOf(7500), org.web3j.utils.Numeric.toBigInt(Regex("0x[0-9a-f]+").findAll(answer(web, 4)).last().value))
    }


    /**
     * C4: a request from a site reported as a scam puts the site's warning on the confirm screen (it
     * opens the threats found) and swaps confirm for hold-to-proceed: a tap sends nothing, a 4 s hold
     * signs and broadcasts.
     */
    @Test
    fun c4AReportedSitesRequestIsFlaggedAndGoesThroughOnlyWhenHeld() {
        // A site of its own: the server keeps a reported site for the rest of the run.
        AppUnderTest.server.state().addDapp("defi", "Lanre Claim", "https://claim.dapp.example/")
        val (main, nav) = start("scheme spot photo card baby mountain device kick cradle pact join borrow")
        val wallet = TestWallets.component.walletsHolder.get().getWalletAddresses().first()
        val network = TestWallets.component.appSettingsHolder.get().getNetworkConfig()
        val node = AppUnderTest.server.state()
        node.fundEth(network.chainId.toLong(), wallet, BigInteger.TEN.pow(18))
        TestWallets.refreshGasPrices(network)
        val api = TestWallets.component.walletApi(TelviDorApi::class.java)
        runBlocking { api.reportDApp(TestWallets.component.appSettingsHolder.get().apiKey(), ReportDAppRequest("https://claim.dapp.example/", "Malicious")) }

        val web = openDapp(main, nav, "https://claim.dapp.example/", "Lanre Claim")
        post(web, 1, "eth_requestAccounts", "[]")
        answer(web, 1)
        val value = BigInteger.TEN.pow(16)
        post(web, 2, "eth_sendTransaction", """[{"from":"$wallet","to":"${TestWallets.KEY_ADDRESS}","value":"0x${value.toString(16)}","data":"0x","gas":"0x5208"}]""")
        waitUntil("the confirm screen") { nav.currentDestination?.id == R.id.web3ConfirmFragment }
        val hold = main.view<View>(R.id.hold_proceed)
        waitUntil("the site's warning") {
            layOut(main.view(R.id.recyclerView))
            main.getString(R.string.text_common_confirm_warning) in texts(main) && hold.visibility == View.VISIBLE
        }
        assertEquals(View.GONE, main.view<View>(R.id.confirm_button).visibility)
        // The warning opens the threats the check found.
        row(main, main.getString(R.string.text_common_confirm_warning)).performClick()
        idle()
        assertEquals(R.id.telviDorThreatsFragment, nav.currentDestination?.id)
        waitUntil("the threats") { layOut(main.view(R.id.recycler_view)); "Reported site" in texts(main) }
        nav.popBackStack()
        idle()
        assertEquals(R.id.web3ConfirmFragment, nav.currentDestination?.id)
        val before = node.ethBalance(network.chainId.toLong(), TestWallets.KEY_ADDRESS)

        // Robolectric's choreographer (not paused) moves the clock a frame at each vsync and draws
        // the next frame at once, so any idle of the looper plays the hold's 4 s animation to its end:
        // a released press counted as a full hold, and only the broadcast's real-time lag hid it.
        // Paused, frames come as the clock is stepped, as on a device.
        ShadowChoreographer.setPaused(true)
        fun press(ms: Long) {
            var left = ms
            while (left > 0) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); left -= 16 }
        }
        val onScreen = main.view<View>(R.id.hold_proceed)
        fun touch(action: Int) = onScreen.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
        touch(android.view.MotionEvent.ACTION_DOWN)
        press(1000)
        touch(android.view.MotionEvent.ACTION_UP)
        press(4000)
        // Still asking for a hold: the confirm did not start (it would swap in the processing button).
        assertEquals(View.VISIBLE, main.view<View>(R.id.hold_proceed).visibility)
        val early = shadowOf(web).lastEvaluatedJavascript.orEmpty()
        assertFalse(early, early.startsWith("window.LanreRexIOSWallet.executeCallback(2, "))

        touch(android.view.MotionEvent.ACTION_DOWN)
        press(4200)
        ShadowChoreographer.setPaused(false)
        enterPasscode(main, nav)
        // At a timeout: the screen on top and what the window shows (the confirm button's title, an error's snackbar).
        val result = answer(web, 2) { "; on ${nav.currentDestination?.displayName}, showing ${runCatching { AppUnderTest.texts(main) }.getOrNull()}" }
        assertTrue(result, result.startsWith("""{"result":"0x"""))
        assertEquals(before + value, node.ethBalance(network.chainId.toLong(), TestWallets.KEY_ADDRESS))
    }

    /**
     * C4: the server simulates a dApp's transaction: from a listed site, a payment to an address
     * flagged as a scam is flagged on the confirm screen (hold-to-proceed), and its warning opens
     * the simulation's reason.
     */
    @Test
    fun c4ATransactionToAScamAddressIsFlaggedByItsSimulation() {
        AppUnderTest.server.state().addDapp("defi", "Lanre Swap", "https://swap.dapp.example/")
        val (main, nav) = start("letter advice cage absurd amount doctor acoustic avoid letter advice cage above")
        val wallet = TestWallets.component.walletsHolder.get().getWalletAddresses().first()
        val network = TestWallets.component.appSettingsHolder.get().getNetworkConfig()
        val node = AppUnderTest.server.state()
        node.fundEth(network.chainId.toLong(), wallet, BigInteger.TEN.pow(18))
        val scam = "0x" + "5ca1ab1e".repeat(5)
        node.blacklist(scam)

        val web = openDapp(main, nav, "https://swap.dapp.example/", "Lanre Swap")
        post(web, 1, "eth_requestAccounts", "[]")
        answer(web, 1)
        post(web, 2, "eth_sendTransaction", """[{"from":"$wallet","to":"$scam","value":"0x2386f26fc10000","data":"0x","gas":"0x5208"}]""")
        waitUntil("the confirm screen") { nav.currentDestination?.id == R.id.web3ConfirmFragment }
        val hold = main.view<View>(R.id.hold_proceed)
        waitUntil("the transaction's warning") {
            layOut(main.view(R.id.recyclerView))
            main.getString(R.string.text_common_confirm_warning) in texts(main) && hold.visibility == View.VISIBLE
        }
        assertEquals(View.GONE, main.view<View>(R.id.confirm_button).visibility)
        row(main, main.getString(R.string.text_common_confirm_warning)).performClick()
        idle()
        assertEquals(R.id.telviDorThreatsFragment, nav.currentDestination?.id)
        waitUntil("the simulation's reason") { layOut(main.view(R.id.recycler_view)); "Scam contract" in texts(main) }
        // Rejected, so no request stays open on the browser's WebView, which the app keeps for the next page.
        nav.popBackStack()
        idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        main.view<View>(R.id.reject_button).performClick()
        assertTrue(answer(web, 2).contains("-32003"))
    }
    /**
     * C4 report: the confirm screen's last row opens the report sheet, whose "Report transaction"
     * sends the dApp's transaction to the scam-protection server: its target is flagged from then on.
     */
    @Test
    fun c4TheConfirmScreenReportsATransactionWhoseTargetIsFlaggedFromThen() {
        AppUnderTest.server.state().addDapp("defi", "Lanre Gift", "https://gift.dapp.example/")
        val (main, nav) = start("letter advice cage absurd amount doctor acoustic avoid letter advice cage above")
        val wallet = TestWallets.component.walletsHolder.get().getWalletAddresses().first()
        val network = TestWallets.component.appSettingsHolder.get().getNetworkConfig()
        AppUnderTest.server.state().fundEth(network.chainId.toLong(), wallet, BigInteger.TEN.pow(18))
        val target = "0x" + "91f7".repeat(10)
        val api = TestWallets.component.walletApi(TelviDorApi::class.java)
        val key = TestWallets.component.appSettingsHolder.get().apiKey()
        fun verdict() = runBlocking { api.checkWallet(key, network.chainId, wallet, "confirm", target).result }
        assertEquals("warning", verdict())

        val web = openDapp(main, nav, "https://gift.dapp.example/", "Lanre Gift")
        post(web, 1, "eth_requestAccounts", "[]")
        answer(web, 1)
        post(web, 2, "eth_sendTransaction", """[{"from":"$wallet","to":"$target","value":"0x2386f26fc10000","data":"0x","gas":"0x5208"}]""")
        waitUntil("the confirm screen") { nav.currentDestination?.id == R.id.web3ConfirmFragment }
        val report = main.getString(R.string.text_scam_report_issue)
        waitUntil("the report row") { layOut(main.view(R.id.recyclerView)); report in texts(main) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        row(main, report).performClick()
        idle()
        assertEquals(R.id.telviDorReportDialog, nav.currentDestination?.id)
        val options = main.view<RecyclerView>(R.id.recycler_view)
        waitUntil("the report options") { layOut(options); main.getString(R.string.text_scam_report_transaction) in texts(main) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        options.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertEquals(R.id.web3ConfirmFragment, nav.currentDestination?.id)
        waitUntil("the target flagged") { verdict() == "malicious" }

        // Rejected, so no request stays open on the browser's WebView, which the app keeps for the next page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        main.view<View>(R.id.reject_button).performClick()
        assertTrue(answer(web, 2).contains("-32003"))
    }

    /**
     * C4 report of a site: for a sign request the report sheet offers only the dApp, and reporting
     * a site the check flagged reports it as a false positive, after which the check passes it.
     */
    @Test
    fun c4AFlaggedSiteReportedFromASignRequestIsClearedAsAFalsePositive() {
        AppUnderTest.server.state().addDapp("defi", "Lanre Mint", "https://mint.dapp.example/")
        val (main, nav) = start("letter advice cage absurd amount doctor acoustic avoid letter advice cage above")
        val wallet = TestWallets.component.walletsHolder.get().getWalletAddresses().first()
        val component = TestWallets.component
        val api = component.walletApi(TelviDorApi::class.java)
        runBlocking { api.reportDApp(component.appSettingsHolder.get().apiKey(), ReportDAppRequest("https://mint.dapp.example/", "Malicious")) }
        val checker = DomainScamCheckUseCase(api, component.appSettingsHolder.get())
        fun status() = (runBlocking { checker.checkDomain("https://mint.dapp.example/") } as TelviDorReport).status

        val web = openDapp(main, nav, "https://mint.dapp.example/", "Lanre Mint")
        post(web, 1, "eth_requestAccounts", "[]")
        answer(web, 1)
        val message = "0x" + "Mint".toByteArray().joinToString("") { "%02x".format(it) }
        post(web, 2, "personal_sign", """["$message","$wallet"]""")
        waitUntil("the sign screen") { nav.currentDestination?.id == R.id.web3ConfirmFragment }
        val report = main.getString(R.string.text_scam_report_issue)
        waitAdvancing("the site's warning and the report row") {
            layOut(main.view(R.id.recyclerView))
            texts(main).containsAll(listOf(main.getString(R.string.text_common_confirm_warning), report))
        }
        assertEquals(TokenStatus.MALICIOUS, status())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        row(main, report).performClick()
        idle()
        val options = main.view<RecyclerView>(R.id.recycler_view)
        waitUntil("the report option") { layOut(options); main.getString(R.string.text_scam_report_dapp) in texts(main) }
        assertEquals(1, options.adapter!!.itemCount)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        options.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        waitUntil("the site cleared") { status() == TokenStatus.BENIGN }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        main.view<View>(R.id.reject_button).performClick()
        assertTrue(answer(web, 2).contains("-32003"))
    }

    /**
     * The fee list sheet of a pending transaction's speed-up or cancel: it offers the transaction's
     * fee raised by 30 % (custom) and the node's top tier, which lies between the two; a tap hands
     * the picked preset back under "sysaVikPriority" and closes the sheet.
     */
    @Test
    fun speedUpFeeSheetOffersTheRaisedFeeAndTheTopTierAndHandsBackThePick() {
        val (main, nav) = start()
        val settings = TestWallets.component.appSettingsHolder.get()
        val network = settings.getNetworkConfig()
        TestWallets.refreshGasPrices(network)
        val top = runBlocking(Dispatchers.IO) {
            GetPridaVoUseCaseImpl(settings, TestWallets.component.pridaVoHolder.get()).getPridaVoFlow(network).first()
        }.maxBy { it.feeValue } as GasFee.Eip1559
        // The pending transaction paid 90 % of the top tier: raised by 30 % it is above it.
        val paid = top.maxFee.multiply(java.math.BigDecimal("0.9")).toBigInteger()
        fun uint(v: BigInteger) = ByteString.copyFrom(v.toByteArray())
        val input = Ethereum.SigningInput.newBuilder()
            .setMaxInclusionFeePerGas(uint(top.maxPriorityFee.toBigInteger()))
            .setMaxFeePerGas(uint(paid))
            .build()
        fun gwei(wei: java.math.BigDecimal) = wei.movePointLeft(9).stripTrailingZeros().let { if (it.scale() < 0) it.setScale(0) else it }.toString()

        val answers = results(main, "sysaVikPriority")
        nav.navigate(R.id.toTxChangeSysaVik, bundleOf("args" to SpeedUpOrCancelSysaVikArguments(network.chainId, txSigningInputBytes = input.toByteArray(), gasFee = null)))
        idle()
        assertEquals(R.id.speedUpOrCancelSysaVikBottomSheet, nav.currentDestination?.id)
        val list = main.view<RecyclerView>(R.id.recyclerView)
        val raised = gwei(paid.toBigDecimal().multiply(java.math.BigDecimal("1.3")))
        waitUntil("the raised fee and the top tier") {
            layOut(list)
            texts(main).containsAll(listOf("Custom", raised, "Instant", gwei(top.maxFee)))
        }
        assertEquals(2, list.adapter!!.itemCount)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        row(main, "Instant").performClick()
        idle()
        val picked = answers.single().getParcelable<GasFee>("priority")
        assertEquals(GasFee.GasFeePriority.INSTANT, (picked as GasFee.Eip1559).priority)
        assertFalse(nav.currentDestination?.id == R.id.speedUpOrCancelSysaVikBottomSheet)
    }

    // ---- the submitted transaction's status and its gas ----

    /** Runs the main looper until [condition] holds, for up to [seconds] of real time (the app's pollers wait 5 s on IO threads). */
    private fun waitLong(what: String, seconds: Long, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            idle()
            Thread.sleep(50)
        }
    }

    /**
     * C3 from the start: a dApp's payment confirmed while the node holds mining opens the submitted
     * screen; the history tab lists it and its details say "Pending" as the node reports it; once
     * the node mines it, the app's status poll (the receipt) reloads the history and the open
     * details say "Success".
     */
    @Test
    fun c3ASubmittedTransactionIsPendingUntilTheNodeMinesIt() {
        AppUnderTest.server.state().addDapp("defi", "Lanre Pay", "https://pay.dapp.example/")
        val (main, nav) = start("vessel ladder alter error federal sibling chat ability sun glass valve picture")
        val wallet = TestWallets.component.walletsHolder.get().getWalletAddresses().first()
        val network = TestWallets.component.appSettingsHolder.get().getNetworkConfig()
        val chain = network.chainId.toLong()
        val node = AppUnderTest.server.state()
        node.fundEth(chain, wallet, BigInteger.TEN.pow(18))
        TestWallets.refreshGasPrices(network)
        val web = openDapp(main, nav, "https://pay.dapp.example/")
        post(web, 1, "eth_requestAccounts", "[]")
        answer(web, 1)
        node.holdMining(chain, true)
        try {
            post(web, 2, "eth_sendTransaction", """[{"from":"$wallet","to":"${TestWallets.KEY_ADDRESS}","value":"0x2386f26fc10000","data":"0x","gas":"0x5208"}]""")
            waitUntil("the confirm screen") { nav.currentDestination?.id == R.id.web3ConfirmFragment }
            val fee = main.getString(R.string.title_network_fee)
            waitUntil("the fee") { layOut(main.view(R.id.recyclerView)); texts(main).let { fee in it && it.any { t -> t.endsWith(network.nativeToken.symbol) && t != "0 ${network.nativeToken.symbol}" } } }
            main.view<View>(R.id.confirm_button).performClick()
            enterPasscode(main, nav)
            val hash = Regex("0x[0-9a-f]{64}").find(answer(web, 2))!!.value
            assertEquals(listOf(hash), node.waiting(chain))
            waitUntil("the submitted screen") { nav.currentDestination?.id == R.id.newDalraNoFragment }
            assertTrue(texts(main).contains(main.getString(R.string.transaction_submitted)))
            main.view<View>(R.id.close).performClick()
            idle()
            // Back from the browser to the dApps tab, then the history tab.
            nav.popBackStack()
            idle()
            // The dApps tab's own bar (the browser's, on its way out, has the item too).
            val screens = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().childFragmentManager
            fun historyTab() = screens.primaryNavigationFragment?.takeIf { it.isResumed }?.view?.findViewById<View>(R.id.bottom_nav_item_history)
            waitUntil("the dApps tab's history item shown") { historyTab()?.isShown == true }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
            historyTab()!!.performClick()
            waitUntil("the history") { nav.currentDestination?.id == R.id.historyListFragment }
            waitUntil("the pending payment listed") { "Send" in AppUnderTest.texts(main) }
            fun find(v: View): View? = when {
                v is TextView && v.text.toString() == "Send" && v.isShown -> v
                v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
                else -> null
            }
            var row = find(main.window.decorView)!!
            while ((row.parent as? View) !is RecyclerView) row = row.parent as View
            row.performClick()
            waitUntil("the details") { nav.currentDestination?.id == R.id.historyDetailsFragment }
            waitUntil("the pending status") { AppUnderTest.texts(main).let { "Pending" in it && hash in it } }

            node.holdMining(chain, false)
            assertTrue(node.mined(chain, hash))
            waitLong("the mined status", 40) { AppUnderTest.texts(main).let { "Success" in it && "Pending" !in it } }
        } finally {
            node.holdMining(chain, false)
        }
    }

    /**
     * C1 from a dApp's token transfer: the raw data row opens the call data in full; the nonce row
     * opens the nonce editor on the node's nonce and its answer comes back to the row; in the fee
     * sheet a custom tip below the network's lowest, and a max fee below base fee plus tip, are
     * refused, and a valid custom fee is the one the transaction reaches the node with.
     */
    @Test
    fun c1RawDataNonceAndACustomFeeAreSetFromTheConfirmScreen() {
        AppUnderTest.server.state().addDapp("defi", "Lanre Pay", "https://pay.dapp.example/")
        val (main, nav) = start("cat swing flag economy stadium alone churn speed unique patch report train")
        val wallet = TestWallets.component.walletsHolder.get().getWalletAddresses().first()
        val network = TestWallets.component.appSettingsHolder.get().getNetworkConfig()
        val node = AppUnderTest.server.state()
        // The server is one per JVM and other classes list its tokens (the buy list searches "pay b", "pay c") and
        // read the key wallet's history: a token, a name and a receiver of this test's own.
        val token = "0x" + "c7".repeat(20)
        val receiver = "0x" + "c8".repeat(20)
        node.addToken(network.chainId.toLong(), token, "LNF", "Lanre Nonce Fee", 18, java.math.BigDecimal.ONE)
        node.fundToken(network.chainId.toLong(), token, wallet, BigInteger.valueOf(5000))
        node.fundEth(network.chainId.toLong(), wallet, BigInteger.TEN.pow(18))
        TestWallets.refreshGasPrices(network)
        val web = openDapp(main, nav, "https://pay.dapp.example/")
        post(web, 1, "eth_requestAccounts", "[]")
        answer(web, 1)
        val data = "0xa9059cbb" + "0".repeat(24) + receiver.removePrefix("0x") + "%064x".format(700)
        post(web, 2, "eth_sendTransaction", """[{"from":"$wallet","to":"$token","value":"0x0","data":"$data","gas":"0x186a0"}]""")
        waitUntil("the confirm screen") { nav.currentDestination?.id == R.id.web3ConfirmFragment }
        val feeTitle = main.getString(R.string.title_network_fee)
        val native = network.nativeToken.symbol
        fun shownAfter(title: String): String? {
            layOut(main.view(R.id.recyclerView))
            val shown = texts(main)
            return shown.getOrNull(shown.indexOf(title) + 1)?.takeIf { shown.indexOf(title) >= 0 }
        }
        waitUntil("the fee and the nonce") {
            shownAfter(feeTitle).let { it != null && it.endsWith(native) && it != "0 $native" } && shownAfter(main.getString(R.string.nonce)) == "0"
        }

        // The call data in full.
        layOut(main.view(R.id.recyclerView))
        row(main, main.getString(R.string.title_data_to_sign)).performClick()
        idle()
        assertEquals(R.id.rawDataFullDialog, nav.currentDestination?.id)
        assertEquals(data, main.view<TextView>(R.id.full_raw_text).text.toString())
        main.view<View>(R.id.got_it_button).performClick()
        idle()
        assertEquals(R.id.web3ConfirmFragment, nav.currentDestination?.id)

        // The nonce editor, on the node's nonce; its answer is the row's.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        layOut(main.view(R.id.recyclerView))
        row(main, main.getString(R.string.nonce)).performClick()
        idle()
        assertEquals(R.id.editNonceFragment, nav.currentDestination?.id)
        val input = main.view<TextInputView>(R.id.edit_input)
        val done = main.view<View>(R.id.action_done)
        waitUntil("the chain's nonce") { input.endButtonText?.toString() == main.getString(R.string.text_edit_nonce_min_nonce, "0") && done.isEnabled }
        done.performClick()
        idle()
        assertEquals(R.id.web3ConfirmFragment, nav.currentDestination?.id)
        waitUntil("the nonce row") { shownAfter(main.getString(R.string.nonce)) == "0" }

        // The fee sheet: the node's base fee is 20 gwei, its lowest tip 0.75 gwei.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        layOut(main.view(R.id.recyclerView))
        row(main, feeTitle).performClick()
        idle()
        assertEquals(R.id.confirmSysaVikDialog, nav.currentDestination?.id)
        waitUntil("the tiers") { main.view<TextView>(R.id.instant_value).text.toString() == "43" }
        main.view<View>(R.id.advanced).performClick()
        val tip = main.view<TextInputView>(R.id.max_priority_fee_input)
        val maxFee = main.view<TextInputView>(R.id.max_fee_input)
        tip.setText("2")
        maxFee.setText("21")
        idle()
        assertEquals(main.getString(R.string.max_fee_less_base_tip), maxFee.error?.toString())
        tip.setText("0.5")
        idle()
        assertEquals(main.getString(R.string.max_fee_priority_to_low, "0.75"), tip.error?.toString())
        tip.setText("2")
        idle()
        assertEquals(null, tip.error)
        maxFee.setText("30")
        idle()
        assertEquals(null, maxFee.error)
        nav.popBackStack()
        idle()
        assertEquals(R.id.web3ConfirmFragment, nav.currentDestination?.id)
        // 30 gwei x 100,000 gas at most.
        waitUntil("the custom fee") { shownAfter(feeTitle)?.startsWith("0.003") == true }

        main.view<View>(R.id.confirm_button).performClick()
        enterPasscode(main, nav)
        val hash = Regex("0x[0-9a-f]{64}").find(answer(web, 2))!!.value
        val tx = node(network.chainId, "eth_getTransactionByHash", """["$hash"]""")
        val gwei = BigInteger.TEN.pow(9)
        assertEquals(BigInteger.TWO.multiply(gwei), org.web3j.utils.Numeric.toBigInt(tx.get("maxPriorityFeePerGas").asText()))
        assertEquals(BigInteger.valueOf(30).multiply(gwei), org.web3j.utils.Numeric.toBigInt(tx.get("maxFeePerGas").asText()))
        assertEquals(BigInteger.ZERO, org.web3j.utils.Numeric.toBigInt(tx.get("nonce").asText()))
    }
}
