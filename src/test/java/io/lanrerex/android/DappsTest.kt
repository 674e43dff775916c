package io.lanrerex.android

import io.lanrerex.android.AppUnderTest.waitUntil
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ImageView
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.DrawableWrapper
import org.robolectric.util.ReflectionHelpers
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import io.lanrerex.android.presentation.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import android.webkit.WebView
import app.common.ext.getActionBarSize
import app.videoplayer.ToWebView
import app.webview.WebViewController
import io.lanrerex.android.presentation.ui.web3.browser.Web3BrowserFragment
import java.math.BigInteger
import org.mozilla.javascript.Context
import org.mozilla.javascript.ContextFactory

/** The dApp catalog with its bookmarks and browser (C5) and the news list (C6), reached from the start. */
@RunWith(AppRunner::class)
class DappsTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main thread until [done] holds; the screens load on background threads. */
    /** Starts the app and opens the web3 tab as the bottom navigation does (its graph id). */
    private fun openCatalog(): Pair<MainActivity, NavController> {
        AppUnderTest.install()
        val main = AppUnderTest.launch() as MainActivity
        val nav = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().navController
        nav.navigate(R.id.web3_nav_graph)
        idle()
        return main to nav
    }

    private fun texts(main: MainActivity) = AppUnderTest.texts(main)

    /** The screen or dialog on top of the nav host. */
    private fun top(main: MainActivity) =
        main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().childFragmentManager.fragments.last()

    private fun View.find(text: String): View? {
        if (this is TextView && this.text.toString() == text) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(text)?.let { return it }
        return null
    }

    /** The url field of the bookmark editor, when it shows. */
    private fun editedUrl(main: MainActivity) =
        top(main).view?.findViewById<TextView>(R.id.bookmark_url_edit_input)?.text?.toString()

    /** Long-presses a bookmark's tile and picks an entry of its options popup (0 copy, 1 share, 2 edit, 3 delete). */
    private fun bookmarkOption(main: MainActivity, title: String, option: Int) {
        var tile = main.window.decorView.find(title)!!
        while (tile.parent !is RecyclerView) tile = tile.parent as View
        tile.performLongClick()
        idle()
        val popup = shadowOf(AppUnderTest.app).latestPopupWindow!!
        val list = popup.contentView.findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 600, list.measuredHeight)
        list.findViewHolderForAdapterPosition(option)!!.itemView.performClick()
        idle()
    }

    @Test
    fun catalogListsTheDappsWhoseBookmarksAreRenamedAndRemoved() {
        AppUnderTest.server.state().addDapp("defi", "Lanre Swap", "https://swap.dapp.example/")
        AppUnderTest.server.state().addDapp("defi", "Lanre Lend", "https://lend.dapp.example/")
        val (main, nav) = openCatalog()
        assertEquals(R.id.web3CatalogFragment, nav.currentDestination?.id)
        waitUntil("the dApps") { texts(main).containsAll(listOf("Lanre Swap", "Lanre Lend")) }

        bookmarkOption(main, "Lanre Swap", 2)
        assertEquals(R.id.editBookmarksDialog, nav.currentDestination?.id)
        waitUntil("the editor") { editedUrl(main) == "https://swap.dapp.example/" }
        val dialog = top(main)
        val name = dialog.requireView().findViewById<TextView>(R.id.bookmark_name_edit_input)
        name.text = "My Swap"
        dialog.requireView().findViewById<View>(R.id.save_button).performClick()
        waitUntil("the renamed bookmark") { "My Swap" in texts(main) && "Lanre Swap" !in texts(main) }
        assertEquals(R.id.web3CatalogFragment, nav.currentDestination?.id)

        bookmarkOption(main, "Lanre Lend", 3)
        waitUntil("the removal") { "Lanre Lend" !in texts(main) }
        assertTrue("My Swap" in texts(main))
    }

    @Test
    fun bookmarkEditorRefusesAUrlThatIsNoWebAddress() {
        AppUnderTest.server.state().addDapp("nft", "Lanre Mint", "https://mint.dapp.example/")
        val (main, nav) = openCatalog()
        waitUntil("the dApps") { "Lanre Mint" in texts(main) }
        bookmarkOption(main, "Lanre Mint", 2)
        waitUntil("the editor") { editedUrl(main) == "https://mint.dapp.example/" }
        val editor = top(main).requireView()
        val url = editor.findViewById<TextView>(R.id.bookmark_url_edit_input)
        val save = editor.findViewById<View>(R.id.save_button)
        url.text = "mint dapp"
        idle()
        assertFalse(save.isEnabled)
        assertEquals(main.getString(R.string.text_web3_bookmark_edit_incorrect_url_message), url.error?.toString())
        url.text = "https://mint2.dapp.example/"
        idle()
        assertTrue(save.isEnabled)
        assertEquals(null, url.error)
        assertEquals(R.id.editBookmarksDialog, nav.currentDestination?.id)
    }

    /** News that come in front of the bookmarks on a later load move the grid's left edge to the first bookmark. */
    @Test
    fun catalogsBookmarkGridKeepsItsEdgesWhenNewsComeInFront() {
        for (name in listOf("One", "Two", "Three", "Four", "Five")) AppUnderTest.server.state().addDapp("defi", "Lanre $name", "https://${name.lowercase()}.dapp.example/")
        val (main, _) = openCatalog()
        waitUntil("the dApps") { "Lanre Five" in texts(main) }
        AppUnderTest.server.state().addNews("markets", "Rates rise again", "https://news.example/rates", "2026-12-01")
        bookmarkOption(main, "Lanre Five", 3)
        waitUntil("the news in front") { "markets" in texts(main) && "Lanre Five" !in texts(main) }
        val list = top(main).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The first bookmark tile (the list laid out tall) and the left offset the grid asks its decoration for.
        fun firstLeft(): Int {
            AppUnderTest.rowOrNull(list, "Lanre One")
            val first = (list.adapter as app.web3.bookmark.Web3SectionAdapter).items!!.indexOfFirst { it is ui.listing.ImageTitleItem }
            val tile = list.findViewHolderForAdapterPosition(first)?.itemView ?: return -1
            return Rect().also { list.getItemDecorationAt(0).getItemOffsets(it, tile, list, RecyclerView.State()) }.left
        }
        waitUntil("the first bookmark at the grid's left edge") { firstLeft() == main.resources.getDimension(R.dimen.space_16).toInt() }
    }

    /** The web view screen shows the markup that ToWebView hands it, below the action bar. */
    @Test
    fun webViewShowsTheMarkupItIsGiven() {
        AppUnderTest.install()
        val main = AppUnderTest.launch() as MainActivity
        main.navController.navigate(ToWebView("<p>Lanre page</p>"))
        idle()
        assertEquals(R.id.webViewFragment, main.navController.currentDestination?.id)
        val web = (top(main).requireView() as ViewGroup).getChildAt(0) as WebView
        assertEquals("<p>Lanre page</p>", shadowOf(web).lastLoadData.data)
        assertEquals(getActionBarSize(main), (web.layoutParams as ViewGroup.MarginLayoutParams).topMargin)
    }

    /** The web view screen comes back with its page after a screen opened over it is closed. */
    @Test
    fun webViewComesBackAfterAScreenOverIt() {
        AppUnderTest.install()
        val main = AppUnderTest.launch() as MainActivity
        main.navController.navigate(ToWebView("<p>Lanre page</p>"))
        idle()
        main.navController.navigate(ToWebView("<p>Other page</p>"))
        idle()
        main.navController.popBackStack()
        idle()
        val web = (top(main).requireView() as ViewGroup).getChildAt(0) as WebView
        assertEquals("<p>Lanre page</p>", shadowOf(web).lastLoadData.data)
    }

    @Test
    fun newsSectionOpensItsNewsList() {
        AppUnderTest.server.state().addNews("markets", "Rates rise again", "https://news.example/rates", "2026-12-01")
        AppUnderTest.server.state().addNews("markets", "Gas is cheap today", "https://news.example/gas", "2026-12-02")
        val (main, nav) = openCatalog()
        waitUntil("the news section") { "markets" in texts(main) }
        val header = main.window.decorView.find("markets")!!.parent as View
        header.findViewById<View>(R.id.see_all).performClick()
        idle()
        assertEquals(R.id.newsFragment, nav.currentDestination?.id)
        waitUntil("the news list") { texts(main).containsAll(listOf("Rates rise again", "Gas is cheap today")) }
        assertFalse("Lanre Swap" in texts(main))
    }

    /** Taps a dApp's tile in the catalog. */
    private fun openDapp(main: MainActivity, title: String) {
        var tile = main.window.decorView.find(title)!!
        while (tile.parent !is RecyclerView) tile = tile.parent as View
        tile.performClick()
        idle()
    }

    /** Opens the catalog's "Lanre Swap" dApp in the browser, with a wallet imported. */
    private fun openLanreSwap(): Pair<MainActivity, NavController> {
        TestWallets.importSeed()
        AppUnderTest.server.state().addDapp("defi", "Lanre Swap", "https://swap.dapp.example/")
        val (main, nav) = openCatalog()
        waitUntil("the dApps") { "Lanre Swap" in texts(main) }
        openDapp(main, "Lanre Swap")
        return main to nav
    }

    /** Sends a request as the page's injected provider does (window.jsBridge.postMessage) and waits for its answer. */
    private fun request(web: WebView, id: Int, method: String, params: String = "[]"): String {
        val bridge = shadowOf(web).getJavascriptInterface("jsBridge")!!
        bridge.javaClass.getMethod("postMessage", String::class.java)
            .invoke(bridge, """{"id":$id,"jsonrpc":"2.0","method":"$method","params":$params}""")
        val answer = "window.LanreRexIOSWallet.executeCallback($id, "
        waitUntil("the answer to $method") { shadowOf(web).lastEvaluatedJavascript?.startsWith(answer) == true }
        return shadowOf(web).lastEvaluatedJavascript!!.removePrefix(answer).removeSuffix(")")
    }

    @Test
    fun dappOpensInTheBrowserWhoseProviderAnswersWithTheWallet() {
        val (main, nav) = openLanreSwap()
        assertEquals(R.id.web3BrowserFragment, nav.currentDestination?.id)
        val web = Web3BrowserFragment.webView!!
        assertEquals("https://swap.dapp.example/", shadowOf(web).lastLoadedUrl)

        // The page starts: the provider script goes in, and the title shows the page's host.
        shadowOf(web).webViewClient.onPageStarted(web, "https://swap.dapp.example/", null)
        idle()
        assertTrue(shadowOf(web).lastEvaluatedJavascript!!.contains("LanreRexIOSWallet.init("))
        waitUntil("the title") { "swap.dapp.example" in texts(main) }

        assertEquals("""{"result":["${TestWallets.SEED_ADDRESS}"]}""", request(web, 1, "eth_requestAccounts"))
        val chainId = TestWallets.component.appSettingsHolder.get().getNetworkConfig().chainId
        assertEquals("""{"result":"0x${Integer.toHexString(chainId)}"}""", request(web, 2, "eth_chainId"))
    }

    /** The browser's controller tells its listeners a page's start, its document title and its finish, each as such. */
    @Test
    fun browsersControllerTellsThePagesStartTitleAndFinish() {
        val (main, _) = openLanreSwap()
        val events = mutableListOf<String>()
        (top(main) as Web3BrowserFragment).viewModel.webViewController.addListener(java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(WebViewController.WebViewEventListener::class.java)) { _, method, args -> events += method.name + args.orEmpty().joinToString("") { " $it" }; null } as WebViewController.WebViewEventListener)
        val web = Web3BrowserFragment.webView!!
        shadowOf(web).webViewClient.onPageStarted(web, "https://swap.dapp.example/", null)
        shadowOf(web).webChromeClient.onReceivedTitle(web, "Swap tokens")
        shadowOf(web).webViewClient.onPageFinished(web, "https://swap.dapp.example/")
        val wanted = listOf("onPageStarted https://swap.dapp.example/", "onLoadStarted", "onReceivedTitle Swap tokens", "onLoadFinished")
        assertEquals(wanted, events.filter { it in wanted })
    }

    /** Once a dApp page has loaded, the browser's title bar shows the page's title. */
    @Test
    fun browsersTitleBarShowsTheLoadedPagesTitle() {
        val (main, _) = openLanreSwap()
        val web = Web3BrowserFragment.webView!!
        try {
            shadowOf(web).webViewClient.onPageStarted(web, "https://swap.dapp.example/", null)
            idle()
            web.loadDataWithBaseURL("https://swap.dapp.example/", "<title>Swap tokens</title>", "text/html", "utf-8", null)
            shadowOf(web).webViewClient.onPageFinished(web, "https://swap.dapp.example/")
            idle()
            assertEquals("Swap tokens", top(main).requireView().findViewById<TextView>(R.id.titleText).text.toString())
        } finally {
            // The next browser gets a web view of its own, without this page.
            Web3BrowserFragment.webView = null
        }
    }

    /** Asks the page's provider (window.ethereum.request, run in the page) and waits for its answer, as JSON. */
    private fun ask(web: WebView, method: String, params: String = "[]"): String {
        web.evaluateJavascript("answer = null; window.ethereum.request({ method: '$method', params: $params }).then(function (r) { answer = JSON.stringify(r); });", null)
        var answer = "null"
        waitUntil("the page's answer to $method") { web.evaluateJavascript("answer") { answer = it }; answer != "null" }
        return answer
    }

    /** The local node's own answer to [method] on [chainId], as JSON. */
    private fun nodeResult(chainId: Int, method: String): String {
        val http = java.net.URL("${AppUnderTest.server.baseUrl()}/web3.wallet.example/$chainId").openConnection() as java.net.HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.outputStream.use { it.write("""{"jsonrpc":"2.0","id":1,"method":"$method","params":[]}""".toByteArray()) }
        return com.fasterxml.jackson.databind.ObjectMapper().readTree(http.inputStream).get("result").toString()
    }

    /** Taps a button of the browser (the app drops a tap within 350 ms of the last one). */
    private fun tap(main: MainActivity, id: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        main.window.decorView.findViewById<View>(id).performClick()
        idle()
    }

    /** The row that shows [text] in a picker (a dialog, whose lists the test lays out), or null. */
    private fun pickerRow(view: View, text: String): View? {
        if (view is RecyclerView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            view.layout(0, 0, 600, view.measuredHeight)
        }
        if (view is TextView && view.text.toString() == text) {
            var row: View = view
            while (!row.isClickable) row = row.parent as View
            return row
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) pickerRow(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * C5: the page's provider (the app's asset, run with the page's scripts as a web view runs them)
     * sends what the app does not answer to the chain's node: eth_blockNumber and eth_getBalance come
     * back with the node's values. The browser's wallet and network buttons open the pickers, whose
     * picks the page then has (eth_accounts, eth_chainId), its reads going to the picked chain's node;
     * share offers the page's address.
     */
    @Test
    fun browsersWalletAndNetworkButtonsSwitchThePageWhoseReadsTheNodeAnswers() {
        TestWallets.importKey()
        TestWallets.importSeed()
        val node = AppUnderTest.server.state()
        node.fundEth(137, TestWallets.KEY_ADDRESS, BigInteger.valueOf(4_050_000))
        node.addDapp("defi", "Lanre Fund", "https://fund.dapp.example/")
        val (main, nav) = openCatalog()
        waitUntil("the dApps") { "Lanre Fund" in texts(main) }
        openDapp(main, "Lanre Fund")
        val web = Web3BrowserFragment.webView!!
        // A web view runs ES6 and has fetch: here a POST whose host the app's server setting maps to the local server.
        val es6 = object : ContextFactory.Listener {
            override fun contextCreated(cx: Context) { cx.languageVersion = Context.VERSION_ES6 }
            override fun contextReleased(cx: Context) = Unit
        }
        ContextFactory.getGlobal().addListener(es6)
        try {
            val page = """<script>var window = this;
                function fetch(url, init) {
                  var http = new java.net.URL(url.replace('https://', '${AppUnderTest.server.baseUrl()}/')).openConnection();
                  http.setRequestMethod(init.method); http.setDoOutput(true);
                  http.getOutputStream().write(new java.lang.String(init.body).getBytes());
                  var text = String(new java.lang.String(http.getInputStream().readAllBytes()));
                  return Promise.resolve({ json: function () { return Promise.resolve(JSON.parse(text)); } });
                }</script>"""
            shadowOf(web).webViewClient.onPageStarted(web, "https://fund.dapp.example/", null)
            web.loadDataWithBaseURL("https://fund.dapp.example/", page, "text/html", "utf-8", null)
            idle()
            val chain = TestWallets.component.appSettingsHolder.get().getNetworkConfig().chainId
            assertEquals(nodeResult(chain, "eth_blockNumber"), ask(web, "eth_blockNumber"))

            tap(main, R.id.walletBtn)
            waitUntil("the wallet picker") { nav.currentDestination?.id == R.id.quabeMexDialog && top(main).view?.let { pickerRow(it, "Key wallet") } != null }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
            pickerRow(top(main).requireView(), "Key wallet")!!.performClick()
            waitUntil("the browser again") { nav.currentDestination?.id == R.id.web3BrowserFragment }
            assertEquals("[\"${TestWallets.KEY_ADDRESS}\"]", ask(web, "eth_accounts"))

            tap(main, R.id.networkText)
            val polygon = app.network.NetworkConfig.chains.first { it.chainId == 137 }.name
            waitUntil("the network picker") { nav.currentDestination?.id == R.id.evbeLixDialog && top(main).view?.let { pickerRow(it, polygon) } != null }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
            pickerRow(top(main).requireView(), polygon)!!.performClick()
            waitUntil("the browser again") { nav.currentDestination?.id == R.id.web3BrowserFragment }
            assertEquals("\"0x89\"", ask(web, "eth_chainId"))
            assertEquals(nodeResult(137, "eth_blockNumber"), ask(web, "eth_blockNumber"))
            assertEquals("\"0x${node.ethBalance(137, TestWallets.KEY_ADDRESS).toString(16)}\"", ask(web, "eth_getBalance", "['${TestWallets.KEY_ADDRESS}', 'latest']"))

            tap(main, R.id.shareBtn)
            val share = AppUnderTest.opened()!!
            assertEquals(Intent.ACTION_CHOOSER, share.action)
            assertEquals("https://fund.dapp.example/", share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        } finally {
            ContextFactory.getGlobal().removeListener(es6)
            // The next browser gets a web view of its own, without this page.
            Web3BrowserFragment.webView = null
        }
    }

    /** Taps the catalog's search field; the search screen opens with its input. */
    private fun openSearch(main: MainActivity, nav: NavController): TextView {
        main.window.decorView.findViewById<View>(R.id.searchTextView).performClick()
        idle()
        assertEquals(R.id.web3SearchFragment, nav.currentDestination?.id)
        return top(main).requireView().findViewById(R.id.searchTextInput)
    }

    @Test
    fun searchListsTheMatchingDappsAndOpensTheOnePicked() {
        TestWallets.importSeed()
        AppUnderTest.server.state().addDapp("defi", "Lanre Vault", "https://vault.dapp.example/")
        AppUnderTest.server.state().addDapp("defi", "Lanre Bridge", "https://bridge.dapp.example/")
        val (main, nav) = openCatalog()
        waitUntil("the dApps") { "Lanre Vault" in texts(main) }
        val input = openSearch(main, nav)
        input.text = "vault"
        waitUntil("the match") {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(350))
            "Lanre Vault" in texts(main) && "Lanre Bridge" !in texts(main)
        }
        var row = main.window.decorView.find("Lanre Vault")!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        idle()
        assertEquals(R.id.web3BrowserFragment, nav.currentDestination?.id)
        assertEquals("https://vault.dapp.example/", shadowOf(Web3BrowserFragment.webView!!).lastLoadedUrl)
    }

    @Test
    fun searchOpensATypedAddressAndRefusesTextThatIsNone() {
        TestWallets.importSeed()
        val (main, nav) = openCatalog()
        val input = openSearch(main, nav)
        input.text = "not an address"
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_GO)
        idle()
        assertEquals(R.id.web3SearchFragment, nav.currentDestination?.id)
        input.text = "dapp.example/start"
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_GO)
        waitUntil("the browser") { nav.currentDestination?.id == R.id.web3BrowserFragment }
        waitUntil("the page") { Web3BrowserFragment.webView?.let { shadowOf(it).lastLoadedUrl } == "https://dapp.example/start" }
    }

    @Test
    fun browsersBookmarkButtonAddsThePageToTheCatalogsBookmarks() {
        TestWallets.importSeed()
        AppUnderTest.server.state().addDapp("defi", "Lanre Docs", "https://docs.dapp.example/")
        val (main, nav) = openCatalog()
        // Looked up in the catalog's list laid out tall: the news sections above may push the bookmarks below the screen.
        fun listed(vararg rows: String) = top(main).view?.findViewById<RecyclerView>(R.id.recyclerView)
            ?.let { list -> rows.all { AppUnderTest.rowOrNull(list, it) != null } } == true
        // Seen listed first, as the user sees it: a listing (the start's or the catalog's) still running when the
        // page is saved ends by caching the catalog it read before, without the page.
        waitUntil("the catalog") { idle(); listed("Lanre Docs") }
        val input = openSearch(main, nav)
        input.text = "notes.dapp.example"
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_GO)
        waitUntil("the browser") { nav.currentDestination?.id == R.id.web3BrowserFragment }
        val web = Web3BrowserFragment.webView!!
        shadowOf(web).webViewClient.onPageStarted(web, "https://notes.dapp.example/", null)
        shadowOf(web).webViewClient.onPageFinished(web, "https://notes.dapp.example/")
        waitUntil("the title") { "notes.dapp.example" in texts(main) }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        main.window.decorView.findViewById<View>(R.id.bookmarkBtn).performClick()
        idle()
        val browser = top(main) as Web3BrowserFragment
        waitUntil("the bookmark saved") { idle(); browser.viewModel.flag.value == true }
        // The bookmark button and the title's site icon (the page's lock, once checked) show in their theme colours.
        val icons = listOf(R.id.bookmarkBtn, R.id.titleImage).map { browser.requireView().findViewById<ImageView>(it) }
        waitUntil("the site's icon") { idle(); icons.all { it.drawable is DrawableWrapper } }
        for (icon in icons) {
            val tint = ReflectionHelpers.getField<ColorStateList>((icon.drawable as DrawableWrapper).drawable!!.constantState, "mTint").defaultColor
            assertEquals("%08X".format(tint), 0xFF, Color.alpha(tint))
        }
        nav.popBackStack(R.id.web3CatalogFragment, false)
        waitUntil({ "the bookmark (shown: ${texts(main)})" }) { idle(); listed(main.getString(R.string.web3_section_bookmarks), "notes.dapp.example") }
    }
}
