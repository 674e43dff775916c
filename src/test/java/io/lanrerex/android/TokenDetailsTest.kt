package io.lanrerex.android

import io.lanrerex.android.AppUnderTest.waitUntil
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import com.google.android.material.button.MaterialButton
import io.lanrerex.android.feature.token_details.impl.presentation.info.TokenInfoDialog
import io.lanrerex.android.feature.token_details.impl.presentation.TokenDetailsApproveDeleteDialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.di3.AppComponent
import app.tokendetails.TokenDetailsBalanceItem
import app.ui.list.BaseListAdapter
import chart.state.ChartErrorState
import chart.state.ChartItemDataState
import chart.state.ChartLoadingState
import io.lanrerex.android.data.entities.ChartInterval
import io.lanrerex.android.data.tokens.api.model.ChartPoint
import io.lanrerex.android.presentation.ui.send.main.SendFragment
import io.lanrerex.android.feature.swap.impl.SwapFragment
import io.lanrerex.android.design.TokenSafetyView
import io.lanrerex.android.data.entities.db.TokenEntity
import java.time.Duration
import app.di3.BaseApplication
import app.model2.WalletCover
import app.network.NetworkConfig
import app.wallets.assets.MainAssetsViewModel
import io.lanrerex.android.data.wallets.api.model.WalletData
import io.lanrerex.android.feature.token_details.impl.presentation.details.TokenDetailsFragment
import io.lanrerex.android.presentation.ui.MainActivity
import java.math.BigDecimal
import java.math.BigInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import app.common.ext.resolveThemeColor
import popup.PopupMessageConfig

/** A token's details and what they open, from the launcher and the home's token row on. */
@RunWith(AppRunner::class)
class TokenDetailsTest {

    private val component get() = (AppUnderTest.app as BaseApplication).generatedComponent() as AppComponent

    private fun host(activity: Activity) =
        (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()

    private fun current(activity: Activity): Fragment = host(activity).childFragmentManager.primaryNavigationFragment!!

    /** The app's buttons share a 350 ms click throttle on the main looper's clock: a tap waits it out. */
    private fun pastThrottle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

    private fun View.descendants(): List<View> =
        if (this is ViewGroup) (0 until childCount).flatMap { listOf(getChildAt(it)) + getChildAt(it).descendants() } else emptyList()

    /**
     * A watched wallet holding 5 LPT (a token of the server's chain 1 at $[price]) starts the app
     * and taps the token's row on the home: its details open.
     */
    private fun openDetails(wallet: String, token: String, price: String = "2"): Pair<MainActivity, TokenDetailsFragment> {
        val state = AppUnderTest.server.state()
        state.addToken(1, token, "LPT", "Lanre Pay Token", 18, BigDecimal(price))
        state.fundToken(1, token, wallet, BigInteger("5000000000000000000"))
        return openRow(wallet, "5 LPT")
    }

    /** The wallet starts the app and taps the home's row whose amount reads [amount]. */
    private fun openRow(wallet: String, amount: String): Pair<MainActivity, TokenDetailsFragment> {
        AppUnderTest.launch()
        runBlocking(Dispatchers.IO) {
            component.walletsHolder.get().saveWallet(
                WalletData(
                    id = "w1", base = 2, name = "Watch", walletAddress = wallet, rootAddress = null,
                    shortenedAddress = wallet.take(6), cover = WalletCover(0, 0), isRestricted = false,
                ),
            )
        }
        component.appSettingsHolder.get().currentWalletAddress = wallet
        waitUntil("the active wallets count") { component.walletsHolder.get().getActiveWalletsCount() == 1 }
        // The home asks the node for the balances of the tokens that the app lists: the list the
        // first start fetches must hold the row's token first.
        val symbol = amount.substringAfter(' ')
        waitUntil("$symbol in the app's token list") {
            runBlocking(Dispatchers.IO) { component.tokensHolder.get().getTokens().any { it.shortName == symbol } }
        }
        val main = AppUnderTest.launch() as MainActivity
        waitUntil("the wallets home") { host(main).navController.currentDestination?.id == R.id.walletsFragment }
        fun rows() = current(main).view?.findViewById<ViewPager2>(R.id.assetsViewPager)?.descendants().orEmpty()
        // A row that rises to the top (a token whose price comes after the first list, above the
        // coins shown at 0) goes in above the rows on screen, which stay where they are: the user
        // scrolls the list back to its top.
        fun amount(): View? {
            rows().filterIsInstance<RecyclerView>().filter { it.id == R.id.recyclerView }.forEach { it.scrollToPosition(0) }
            return rows().firstOrNull { it.id == R.id.amount_text && (it as TextView).text == amount }
        }
        try {
            waitUntil("the $amount row") { amount() != null }
        } catch (e: AssertionError) {
            // What the home had instead: the token as stored, the wallet's balance rows and the
            // token list's last content (MainAssetsViewModel's assets flow ends at its first error).
            val tokens = runBlocking(Dispatchers.IO) { component.tokensHolder.get().getTokens().filter { it.shortName == symbol } }
            val balances = runBlocking(Dispatchers.IO) { component.tokenBalancesHolder.get().observeWalletBalances(wallet).first() }
            val content = ViewModelProvider(current(main))[MainAssetsViewModel::class.java].assetsContentLiveData.value
            val shown = rows().filter { it.id == R.id.amount_text }.map { (it as TextView).text.toString() }
            throw AssertionError("${e.message}: tokens $tokens, balances $balances, list ${content?.assets?.map { it.code to it.type }}, rows $shown", e)
        }
        pastThrottle()
        waitUntil("the $amount row laid out") { amount() != null }
        var row = amount()!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        waitUntil("the token details") { (current(main) as? TokenDetailsFragment)?.viewModel?.tokenDetails != null }
        return main to current(main) as TokenDetailsFragment
    }

    /** Opens the details' toolbar menu; returns the titles of its entries. */
    private fun openMenu(details: TokenDetailsFragment): List<String> {
        val before = shadowOf(AppUnderTest.app).latestPopupWindow
        details.requireView().findViewById<View>(R.id.menuButton).performClick()
        waitUntil("the token menu") {
            shadowOf(AppUnderTest.app).latestPopupWindow.let { it != null && it !== before && it.isShowing }
        }
        val list = shadowOf(AppUnderTest.app).latestPopupWindow!!.contentView.findViewById<RecyclerView>(R.id.recycler_view)
        return list.descendants().filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }
    }

    private fun tapMenuEntry(title: String) {
        pastThrottle()
        val list = shadowOf(AppUnderTest.app).latestPopupWindow!!.contentView.findViewById<RecyclerView>(R.id.recycler_view)
        fun entry() = list.descendants().firstOrNull { (it as? TextView)?.text?.toString() == title }
        waitUntil("the menu entry $title") { entry() != null }
        var row = entry()!!
        while ((row.parent as View) !is RecyclerView) row = row.parent as View
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * T1 menu: the details' menu offers to hide the token and to copy its contract address; hiding
     * puts the token on the wallet's hidden list with a message, and the menu then offers to show it
     * again; the copy puts the contract address on the clipboard.
     */
    @Test
    fun t1TokenMenuHidesTheTokenAndCopiesItsAddress() {
        AppUnderTest.install()
        val (main, details) = openDetails(MENU_WALLET, MENU_TOKEN)
        val network = NetworkConfig.fromChainId(1)
        val settings = component.assetsSettingsHolder.get()

        val entries = openMenu(details)
        assertEquals(
            listOf(
                main.getString(R.string.text_hide_token),
                main.getString(R.string.action_token_details_view_on, network.explorerName),
                main.getString(R.string.action_token_details_copy_contract_address),
            ),
            entries,
        )
        tapMenuEntry(main.getString(R.string.text_hide_token))
        waitUntil("the token hidden") { settings.isTokenUnlisted(network, MENU_TOKEN) }
        waitUntil("the hidden message") {
            (details.menuViewModel.backupMessageEventsView.value as? PopupMessageConfig)?.message ==
                main.getString(R.string.text_hidden_tokens_dialog_hidden, "Lanre Pay Token")
        }

        assertTrue(openMenu(details).contains(main.getString(R.string.text_unhide_token)))
        tapMenuEntry(main.getString(R.string.action_token_details_copy_contract_address))
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        waitUntil("the address copied") { clipboard.primaryClip?.getItemAt(0)?.text?.toString().equals(MENU_TOKEN, true) }
    }

    /**
     * T1 menu: a token the user added by its contract (a custom token) can be removed from the
     * menu; the removal asks first (a cancel keeps it), and once confirmed the token is no longer
     * custom and the details close back to the home.
     */
    @Test
    fun t1ACustomTokenIsRemovedFromTheMenuAfterAConfirmation() {
        AppUnderTest.install()
        val network = NetworkConfig.fromChainId(1)
        val settings = component.assetsSettingsHolder.get()
        // As adding a token by its contract stores it (the repository's custom assets).
        runBlocking(Dispatchers.IO) { settings.removeCustomToken(1, CUSTOM_TOKEN) }
        waitUntil("the custom token stored") { runBlocking { settings.isTokenAllowed(network, CUSTOM_TOKEN) } }
        val (main, details) = openDetails(CUSTOM_WALLET, CUSTOM_TOKEN)

        val delete = main.getString(R.string.action_token_details_delete_custom)
        assertEquals(delete, openMenu(details).last())
        tapMenuEntry(delete)
        fun sheet() = host(main).childFragmentManager.fragments.filterIsInstance<TokenDetailsApproveDeleteDialog>().singleOrNull()
        waitUntil("the removal's confirmation") { sheet()?.view != null }
        // Cancel keeps the token and the details.
        pastThrottle()
        sheet()!!.binding.cancelButton.performClick()
        waitUntil("the confirmation closed") { host(main).navController.currentDestination?.id == R.id.tokenDetailsFragment }
        assertTrue(runBlocking { settings.isTokenAllowed(network, CUSTOM_TOKEN) })

        openMenu(details)
        tapMenuEntry(delete)
        waitUntil("the removal's confirmation again") { sheet()?.view != null }
        pastThrottle()
        sheet()!!.binding.confirmButton.performClick()
        waitUntil("back on the home") { host(main).navController.currentDestination?.id == R.id.walletsFragment }
        waitUntil("the token no longer custom") { !runBlocking { settings.isTokenAllowed(network, CUSTOM_TOKEN) } }
    }

    /**
     * The coin of a network can't be hidden and has no contract: its menu offers only the copy.
     */
    @Test
    fun t1TheNetworksCoinCannotBeHidden() {
        AppUnderTest.install()
        AppUnderTest.server.state().fundEth(1, COIN_WALLET, BigInteger("1500000000000000000"))
        val (main, details) = openRow(COIN_WALLET, "1.5 ETH")
        assertEquals(listOf(main.getString(R.string.action_token_details_copy_contract_address)), openMenu(details))
    }

    /** The colour that the favourite button's icon is tinted with. */
    private fun favoriteColor(details: TokenDetailsFragment): String =
        "%08X".format(ReflectionHelpers.callInstanceMethod<android.content.res.ColorStateList>(details.binding.favoriteButton.drawable, "getTint")!!.defaultColor)

    /** Lays the list out on a tall screen so all of its rows are bound. */
    private fun laidOut(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list
    }

    /**
     * T1: a token's details show its balance (5 LPT at $1.25), its price and its price chart of the
     * saved period from the server; a period picked under the chart loads that period's chart
     * (points a week apart, at the token's price) and is kept for the next details; Send opens the
     * send form on the token.
     */
    @Test
    fun t1TheDetailsShowTheBalanceAndThePickedPeriodsChartAndSendTheToken() {
        AppUnderTest.install()
        val (main, details) = openDetails(CHART_WALLET, CHART_TOKEN, "1.25")
        fun items() = details.viewModel.chartState.itemsLiveData.value.orEmpty()
        fun balance() = items().filterIsInstance<TokenDetailsBalanceItem>().firstOrNull()
        waitUntil("the balance, not ${balance()}") { balance()?.tokenBalance == "5 LPT" }
        // The favourite button: in the main icon colour, then in the brand colour once the token is favourited.
        assertEquals("%08X".format(main.resolveThemeColor(R.attr.text_icons_main)), favoriteColor(details))
        pastThrottle()
        details.binding.favoriteButton.performClick()
        val brand = "%08X".format(main.resolveThemeColor(R.attr.static_brand))
        waitUntil({ "the favourite in $brand, now ${favoriteColor(details)}" }) { pastThrottle(); favoriteColor(details) == brand }
        assertEquals("\$6.25", balance()!!.appCurrencyBalance)
        val list = details.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        fun texts() = laidOut(list).descendants().filterIsInstance<TextView>().map { it.text.toString() }
        waitUntil({ "the price, not ${texts()}" }) { "\$1.25" in texts() }
        // The chart's points as drawn: their times (seconds) and prices.
        fun points() = items().filterIsInstance<ChartItemDataState>().singleOrNull()?.chartState?.mainLine.orEmpty()
            .map { it.payload as ChartPoint }
        fun span() = points().let { if (it.isEmpty()) 0L else it.last().timestamp - it.first().timestamp }
        waitUntil("the chart") { points().isNotEmpty() }
        // The saved period: a month until one is picked.
        assertTrue(span().toString(), span() > 7 * 86_400L)
        assertTrue(points().all { it.value == 1.25 })

        fun week() = laidOut(list).descendants().filterIsInstance<TextView>().firstOrNull { it.text.toString().equals("1W", true) }
        pastThrottle()
        waitUntil("the periods") { week() != null }
        week()!!.performClick()
        waitUntil("the week's chart, not a span of ${span()} s") { span() > 6 * 86_400L && span() <= 7 * 86_400L }
        assertEquals(ChartInterval.ONE_WEEK, details.viewModel.selectedInterval)
        assertEquals(ChartInterval.ONE_WEEK, component.appearanceSettingsHolder.get().tokenDetailsChartInterval)

        pastThrottle()
        details.requireView().findViewById<View>(R.id.send_button).performClick()
        waitUntil("the send form on LPT") {
            (host(main).childFragmentManager.fragments.lastOrNull() as? SendFragment)?.viewModel?.assetFlow?.value?.symbol == "LPT"
        }
    }

    /**
     * T1 chart: while a picked period's chart loads, its row shows the loading shimmer, not the
     * error's message and retry button.
     */
    @Test
    fun t1APickedPeriodsChartShowsTheShimmerWhileItLoads() {
        AppUnderTest.install()
        val (_, details) = openDetails(LOADING_WALLET, LOADING_TOKEN)
        val list = details.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the chart") { details.viewModel.chartState.itemsLiveData.value.orEmpty().any { it is ChartItemDataState } }
        fun week() = laidOut(list).descendants().filterIsInstance<TextView>().firstOrNull { it.text.toString().equals("1W", true) }
        pastThrottle()
        waitUntil("the periods") { week() != null }
        // The server answers each request under its state's lock: held, the week's chart is
        // still loading while the row is looked at.
        synchronized(AppUnderTest.server.state()) {
            week()!!.performClick()
            waitUntil("the loading chart") {
                (list.adapter as BaseListAdapter<*>).items.orEmpty().any { it is ChartLoadingState || it is ChartErrorState }
            }
            val row = laidOut(list).descendants().first { it.id == R.id.chart_view }.parent as View
            assertEquals(View.VISIBLE, row.findViewById<View>(R.id.shimmer_layout).visibility)
            assertTrue(row.findViewById<View>(R.id.retry_button).visibility != View.VISIBLE)
            assertTrue(row.findViewById<View>(R.id.error_message).visibility != View.VISIBLE)
        }
    }

    /**
     * T1 info: "show more" under the details' description opens the token's info sheet: its
     * header, the description, its safety verdict, the contract's page on the network's explorer
     * and its supply and market cap as the server counts them (5 LPT minted at $2); the explorer
     * chip opens the contract's page.
     */
    @Test
    fun t1ShowMoreOpensTheTokenInfoSheet() {
        AppUnderTest.install()
        val (main, details) = openDetails(INFO_WALLET, INFO_TOKEN)
        val network = NetworkConfig.fromChainId(1)
        val list = details.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        fun showMore() = laidOut(list).descendants().filterIsInstance<MaterialButton>().firstOrNull { it.id == View.NO_ID && it.hasOnClickListeners() }
        pastThrottle()
        waitUntil("the show more button") { showMore() != null }
        showMore()!!.performClick()
        fun sheet() = host(main).childFragmentManager.fragments.filterIsInstance<TokenInfoDialog>().singleOrNull()
        waitUntil("the info sheet") { host(main).navController.currentDestination?.id == R.id.tokenInfoDialog && sheet()?.view != null }

        val rows = { laidOut(sheet()!!.binding.recyclerView).descendants().filterIsInstance<TextView>().map { it.text.toString() } }
        val explorer = main.getString(R.string.action_token_details_view_on, network.explorerName)
        waitUntil("the sheet's rows") { rows().contains(explorer) }
        val shown = rows()
        listOf(
            main.getString(R.string.title_token_details_about_token, "Lanre Pay Token"), "Lanre Pay Token (LPT) on chain 1.",
            main.getString(R.string.title_token_info_total_supply), "5.0", main.getString(R.string.title_token_info_market_cap), "10.0",
        ).forEach { assertTrue("$it in $shown", shown.contains(it)) }
        assertFalse(shown.contains(main.getString(R.string.title_token_info_day_volume)))

        pastThrottle()
        fun chip() = laidOut(sheet()!!.binding.recyclerView).descendants().firstOrNull { (it as? TextView)?.text?.toString() == explorer }
        waitUntil("the explorer chip") { chip() != null }
        chip()!!.performClick()
        val opened = AppUnderTest.opened()!!
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(network.explorerUrl + "/token/" + INFO_TOKEN, opened.dataString)
    }

    /** T1: Swap on a token's details opens the swap screen from that token. */
    @Test
    fun t1SwapOpensTheSwapScreen() {
        AppUnderTest.install()
        val (main, details) = openDetails(SWAP_WALLET, SWAP_TOKEN)
        pastThrottle()
        details.requireView().findViewById<View>(R.id.swap_button).performClick()
        val swap = { (host(main).childFragmentManager.fragments.lastOrNull() as? SwapFragment)?.view }
        waitUntil("the swap screen") { host(main).navController.currentDestination?.id == R.id.swapFragment && swap() != null }
        waitUntil("the swap from LPT") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            swap()?.findViewById<View>(R.id.from_token_picker)?.findViewById<TextView>(R.id.code_text)?.text?.toString() == "LPT"
        }
    }

    /**
     * T1 safety: a token that no list knows (only on the chain, added by its contract) is unsafe:
     * its details, with no description from the server, show the safety row's unsafe verdict.
     */
    @Test
    fun t1AnUnsafeTokensDetailsShowItsSafetyRow() {
        AppUnderTest.install()
        val state = AppUnderTest.server.state()
        state.deployToken(1, UNSAFE_TOKEN, "USF", "Unsafe Token", 18)
        state.fundToken(1, UNSAFE_TOKEN, UNSAFE_WALLET, BigInteger("3000000000000000000"))
        // As adding a token by its contract stores it: a custom asset, in the token list with no provider.
        runBlocking(Dispatchers.IO) {
            component.assetsSettingsHolder.get().removeCustomToken(1, UNSAFE_TOKEN)
            component.tokensHolder.get().updateToken(
                TokenEntity(UNSAFE_TOKEN, 1, "Unsafe Token", "USF", 18, false, null, emptyList(), TokenEntity.sizeCategory(emptyList<String>()), emptyList()),
                true,
            )
        }
        val (main, details) = openRow(UNSAFE_WALLET, "3 USF")
        val list = details.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        fun verdict() = laidOut(list).descendants().filterIsInstance<TokenSafetyView>().singleOrNull()
            ?.descendants()?.filterIsInstance<TextView>()?.map { it.text.toString() }
        waitUntil("the safety row, not ${verdict()}") { verdict()?.contains(main.getString(R.string.text_custom_token_unsafe)) == true }
    }

    companion object {
        const val SWAP_WALLET = "0x4040404040404040404040404040404040404040"
        const val SWAP_TOKEN = "0x3f3f3f3f3f3f3f3f3f3f3f3f3f3f3f3f3f3f3f3f"
        const val UNSAFE_WALLET = "0x3939393939393939393939393939393939393939"
        const val UNSAFE_TOKEN = "0x3838383838383838383838383838383838383838"
        const val CHART_WALLET = "0x4848484848484848484848484848484848484848"
        const val CHART_TOKEN = "0x4949494949494949494949494949494949494949"
        const val CUSTOM_WALLET = "0x4646464646464646464646464646464646464646"
        const val CUSTOM_TOKEN = "0x4747474747474747474747474747474747474747"
        const val COIN_WALLET = "0x4545454545454545454545454545454545454545"
        const val INFO_WALLET = "0x4343434343434343434343434343434343434343"
        const val INFO_TOKEN = "0x4444444444444444444444444444444444444444"
        const val MENU_WALLET = "0x4141414141414141414141414141414141414141"
        const val MENU_TOKEN = "0x4242424242424242424242424242424242424242"
        const val LOADING_WALLET = "0x3636363636363636363636363636363636363636"
        const val LOADING_TOKEN = "0x3737373737373737373737373737373737373737"
    }
}
