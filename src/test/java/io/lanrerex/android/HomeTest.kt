package io.lanrerex.android

import io.lanrerex.android.AppUnderTest.waitUntil
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.viewpager2.widget.ViewPager2
import java.math.BigInteger
import app.di3.AppComponent
import app.common.ext.resolveThemeColor
import app.di3.BaseApplication
import app.model2.WalletCover
import io.lanrerex.android.data.wallets.api.model.WalletData
import io.lanrerex.android.data.entities.db.TokenEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import androidx.recyclerview.widget.RecyclerView
import app.network.NetworkConfig
import io.lanrerex.android.presentation.ui.evbeLix.EvbeLixDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.wallets.assets.MainAssetsViewModel
import app.assets.tab.MainAssetsTabHolder
import event.WalletDataRefreshingEvent
import io.lanrerex.android.design.customViews.PeriodSelectorView
import io.lanrerex.android.design.customViews.chart.ChartView
import io.lanrerex.android.data.entities.ChartInterval
import io.lanrerex.android.presentation.ui.MainActivity
import io.lanrerex.android.presentation.ui.send.main.SendFragment
import io.lanrerex.android.feature.token_details.impl.presentation.details.TokenDetailsFragment
import io.lanrerex.android.feature.custom.impl.HiddenTokenListDialog
import io.lanrerex.android.design.BlurTextView
import io.lanrerex.android.design.customViews.WalletCardView
import io.lanrerex.android.presentation.ui.settings.SettingsFragment
import io.lanrerex.android.presentation.ui.settings.appearance.AppearanceFragment
import io.lanrerex.android.presentation.ui.bottom_navigation.quick_actions.BottomQuickActionsDialog
import io.lanrerex.android.presentation.ui.wallets.MainWalletsFragment
import io.lanrerex.android.presentation.ui.assets.AssetsViewSettingsFragment
import io.lanrerex.android.feature.picker.tokens.TokensPickerFragment
import io.lanrerex.android.feature.showcase.impl.ShowcaseInfoDialog
import android.widget.EditText
import android.widget.Button
import com.fentavio.peltedor.PeltedorDataSource
import com.fentavio.peltedor.PeltedorView
import com.fentavio.peltedor.Story
import com.fentavio.peltedor.StoryGroup
import com.fentavio.peltedor.StoryMedia
import io.lanrerex.android.presentation.ui.stories.HideAllStoriesAfterReadDialog
import io.lanrerex.android.presentation.ui.settings.braderex.BradeRexDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The wallets home and what it opens, from the launcher on. */
@RunWith(AppRunner::class)
class HomeTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The app takes no second tap within 350 ms of the last (timed on the main looper's clock). */
    private fun waitOutThrottle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))

    /** Runs the main looper until the condition holds; the app's IO work runs on its own threads. */
    private fun host(activity: Activity) =
        (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()

    private fun current(activity: Activity): Fragment = host(activity).childFragmentManager.primaryNavigationFragment!!

    private val component get() = (AppUnderTest.app as BaseApplication).generatedComponent() as AppComponent

    /** A watch-only wallet saved through the wallets repository, as adding one by address does. */
    private fun addWallet(address: String = ADDRESS) {
        runBlocking(Dispatchers.IO) {
            component.walletsHolder.get().saveWallet(
                WalletData(
                    id = "w1", base = 2, name = "Watch", walletAddress = address, rootAddress = null,
                    shortenedAddress = address.take(6), cover = WalletCover(0, 0), isRestricted = false,
                ),
            )
        }
        // Selected under its stored (checksummed) form, as the app selects a wallet.
        component.appSettingsHolder.get().currentWalletAddress = component.walletsHolder.get().normalizeAddress(address)
    }

    /**
     * A user with a wallet starts the app: the first start stores the count that picks the home on
     * the next; the launch passes the passcode set-up that a first start with a wallet asks for.
     */
    private fun openHome(address: String = ADDRESS): MainActivity {
        AppUnderTest.launch()
        addWallet(address)
        waitUntil("the active wallets count") { component.walletsHolder.get().getActiveWalletsCount() == 1 }
        val main = AppUnderTest.launch() as MainActivity
        waitUntil("the wallets home") { host(main).navController.currentDestination?.id == R.id.walletsFragment }
        waitUntil("the home's view") { current(main).view != null }
        return main
    }

    /** Opens the home's network picker from the toolbar; returns its list. */
    private fun openPicker(main: MainActivity): RecyclerView {
        waitOutThrottle()
        current(main).requireView().findViewById<View>(R.id.network_layout).performClick()
        waitUntil("the network picker") { host(main).navController.currentDestination?.id == R.id.evbeLixDialog }
        waitUntil("the picker's list") {
            host(main).childFragmentManager.fragments.filterIsInstance<EvbeLixDialog>().singleOrNull()?.view != null
        }
        val picker = host(main).childFragmentManager.fragments.filterIsInstance<EvbeLixDialog>().single()
        return picker.requireView() as RecyclerView
    }

    private fun row(list: RecyclerView, name: String): View = (0 until list.childCount).map { list.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.item_network_select_name).text == name }


    @Test
    fun d1HomeOpensOnTheWalletAndRefreshes() {
        AppUnderTest.install()
        val main = openHome()
        val home = current(main) as MainWalletsFragment

        // The toolbar names the network and the wallet by its last four characters.
        waitUntil("the toolbar") { AppUnderTest.texts(main).any { it.endsWith(ADDRESS.takeLast(4)) } }
        val assets = home.getPages().filterIsInstance<MainAssetsViewModel>().single()
        waitUntil("the first refresh") { assets.chainSelectorLiveData.value != null && assets.refreshJob?.isCompleted == true }
        // A refresh posts its state from its own thread after it completes.
        waitUntil({ "the refresh's success, not ${assets.uiState.value}" }) { assets.uiState.value == WalletDataRefreshingEvent.Success }

        // A pull on the token tab (its holder is the swipe layout's listener) refreshes and stamps
        // the header's last update again.
        val before = assets.chainSelectorLiveData.value!!.first
        Thread.sleep(5)
        val pages = home.requireView().findViewById<ViewPager2>(R.id.assetsViewPager).getChildAt(0) as RecyclerView
        waitUntil("the token tab") { pages.childCount > 0 }
        (pages.getChildViewHolder(pages.getChildAt(0)) as MainAssetsTabHolder).onRefresh()
        waitUntil("the second refresh") { assets.chainSelectorLiveData.value!!.first > before && assets.refreshJob?.isCompleted == true }
        waitUntil({ "the refresh's success again, not ${assets.uiState.value}" }) { assets.uiState.value == WalletDataRefreshingEvent.Success }
    }

    @Test
    fun d1HomeListsTheWalletsTokensWithBalancesAndValues() {
        AppUnderTest.install()
        // A wallet of its own: the server's state lives as long as the test run.
        AppUnderTest.server.state().fundEth(1, FUNDED, BigInteger("2500000000000000000"))
        val main = openHome(FUNDED)

        // After the first refresh the assets page lists the Ethereum coin with its balance and its
        // value at the server's price (3000 USD).
        tokenRow(main, "2.5 ETH", "$7,500")
    }

    /**
     * D1 an empty wallet: the home's list shows the get-started card (buying is offered here, so
     * it asks to buy crypto); its button opens the buy list.
     */
    @Test
    fun d1AnEmptyWalletsHomeShowsTheGetStartedCardWhoseButtonOpensTheBuyList() {
        AppUnderTest.install()
        val main = openHome(EMPTY)
        val buy = main.getString(R.string.action_buy_crypto)
        val button = {
            val pager = current(main).requireView().findViewById<ViewPager2>(R.id.assetsViewPager)
            pager.descendants().filterIsInstance<RecyclerView>().filter { it.id == R.id.recyclerView }.forEach { laidOutList(it) }
            pager.descendants().firstOrNull { it.id == R.id.button && (it as TextView).text == buy }
        }
        waitUntil("the get-started card") { button() != null }
        val card = button()!!.parent as View
        assertEquals(main.getString(R.string.title_get_started), card.text(R.id.title))
        assertEquals(main.getString(R.string.text_tokens_buy_or_receive_all), card.text(R.id.subtitle))

        tapAfterThrottle("the card's button") { button() }
        waitUntil("the buy list") { host(main).navController.currentDestination?.id == R.id.buyAlroNixFragment }
    }

    /**
     * D1: the card's texts read on its cover, a new wallet's cover 00 with pattern 00 laid over it
     * in OVERLAY as the card draws them: 4.5:1, and 3:1 for the change.
     */
    @Test
    fun d1TheCardsTextsReadOnItsCover() {
        AppUnderTest.install()
        val main = openHome()
        waitUntil("the card's change") { main.findViewById<TextView>(R.id.portfolioChangesTextView)?.text?.isNotEmpty() == true }
        fun pixel(id: Int) = javax.imageio.ImageIO.read(main.resources.openRawResource(id)).getRGB(0, 0)
        val (cover, pattern) = pixel(R.drawable.wallet_cover_00_big) to pixel(R.drawable.wallet_pattern_00)
        val card = (0..16 step 8).fold(0xFF000000.toInt()) { argb, shift ->
            val (d, s) = (cover shr shift and 0xFF) to (pattern shr shift and 0xFF)
            argb or ((if (2 * d <= 255) 2 * s * d / 255 else 255 - 2 * (255 - d) * (255 - s) / 255) shl shift)
        }
        val shown = (main.findViewById<View>(R.id.cardWalletTitle).parent.parent as View).descendants()
            .filterIsInstance<TextView>().filter { it.isShown && it.text.isNotEmpty() }
        assertTrue(shown.map { it.text }.toString(), shown.size >= 5)
        for (text in shown) {
            val contrast = ColorUtils.calculateContrast(ColorUtils.compositeColors(text.currentTextColor, card), card)
            val needed = if (text.id == R.id.portfolioChangesTextView) 3.0 else 4.5
            assertTrue("%s: %08X on %08X, %.2f:1".format(text.text, text.currentTextColor, card, contrast), contrast >= needed)
        }
    }

    /**
     * D1 profit labels: the home's token rows carry the token's profit label of the chart period,
     * from the wallet's profit per token that the home's poll stores (a coin held and never moved:
     * no profit, grey).
     */
    @Test
    fun d1TheHomesTokenRowsCarryTheirProfitLabels() {
        AppUnderTest.install()
        AppUnderTest.server.state().fundEth(1, LABELLED, BigInteger("2500000000000000000"))
        val main = openHome(LABELLED)
        tokenRow(main, "2.5 ETH", "$7,500")
        val label = {
            val pager = current(main).requireView().findViewById<ViewPager2>(R.id.assetsViewPager)
            pager.descendants().filterIsInstance<RecyclerView>().filter { it.id == R.id.recyclerView }.forEach { laidOutList(it) }
            pager.descendants().firstOrNull { it.id == R.id.amount_text && (it as TextView).text == "2.5 ETH" }
                ?.let { (it.parent as View).findViewById<TextView>(R.id.pnl_text) }
        }
        // A row is drawn again for its amounts alone (TokenCell): a label stored after its row was
        // drawn shows when the home is drawn anew, as on coming back to it from its settings.
        waitUntil("the coin's label") {
            label()?.visibility == View.VISIBLE || run {
                openAssetsSettings(main)
                main.onBackPressedDispatcher.onBackPressed()
                waitUntil("the home again") { (current(main) as? MainWalletsFragment)?.view != null }
                tokenRow(main, "2.5 ETH", "$7,500")
                false
            }
        }
        val grey = android.util.TypedValue().also { main.theme.resolveAttribute(R.attr.text_icons_gray_500, it, true) }.data
        assertEquals(grey, label()!!.currentTextColor)
    }

    /** The row of the home's assets page whose amount and value read [amount] and [value]. */
    private fun tokenRow(main: MainActivity, amount: String, value: String) = waitForRows(main, "a token row of $amount") { rows ->
        rows.contains("$amount / $value")
    }

    /** The home of [owner], who holds 2.5 ETH and [units] (wei) of a listed token of chain 1 worth [price] dollars. */
    private fun openHomeWithToken(owner: String, token: String, code: String, name: String, price: String, units: String): MainActivity {
        AppUnderTest.install()
        val state = AppUnderTest.server.state()
        state.fundEth(1, owner, BigInteger("2500000000000000000"))
        state.addToken(1, token, code, name, 18, java.math.BigDecimal(price))
        state.fundToken(1, token, owner, BigInteger(units))
        return openHome(owner)
    }

    /** Taps the home's token row whose amount reads [amount]. */
    /** The token's details opened from its home row, then its menu: the menu's view. */
    private fun openTokenMenu(main: MainActivity, amount: String): View {
        tapTokenRow(main, amount)
        waitUntil("the token details") { (current(main) as? TokenDetailsFragment)?.viewModel?.tokenDetails != null }
        val before = shadowOf(AppUnderTest.app).latestPopupWindow
        waitOutThrottle()
        current(main).requireView().findViewById<View>(R.id.menuButton).performClick()
        waitUntil("the token menu") { shadowOf(AppUnderTest.app).latestPopupWindow.let { it != null && it !== before && it.isShowing } }
        return shadowOf(AppUnderTest.app).latestPopupWindow!!.contentView
    }

    private fun tapTokenRow(main: MainActivity, amount: String) {
        val find = {
            current(main).requireView().findViewById<ViewPager2>(R.id.assetsViewPager).descendants()
                .firstOrNull { it.id == R.id.amount_text && (it as TextView).text == amount }
        }
        waitUntil("the row of $amount") { find() != null }
        waitOutThrottle()
        var row = find()!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
    }

    /** Waits until the home's asset rows ("amount / value") satisfy [condition]; returns them. */
    private fun waitForRows(main: MainActivity, what: String, condition: (List<String>) -> Boolean): List<String> {
        var rows: List<String> = emptyList()
        try {
            waitUntil(what) {
                val pager = current(main).requireView().findViewById<ViewPager2>(R.id.assetsViewPager)
                // The token lists laid out as on a tall screen: their diffs land after the first layout.
                pager.descendants().filterIsInstance<RecyclerView>().filter { it.id == R.id.recyclerView }.forEach { laidOutList(it) }
                val cells = pager.descendants().filter { it.id == R.id.token_name }.map { it.parent as View }
                rows = cells.map { it.text(R.id.amount_text) + " / " + it.text(R.id.fiat_amount_text) }
                condition(rows)
            }
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}; rows: $rows")
        }
        return rows
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Taps what [find] gives, looked up again once the main looper has run past the click throttle. */
    private fun tapAfterThrottle(what: String, find: () -> View?) {
        waitOutThrottle()
        var view: View? = null
        waitUntil(what) { find().also { view = it } != null }
        view!!.performClick()
    }

    private fun View.descendants(): List<View> =
        if (this is ViewGroup) (0 until childCount).flatMap { listOf(getChildAt(it)) + getChildAt(it).descendants() } else emptyList()

    @Test
    fun d4NetworkPickerFiltersTheHome() {
        AppUnderTest.install()
        AppUnderTest.server.state().fundEth(1, ADDRESS, BigInteger("2500000000000000000"))
        AppUnderTest.server.state().fundEth(137, ADDRESS, BigInteger("40000000000000000000"))
        val main = openHome()
        waitForRows(main, "both networks' coins") { it.containsAll(listOf("2.5 ETH / $7,500", "40 MATIC / $28")) }
        val settings = component.appSettingsHolder.get()
        assertEquals(null, settings.mainNetwork)
        waitUntil("the all-networks title") { AppUnderTest.texts(main).contains(main.getString(R.string.title_all_networks)) }

        // The toolbar's network opens the picker: all networks first, then every chain.
        val list = openPicker(main)
        val polygon = NetworkConfig.chains.first { it.chainId == 137 }
        waitUntil("the network's row") { runCatching { row(list, polygon.name) }.isSuccess }
        waitOutThrottle()
        row(list, polygon.name).performClick()
        waitUntil("the picker closed") { host(main).navController.currentDestination?.id == R.id.walletsFragment }

        // The home now shows that network only.
        assertEquals(polygon, settings.mainNetwork)
        waitUntil("the network title") { AppUnderTest.texts(main).contains(polygon.name) }
        waitForRows(main, "Polygon's coin only") { rows -> rows.any { it.startsWith("40 MATIC") } && rows.none { it.contains("ETH") } }
    }

    /**
     * D2: the home's assets settings button opens the asset view settings; sorting by value low
     * to high there reorders the home's token list (within a network) when the user comes back.
     */
    @Test
    fun d2AssetViewSettingsSortTheHomeList() {
        val main = openHomeWithToken(SORTED, SORT_TOKEN, "HST", "Home Sort Token", "0.7", "40000000000000000000")
        val ethAboveHst = { rows: List<String> ->
            rows.indexOfFirst { it.startsWith("2.5 ETH") } < rows.indexOfFirst { it.startsWith("40 HST") }
        }
        waitForRows(main, "ETH above HST") { it.contains("40 HST / $28") && ethAboveHst(it) }

        val list = openAssetsSettings(main)
        laidOutRow(list, main.getString(R.string.title_sort_amount_low_to_high)).findViewById<View>(R.id.right_option_container).performClick()
        // The settings' state flow takes the stored value on the app's background scope.
        waitUntil("the sort stored") { component.assetsSettingsHolder.get().getAppSettingsFlow().value.isFiatSortedLowToHigh }

        main.onBackPressedDispatcher.onBackPressed()
        waitUntil("the home again") { (current(main) as? MainWalletsFragment)?.view != null }
        waitForRows(main, "HST above ETH") { it.contains("2.5 ETH / $7,500") && !ethAboveHst(it) }
    }

    /** The home's assets settings button, from the home; returns the settings' list. */
    private fun openAssetsSettings(main: MainActivity): RecyclerView {
        waitOutThrottle()
        current(main).requireView().findViewById<View>(R.id.assetsSettingsButton).performClick()
        waitUntil("the asset view settings") { (current(main) as? AssetsViewSettingsFragment)?.view != null }
        waitOutThrottle()
        return current(main).requireView().findViewById(R.id.recyclerView)
    }

    /**
     * D2 switches: "hide non-listed" takes a token that no list holds (one the user added by its
     * contract) off the home, and its tab, and "hide small balances" a listed token worth less than
     * one dollar; the coins stay.
     */
    @Test
    fun d2SwitchesHideNonListedTokensAndSmallBalances() {
        AppUnderTest.install()
        val state = AppUnderTest.server.state()
        state.fundEth(1, SWITCHES, BigInteger("2500000000000000000"))
        state.addToken(1, DUST, "HDT", "Home Dust Token", 18, java.math.BigDecimal.ONE)
        state.fundToken(1, DUST, SWITCHES, BigInteger("500000000000000000"))
        state.deployToken(1, DRAFT, "HDR", "Home Draft Token", 8)
        state.fundToken(1, DRAFT, SWITCHES, BigInteger("700000000"))
        // As adding a token by its contract stores it: a custom asset, in the token list with no provider.
        runBlocking(Dispatchers.IO) {
            component.assetsSettingsHolder.get().removeCustomToken(1, DRAFT)
            component.tokensHolder.get().updateToken(
                TokenEntity(DRAFT, 1, "Home Draft Token", "HDR", 8, false, null, emptyList(), TokenEntity.sizeCategory(emptyList<String>()), emptyList()),
                true,
            )
        }
        val main = openHome(SWITCHES)
        waitForRows(main, "the three tokens") { rows -> listOf("2.5 ETH", "0.5 HDT", "7 HDR").all { a -> rows.any { it.startsWith(a) } } }
        // The non-listed token has a tab of its own, last, while non-listed tokens are shown.
        val all = main.getString(R.string.title_group_adapter_item_all_tokens)
        waitUntil("the non-listed tab") { tabTitles(main) == listOf(all, main.getString(R.string.title_group_adapter_item_non_listed)) }

        laidOutRow(openAssetsSettings(main), main.getString(R.string.title_hide_non_listed)).performClick()
        idle()
        main.onBackPressedDispatcher.onBackPressed()
        waitUntil("the home again") { (current(main) as? MainWalletsFragment)?.view != null }
        waitForRows(main, "the non-listed token hidden") { rows ->
            rows.none { it.startsWith("7 HDR") } && listOf("2.5 ETH", "0.5 HDT").all { a -> rows.any { it.startsWith(a) } }
        }
        waitUntil("the non-listed tab gone") { tabTitles(main) == listOf(all) }

        val list = openAssetsSettings(main)
        // The switch shows the stored choice.
        val nonListed = laidOutRow(list, main.getString(R.string.title_hide_non_listed))
        assertTrue(nonListed.descendants().filterIsInstance<android.widget.CompoundButton>().single().isChecked)
        laidOutRow(list, main.getString(R.string.text_hide_small_balances)).performClick()
        idle()
        main.onBackPressedDispatcher.onBackPressed()
        waitUntil("the home again") { (current(main) as? MainWalletsFragment)?.view != null }
        waitForRows(main, "the small balance hidden") { rows ->
            rows.any { it.startsWith("2.5 ETH") } && rows.none { it.startsWith("0.5 HDT") || it.startsWith("7 HDR") }
        }
    }

    /**
     * D2 hidden tokens: "Hide token" in a token's details menu takes it off the home's list, which
     * shows the hidden-tokens row instead; the row opens the hidden tokens list, whose "Unhide"
     * brings the token back to the home.
     */
    @Test
    fun d2ATokenHiddenFromItsDetailsLeavesTheHome() {
        val main = openHomeWithToken(HIDER, HIDE_TOKEN, "HHT", "Home Hide Token", "2", "5000000000000000000")
        waitForRows(main, "the token's row") { it.contains("5 HHT / $10") }
        val menu = openTokenMenu(main, "5 HHT")
        val hide = { menu.descendants().firstOrNull { (it as? TextView)?.text?.toString() == main.getString(R.string.text_hide_token) } }
        waitUntil("the menu's hide entry") { hide() != null }
        var entry = hide()!!
        while ((entry.parent as View) !is RecyclerView) entry = entry.parent as View
        waitOutThrottle()
        entry.performClick()
        waitUntil("the token hidden") { component.assetsSettingsHolder.get().isTokenUnlisted(NetworkConfig.fromChainId(1), HIDE_TOKEN) }

        main.onBackPressedDispatcher.onBackPressed()
        waitUntil("the home again") { (current(main) as? MainWalletsFragment)?.view != null }
        waitForRows(main, "the token off the list") { rows -> rows.any { it.startsWith("2.5 ETH") } && rows.none { it.contains("HHT") } }
        // In its place, the row of the tab's hidden tokens counts it; a tap on it opens the list.
        val cell = openHiddenList(main, "Home Hide Token")
        val list = { host(main).childFragmentManager.fragments.filterIsInstance<HiddenTokenListDialog>().firstOrNull() }

        // A long press gives the token's menu; its unhide entry shows the token again.
        val listMenu = shadowOf(AppUnderTest.app).latestPopupWindow
        waitOutThrottle()
        var tokenRow: View? = null
        waitUntil("the token's row laid out") { cell().also { tokenRow = it } != null }
        (tokenRow!!.parent as View).performLongClick()
        waitUntil("the hidden token's menu") { shadowOf(AppUnderTest.app).latestPopupWindow.let { it != null && it !== listMenu && it.isShowing } }
        val entries = shadowOf(AppUnderTest.app).latestPopupWindow!!.contentView
        val unhide = { entries.descendants().firstOrNull { (it as? TextView)?.text?.toString() == main.getString(R.string.text_unhide_token) } }
        waitUntil("the menu's unhide entry") { unhide() != null }
        entry = unhide()!!
        while ((entry.parent as View) !is RecyclerView) entry = entry.parent as View
        waitOutThrottle()
        entry.performClick()
        waitUntil("the token shown again") { !component.assetsSettingsHolder.get().isTokenUnlisted(NetworkConfig.fromChainId(1), HIDE_TOKEN) }

        // With no hidden token left the list closes, and the home lists the token again.
        waitUntil("the list closed") { list() == null }
        waitForRows(main, "the token back on the home") { it.contains("5 HHT / $10") }
    }

    /**
     * Taps the home's row of one hidden token, which opens the tab's hidden tokens list; waits for
     * the list's row of [name] and returns its lookup.
     */
    private fun openHiddenList(main: MainActivity, name: String): () -> View? {
        val hidden = main.resources.getQuantityString(R.plurals.text_hidden_tokens, 1, 1)
        waitUntil("the hidden-tokens row") {
            val pager = current(main).requireView().findViewById<ViewPager2>(R.id.assetsViewPager)
            pager.descendants().filterIsInstance<RecyclerView>().filter { it.id == R.id.recyclerView }.forEach { laidOutList(it) }
            pager.descendants().any { it.id == R.id.textView && (it as TextView).text.toString() == hidden }
        }
        waitOutThrottle()
        var found: View? = null
        waitUntil("the hidden-tokens row laid out") {
            found = current(main).requireView().findViewById<ViewPager2>(R.id.assetsViewPager).descendants()
                .firstOrNull { it.id == R.id.textView && (it as TextView).text.toString() == hidden }
            found != null
        }
        var row = found!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        val cell = {
            host(main).childFragmentManager.fragments.filterIsInstance<HiddenTokenListDialog>().firstOrNull()
                ?.takeIf { it.view != null }?.binding?.list?.let { recycler ->
                    laidOutList(recycler)
                    recycler.descendants().firstOrNull { it.id == R.id.token_name && (it as TextView).text.toString() == name }
                }
        }
        waitUntil("the hidden tokens list with $name") { cell() != null }
        return cell
    }

    /**
     * D2 hidden tokens: the hidden tokens list shows the token's amount (4 HTT) and value ($8); a
     * tap on it opens that token's details, with its balance, though it stays hidden.
     */
    @Test
    fun d2AHiddenTokensTapOpensItsDetails() {
        AppUnderTest.install()
        runBlocking(Dispatchers.IO) { component.assetsSettingsHolder.get().setTokenSelected(NetworkConfig.fromChainId(1), TAP_TOKEN, true) }
        val state = AppUnderTest.server.state()
        state.fundEth(1, TAPPER, BigInteger("2500000000000000000"))
        state.addToken(1, TAP_TOKEN, "HTT", "Home Tap Token", 18, java.math.BigDecimal("2"))
        state.fundToken(1, TAP_TOKEN, TAPPER, BigInteger("4000000000000000000"))
        val main = openHome(TAPPER)
        waitForRows(main, "the coin's row") { rows -> rows.any { it.startsWith("2.5 ETH") } }
        val cell = openHiddenList(main, "Home Tap Token")

        waitOutThrottle()
        var found: View? = null
        waitUntil("the token's row laid out") { cell().also { found = it } != null }
        var row = found!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        assertEquals(listOf("4 HTT", "$8"), listOf(R.id.amount_text, R.id.fiat_amount_text).map { row.findViewById<TextView>(it).text.toString() })
        row.performClick()
        waitUntil("the token details") { host(main).navController.currentDestination?.id == R.id.tokenDetailsFragment }
        waitUntil("the token's balance on its details") { AppUnderTest.texts(main).containsAll(listOf("4 HTT", "$8")) }
        assertTrue(component.assetsSettingsHolder.get().isTokenUnlisted(NetworkConfig.fromChainId(1), TAP_TOKEN))
    }

    /** The titles of the home's asset tabs, in the header strip's order. */
    private fun tabTitles(main: MainActivity): List<String> =
        (current(main).requireView().findViewById<RecyclerView>(R.id.assetsCategoriesRecyclerView).adapter as app.ui.adapter.DelegatingAdapter)
            .items.map { (it as app.picker.tabs.TabHeaderItem).title }

    /**
     * D1 tabs, D2 favourites: the home shows the "all" tab; the bookmark on a token's details makes
     * it a favourite, and the home gets a favourites tab, second, whose page lists that token only.
     */
    @Test
    fun d2AFavouriteTokenGetsTheFavouritesTab() {
        val main = openHomeWithToken(FAVOURER, FAV_TOKEN, "HFT", "Home Favourite Token", "2", "3000000000000000000")
        waitForRows(main, "the token's row") { it.contains("3 HFT / $6") }
        val all = main.getString(R.string.title_group_adapter_item_all_tokens)
        val favourites = main.getString(R.string.title_group_adapter_item_favorites)
        waitUntil("the all tab") { tabTitles(main).firstOrNull() == all }
        assertTrue(favourites !in tabTitles(main))

        tapTokenRow(main, "3 HFT")
        waitUntil("the token details") { (current(main) as? TokenDetailsFragment)?.viewModel?.tokenDetails != null }
        val details = current(main) as TokenDetailsFragment
        waitUntil("the token loaded") { details.viewModel.chartState.token != null }
        waitOutThrottle()
        details.requireView().findViewById<View>(R.id.favoriteButton).performClick()
        waitUntil("the token a favourite") { details.viewModel.isFavoriteState.value == true }

        main.onBackPressedDispatcher.onBackPressed()
        waitUntil("the home again") { (current(main) as? MainWalletsFragment)?.view != null }
        waitUntil("the favourites tab") { tabTitles(main).take(2) == listOf(all, favourites) }

        // A tap on the tab shows its page: the favourite only.
        waitOutThrottle()
        val header = current(main).requireView().findViewById<RecyclerView>(R.id.assetsCategoriesRecyclerView)
        header.scrollToPosition(1)
        laidOutList(header)
        header.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val pager = current(main).requireView().findViewById<ViewPager2>(R.id.assetsViewPager)
        waitUntil("the favourites page") { pager.currentItem == 1 }
        val page = (pager.adapter as assets.AssetsPagesAdapter).tabs[pager.currentItem]
        assertEquals("favorites", page.id)
        assertEquals(listOf("Home Favourite Token"), page.items.map { (it as ui.cells.TokenCell).name.toString() })
    }

    /**
     * D2 group by network: with "by network" picked in the asset view settings, the home's all tab
     * shows each network's header (its name and the sum of its assets), closed; a tap on a header
     * opens its network, its tokens under it, and a second tap closes it.
     */
    @Test
    fun d2GroupByNetworkShowsEachNetworksHeaderAndOpensIt() {
        AppUnderTest.install()
        val state = AppUnderTest.server.state()
        state.fundEth(1, GROUPER, BigInteger("2500000000000000000"))
        state.fundEth(137, GROUPER, BigInteger("40000000000000000000"))
        val main = openHome(GROUPER)
        waitForRows(main, "both networks' coins") { it.containsAll(listOf("2.5 ETH / $7,500", "40 MATIC / $28")) }

        laidOutRow(openAssetsSettings(main), main.getString(R.string.title_token_by_network_grouping_option))
            .findViewById<View>(R.id.right_option_container).performClick()
        waitUntil("grouped by network") { component.assetsSettingsHolder.get().getAppSettingsFlow().value.isGroupAssetsByNetwork }
        main.onBackPressedDispatcher.onBackPressed()
        waitUntil("the home again") { (current(main) as? MainWalletsFragment)?.view != null }

        val ethereum = NetworkConfig.fromChainId(1).name
        val polygon = NetworkConfig.fromChainId(137).name
        var shown = emptyList<String>()
        try {
            waitUntil("the closed networks' headers") {
                shown = headers(main).map { it.text(R.id.name) + " / " + it.text(R.id.amount) }
                shown.toSet() == setOf("$ethereum / $7,500", "$polygon / $28")
            }
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}; headers: $shown")
        }
        assertEquals(emptyList<String>(), waitForRows(main, "no token rows") { true })

        waitOutThrottle()
        headers(main).single { it.text(R.id.name) == ethereum }.performClick()
        waitForRows(main, "Ethereum's coin under its header") { it == listOf("2.5 ETH / $7,500") }
        waitOutThrottle()
        headers(main).single { it.text(R.id.name) == ethereum }.performClick()
        waitForRows(main, "Ethereum closed again") { it.isEmpty() }
        assertEquals(2, headers(main).size)
    }

    /** The network headers of the home's asset pages, laid out. */
    private fun headers(main: MainActivity): List<View> {
        val pager = current(main).requireView().findViewById<ViewPager2>(R.id.assetsViewPager)
        pager.descendants().filterIsInstance<RecyclerView>().filter { it.id == R.id.recyclerView }.forEach { laidOutList(it) }
        return pager.descendants().filter { it.id == R.id.chevronImage }.map { it.parent as View }
    }

    /**
     * D3: the asset view settings' add button opens the token picker to add a token by its
     * contract address: an address with no contract finds nothing; a contract that no token list
     * holds is found, its name read from the chain. A tap on it warns that no list knows it; "add
     * anyway" stores it, as the wallet's custom token, and the home lists it with the wallet's
     * balance; its details' menu offers to delete it.
     */
    @Test
    fun d3ACustomTokenIsAddedByItsContractAddress() {
        AppUnderTest.install()
        AppUnderTest.server.state().deployToken(1, CONTRACT, "PLT", "Plate Token", 8)
        AppUnderTest.server.state().fundToken(1, CONTRACT, CUSTOM, BigInteger("1250000000"))
        val main = openHome(CUSTOM)
        waitOutThrottle()
        current(main).requireView().findViewById<View>(R.id.assetsSettingsButton).performClick()
        waitUntil("the asset view settings") { (current(main) as? AssetsViewSettingsFragment)?.view != null }
        waitOutThrottle()
        current(main).requireView().findViewById<View>(R.id.add_token_button).performClick()
        waitUntil("the token picker") { (current(main) as? TokensPickerFragment)?.view != null }
        val picker = current(main) as TokensPickerFragment

        val search = picker.requireView().requireViewById<EditText>(R.id.search_input)
        search.setText(CONTRACT)
        waitUntil("the contract's token, not ${picker.pageTexts()}") { picker.pageTexts() == listOf("Plate Token") }
        search.setText(NO_CONTRACT)
        val nothing = main.getString(R.string.text_token_picker_no_assets_found_description, NetworkConfig.fromChainId(1).name)
        waitUntil("nothing found, not ${picker.pageTexts()}") { picker.pageTexts() == listOf(nothing) }
        search.setText(CONTRACT)
        waitUntil("the contract's token again, not ${picker.pageTexts()}") { picker.pageTexts() == listOf("Plate Token") }

        val found = {
            picker.requireView().requireViewById<ViewPager2>(R.id.token_list).descendants()
                .firstOrNull { it.id == R.id.token_name && (it as TextView).text.toString() == "Plate Token" }
        }
        waitUntil("the token's row laid out") { found() != null }
        waitOutThrottle()
        var row = found()!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        waitUntil("the custom token warning") { host(main).navController.currentDestination?.id == R.id.showcaseInfoDialog }
        val warning = { host(main).childFragmentManager.fragments.filterIsInstance<ShowcaseInfoDialog>().singleOrNull()?.view }
        waitUntil("the warning's view") { warning() != null }
        assertEquals(main.getString(R.string.title_unverified_token_warning), warning()!!.findViewById<TextView>(R.id.title_text).text.toString())
        val add = warning()!!.findViewById<TextView>(R.id.additional_button)
        assertEquals(main.getString(R.string.action_custom_token_add_anyway), add.text.toString())
        // Its words show in the error colour (the dialog resolves the attribute it is given).
        assertEquals(main.resolveThemeColor(R.attr.text_icons_error), add.currentTextColor)
        waitOutThrottle()
        add.performClick()

        waitUntil("the home again") { (current(main) as? MainWalletsFragment)?.view != null }
        waitForRows(main, "the custom token's row") { rows -> rows.any { it.startsWith("12.5 PLT") } }

        val menu = openTokenMenu(main, "12.5 PLT")
        val delete = main.getString(R.string.action_token_details_delete_custom)
        waitUntil("the menu's delete entry") { menu.descendants().any { (it as? TextView)?.text?.toString() == delete } }
    }

    /** The texts of the picker's shown page: token rows' names, or the placeholder's title. */
    private fun TokensPickerFragment.pageTexts(): List<String> {
        val pager = requireView().requireViewById<ViewPager2>(R.id.token_list)
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)?.itemView ?: return emptyList()
        val rows = page.findViewById<RecyclerView>(R.id.recyclerView)
        return (0 until rows.childCount).map { rows.getChildAt(it) }.mapNotNull { row ->
            (row.findViewById<TextView>(R.id.token_name) ?: row as? TextView)?.text?.toString()
                ?: (row as? io.lanrerex.android.design.PlaceholderView)?.title?.toString()
        }
    }

    /**
     * D5: the bottom bar's middle item opens the quick actions sheet: swap, send, receive, buy and
     * scan; receive opens the receive screen of the current wallet.
     */
    @Test
    fun d5QuickActionsOpenReceive() {
        AppUnderTest.install()
        val main = openHome()
        // The bar's items share a 350 ms click throttle, timed on the main looper's clock.
        waitOutThrottle()
        current(main).requireView().findViewById<View>(R.id.bottom_nav_item_actions).performClick()
        waitUntil("the quick actions") { host(main).navController.currentDestination?.id == R.id.bottomQuickActionsDialog }
        val sheet = { host(main).childFragmentManager.fragments.filterIsInstance<BottomQuickActionsDialog>().singleOrNull() }
        val titles = listOf(R.string.action_tokens_swap, R.string.action_tokens_send, R.string.action_tokens_receive,
            R.string.action_tokens_buy, R.string.action_scan_qr_code).map(main::getString)
        val rows = { sheet()?.view?.descendants().orEmpty().filter { it.id == R.id.title }.map { (it as TextView).text.toString() } }
        waitUntil("the five actions") { rows() == titles }
        // Each white icon sits on its coloured round, and the titles start at one place.
        val shown = sheet()!!.requireView().descendants()
        assertTrue(shown.filter { it.id == R.id.icon }.all { it.background != null })
        assertEquals(1, shown.filter { it.id == R.id.title }.map { IntArray(2).apply(it::getLocationInWindow)[0] }.distinct().size)

        tapAction(sheet()!!, titles[2])
        waitUntil("the receive screen") { host(main).navController.currentDestination?.id == R.id.receiveRequestFragment }
        waitUntil("the sheet closed") { sheet() == null }
    }

    /** D5: Scan QR code in the quick actions opens the scanner (for the home's scanner request). */
    @Test
    fun d5QuickActionsOpenTheScanner() {
        AppUnderTest.install()
        val main = openHome()
        waitOutThrottle()
        current(main).requireView().findViewById<View>(R.id.bottom_nav_item_actions).performClick()
        val sheet = { host(main).childFragmentManager.fragments.filterIsInstance<BottomQuickActionsDialog>().singleOrNull() }
        waitUntil("the quick actions") { sheet()?.view != null }

        tapAction(sheet()!!, main.getString(R.string.action_scan_qr_code))
        waitUntil("the scanner") { host(main).navController.currentDestination?.id == R.id.scanQrCodeFragment }
        assertEquals("main_fragment_scanner_request", host(main).navController.currentBackStackEntry?.arguments?.getString("request"))
        waitUntil("the sheet closed") { sheet() == null }
    }

    /** D5: Buy in the quick actions opens the buy list (the fiat providers' tokens). */
    @Test
    fun d5QuickActionsOpenTheBuyList() {
        AppUnderTest.install()
        val main = openHome()
        waitOutThrottle()
        current(main).requireView().findViewById<View>(R.id.bottom_nav_item_actions).performClick()
        val sheet = { host(main).childFragmentManager.fragments.filterIsInstance<BottomQuickActionsDialog>().singleOrNull() }
        waitUntil("the quick actions") { sheet()?.view != null }

        tapAction(sheet()!!, main.getString(R.string.action_tokens_buy))
        waitUntil("the buy list") { host(main).navController.currentDestination?.id == R.id.buyAlroNixFragment }
        waitUntil("the sheet closed") { sheet() == null }
    }

    private fun tapAction(sheet: Fragment, title: String) {
        // The sheet's rows are drawn after its view: wait for the row itself.
        val find = { sheet.view?.descendants().orEmpty().firstOrNull { it.id == R.id.title && (it as TextView).text == title } }
        waitUntil("the action $title") { find() != null }
        waitOutThrottle()
        var row = find()!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
    }

    /**
     * D7: the appearance setting hides the balances: back on the home the token rows blur their
     * amount and value, and so does the token's details screen; the switch, reopened, shows it on,
     * and tapped again shows the balances.
     */
    @Test
    fun d7HideBalancesBlursTheHomeAndTheDetails() {
        AppUnderTest.install()
        AppUnderTest.server.state().fundEth(1, HIDDEN, BigInteger("2500000000000000000"))
        val main = openHome(HIDDEN)
        waitForRows(main, "the ETH row") { it.contains("2.5 ETH / $7,500") }
        // The ETH row's amount and value (the other networks' coins are listed too, at zero).
        val blurred = {
            val amount = current(main).requireView().findViewById<ViewPager2>(R.id.assetsViewPager).descendants()
                .firstOrNull { it.id == R.id.amount_text && (it as TextView).text == "2.5 ETH" }
            listOf(R.id.amount_text, R.id.fiat_amount_text).map { (amount?.parent as View?)?.findViewById<BlurTextView>(it)?.blurred }
        }
        assertEquals(listOf(false, false), blurred())

        toggleHideBalances(main)
        waitUntil("the home's balances blurred") { blurred() == listOf(true, true) }

        tapTokenRow(main, "2.5 ETH")
        waitUntil("the token details") { host(main).navController.currentDestination?.id == R.id.tokenDetailsFragment }
        waitUntil("the details' balances blurred") {
            current(main).view?.descendants().orEmpty().filterIsInstance<BlurTextView>().any { it.text == "2.5 ETH" && it.blurred }
        }

        main.onBackPressedDispatcher.onBackPressed()
        waitUntil("the home again") { (current(main) as? MainWalletsFragment)?.view != null }
        toggleHideBalances(main, checked = true)
        waitUntil("the home's balances shown") { blurred() == listOf(false, false) }
    }

    /**
     * D7: with the hide-balance-by-flip switch on (as from the start), a phone flip opens the
     * hide-balance dialog; with it off, a flip opens nothing.
     */
    @Test
    fun d7AFlipOpensTheHideBalanceDialogUnlessItsSwitchIsOff() {
        AppUnderTest.install()
        val main = openHome()
        flip()
        waitUntil("the hide-balance dialog") { host(main).navController.currentDestination?.id == R.id.bradeRexBottomSheet }
        val dialog = { host(main).childFragmentManager.fragments.filterIsInstance<BradeRexDialog>().singleOrNull() }
        waitUntil("the dialog's view") { dialog()?.view != null }
        assertEquals("Hide balance", dialog()!!.requireView().findViewById<TextView>(R.id.titleText).text)
        dialog()!!.requireView().findViewById<View>(R.id.dontShowButton).performClick()
        waitUntil("the dialog closed") { host(main).navController.currentDestination?.id == R.id.walletsFragment }

        toggleHideBalances(main, "Hide balance flip", checked = true)
        flip()
        // The flip's event has reached the bus's collectors once the bus's scope has no job left.
        waitUntil("the flip delivered") { app.util4.CoroutineScopes.flowBusScope.coroutineContext[kotlinx.coroutines.Job]!!.children.none() }
        idle()
        assertEquals(R.id.walletsFragment, host(main).navController.currentDestination?.id)
    }

    /** The phone turned face down and back, as the accelerometer tells ShakeDetector: z below -7 twice, then positive. */
    private fun flip() {
        val sensors = shadowOf(AppUnderTest.app.getSystemService(android.hardware.SensorManager::class.java))
        val accelerometer = org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER)
        listOf(-9.8f, -9.8f, 9.8f).forEach { z ->
            sensors.sendSensorEventToListeners(
                org.robolectric.shadows.SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(0f, 0f, z)).build()
            )
        }
    }

    /** Settings tab -> Appearance -> the hide-balance switch ([row]), shown [checked] or not, then back to the wallets tab. */
    private fun toggleHideBalances(main: MainActivity, row: String = "Hide balance default", checked: Boolean = false) {
        waitOutThrottle()
        current(main).requireView().findViewById<View>(R.id.bottom_nav_item_settings).performClick()
        waitUntil("the settings tab") { (current(main) as? SettingsFragment)?.view != null }
        val tab = current(main) as SettingsFragment
        waitUntil("the settings list") { tab.viewModel.itemsState.value != null }
        waitOutThrottle()
        laidOutRow(tab.requireView().findViewById(R.id.profileRecyclerView), "Appearance").performClick()
        waitUntil("the appearance screen") { (current(main) as? AppearanceFragment)?.view != null }
        waitOutThrottle()
        val switch = laidOutRow(current(main).requireView().findViewById(R.id.settingsRecyclerView), row)
        assertEquals(checked, switch.descendants().filterIsInstance<android.widget.CompoundButton>().single().isChecked)
        switch.performClick()
        idle()
        main.onBackPressedDispatcher.onBackPressed()
        waitUntil("the settings tab again") { (current(main) as? SettingsFragment)?.view != null }
        main.onBackPressedDispatcher.onBackPressed()
        waitUntil("the wallets tab again") { (current(main) as? MainWalletsFragment)?.view != null }
    }

    private fun laidOutList(recycler: RecyclerView) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.AT_MOST))
        recycler.layout(0, 0, 1080, recycler.measuredHeight)
    }

    /** The list laid out as on a tall screen, and its row that shows [text]. */
    private fun laidOutRow(recycler: RecyclerView, text: String): View {
        laidOutList(recycler)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .single { row -> listOf(row).plus(row.descendants()).any { (it as? TextView)?.text?.toString() == text } }
    }

    /**
     * T1: a tap on a token row of the home opens its details: the wallet's balance in the token
     * and in the app currency, the token's price with a chart of the server's prices for the
     * period, and the periods, a tap on which loads that period's chart and keeps it as the choice.
     */
    @Test
    fun t1TokenDetailsShowBalancePriceChartAndPeriods() {
        AppUnderTest.install()
        AppUnderTest.server.state().fundEth(1, DETAILS, BigInteger("2500000000000000000"))
        val main = openHome(DETAILS)
        waitForRows(main, "the ETH row") { it.contains("2.5 ETH / $7,500") }
        tapTokenRow(main, "2.5 ETH")
        waitUntil("the token details") { host(main).navController.currentDestination?.id == R.id.tokenDetailsFragment }

        val details = { current(main).requireView() }
        val chart = { details().descendants().filterIsInstance<ChartView>().singleOrNull()?.chartState }
        waitUntil("the balance, the price and the chart") {
            AppUnderTest.texts(main).containsAll(listOf("2.5 ETH", "$7,500", "$3,000")) && chart()?.mainLine?.size == 24
        }
        val period = { details().descendants().first { it.id == R.id.selected_time_range }.let { (it as TextView).text.toString() } }
        assertEquals("1M", period())

        val week = details().descendants().filterIsInstance<PeriodSelectorView>().single().descendants()
            .first { (it as? TextView)?.text == "1W" }
        waitOutThrottle()
        week.performClick()
        waitUntil("the week's chart") { period() == "1W" && chart()?.mainLine?.size == 24 }
        assertEquals(ChartInterval.ONE_WEEK, component.appearanceSettingsHolder.get().tokenDetailsChartInterval)
    }

    /**
     * T1 actions: Send on a token's details opens the send form with that token of that network
     * (here Polygon's coin, not the form's default).
     */
    @Test
    fun t1SendFromTokenDetailsPicksTheToken() {
        AppUnderTest.install()
        AppUnderTest.server.state().fundEth(137, SENDER, BigInteger("40000000000000000000"))
        val main = openHome(SENDER)
        waitForRows(main, "the MATIC row") { it.contains("40 MATIC / $28") }
        tapTokenRow(main, "40 MATIC")
        waitUntil("the token details") { (current(main) as? TokenDetailsFragment)?.view != null }

        waitOutThrottle()
        current(main).requireView().findViewById<View>(R.id.send_button).performClick()
        waitUntil("the send form") { (current(main) as? SendFragment)?.view != null }
        val send = current(main) as SendFragment
        waitUntil("the token picked") { send.viewModel.assetFlow.value?.symbol == "MATIC" }
        assertEquals(137, send.viewModel.assetFlow.value!!.chainId)
    }

    /**
     * D1 cards: the home's card pager shows the wallet's card (its name, short address, the
     * read-only chip of a watched wallet and its sum in the app currency); a tap on the
     * card's amount hides the balances: the card's amount blurs and the setting is stored; another
     * tap shows them again.
     */
    @Test
    fun d1WalletCardShowsTheWalletAndHidesBalances() {
        AppUnderTest.install()
        val main = openHome(CARD)
        val card = {
            current(main).requireView().findViewById<ViewPager2>(R.id.wallet_card_pager).descendants()
                .filterIsInstance<WalletCardView>().singleOrNull()
        }
        waitUntil("the wallet card") { card()?.findViewById<TextView>(R.id.cardWalletTitle)?.text == "Watch" }
        val amount = { card()!!.findViewById<BlurTextView>(R.id.cardWalletAmount) }
        // A new watched wallet holds nothing: its card's sum in the app currency is zero.
        waitUntil("the card's balance") { amount().text.toString() == "\$0" }
        assertEquals(View.VISIBLE, card()!!.findViewById<View>(R.id.readonlyChip).visibility)
        assertEquals(CARD.take(6), card()!!.findViewById<TextView>(R.id.cardWalletAddress).text.take(6))
        assertEquals(false, amount().blurred)

        val appearance = component.appearanceSettingsHolder.get()
        tapAfterThrottle("the card's balance") { card()?.findViewById(R.id.cardWalletAmount) }
        waitUntil("the card's balance blurred") { card()?.findViewById<BlurTextView>(R.id.cardWalletAmount)?.blurred == true }
        assertEquals(true, appearance.hideBalancesFlow.value)
        tapAfterThrottle("the card's balance again") { card()?.findViewById(R.id.cardWalletAmount) }
        waitUntil("the card's balance shown") { card()?.findViewById<BlurTextView>(R.id.cardWalletAmount)?.blurred == false }
        assertEquals(false, appearance.hideBalancesFlow.value)
    }

    /**
     * D1 cards: with two wallets the home's pager holds a card for each; dragging to the other
     * wallet's card makes it the selected wallet, and the home lists that wallet's tokens.
     */
    @Test
    fun d1SwipingToAnotherWalletsCardShowsItsTokens() {
        AppUnderTest.install()
        AppUnderTest.server.state().fundEth(1, SWIPED, BigInteger("1500000000000000000"))
        AppUnderTest.launch()
        runBlocking(Dispatchers.IO) {
            component.walletsHolder.get().saveWallet(
                WalletData(
                    id = "w2", base = 2, name = "Second", walletAddress = SWIPED, rootAddress = null,
                    shortenedAddress = SWIPED.take(6), cover = WalletCover(0, 0), isRestricted = false,
                ),
            )
        }
        addWallet(ADDRESS)
        waitUntil("the active wallets count") { component.walletsHolder.get().getActiveWalletsCount() == 2 }
        val main = AppUnderTest.launch() as MainActivity
        waitUntil("the wallets home") { (current(main) as? MainWalletsFragment)?.view != null }
        val pager = current(main).requireView().findViewById<ViewPager2>(R.id.wallet_card_pager)
        waitUntil("both cards") { pager.adapter?.itemCount == 2 && pager.width > 0 }
        waitForRows(main, "the first wallet's coin") { rows -> rows.isNotEmpty() && rows.none { it.startsWith("1.5 ETH") } }

        // A drag past half the card towards the other one.
        val next = pager.currentItem == 0
        pager.beginFakeDrag()
        pager.fakeDragBy(pager.width * if (next) -0.7f else 0.7f)
        pager.endFakeDrag()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000))
        val swiped = component.walletsHolder.get().normalizeAddress(SWIPED)
        waitUntil("the second wallet selected") { component.appSettingsHolder.get().currentWalletAddress == swiped }
        waitForRows(main, "the second wallet's coin") { it.contains("1.5 ETH / \$4,500") }
    }

    /**
     * D1 card sum: the card of a funded wallet sums its listed tokens' values in the app currency
     * (the token list's tokens are stored as listed, type 3; only unsafe custom tokens are left out).
     */
    @Test
    fun d1WalletCardSumsTheWalletsTokens() {
        AppUnderTest.install()
        AppUnderTest.server.state().fundEth(1, SUM, BigInteger("2500000000000000000"))
        val main = openHome(SUM)
        waitForRows(main, "the ETH row") { it.contains("2.5 ETH / $7,500") }
        val amount = {
            current(main).requireView().findViewById<ViewPager2>(R.id.wallet_card_pager).descendants()
                .filterIsInstance<WalletCardView>().singleOrNull()?.findViewById<BlurTextView>(R.id.cardWalletAmount)?.text?.toString()
        }
        waitUntil("the card's sum") { amount() == "\$7,500" }
    }

    /**
     * D1 a held token off the token lists is looked up by its contract after a refresh; a lookup
     * the server failed (503) is made again after the next refresh, and the home then lists it.
     */
    @Test
    fun d1AHeldTokensFailedLookupIsMadeAgainOnTheNextRefresh() {
        AppUnderTest.install()
        val state = AppUnderTest.server.state()
        state.fundEth(1, LOOKUP, BigInteger("2500000000000000000"))
        state.deployToken(1, LOOKUP_TOKEN, "HLT", "Home Lookup Token", 18)
        state.fundToken(1, LOOKUP_TOKEN, LOOKUP, BigInteger("3000000000000000000"))
        // The server's token lookup, put first, answers 503 while down and as before otherwise.
        val down = java.util.concurrent.atomic.AtomicBoolean(true)
        val failed = java.util.concurrent.atomic.AtomicInteger()
        val routes = stubs.server.Router::class.java.getDeclaredField("routes").apply { isAccessible = true }
            .get(AppUnderTest.server.router()) as MutableList<Any>
        val route = Class.forName("stubs.server.Router\$Route")
        fun Any.part(name: String) = route.getDeclaredMethod(name).apply { isAccessible = true }.invoke(this)
        val lookup = routes.first { it.part("method") == "GET" && (it.part("pattern") as Array<*>).toList() == listOf("{chainId}", "custom") }
        val answer = lookup.part("handler") as stubs.server.Router.Handler
        routes.add(0, route.declaredConstructors.single().apply { isAccessible = true }.newInstance(
            "GET", "tokens.api.example", arrayOf("{chainId}", "custom"),
            stubs.server.Router.Handler { r ->
                if (down.get()) throw stubs.server.Router.HttpError(503, "down").also { failed.incrementAndGet() }
                answer.handle(r)
            },
        ))
        try {
            val main = openHome(LOOKUP)
            val home = current(main) as MainWalletsFragment
            val assets = home.getPages().filterIsInstance<MainAssetsViewModel>().single()
            waitUntil("the failed lookup") { failed.get() > 0 && assets.refreshJob?.isCompleted == true }
            down.set(false)
            val pages = home.requireView().findViewById<ViewPager2>(R.id.assetsViewPager).getChildAt(0) as RecyclerView
            waitUntil("the token tab") { pages.childCount > 0 }
            (pages.getChildViewHolder(pages.getChildAt(0)) as MainAssetsTabHolder).onRefresh()
            waitForRows(main, "the looked-up token") { rows -> rows.any { it.startsWith("3 HLT") } }
        } finally {
            down.set(false)
        }
    }

    /**
     * D1 a held token's contract the server does not know on one chain is still looked up on the
     * chain that has it (a refresh asks each chain for its new tokens' contracts).
     */
    @Test
    fun d1AContractMissingOnOneChainIsStillLookedUpOnAnother() {
        AppUnderTest.install()
        AppUnderTest.server.state().deployToken(1, TWIN_TOKEN, "TWT", "Twin Token", 18)
        val tokens = component.tokensHolder.get()
        runBlocking(Dispatchers.IO) {
            tokens.fetchCustom(mapOf(56 to listOf(TWIN_TOKEN)))
            tokens.fetchCustom(mapOf(1 to listOf(TWIN_TOKEN)))
            assertTrue(tokens.getTokens().any { it.chainId == 1 && it.address == TWIN_TOKEN })
        }
    }

    /**
     * D1 NFT tab: a pull on the home's NFT page asks the server for the wallet's NFTs again, and
     * the page then lists one minted to the wallet since.
     */
    @Test
    fun d1APullOnTheNftTabFetchesTheWalletsNftsAgain() {
        AppUnderTest.install()
        val state = AppUnderTest.server.state()
        state.mintNft(1, PULL_NFTS, "Pull Gems", "pull-gems", BigInteger.ONE, "Gem #1", null, PULLER)
        runBlocking { component.featureTogglesHolder.get().saveJson("""{"toggles":[{"name":"nft","enabled":true,"variant":null}]}""") }
        val main = openHome(PULLER)
        val home = current(main) as MainWalletsFragment
        val assets = home.getPages().filterIsInstance<MainAssetsViewModel>().single()
        fun nfts() = assets.assetsTabsLiveData.value?.firstOrNull { it.id == "nft" }?.items?.count { it is ui.delegates.NftItem }
        waitUntil("the NFT tab") { nfts() == 1 && assets.refreshJob?.isCompleted == true }
        // A tap on the NFT tab's header, then a pull on its page.
        waitOutThrottle()
        val index = tabTitles(main).indexOf(main.getString(R.string.title_group_adapter_item_nfts))
        val header = home.requireView().findViewById<RecyclerView>(R.id.assetsCategoriesRecyclerView)
        laidOutList(header)
        header.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        val pages = home.requireView().findViewById<ViewPager2>(R.id.assetsViewPager).getChildAt(0) as RecyclerView
        waitUntil("the NFT page") { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)); pages.findViewHolderForAdapterPosition(index) != null }
        state.mintNft(1, PULL_NFTS, "Pull Gems", "pull-gems", BigInteger.TWO, "Gem #2", null, PULLER)
        (pages.findViewHolderForAdapterPosition(index) as MainAssetsTabHolder).onRefresh()
        waitUntil("the new NFT") { nfts() == 2 }
    }

    /**
     * D6 stories: when the stories SDK reports fresh groups that are all read, the home asks
     * whether to hide read stories; agreeing hides them, stores the choice (later read stories
     * hide without asking) and the question is not asked again.
     */
    @Test
    fun d6AllStoriesReadAsksToHideThemAndHidesThem() {
        AppUnderTest.install()
        val main = openHome()
        val stories = component.peltedorHolder.get()
        val home = current(main) as MainWalletsFragment
        val storiesViewModel = home.getPages().filterIsInstance<app.stories.StoriesViewModel>().single()
        val view = home.requireView().findViewById<PeltedorView>(R.id.peltedor_view)
        val allRead = listOf(StoryGroup("g1", "Welcome", listOf(Story("s1", "Welcome", "welcome", true, StoryMedia(null))), true))
        waitUntil("the served stories") { stories.getStateFlow().value.source == PeltedorDataSource.API }
        // The SDK's callback: the groups loaded from its API.
        stories.peltedorLoaded(view, allRead, PeltedorDataSource.API)
        waitUntil("the hide-stories question") { host(main).navController.currentDestination?.id == R.id.hideAllStoriesAfterReadDialog }
        val dialog = { host(main).childFragmentManager.fragments.filterIsInstance<HideAllStoriesAfterReadDialog>().singleOrNull() }
        waitUntil("the question's view") { dialog()?.view != null }
        assertEquals(false, storiesViewModel.hideAllDialogVisible.value)

        waitOutThrottle()
        dialog()!!.requireView().findViewById<View>(R.id.acceptButton).performClick()
        waitUntil("the question closed") { host(main).navController.currentDestination?.id == R.id.walletsFragment && dialog() == null }
        waitUntil("the stories hidden") { storiesViewModel.hideAllDialogVisible.value }
        assertTrue(stories.isLoaded() && stories.isPaused())

        // A later load, all read again: hidden without asking.
        stories.peltedorLoaded(view, allRead, PeltedorDataSource.API)
        idle()
        assertEquals(R.id.walletsFragment, host(main).navController.currentDestination?.id)
    }

    /** The home's stories view, and its cell of the group titled [title] while shown. */
    private fun storiesView(main: MainActivity) = current(main).view?.findViewById<PeltedorView>(R.id.peltedor_view)

    private fun groupCell(main: MainActivity, title: String) =
        storiesView(main)?.descendants()?.filterIsInstance<TextView>()?.firstOrNull { it.text == title && it.isShown }

    /** Taps the group's cell; returns the open story's title view. */
    private fun openGroup(main: MainActivity, group: String, story: String): TextView {
        waitUntil("the group $group") { groupCell(main, group) != null }
        waitOutThrottle()
        groupCell(main, group)!!.performClick()
        val title = { storiesView(main)?.V?.window?.decorView?.descendants()?.filterIsInstance<TextView>()?.firstOrNull { it.text == story } }
        waitUntil("the story $story") { title() != null }
        return title()!!
    }

    /**
     * D6 stories: a new user's home shows the story groups that the stories service serves for the
     * app's token; a tap on a group opens its story, whose button hands the story's link to the
     * app, which opens the send form for the link's receiver.
     */
    @Test
    fun d6TheHomeShowsTheServedStoriesAndAStorysButtonOpensItsLink() {
        AppUnderTest.install()
        AppUnderTest.server.state().addStoryGroup(AppUnderTest.app.getString(R.string.peltedor_token), "send", "Pay a friend",
            "send-1", "Send to a friend", "lanrerex://send?to=${TestWallets.KEY_ADDRESS}", "Send now")
        val main = openHome()
        waitUntil("the served groups") { groupCell(main, "Welcome") != null && groupCell(main, "Pay a friend") != null }
        val button = (openGroup(main, "Pay a friend", "Send to a friend").parent as ViewGroup).descendants().filterIsInstance<Button>().single()
        assertEquals("Send now", button.text.toString())
        waitOutThrottle()
        button.performClick()
        waitUntil("the send form") { current(main) is SendFragment }
        val send = current(main) as SendFragment
        waitUntil("the link's receiver") { send.viewModel.addressFlow.value?.address == TestWallets.KEY_ADDRESS }
    }

    /**
     * D6 stories, seen: the story viewer's closing after every served story was read makes the
     * home ask whether to hide read stories.
     */
    @Test
    fun d6ReadingEveryServedStoryAsksToHideThem() {
        AppUnderTest.install()
        val main = openHome()
        val stories = component.peltedorHolder.get()
        waitUntil("the served stories") { stories.getStateFlow().value.source == PeltedorDataSource.API }
        val groups = stories.getStateFlow().value.storyGroups
        assertTrue(groups.isNotEmpty() && groups.none { it.seen })
        for (group in groups) {
            assertEquals(R.id.walletsFragment, host(main).navController.currentDestination?.id)
            val page = openGroup(main, group.title, group.stories.first().title).parent as View
            repeat(group.stories.size) { page.performClick() }
            waitUntil("the story closed") { storiesView(main)?.V == null }
        }
        waitUntil("the hide-stories question") { host(main).navController.currentDestination?.id == R.id.hideAllStoriesAfterReadDialog }
    }

    /**
     * D1 card menu: the card's settings button opens the wallet's menu; a watched wallet whose
     * address is not in the address book is offered to it, and "Copy" puts the address on the
     * clipboard.
     */
    @Test
    fun d1WalletCardMenuCopiesTheAddress() {
        AppUnderTest.install()
        val main = openHome(MENU)
        val card = {
            current(main).requireView().findViewById<ViewPager2>(R.id.wallet_card_pager).descendants()
                .filterIsInstance<WalletCardView>().singleOrNull()
        }
        waitUntil("the card's menu button") { card()?.findViewById<View>(R.id.walletSettings)?.visibility == View.VISIBLE }
        tapAfterThrottle("the card's menu button") { card()?.findViewById(R.id.walletSettings) }
        waitUntil("the wallet menu") { shadowOf(AppUnderTest.app).latestPopupWindow?.isShowing == true }
        val menu = shadowOf(AppUnderTest.app).latestPopupWindow!!.contentView
        val entries = { menu.descendants().filterIsInstance<TextView>().map { it.text.toString() } }
        waitUntil("the menu's entries") { main.getString(R.string.wallet_menu_copy) in entries() }
        assertTrue(entries().toString(), main.getString(R.string.wallet_menu_add_to_address_book) in entries())
        var row: View = menu.descendants().filterIsInstance<TextView>().first { it.text == main.getString(R.string.wallet_menu_copy) }
        while ((row.parent as View) !is RecyclerView) row = row.parent as View
        waitOutThrottle()
        row.performClick()
        val clipboard = AppUnderTest.app.getSystemService(android.content.ClipboardManager::class.java)
        waitUntil("the address copied") { clipboard.primaryClip?.getItemAt(0)?.text?.toString() == MENU }
    }

    // The home's review request banner

    /** The in-app review toggle as the app stores what it fetches: asked at once (no offsets, no launches needed). */
    private fun storeReviewToggle() = runBlocking(Dispatchers.IO) {
        component.featureTogglesHolder.get().saveJson("""{"toggles":[{"name":"in-app-review","enabled":true,""" +
            """"variant":{"name":"on","enabled":true,"payload":{"type":"json",""" +
            """"value":"{\"installOffsetDays\":0,\"launchThreshold\":0,\"requestOffsetDays\":0}"}}}]}""")
    }

    /** The home's banner slot showing the review request with [title]; returns the banner. */
    private fun reviewBanner(main: MainActivity, title: Int): View {
        val banner = { current(main).view?.findViewById<ViewGroup>(R.id.mainWalletsBanner)?.getChildAt(0) }
        waitUntil("the review banner: ${main.getString(title)}") {
            banner()?.findViewById<TextView>(R.id.app_review_request_banner_title)?.text == main.getString(title)
        }
        return banner()!!
    }

    private fun tapBanner(main: MainActivity, title: Int, button: Int) {
        val banner = reviewBanner(main, title)
        waitOutThrottle()
        banner.findViewById<View>(button).performClick()
    }

    /**
     * D6 review prompt: with the in-app review toggle on, the home asks whether the user enjoys
     * the app; "Yes" offers the rating, "Ok" runs the store's review flow (the library's fake) and
     * then opens the app's store page, and the banner goes.
     */
    @Test
    fun d6TheHomeAsksForAReviewAndYesOkOpensTheStore() {
        AppUnderTest.install()
        storeReviewToggle()
        val main = openHome()
        val banner = reviewBanner(main, R.string.review_banner_prompt_title)
        assertEquals(main.getString(R.string.review_banner_prompt_positive),
            banner.findViewById<TextView>(R.id.app_review_request_banner_positive_button).text.toString())
        tapBanner(main, R.string.review_banner_prompt_title, R.id.app_review_request_banner_positive_button)
        assertEquals(main.getString(R.string.review_banner_ok),
            reviewBanner(main, R.string.review_banner_rate_title)
                .findViewById<TextView>(R.id.app_review_request_banner_positive_button).text.toString())
        tapBanner(main, R.string.review_banner_rate_title, R.id.app_review_request_banner_positive_button)
        // The app gives the review flow 250 ms of wall clock (IntentUtils.showInAppReviewDialog);
        // the library posts its answer to the main looper, which the shared wait runs every 20 ms.
        var store: android.content.Intent? = null
        waitUntil("the store page") { AppUnderTest.opened().also { store = it } != null }
        assertEquals("market://details?id=io.lanrerex.android", store!!.data.toString())
        waitUntil("the banner gone") { current(main).requireView().findViewById<ViewGroup>(R.id.mainWalletsBanner).childCount == 0 }
    }

    /** D6 review prompt: "Not really" offers to tell what to improve; "Ok" opens the contact dialog. */
    @Test
    fun d6NotReallyThenOkOpensContactUs() {
        AppUnderTest.install()
        storeReviewToggle()
        val main = openHome()
        tapBanner(main, R.string.review_banner_prompt_title, R.id.app_review_request_banner_negative_button)
        tapBanner(main, R.string.review_banner_feedback_title, R.id.app_review_request_banner_positive_button)
        waitUntil("the contact dialog") { host(main).navController.currentDestination?.id == R.id.contactUsDialog }
    }

    companion object {
        const val ADDRESS = "0x1111111111111111111111111111111111111111"
        const val FUNDED = "0x2222222222222222222222222222222222222222"
        const val DETAILS = "0x3333333333333333333333333333333333333333"
        const val HIDDEN = "0x4444444444444444444444444444444444444444"
        const val SENDER = "0x5555555555555555555555555555555555555555"
        const val CARD = "0x6666666666666666666666666666666666666666"
        const val MENU = "0x7777777777777777777777777777777777777777"
        // Lower case with letters: stored and selected checksummed.
        const val SUM = "0x8a8a8a8a8a8a8a8a8a8a8a8a8a8a8a8a8a8a8a8a"
        const val SORTED = "0x1212121212121212121212121212121212121212"
        const val CUSTOM = "0x1313131313131313131313131313131313131313"
        const val CONTRACT = "0x7e7e7e7e7e7e7e7e7e7e7e7e7e7e7e7e7e7e7e7e"
        const val NO_CONTRACT = "0x7f7f7f7f7f7f7f7f7f7f7f7f7f7f7f7f7f7f7f7f"
        const val SWITCHES = "0x1515151515151515151515151515151515151515"
        const val DUST = "0x7d7d7d7d7d7d7d7d7d7d7d7d7d7d7d7d7d7d7d7d"
        const val DRAFT = "0x7c7c7c7c7c7c7c7c7c7c7c7c7c7c7c7c7c7c7c7c"
        const val HIDER = "0x1616161616161616161616161616161616161616"
        const val HIDE_TOKEN = "0x7b7b7b7b7b7b7b7b7b7b7b7b7b7b7b7b7b7b7b7b"
        const val TAPPER = "0x1b1b1b1b1b1b1b1b1b1b1b1b1b1b1b1b1b1b1b1b"
        const val TAP_TOKEN = "0x7878787878787878787878787878787878787878"
        const val SORT_TOKEN = "0x7979797979797979797979797979797979797979"
        const val FAVOURER = "0x1717171717171717171717171717171717171717"
        const val FAV_TOKEN = "0x7a7a7a7a7a7a7a7a7a7a7a7a7a7a7a7a7a7a7a7a"
        const val GROUPER = "0x1818181818181818181818181818181818181818"
        const val EMPTY = "0x1919191919191919191919191919191919191919"
        const val LABELLED = "0x1a1a1a1a1a1a1a1a1a1a1a1a1a1a1a1a1a1a1a1a"
        const val SWIPED = "0x1c1c1c1c1c1c1c1c1c1c1c1c1c1c1c1c1c1c1c1c"
        const val LOOKUP = "0x1d1d1d1d1d1d1d1d1d1d1d1d1d1d1d1d1d1d1d1d"
        const val LOOKUP_TOKEN = "0x7474747474747474747474747474747474747474"
        const val TWIN_TOKEN = "0x7373737373737373737373737373737373737373"
        const val PULLER = "0x1e1e1e1e1e1e1e1e1e1e1e1e1e1e1e1e1e1e1e1e"
        const val PULL_NFTS = "0x7272727272727272727272727272727272727272"
    }
}
