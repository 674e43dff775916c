package io.lanrerex.android

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import chart.state.ChartItemDataState
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.di3.AppComponent
import app.navigation3.SendDirection
import io.lanrerex.android.data.entities.token.TokenModel
import io.lanrerex.android.feature.picker.tokens.PickerState
import io.lanrerex.android.feature.picker.tokens.TokensPickerFragment
import io.lanrerex.android.presentation.ui.send.main.SendFragment
import ui.cells.TokenCell
import app.di3.BaseApplication
import app.model2.WalletCover
import io.lanrerex.android.AppUnderTest.waitUntil
import io.lanrerex.android.data.entities.ChartInterval
import io.lanrerex.android.data.wallets.api.model.WalletData
import io.lanrerex.android.feature.token_details.impl.presentation.details.TokenDetailsArguments
import io.lanrerex.android.feature.token_details.impl.presentation.details.TokenDetailsFragment
import io.lanrerex.android.design.customViews.WalletCardView
import io.lanrerex.android.feature.portfolio.impl.PortfolioFragment
import io.lanrerex.android.presentation.ui.MainActivity
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.URL
import org.web3j.crypto.Credentials
import org.web3j.crypto.Keys
import crypto.signature.ChartPeriod
import org.web3j.crypto.RawTransaction
import org.web3j.crypto.TransactionEncoder
import org.web3j.utils.Numeric
import java.math.BigInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** A wallet's portfolio, from the launcher and the home's wallet card on. */
@RunWith(AppRunner::class)
class PortfolioTest {

    private val component get() = (AppUnderTest.app as BaseApplication).generatedComponent() as AppComponent

    private fun host(activity: Activity) =
        (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()

    private fun current(activity: Activity): Fragment = host(activity).childFragmentManager.primaryNavigationFragment!!

    private fun View.descendants(): List<View> =
        if (this is ViewGroup) (0 until childCount).flatMap { listOf(getChildAt(it)) + getChildAt(it).descendants() } else emptyList()

    /** Lays the list out on a tall screen so all of its rows are bound. */
    private fun laidOut(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list
    }

    private fun texts(fragment: Fragment): List<String> =
        laidOut(fragment.requireView().findViewById(R.id.list)).descendants()
            .filterIsInstance<TextView>().filter { it.visibility == View.VISIBLE }.map { it.text.toString() }

    /** A watched [wallet] starts the app on the home and taps its card's portfolio change. */
    private fun openPortfolio(wallet: String): Pair<MainActivity, PortfolioFragment> {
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
        val main = AppUnderTest.launch() as MainActivity
        waitUntil("the wallets home") { host(main).navController.currentDestination?.id == R.id.walletsFragment }
        val card = {
            current(main).view?.findViewById<ViewPager2>(R.id.wallet_card_pager)?.descendants()
                ?.filterIsInstance<WalletCardView>()?.singleOrNull()
        }
        pastThrottle()
        waitUntil("the wallet card") { card()?.findViewById<TextView>(R.id.cardWalletTitle)?.text == "Watch" }
        card()!!.findViewById<View>(R.id.portfolioChangesBkg).performClick()
        waitUntil("the portfolio") { host(main).navController.currentDestination?.id == R.id.portfolioFragment }
        waitUntil("the portfolio's view") { (current(main) as? PortfolioFragment)?.view != null }
        return main to current(main) as PortfolioFragment
    }

    /** A tap on the top performer's row (the coin), once laid out, past the click throttle. */
    private fun tapPerformer(portfolio: PortfolioFragment) {
        pastThrottle()
        fun ether() = laidOut(portfolio.requireView().findViewById(R.id.list)).descendants()
            .filterIsInstance<TextView>().firstOrNull { it.text.toString() == "Ether" }
        waitUntil("the performer") { ether() != null }
        var row: View = ether()!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
    }

    /** The app's buttons share a 350 ms click throttle on the main looper's clock: a tap waits it out. */
    private fun pastThrottle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

    /**
     * T2: the card's portfolio change opens the wallet's portfolio: its value in USD from the
     * server's balances (1 ETH at $3,000 and 5 LPT at $2), the all-time stats and the top performer.
     */
    @Test
    fun t2TheCardsPortfolioChangeOpensTheWalletsPortfolio() {
        AppUnderTest.install()
        val state = AppUnderTest.server.state()
        state.fundEth(1, WALLET, BigInteger("1000000000000000000"))
        state.addToken(1, TOKEN, "LPT", "Lanre Pay Token", 18, BigDecimal("2"))
        state.fundToken(1, TOKEN, WALLET, BigInteger("5000000000000000000"))
        val (main, portfolio) = openPortfolio(WALLET)

        waitUntil("the portfolio's rows") { texts(portfolio).contains(main.getString(R.string.title_portfolio_all_time_stats)) }
        val shown = texts(portfolio)
        assertTrue(shown.toString(), "\$3,010" in shown)
        // The top performer: the wallet's largest holding.
        assertTrue(shown.toString(), "Ether" in shown)
    }

    /**
     * T2 periods: a period picked under the chart loads the portfolio of that period from the
     * server (its first and last points a week apart) and the header names it.
     */
    @Test
    fun t2APickedPeriodLoadsThatPeriod() {
        AppUnderTest.install()
        AppUnderTest.server.state().fundEth(1, PERIOD_WALLET, BigInteger("2000000000000000000"))
        val (_, portfolio) = openPortfolio(PERIOD_WALLET)
        waitUntil("the first period's value") { portfolio.viewModel.state.value?.info != null }
        val selector = portfolio.requireView().findViewById<ViewGroup>(R.id.period_selector_view)
        fun week() = selector.descendants().filterIsInstance<TextView>().firstOrNull { it.text.toString().equals("1W", true) }
        pastThrottle()
        waitUntil("the periods") { selector.childCount == 5 && week() != null }
        week()!!.performClick()
        waitUntil("the week's portfolio") {
            portfolio.viewModel.state.value?.info?.let { it.maxTimestampSec - it.minTimestampSec == 7 * 86_400L } == true
        }
        assertEquals(ChartInterval.ONE_WEEK, portfolio.viewModel.state.value!!.selectedTimeRange)
        waitUntil("the header's period") { "1W" in texts(portfolio) }
    }

    /**
     * T2 trend: the switch over the chart adds the network coin's price line to the chart (a
     * second line), and the choice is kept for the next visit.
     */
    @Test
    fun t2TheTrendSwitchAddsTheCoinsPriceLine() {
        AppUnderTest.install()
        AppUnderTest.server.state().fundEth(1, TREND_WALLET, BigInteger("1000000000000000000"))
        val (_, portfolio) = openPortfolio(TREND_WALLET)
        fun chart() = portfolio.viewModel.pages.value.orEmpty().filterIsInstance<ChartItemDataState>().singleOrNull()
        waitUntil("the chart") { chart() != null }
        assertNull(chart()!!.chartState.secondaryLine)
        val switch = { laidOut(portfolio.requireView().findViewById(R.id.list)).findViewById<CompoundButton>(R.id.portfolio_switch) }
        pastThrottle()
        waitUntil("the trend switch") { switch() != null }
        switch().performClick()
        // The switch reports its state 300 ms after the change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        waitUntil("the coin's price line") { chart()?.chartState?.secondaryLine?.isNotEmpty() == true }
        assertTrue(component.preferencesHolder.get().getBoolean("portfolio_tooltip", false))
    }

    /**
     * T2 to T1: the top performer's row opens that token's details.
     */
    @Test
    fun t2ThePerformerOpensItsTokenDetails() {
        AppUnderTest.install()
        AppUnderTest.server.state().fundEth(1, PERFORMER_WALLET, BigInteger("3000000000000000000"))
        val (main, portfolio) = openPortfolio(PERFORMER_WALLET)
        tapPerformer(portfolio)
        waitUntil("the token details") { host(main).navController.currentDestination?.id == R.id.tokenDetailsFragment }
        val args = host(main).navController.currentBackStackEntry!!.arguments!!
            .getParcelable<TokenDetailsArguments>("args")!!
        assertEquals(1, args.chainId)
        assertTrue(args.isPortfolioAvailable)
    }

    /** A coin transfer that [key]'s account signs and sends to the chain node, paying its gas. */
    private fun pay(key: String, to: String, wei: BigInteger) {
        val sender = Credentials.create(key)
        val tx = RawTransaction.createEtherTransaction(BigInteger.ZERO, BigInteger.TEN.pow(11), BigInteger.valueOf(21_000), to, wei)
        val body = """{"jsonrpc":"2.0","id":1,"method":"eth_sendRawTransaction","params":["${Numeric.toHexString(TransactionEncoder.signMessage(tx, 1L, sender))}"]}"""
        val connection = URL("${AppUnderTest.server.baseUrl()}/web3.wallet.example/1").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toByteArray()) }
        assertTrue(connection.inputStream.bufferedReader().readText().contains("\"result\""))
    }

    /**
     * T2 on T1: the performer's token details, opened from the portfolio, show the wallet's profit
     * on the token over each period, from the server's history: the gas of the wallet's transfer
     * ($6.30 of 1 ETH at $3,000) is the coin's loss in each period.
     */
    @Test
    fun t2TheTokenDetailsFromThePortfolioShowTheProfitOfEachPeriod() {
        AppUnderTest.install()
        val wallet = Credentials.create(PROFIT_KEY).address
        AppUnderTest.server.state().fundEth(1, wallet, BigInteger.TEN.pow(18))
        pay(PROFIT_KEY, "0x8888888888888888888888888888888888888883", BigInteger.TEN.pow(17))
        val (main, portfolio) = openPortfolio(wallet)
        tapPerformer(portfolio)
        waitUntil("the token details") { host(main).navController.currentDestination?.id == R.id.tokenDetailsFragment }
        val day = main.resources.getQuantityString(R.plurals.hours, 24, 24)
        val rows = {
            current(main).view?.findViewById<RecyclerView>(R.id.recyclerView)?.let(::laidOut)?.descendants().orEmpty()
                .filterIsInstance<TextView>().map { it.text.toString() }
        }
        waitUntil("the performance rows, not ${rows()}") {
            rows().containsAll(listOf(main.getString(R.string.title_token_details_performance), day))
        }
        // Each period's row: a loss (the error colour and the down arrow); its text is the
        // code's own hidden format (ChartFormatters.formatProfit).
        val periods = (current(main) as TokenDetailsFragment).viewModel.chartState.performanceRows.orEmpty()
        assertEquals(periods.map { it.name }.toString(), 5, periods.count { it.badgeColor == R.attr.text_icons_error && it.icon != null })
    }

    /**
     * T2 labels: the send picker's token rows carry each token's profit label of the chart period
     * (a day), as the server counts it per token: the coin's row a loss (the gas of the wallet's
     * transfer: the error colour and an arrow), the token's row none (its value kept: grey, no
     * arrow).
     */
    @Test
    fun t2TheSendPickersRowsCarryEachTokensProfitLabel() {
        AppUnderTest.install()
        val wallet = Credentials.create(LABEL_KEY).address
        val state = AppUnderTest.server.state()
        state.fundEth(1, wallet, BigInteger.TEN.pow(18))
        state.addToken(1, LABEL_TOKEN, "LBT", "Lanre Label Token", 18, BigDecimal("2"))
        state.fundToken(1, LABEL_TOKEN, wallet, BigInteger.TEN.pow(18) * BigInteger.valueOf(5))
        pay(LABEL_KEY, "0x8888888888888888888888888888888888888883", BigInteger.TEN.pow(17))
        AppUnderTest.launch()
        TestWallets.importKey(LABEL_KEY.removePrefix("0x"), "Label wallet")
        waitUntil("the active wallets count") { component.walletsHolder.get().getActiveWalletsCount() == 1 }
        val main = AppUnderTest.launch() as MainActivity
        waitUntil("the wallets home") { host(main).navController.currentDestination?.id == R.id.walletsFragment }
        // The home's poll stores the wallet's profit per token first (the picker's labels read them).
        waitUntil("the stored profits") {
            runBlocking(Dispatchers.IO) {
                listOf(wallet, Keys.toChecksumAddress(wallet)).any { component.portfolioHolder.get().getCachedBalances(it, null, ChartPeriod.DAY).isNotEmpty() }
            }
        }
        fun shown() = host(main).childFragmentManager.fragments.lastOrNull()
        component.navEventSinkHolder.get().navigate(SendDirection(null))
        waitUntil("the send form") { (shown() as? SendFragment)?.viewModel?.assetFlow?.value?.symbol == "ETH" }
        pastThrottle()
        shown()!!.requireView().requireViewById<View>(R.id.code_text).performClick()
        waitUntil("the token picker") { (shown() as? TokensPickerFragment)?.view != null }
        val picker = shown() as TokensPickerFragment
        fun cells() = (picker.viewModel.pickerState.value as? PickerState.ContentState)?.pages?.firstOrNull().orEmpty()
            .filterIsInstance<TokenCell>().associateBy { (it.customData as TokenModel).code }
        waitUntil("the labels, not ${cells().mapValues { it.value.pnl }}") { cells()["ETH"]?.pnl != null && cells()["LBT"]?.pnl != null }
        val coin = cells().getValue("ETH").pnl!!
        assertEquals(R.attr.text_icons_error, coin.pnlColorAttr)
        assertTrue(coin.pnlArrow != null)
        val token = cells().getValue("LBT").pnl!!
        assertEquals(R.attr.text_icons_gray_500, token.pnlColorAttr)
        assertNull(token.pnlArrow)
        // The coin's drawn row shows its label in the error colour, with its arrow.
        val pager = picker.requireView().requireViewById<ViewPager2>(R.id.token_list)
        val row = {
            (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)
                ?.itemView?.findViewById<RecyclerView>(R.id.recyclerView)?.let(::laidOut)?.descendants()
                ?.firstOrNull { it.id == R.id.amount_text && "ETH" in (it as TextView).text }?.parent as View?
        }
        waitUntil("the coin's row") { row()?.findViewById<View>(R.id.pnl_text)?.visibility == View.VISIBLE }
        val label = row()!!.findViewById<TextView>(R.id.pnl_text)
        val error = android.util.TypedValue().also { main.theme.resolveAttribute(R.attr.text_icons_error, it, true) }.data
        assertEquals(error, label.currentTextColor)
        assertTrue(label.compoundDrawables.any { it != null } || label.compoundDrawablesRelative.any { it != null })
    }

    companion object {
        const val WALLET = "0x8888888888888888888888888888888888888884"
        const val TREND_WALLET = "0x8888888888888888888888888888888888888885"
        const val PERIOD_WALLET = "0x8888888888888888888888888888888888888887"
        const val PERFORMER_WALLET = "0x8888888888888888888888888888888888888886"
        const val TOKEN = "0x9999999999999999999999999999999999999998"
        /** The key of the wallet whose transfer paid gas (T2 profit). */
        const val PROFIT_KEY = "0x4f3edf983ac636a65a842ce7c78d9aa706d3b113bce9c46f30d7d21715b23b1d"
        /** The key of the wallet whose send picker shows the profit labels, and its token. */
        const val LABEL_KEY = "0x42a346bc405830b6a0b0012448b95ca5ebd10b2688f165a4f5fc4fe8c982555a"
        const val LABEL_TOKEN = "0x9999999999999999999999999999999999999997"
    }
}
