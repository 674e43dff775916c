package io.lanrerex.android

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.brileria.buy.ToDisclaimerAction
import app.brileria.buy.ToProvidersAction
import app.brileria.buy.ToSoldeMexAction
import io.lanrerex.android.brileria.model.SoldeMexArgs
import io.lanrerex.android.data.model.buy.FiatCurrencyMetadataEntity
import io.lanrerex.android.AppUnderTest.waitUntil
import io.lanrerex.android.brileria.model.BrileRiaProviderUiModel
import io.lanrerex.android.brileria.model.BuyDisclaimerArgs
import io.lanrerex.android.presentation.ui.MainActivity
import io.lanrerex.android.presentation.ui.swap.us.IPBlockedFragment
import java.math.BigDecimal
import app.data.QuoteRepositoryImpl
import app.network.NetworkConfig
import data.download.NetworkApiCache
import io.lanrerex.android.data.blockchain.gas.GasFee
import io.lanrerex.android.data.fusion.api.model.QuoteQueryData
import java.math.BigInteger
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import retrofit2.HttpException
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import app.common.ext.ensureHexPrefix
import app.swap.BuildSwapTransactionUseCase
import app.swap.RequestSwapUseCaseImpl
import app.transaction.EthereumTxSigner
import app.transaction.NonceResolver
import app.transaction.RawTransactionEncoder
import app.transaction.WalletTransactionSigner
import app.transaction.TransactionSigner
import app.transaction.UnsignedTransactionDataBuilder
import app.transaction3.TransactionBuilder
import app.gas.GasScope
import app.fusion.api.FusionTransactionsRepository
import app.fusion.api.OrderCancelDetails
import app.fusion.calldata.GetCancelFusionItemUseCaseImpl
import app.fusion.submit.OrderSide
import app.gas3.EstimateGasLimitUseCaseImpl
import app.gas3.FeeRepository
import app.gas3.GasSettingsCustomUseCaseImpl
import app.transaction.TxSenderUseCaseImpl
import history.TxDirection
import io.lanrerex.android.data.history.api.model.PendingTransactionInfo
import io.lanrerex.android.domain.history.api.GetHistoryTxDecoderUseCase
import fusion.FusionOrderEntity
import io.lanrerex.android.data.fusion.api.model.FusionSubmitOrderRequest
import io.lanrerex.android.data.entities.tx.TxHistoryItem
import io.lanrerex.android.data.entities.tx.TxHistoryItemType
import wallet.core.jni.proto.Ethereum
import io.lanrerex.android.data.remote.response.swap.RawSwap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import tokens.flows.GetTokenUsdPriceUseCaseImpl
import web3.TxAction
import org.junit.runner.RunWith
import app.navigation3.SlippageOptionsDirection
import app.settings4.GasSettingsMode
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.data.model.SwapMode
import io.lanrerex.android.feature.swap.impl.settings.SlippageOptionsArguments
import org.robolectric.Shadows.shadowOf
import app.common.ext.resolveThemeColor
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.quote.ClassicQuoteItem
import app.quote.FusionQuoteItem
import app.swap.ButtonStateInsufficientBalance
import app.swap.SwapButtonStateNotice
import app.swap2.IxtaTorViewModel
import app.swap2.PresetsQueryViewModel
import app.swap2.QuoteRequestUpdater
import io.lanrerex.android.domain.usecases.swap.fusion.SwapFusionDisabledState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** The restricted-region screen (W2) and buying with fiat (W3), reached from the start. */
@RunWith(AppRunner::class)
class SwapBuyTest {

    // W2: the server's location answer (its country, the banned ones, the flags of the terms and the IP check).

    /** Runs [test] with the server's location checks on (the terms; the IP check if [ipCheck]); off again after. */
    private fun withLocationChecks(country: String?, banned: List<String>, ipCheck: Boolean, test: () -> Unit) {
        val node = AppUnderTest.server.state()
        node.setCountry(country, banned)
        node.setLocationChecks(true, ipCheck)
        try {
            test()
        } finally {
            node.setLocationChecks(false, false)
            node.setCountry("NL", emptyList())
        }
    }

    /** The app has the server's location checks and [country] (fetched at the start). */
    private fun awaitLocation(country: String?) = waitUntil("the location checks fetched") {
        val config = TestWallets.component.configHolder.get()
        config.isSwapAgreementEnabled() && config.getLocation() == country
    }

    /** ETH to LRX, 0.1 ETH typed and quoted: the swap button, enabled. */
    private fun MainActivity.ethToLrxQuoted(): View {
        val swapButton = { shownScreen(io.lanrerex.android.feature.swap.impl.SwapFragment::class.java.name).requireView().findViewById<View>(R.id.swap_button) }
        waitUntil("ETH to LRX") { tick(); swapSide(R.id.to_token_picker, R.id.code_text).text.toString() == "LRX" }
        (swapSide(R.id.from_token_picker, R.id.amount_edit_text) as android.widget.EditText).setText("0.1")
        waitUntil("the quote of 0.1 ETH") { tick(); swapSide(R.id.to_token_picker, R.id.amount_text).text.startsWith("750") && swapButton().isEnabled }
        idle400()
        return swapButton()
    }

    /** The swap's terms, agreed to and continued. */
    private fun agreeToTheTerms(main: MainActivity) {
        val terms = main.shownScreen(io.lanrerex.android.feature.terms.impl.CommonTermsFragment::class.java.name).requireView()
        idle400()
        terms.findViewById<View>(R.id.checkbox).performClick()
        terms.findViewById<View>(R.id.continue_button).performClick()
    }

    /**
     * W2 from the start: with the swap's location checks on and the wallet's country not banned, the swap button asks
     * for the terms first; agreed to, the location's sign-off opens with the data to sign; its Sign leads on to the
     * swap's confirmation, and the server holds the location message signed by the wallet.
     */
    @Test
    fun w2TheTermsAndTheLocationsSignOffLeadToTheSwapsConfirmation() {
        withLocationChecks("NL", listOf("US"), ipCheck = true) {
            val main = openSwapFromTheHome("0x111111111117dc0aa78b770fa6a738034120c302", "LRX", "LanreRex", 18, "0.4")
            awaitLocation("NL")
            main.ethToLrxQuoted().performClick()
            agreeToTheTerms(main)

            val signOff = main.shownScreen(io.lanrerex.android.presentation.ui.swap.us.UsSignFragment::class.java.name)
            val message = main.getString(R.string.banned_location_sign_data)
            waitUntil("the data to sign") { tick(); signOff.view?.let { AppUnderTest.hasText(it, message) } == true }
            idle400()
            signOff.requireView().findViewById<View>(R.id.sign_button).performClick()
            main.shownScreen(io.lanrerex.android.feature.swap.impl.confirmation.SwapConfirmationFragment::class.java.name)

            var signature: String? = null
            waitUntil("the location's signature at the server") {
                signature = AppUnderTest.server.state().locationSignature(TestWallets.SEED_ADDRESS)
                signature != null
            }
            val bytes = org.web3j.utils.Numeric.hexStringToByteArray(signature)
            val v = bytes[64].let { if (it < 27) (it + 27).toByte() else it }
            val key = org.web3j.crypto.Sign.signedPrefixedMessageToKey(message.toByteArray(),
                org.web3j.crypto.Sign.SignatureData(v, bytes.copyOfRange(0, 32), bytes.copyOfRange(32, 64)))
            assertEquals(TestWallets.SEED_ADDRESS.lowercase(), "0x" + org.web3j.crypto.Keys.getAddress(key))
        }
    }

    /** W2's IP check: from a banned country the swap button opens the blocked screen, whose Done leaves it. */
    @Test
    fun w2ABannedCountryIsBlockedUnderTheIpCheck() {
        withLocationChecks("US", listOf("US"), ipCheck = true) {
            val main = openSwapFromTheHome("0x111111111117dc0aa78b770fa6a738034120c302", "LRX", "LanreRex", 18, "0.4")
            awaitLocation("US")
            main.ethToLrxQuoted().performClick()
            val blocked = main.shownScreen(IPBlockedFragment::class.java.name)
            idle400()
            blocked.requireView().findViewById<View>(R.id.done).performClick()
            main.shownScreen(io.lanrerex.android.feature.swap.impl.SwapFragment::class.java.name)
        }
    }

    /**
     * W2 with a country the server does not know (it answers {}): the swap goes on to its confirmation, with no terms
     * asked, though the checks are on. (The location is fetched once at the start, so this is a start of its own.)
     */
    @Test
    fun w2AnUnknownCountryIsAllowed() {
        withLocationChecks(null, listOf("US"), ipCheck = true) {
            val main = openSwapFromTheHome("0x111111111117dc0aa78b770fa6a738034120c302", "LRX", "LanreRex", 18, "0.4")
            awaitLocation(null)
            main.ethToLrxQuoted().performClick()
            main.shownScreen(io.lanrerex.android.feature.swap.impl.confirmation.SwapConfirmationFragment::class.java.name)
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun start(): Pair<MainActivity, NavHostFragment> {
        AppUnderTest.install()
        TestWallets.importSeed()
        val main = AppUnderTest.launch() as MainActivity
        val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        idle()
        return main to host
    }

    private fun NavHostFragment.top(): View = childFragmentManager.fragments.last().requireView()

    private fun provider(name: String, amount: String, best: Boolean) = BrileRiaProviderUiModel(
        name, BigDecimal(amount), "1 ETH = 3,000 USD", "$amount ETH", best, null,
        "https://pay.$name.example/checkout", "https://pay.$name.example/terms", "", false, "1.50",
    )

    @Test
    fun w3BuyPicksAProviderAgreesToItsTermsAndOpensItsPaymentPage() {
        val (main, host) = start()
        val nav: NavController = host.navController
        val chosen = mutableListOf<Bundle>()
        main.supportFragmentManager.setFragmentResultListener("REQUEST_PROVIDER", main) { _, b -> chosen += b }
        val fiats = mutableListOf<Bundle>()
        main.supportFragmentManager.setFragmentResultListener("request_fiat_pick", main) { _, b -> fiats += b }

        // The fiat picker checks the current currency; a tap on another hands it back and closes it.
        val usd = FiatCurrencyMetadataEntity("US Dollar", "$", "USD", "US")
        val eur = FiatCurrencyMetadataEntity("Euro", "€", "EUR", "EU")
        nav.navigate(ToSoldeMexAction(SoldeMexArgs(usd, arrayOf(usd, eur))))
        idle()
        assertEquals(R.id.soldeMexFragment, nav.currentDestination?.id)
        val currencies = host.top().findViewById<RecyclerView>(R.id.fiat_list)
        waitUntil("the two currencies") { currencies.childCount == 2 }
        assertEquals(View.VISIBLE, currencies.getChildAt(0).findViewById<View>(R.id.check).visibility)
        assertEquals(View.GONE, currencies.getChildAt(1).findViewById<View>(R.id.check).visibility)
        assertEquals("Euro", currencies.getChildAt(1).findViewById<TextView>(R.id.name).text.toString())
        currencies.getChildAt(1).performClick()
        waitUntil("the picked currency") { fiats.isNotEmpty() && nav.currentDestination?.id != R.id.soldeMexFragment }
        @Suppress("DEPRECATION")
        assertEquals(eur, fiats.single().getParcelable<FiatCurrencyMetadataEntity>("fiat_currency"))

        // The provider picker lists the offers; a tap hands the provider back and closes it.
        nav.navigate(ToProvidersAction(arrayOf(provider("rampa", "0.33", true), provider("paynow", "0.31", false))))
        idle()
        assertEquals(R.id.providerPickerFragment, nav.currentDestination?.id)
        val list = host.top().findViewById<RecyclerView>(R.id.provider_list)
        waitUntil("the two offers") { list.childCount == 2 }
        val second = list.getChildAt(1)
        assertEquals("paynow", second.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("0.31 ETH", second.findViewById<TextView>(R.id.receive_amount).text.toString())
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.best_price_badge).visibility)
        assertEquals(View.GONE, second.findViewById<View>(R.id.best_price_badge).visibility)
        second.performClick()
        waitUntil("the chosen provider") { chosen.isNotEmpty() && nav.currentDestination?.id != R.id.providerPickerFragment }
        assertEquals("paynow", chosen.single().getString("PROVIDER_NAME"))

        // The disclaimer names the provider; confirm stays off until its terms are agreed to.
        val args = BuyDisclaimerArgs("https://pay.paynow.example/checkout?amount=100", "https://pay.paynow.example/terms",
            100.0, "paynow", 1, "Ether", "0.31", "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee", "USD")
        nav.navigate(ToDisclaimerAction(args))
        idle()
        assertEquals(R.id.buyDisclaimerFragment, nav.currentDestination?.id)
        val screen = host.top()
        assertEquals(main.getString(R.string.disclaimer_content, "paynow"),
            screen.findViewById<TextView>(R.id.disclaimer_content).text.toString())
        val confirm = screen.findViewById<View>(R.id.confirm_button)
        val agree = screen.findViewById<CheckBox>(R.id.agreement_checkbox)
        assertFalse(confirm.isEnabled)
        agree.performClick()
        assertTrue(confirm.isEnabled)
        agree.performClick()
        assertFalse(confirm.isEnabled)
        assertNull(AppUnderTest.opened())
        agree.performClick()
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        var opened: Intent? = null
        waitUntil("the provider's page") {
            opened = AppUnderTest.opened()
            opened != null
        }
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        assertEquals(args.url, opened!!.dataString)
        assertTrue(nav.currentDestination?.id != R.id.buyDisclaimerFragment)
    }

    @Test
    fun w3ClosingTheFiatPickerPicksNothingAndTheTermsLinkOpensTheTerms() {
        val (main, host) = start()
        val nav = host.navController
        val home = nav.currentDestination?.id
        val fiats = mutableListOf<Bundle>()
        main.supportFragmentManager.setFragmentResultListener("request_fiat_pick", main) { _, b -> fiats += b }
        val usd = FiatCurrencyMetadataEntity("US Dollar", "$", "USD", "US")
        nav.navigate(ToSoldeMexAction(SoldeMexArgs(usd, arrayOf(usd))))
        idle()
        host.top().findViewById<View>(R.id.close).performClick()
        waitUntil("the picker closed") { nav.currentDestination?.id == home }
        assertTrue(fiats.isEmpty())

        val args = BuyDisclaimerArgs("https://pay.rampa.example/checkout", "https://pay.rampa.example/terms",
            50.0, "rampa", 1, "Ether", "0.016", "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee", "EUR")
        nav.navigate(ToDisclaimerAction(args))
        idle()
        val terms = host.top().findViewById<TextView>(R.id.checkbox_text)
        val text = terms.text as Spanned
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        assertEquals(main.getString(R.string.terms_clickable), text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString())
        link.onClick(terms)
        idle()
        val opened = AppUnderTest.opened()!!
        assertEquals(args.termsUrl, opened.dataString)
        // Reading the terms neither agrees to them nor leaves the disclaimer.
        assertEquals(R.id.buyDisclaimerFragment, nav.currentDestination?.id)
        assertFalse(host.top().findViewById<View>(R.id.confirm_button).isEnabled)
    }

    /**
     * W3 from the home's Buy action (toBuyCryptoList): the buy list shows the tokens the fiat providers sell that
     * the app lists, on the current network; its search narrows them, and a token sold on another network is not
     * among them. (The local server is one per JVM: earlier tests' tokens may be on sale too.)
     */
    @Test
    fun w3TheBuyListShowsTheNetworksTokensOnSaleAndItsSearchNarrowsThem() {
        AppUnderTest.install()
        AppUnderTest.server.state().addToken(1, "0x5a00000000000000000000000000000000000b02", "LPB", "Lanre Pay B", 6, BigDecimal("0.5"))
        AppUnderTest.server.state().addToken(56, "0x5a00000000000000000000000000000000000c03", "LPC", "Lanre Pay C", 6, BigDecimal("0.5"))
        TestWallets.importSeed()
        val main = AppUnderTest.launch() as MainActivity
        val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        waitUntil("the app's token list") {
            runBlocking(Dispatchers.IO) { TestWallets.component.tokensHolder.get().getTokens().map { it.shortName }.containsAll(listOf("LPB", "LPC")) }
        }
        host.navController.navigate(R.id.toBuyCryptoList)
        idle()
        assertEquals(R.id.buyAlroNixFragment, host.navController.currentDestination?.id)
        val screen = host.top()
        val list = screen.findViewById<RecyclerView>(R.id.currencies_recycler)
        fun names() = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.token_name).text.toString() }
        waitUntil("the network's coin and stable coin on sale") { names().take(2) == listOf("Ether", "USD Coin") }

        val search = screen.findViewById<TextView>(R.id.tokens_search_edit_text_input)
        search.text = "pay b"
        waitUntil("the search's token") { names() == listOf("Lanre Pay B") }
        // Sold on the BNB chain only, so not on the current network's list.
        search.text = "pay c"
        waitUntil("the empty state") { screen.findViewById<View>(R.id.empty_state).visibility == View.VISIBLE }
        assertEquals(View.INVISIBLE, list.visibility)
    }

    /**
     * W3's quote step from the start: a tap on the buy list's Ether opens the buy screen for it; an amount typed is
     * quoted by the fiat providers (the local server: the state's price and fiat rate, less each provider's fee), the
     * first offer picked; another provider picked in the picker; Buy opens that provider's disclaimer and its page.
     */
    @Test
    fun w3ATokenOfTheBuyListIsQuotedForTheAmountTypedAndBoughtThroughThePickedProvider() {
        val (main, host) = start()
        val nav = host.navController
        val screen = openBuyEther(host)
        fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()
        assertEquals("ETH", text(R.id.crypto_code))
        assertEquals("USD", text(R.id.fiat_code))
        val buy = screen.findViewById<TextView>(R.id.buy)

        // 100 USD of ETH at 3,000 USD: paynow keeps 3%, rampa 1.5%; the offers come sorted by name, the first picked.
        screen.findViewById<TextView>(R.id.amount_input).text = "100"
        waitUntil("the quote for 100 USD") { text(R.id.provider_name) == "paynow" && buy.isEnabled }
        assertEquals(main.getString(R.string.buy_button, "ETH"), buy.text.toString())
        assertTrue(text(R.id.receive_amount), text(R.id.receive_amount).startsWith("0.0323"))

        screen.findViewById<View>(R.id.provider).performClick()
        idle()
        assertEquals(R.id.providerPickerFragment, nav.currentDestination?.id)
        val offers = host.top().findViewById<RecyclerView>(R.id.provider_list)
        waitUntil("the two offers") { offers.childCount == 2 }
        // The picked offer (paynow) is only outlined: its card's border layer, tinted brand, is the outline picture
        // (clear in the middle), not a shape that the tint fills whole.
        val card = (0 until 2).map { offers.getChildAt(it) }.first { it.findViewById<TextView>(R.id.name).text.toString() == "paynow" }
        val border = (card.findViewById<View>(R.id.background).background as android.graphics.drawable.LayerDrawable).getDrawable(1)
        assertTrue(border.toString(), border is android.graphics.drawable.NinePatchDrawable)
        (0 until 2).map { offers.getChildAt(it) }.first { it.findViewById<TextView>(R.id.name).text.toString() == "rampa" }.performClick()
        waitUntil("rampa picked") { nav.currentDestination?.id == R.id.buyFragment && text(R.id.provider_name) == "rampa" }
        assertTrue(text(R.id.receive_amount), text(R.id.receive_amount).startsWith("0.0328"))

        idle400()
        buy.performClick()
        idle()
        assertEquals(R.id.buyDisclaimerFragment, nav.currentDestination?.id)
        val disclaimer = host.top()
        assertEquals(main.getString(R.string.disclaimer_content, "rampa"), disclaimer.findViewById<TextView>(R.id.disclaimer_content).text.toString())
        disclaimer.findViewById<CheckBox>(R.id.agreement_checkbox).performClick()
        disclaimer.findViewById<View>(R.id.confirm_button).performClick()
        var opened: Intent? = null
        waitUntil("rampa's page") {
            opened = AppUnderTest.opened()
            opened != null
        }
        assertEquals("https://rampa.pay.example/checkout?amount=100.0&currency=USD&crypto=ETH&address=" + TestWallets.SEED_ADDRESS,
            opened!!.dataString)
    }

    private fun idle400() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))

    /** The passcode typed on the unlock screen that a confirmation opens. */
    private fun enterPasscode(main: MainActivity) {
        val unlock = main.shownScreen("io.lanrerex.android.presentation.ui.passcode.unlock.PassCodeUnlockFragment")
        idle400()
        unlock.requireView().findViewById<io.lanrerex.android.design.customViews.TextInputView>(R.id.passCodeSetupTextInput)
            .setText(AppUnderTest.PASSCODE)
    }

    /** The buy list from the Buy action, its Ether row tapped: the buy screen. */
    private fun openBuyEther(host: NavHostFragment): View {
        // The list names the tokens on sale that the app lists: its token list, fetched at the start, comes first.
        waitUntil("the app's token list") {
            runBlocking(Dispatchers.IO) { TestWallets.component.tokensHolder.get().getTokens().any { it.chainId == 1 && it.shortName == "ETH" } }
        }
        host.navController.navigate(R.id.toBuyCryptoList)
        idle()
        val rows = host.top().findViewById<RecyclerView>(R.id.currencies_recycler)
        waitUntil("the buy list") { rows.childCount > 0 }
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.token_name).text.toString() == "Ether" }.performClick()
        waitUntil("the buy screen") { host.navController.currentDestination?.id == R.id.buyFragment }
        idle()
        return host.top()
    }

    /**
     * The quote's rules: an amount under every provider's minimum leaves Buy off, showing the first offer's reason;
     * an offer under its provider's minimum goes after those that quote; a currency a provider does not take (paynow:
     * no GBP) leaves its offer out, and the currency picker offers what the providers take.
     */
    @Test
    fun w3AnOfferUnderItsMinimumGoesLastAndACurrencyItsProviderDoesNotTakeLeavesItOut() {
        val (_, host) = start()
        val nav = host.navController
        val screen = openBuyEther(host)
        fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()
        val buy = screen.findViewById<TextView>(R.id.buy)
        val amount = screen.findViewById<TextView>(R.id.amount_input)

        amount.text = "10"
        waitUntil("10 USD refused") { buy.text.toString() == "Minimum is 50.00 USD" }
        assertFalse(buy.isEnabled)
        // paynow takes 50 USD at least, rampa 20: at 30 rampa's offer comes first and is picked.
        amount.text = "30"
        waitUntil("rampa's quote") { text(R.id.provider_name) == "rampa" && buy.isEnabled }

        idle400()
        screen.findViewById<View>(R.id.fiat_token_selector).performClick()
        idle()
        assertEquals(R.id.soldeMexFragment, nav.currentDestination?.id)
        val fiats = host.top().findViewById<RecyclerView>(R.id.fiat_list)
        waitUntil("the currencies the providers take") { fiats.childCount == 3 }
        val names = (0 until 3).map { fiats.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() }
        assertEquals(listOf("Euro", "Pound Sterling", "US Dollar"), names)
        fiats.getChildAt(1).performClick()
        waitUntil("back on the buy screen") { nav.currentDestination?.id == R.id.buyFragment }
        idle()
        // The picker replaced the buy screen: its view is a new one.
        val again = host.top()
        fun textAgain(id: Int) = again.findViewById<TextView>(id).text.toString()
        // 30 GBP less rampa's 1.5% at 3,000 USD x 0.79: 0.012468 ETH (the code shows GBP before
        // the new quote arrives).
        waitUntil("the quote in GBP") {
            textAgain(R.id.fiat_code) == "GBP" && again.findViewById<View>(R.id.buy).isEnabled && textAgain(R.id.receive_amount) == "0.0125"
        }
        assertEquals("rampa", textAgain(R.id.provider_name))

        idle400()
        again.findViewById<View>(R.id.provider).performClick()
        idle()
        val offers = host.top().findViewById<RecyclerView>(R.id.provider_list)
        waitUntil("the offers") { offers.childCount > 0 }
        idle()
        assertEquals(listOf("rampa"), (0 until offers.childCount).map { offers.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() })
    }

    @Test
    fun w1QuotesFollowTheServersPricesAndASwapWaitsForTheAllowance() {
        start()
        val state = AppUnderTest.server.state()
        val pay = "0x5a00000000000000000000000000000000000a01"
        val get = "0x5a00000000000000000000000000000000000b02"
        state.addToken(1, pay, "LPA", "Lanre Pay A", 18, BigDecimal("2"))
        state.addToken(1, get, "LPB", "Lanre Pay B", 6, BigDecimal("0.5"))
        val wallet = "0x9858effd232b4033e47d90003d41ec34ecaeda94"
        state.fundToken(1, pay, wallet, BigInteger.TEN.pow(19))
        val component = TestWallets.component
        val quotes = QuoteRepositoryImpl(NetworkApiCache(component.okHttpClientHolder.get(), component.converterFactoryHolder.get()))
        val network = NetworkConfig.byId(1)
        val gas = GasFee.Eip1559(BigDecimal("20000000000"), BigDecimal("1500000000"), BigDecimal("41500000000"), GasFee.GasFeePriority.MEDIUM)
        // 3 LPA at $2 buy $6 of LPB at $0.5: 12 LPB, in its 6 decimals.
        val query = QuoteQueryData(BigDecimal(BigInteger.TEN.pow(18).multiply(BigInteger.valueOf(3))), pay, get)
        val quote = runBlocking { quotes.fetchRawQuote(network, query, gas) }
        assertEquals("12000000", quote.toTokenAmount)
        assertTrue(quote.gas > 120_000)
        // The swap itself is refused while the router may not spend the wallet's LPA.
        try {
            runBlocking { quotes.fetchQuoteWithSlippage(network, query, gas, wallet, 1f, null) }
            fail("a swap without the allowance")
        } catch (e: HttpException) {
            assertEquals(400, e.code())
        }
    }

    private val native = "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee"

    /** 0.1 ETH (at $3000) to LPB (at $0.5, 6 decimals): the app's swap request for the wallet, with the app's current fee. */
    private fun requestCoinSwap(lpb: String): Pair<RawSwap, BigInteger> {
        val network = NetworkConfig.byId(1)
        TestWallets.refreshGasPrices(network)
        return runBlocking(Dispatchers.IO) {
            val component = TestWallets.component
            val fee = component.pridaVoHolder.get().getFees(network).first()
            val quotes = QuoteRepositoryImpl(NetworkApiCache(component.okHttpClientHolder.get(), component.converterFactoryHolder.get()))
            val amount = BigInteger.TEN.pow(17)
            quotes.fetchQuoteWithSlippage(network, QuoteQueryData(BigDecimal(amount), native, lpb), fee, TestWallets.SEED_ADDRESS, 1f, null) to amount
        }
    }

    /** The fee step as the DI builds it (ScreenComponent), on [unsigned]. */
    private fun fees(unsigned: UnsignedTransactionDataBuilder): FeeRepository {
        val component = TestWallets.component
        return FeeRepository(component.appSettingsHolder.get(), component.selectedGasHolder.get(), unsigned,
            EthereumTxSigner(), EstimateGasLimitUseCaseImpl(component.web3Holder.get()))
    }

    /** getSwapTx records nothing (its history step, TxSenderUseCaseImpl, is not in the build yet). */
    private val notRecorded = object : TransactionBuilder {
        override suspend fun createHistoryItem(
            gasFee: GasScope, walletAddress: String, network: NetworkConfig, data: Ethereum.SigningInput.Builder,
            type: TxHistoryItemType?, txAction: TxAction, extraData: String?, isLocal: Boolean,
        ): TxHistoryItem = throw AssertionError("getSwapTx does not record")
    }

    /** The swap answer made into the transaction by the app's swap steps, signed with the wallet's key and sent to the node. */
    private fun signAndSend(swap: RawSwap): String? = runBlocking(Dispatchers.IO) {
        val component = TestWallets.component
        val settings = component.appSettingsHolder.get()
        val web3 = component.web3Holder.get()
        val requestSwap = RequestSwapUseCaseImpl(
            BuildSwapTransactionUseCase(),
            UnsignedTransactionDataBuilder(NonceResolver(web3, component.historyHolder.get())),
            settings,
            notRecorded,
            GetTokenUsdPriceUseCaseImpl(settings, component.tokensPricesHolder.get()),
        )
        val input = requestSwap.getSwapTx(swap, native, TxAction.BROADCAST, null)
        val signer = TransactionSigner(component.walletsHolder.get(), RawTransactionEncoder(EthereumTxSigner()), component.ledgerHolder.get())
        val signed = WalletTransactionSigner(signer, TestWallets.SEED_ADDRESS, input).sign()
        web3.sendTransaction(settings.getNetworkConfig(), TxAction.BROADCAST, signed.ensureHexPrefix())
    }

    @Test
    fun w1ACoinSwapIsQuotedBuiltSignedAndRunByTheNodesRouter() {
        start()
        val node = AppUnderTest.server.state()
        val lpb = "0x5a00000000000000000000000000000000000b02"
        node.addToken(1, lpb, "LPB", "Lanre Pay B", 6, BigDecimal("0.5"))
        node.fundEth(1, TestWallets.SEED_ADDRESS, BigInteger.TEN.pow(18))
        val ethBefore = node.ethBalance(1, TestWallets.SEED_ADDRESS)

        val (swap, amount) = requestCoinSwap(lpb)
        // $300 of ETH buys 600 LPB; the router call goes to the chain's router and carries the coin amount.
        assertEquals("600000000", swap.toTokenAmount)
        assertEquals(amount.toString(), swap.tx!!.value)
        val hash = signAndSend(swap)

        assertTrue("$hash", hash!!.startsWith("0x"))
        assertEquals(BigInteger("600000000"), node.tokenBalance(1, lpb, TestWallets.SEED_ADDRESS))
        // The wallet pays the amount and the fee on top.
        val spent = ethBefore - node.ethBalance(1, TestWallets.SEED_ADDRESS)
        assertTrue("spent $spent", spent > amount)
    }

    /** The coin swap's pending history row: the LPB coming in is the 600 the swap gives, not the 0.1 ETH paid. */
    @Test
    fun w1ACoinSwapsPendingRowTakesInTheAmountReceived() {
        val lpb = "0x5a00000000000000000000000000000000000b02"
        startListing(lpb, "LPB", 6, "0.5")
        AppUnderTest.server.state().fundEth(1, TestWallets.SEED_ADDRESS, BigInteger.TEN.pow(18))
        val (swap, amount) = requestCoinSwap(lpb)
        // The decoder's page is not in the tree: this decoder keeps the pending transaction and fails as that page does.
        var pending: PendingTransactionInfo? = null
        val decoder = object : GetHistoryTxDecoderUseCase {
            override suspend fun getListItem(chainId: Int, transaction: PendingTransactionInfo): GetHistoryTxDecoderUseCase.ListItemResponse {
                pending = transaction
                throw IllegalStateException("no decoder page")
            }
        }
        runBlocking(Dispatchers.IO) {
            val c = TestWallets.component
            val settings = c.appSettingsHolder.get()
            val web3 = c.web3Holder.get()
            val unsigned = UnsignedTransactionDataBuilder(NonceResolver(web3, c.historyHolder.get()))
            val sender = TxSenderUseCaseImpl(c.jsonHolder.get(), web3, c.tokensHolder.get(), c.historyHolder.get(),
                fees(unsigned), c.signerHolder.get(), GasSettingsCustomUseCaseImpl(settings, c.swapSettingsHolder.get(), c.gasPrefsHolder.get()),
                decoder, EthereumTxSigner())
            val network = NetworkConfig.byId(1)
            RequestSwapUseCaseImpl(BuildSwapTransactionUseCase(), unsigned, settings, sender,
                GetTokenUsdPriceUseCaseImpl(settings, c.tokensPricesHolder.get()))
                .getHistorySwap(swap, BigDecimal(amount), c.tokenQuery().queryTokens(network, native)!!,
                    c.tokenQuery().queryTokens(network, lpb)!!, TxAction.BROADCAST, null)
        }
        assertEquals("600.000000", pending!!.changes.single { it.direction == TxDirection.IN }.value)
    }

    /**
     * Cancelling an order only the v1 order API knows (call-data type 1): the cancel's call data
     * carries the order as placed, the order's allowed sender in the address word after its
     * receiver, not the order hash (32 bytes in an address word).
     */
    @Test
    fun w1AV1OrdersCancelCarriesItsAllowedSenderNotItsHash() {
        start()
        val component = TestWallets.component
        val orderHash = "0x" + "ab".repeat(32)
        val allowedSender = "0x5e77000000000000000000000000000000000f01"
        val v1Orders = object : FusionTransactionsRepository {
            override suspend fun submitOrder(chainId: Int, walletAddress: String, orderHash: String,
                fusionRequest: FusionSubmitOrderRequest, wrapUnwrap: OrderSide) = throw AssertionError("no submit")
            override suspend fun fetchOrder(chainId: Int, walletAddress: String, orderHash: String): FusionOrderEntity =
                throw AssertionError("no order row")
            override suspend fun fetchOrderDetails(chainId: Int, orderHash: String, walletAddress: String) = OrderCancelDetails(
                callDataType = 1, salt = "7", maker = walletAddress, receiver = walletAddress, allowedSender = allowedSender,
                makerAsset = native, takerAsset = "0x5a00000000000000000000000000000000000b02", makingAmount = "1000",
                takingAmount = "2000", makerTraits = "0", calldata = "0x", nonce = null, bytes32Value = orderHash)
            override suspend fun cancelOrders(walletAddresses: List<String>) = throw AssertionError("no cancel of rows")
        }
        val unsigned = UnsignedTransactionDataBuilder(NonceResolver(component.web3Holder.get(), component.historyHolder.get()))
        val cancel = runBlocking(Dispatchers.IO) {
            GetCancelFusionItemUseCaseImpl(v1Orders, fees(unsigned))(NetworkConfig.byId(1), orderHash, TestWallets.SEED_ADDRESS)
        }
        val data = cancel!!.data!!.lowercase()
        assertTrue(data, data.contains("0".repeat(24) + allowedSender.removePrefix("0x")))
        assertFalse(data, data.contains(orderHash.removePrefix("0x")))
    }

    /**
     * The price moves more than the 1% slippage between the quote and the send: the node mines the
     * transaction but the router reverts it, so the wallet gets no LPB, keeps its ETH and pays the fee only.
     */
    @Test
    fun w1ASwapWhosePriceMovedPastItsSlippageIsRevertedByTheNode() {
        start()
        val node = AppUnderTest.server.state()
        val lpb = "0x5a00000000000000000000000000000000000b02"
        node.addToken(1, lpb, "LPB", "Lanre Pay B", 6, BigDecimal("0.5"))
        node.fundEth(1, TestWallets.SEED_ADDRESS, BigInteger.TEN.pow(18))
        val (swap, amount) = requestCoinSwap(lpb)
        // LPB now at $0.52: 0.1 ETH returns 576.9 LPB, under the floor of 594 (600 less 1%).
        node.addToken(1, lpb, "LPB", "Lanre Pay B", 6, BigDecimal("0.52"))
        val ethBefore = node.ethBalance(1, TestWallets.SEED_ADDRESS)

        val hash = signAndSend(swap)

        assertTrue("$hash", hash!!.startsWith("0x"))
        assertEquals(BigInteger.ZERO, node.tokenBalance(1, lpb, TestWallets.SEED_ADDRESS))
        val spent = ethBefore - node.ethBalance(1, TestWallets.SEED_ADDRESS)
        assertTrue("spent $spent", spent.signum() > 0 && spent < amount)
    }

    /**
     * W1's slippage from its options (opened as the swap screen's slippage row opens it): auto is
     * the mode at first; custom opens its screen with the auto value, refuses a value out of range,
     * and a value in range is stored as the custom slippage with the custom mode.
     */
    @Test
    fun w1ACustomSlippageOutOfRangeIsRefusedAndOneInRangeIsStored() {
        val (_, host) = start()
        val nav = host.navController
        val lpd = "0x5a00000000000000000000000000000000000d04"
        AppUnderTest.server.state().addToken(1, lpd, "LPD", "Lanre Pay D", 6, BigDecimal("0.5"))
        TestWallets.refreshGasPrices(NetworkConfig.byId(1))
        val settings = TestWallets.component.swapSettingsHolder.get()
        val home = nav.currentDestination?.id
        val query = QuoteQueryData(BigDecimal("0.1"), native, lpd)
        nav.navigate(SlippageOptionsDirection(SlippageOptionsArguments(AnalyticsEvent.Screen.Swap, SwapMode.CLASSIC, "200000", null, query)))
        idle()
        assertEquals(R.id.slippageOptionsFragment, nav.currentDestination?.id)
        val list = host.top().findViewById<RecyclerView>(R.id.recycler_view)
        fun row(i: Int) = list.getChildAt(i) as TextView
        waitUntil("the two slippage modes") { list.childCount == 2 }
        val auto = Regex("Swap slippage auto ([0-9.]+)%").find(row(0).text)!!.groupValues[1]
        assertTrue(row(0).isSelected)
        assertTrue(row(1).text.startsWith("Swap slippage custom"))

        row(1).performClick()
        waitUntil("the custom slippage screen") { nav.currentDestination?.id == R.id.customSlippageFragment }
        idle()
        val screen = host.top()
        val input = screen.findViewById<io.lanrerex.android.design.customViews.TextInputView>(R.id.edit_input)
        val done = screen.findViewById<View>(R.id.action_done)
        assertEquals(auto, input.editText.text.toString())

        input.editText.setText("60")
        waitUntil("60% refused") { !done.isEnabled && input.error?.toString() == "Enter a slippage from 0.01% to 50%" }
        input.editText.setText("1.5")
        waitUntil("1.5% taken") { done.isEnabled && input.error == null }
        idle400()
        done.performClick()
        waitUntil("both slippage screens closed") { nav.currentDestination?.id == home }
        assertEquals(GasSettingsMode.CUSTOM, settings.slippage.value)
        assertEquals(1.5f, settings.customSlippageFlow.value)
    }

    /**
     * W1's slippage from the start: on the home's swap screen a quote's details (a tap on the quote
     * cell) show the slippage row with the auto slippage; its tap opens the quote's slippage options;
     * a custom value out of range is refused, one in range is stored, still the slippage when the
     * swap screen is back and the minimum return of the swap sent.
     */
    @Test
    fun w1TheSwapScreensSlippageRowOpensItsOptionsWhereACustomValueIsStored() {
        val lrx = "0x111111111117dc0aa78b770fa6a738034120c302"
        val main = openSwapFromTheHome(lrx, "LRX", "LanreRex", 18, "0.4")
        val swapName = io.lanrerex.android.feature.swap.impl.SwapFragment::class.java.name
        val list = { main.shownScreen(swapName).requireView().findViewById<RecyclerView>(R.id.list) }
        fun rows() = list().let { rows -> (0 until rows.childCount).map { rows.getChildAt(it) } }
        fun text(row: View?, id: Int) = row?.findViewById<TextView>(id)?.text?.toString()
        val slippageKey = main.getString(R.string.text_slippage_key)
        fun slippageRow() = rows().firstOrNull { text(it, R.id.left_text_view) == slippageKey }
        waitUntil("ETH to LRX") { tick(); main.swapSide(R.id.to_token_picker, R.id.code_text).text.toString() == "LRX" }
        (main.swapSide(R.id.from_token_picker, R.id.amount_edit_text) as android.widget.EditText).setText("0.1")
        val amount = { main.swapSide(R.id.to_token_picker, R.id.amount_text).text.toString() }
        val quoteCell = { rows().firstOrNull { it.findViewById<View>(R.id.titleText) != null } }
        waitUntil({ "the quote of 0.1 ETH, now ${amount()} with ${rows().size} of ${list().adapter?.itemCount} rows" }) {
            tick(); amount().startsWith("750") && quoteCell() != null
        }
        idle400()
        quoteCell()!!.performClick()
        val auto = Regex("Swap slippage auto [0-9.]+%")
        waitUntil({ "the slippage row, now ${rows().map { text(it, R.id.right_text_view) }}" }) {
            tick(); text(slippageRow(), R.id.right_text_view)?.matches(auto) == true
        }
        idle400()
        slippageRow()!!.performClick()

        val options = main.shownScreen(io.lanrerex.android.feature.swap.impl.settings.SlippageOptionsFragment::class.java.name).requireView()
            .findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil("the two slippage modes") { options.childCount == 2 }
        assertTrue((options.getChildAt(1) as TextView).text.startsWith("Swap slippage custom"))
        idle400()
        options.getChildAt(1).performClick()
        val custom = main.shownScreen(io.lanrerex.android.feature.swap.impl.settings.CustomSlippageFragment::class.java.name).requireView()
        val input = custom.findViewById<io.lanrerex.android.design.customViews.TextInputView>(R.id.edit_input)
        val done = custom.findViewById<View>(R.id.action_done)
        input.editText.setText("60")
        waitUntil("60% refused") { !done.isEnabled && input.error?.toString() == "Enter a slippage from 0.01% to 50%" }
        input.editText.setText("2.5")
        waitUntil("2.5% taken") { done.isEnabled && input.error == null }
        idle400()
        done.performClick()

        // Back on the swap screen (its query flow collected anew, the same pair and amount) the custom value stays.
        waitUntil({ "the swap screen's slippage row, now ${text(slippageRow(), R.id.right_text_view)}" }) {
            tick(); main.navController.currentDestination?.id == R.id.swapFragment && text(slippageRow(), R.id.right_text_view) == "Swap slippage custom 2.5%"
        }
        assertEquals(2.5f, TestWallets.component.swapSettingsHolder.get().customSlippageFlow.value)

        // The swap confirmed reaches the node with the minimum return of 2.5%: 750 LRX less 2.5%.
        idle400()
        main.shownScreen(swapName).requireView().findViewById<View>(R.id.swap_button).performClick()
        val confirm = main.shownScreen(io.lanrerex.android.feature.swap.impl.confirmation.SwapConfirmationFragment::class.java.name)
            as io.lanrerex.android.feature.swap.impl.confirmation.SwapConfirmationFragment
        waitUntil("the swap loaded") { tick(); confirm.requireView().findViewById<View>(R.id.button).isEnabled && confirm.viewModel.items.value is app.swap.confirmation.ListState }
        idle400()
        val node = AppUnderTest.server.state()
        node.holdMining(1, true)
        try {
            confirm.requireView().findViewById<View>(R.id.button).performClick()
            enterPasscode(main)
            waitUntil("the swap at the node") { tick(); node.waiting(1).isNotEmpty() }
            val input = node.transaction(1, node.waiting(1).single())!!["input"].asText()
            assertEquals(BigInteger("73125").multiply(BigInteger.TEN.pow(16)), org.web3j.utils.Numeric.toBigInt(input.substring(10 + 64 * 3, 10 + 64 * 4)))
        } finally {
            node.holdMining(1, false)
        }
    }

    /**
     * W1's Fusion fee row from the start: a token sold on the home's swap screen (its sides traded)
     * takes a Fusion quote, whose details' network-fee row reads free; its tap opens the Fusion
     * info showcase with its two points.
     */
    @Test
    fun w1TheFusionQuotesFeeRowOpensTheFusionInfo() {
        val lrx = "0x111111111117dc0aa78b770fa6a738034120c302"
        val main = openSwapFromTheHome(lrx, "LRX", "LanreRex", 18, "0.4")
        AppUnderTest.server.state().fundToken(1, lrx, TestWallets.SEED_ADDRESS, BigInteger.TEN.pow(21))
        val swapName = io.lanrerex.android.feature.swap.impl.SwapFragment::class.java.name
        val screen = { main.shownScreen(swapName).requireView() }
        fun rows() = screen().findViewById<RecyclerView>(R.id.list).let { rows -> (0 until rows.childCount).map { rows.getChildAt(it) } }
        fun text(row: View?, id: Int) = row?.findViewById<TextView>(id)?.text?.toString()
        val amount = main.lrxToEthTyped(screen)
        val quoteCell = { rows().firstOrNull { it.findViewById<View>(R.id.titleText) != null } }
        waitUntil({ "the quote of 1,000 LRX, now ${amount()}" }) { tick(); amount().startsWith("0.13") && quoteCell() != null }
        idle400()
        quoteCell()!!.performClick()
        val feeKey = main.getString(R.string.title_network_fee)
        fun feeRow() = rows().firstOrNull { text(it, R.id.left_text_view) == feeKey }
        waitUntil({ "the Fusion fee row, now ${rows().map { text(it, R.id.left_text_view) }}" }) {
            tick(); text(feeRow(), R.id.right_text_view) == main.getString(R.string.text_fusion_free)
        }
        idle400()
        feeRow()!!.performClick()

        val showcase = main.shownScreen(io.lanrerex.android.feature.showcase.impl.ShowcaseInfoHeaderDialog::class.java.name)
        val point = main.getString(R.string.title_fusion_mev_protection)
        waitUntil("the Fusion info's points") { tick(); showcase.view?.descendants().orEmpty().any { (it as? TextView)?.text?.toString() == point } }
    }

    // The swap token picker (alronix.SwapAlroNixViewModelDelegate over the swap cells cache).
    // The swap screen that opens it is not in the build yet; the receive request's token opens the
    // same delegate (the picker type "receive").

    private val pickerComponent get() = (AppUnderTest.app as app.di3.BaseApplication).generatedComponent() as app.di3.AppComponent

    /** The screen the nav graph shows now, once it is the one named. */
    private fun MainActivity.shownScreen(className: String): androidx.fragment.app.Fragment {
        waitUntil("screen $className") {
            when (val destination = navController.currentDestination) {
                is androidx.navigation.fragment.FragmentNavigator.Destination -> destination.className == className
                is androidx.navigation.fragment.DialogFragmentNavigator.Destination -> destination.className == className
                else -> false
            }
        }
        val host = supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
        waitUntil("$className shown") { host.childFragmentManager.fragments.lastOrNull()?.javaClass?.name == className }
        return host.childFragmentManager.fragments.last()
    }

    /** The list of the picker's shown page. */
    private fun io.lanrerex.android.feature.picker.tokens.TokensPickerFragment.shownList(): RecyclerView? {
        val pager = requireView().requireViewById<androidx.viewpager2.widget.ViewPager2>(R.id.token_list)
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)?.itemView
        return page?.findViewById(R.id.recyclerView)
    }

    /**
     * The laid-out row of the token [name] on the shown page, else null after scrolling the page on
     * (back to its top at its end): the tokens other test classes add to the one server's chain
     * lengthen the list past the screen.
     */
    private fun io.lanrerex.android.feature.picker.tokens.TokensPickerFragment.rowNamed(name: String): View? {
        val rows = shownList() ?: return null
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.token_name)?.text?.toString() == name }?.let { return it }
        if (rows.canScrollVertically(1)) rows.scrollBy(0, rows.height / 2) else rows.scrollToPosition(0)
        return null
    }

    /**
     * The receive request's token opens the token picker with the swap picker's delegate: its
     * Tokens page lists the network's listed tokens from the swap cells cache (no balance needed);
     * the one tapped becomes the request's token, and the shared link asks for it in its units.
     */
    @Test
    fun theSwapPickerListsTheNetworksTokensAndTheOneTappedIsTheRequestsToken() {
        AppUnderTest.install()
        AppUnderTest.launch()
        TestWallets.importSeed()
        waitUntil("the active wallets count") { pickerComponent.walletsHolder.get().getActiveWalletsCount() == 1 }
        val main = AppUnderTest.launch() as MainActivity
        waitUntil("the wallets home") { main.navController.currentDestination?.id == R.id.walletsFragment }

        pickerComponent.navEventSinkHolder.get().navigate(
            app.navigation3.ToReceive(io.lanrerex.android.feature.receive.impl.ReceiveRequestArguments(TestWallets.SEED_ADDRESS)))
        val receiveName = io.lanrerex.android.feature.receive.impl.ReceiveRequestFragment::class.java.name
        val receive = main.shownScreen(receiveName) as io.lanrerex.android.feature.receive.impl.ReceiveRequestFragment
        val pager = receive.requireView().requireViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)
        val pages = pager.getChildAt(0) as RecyclerView
        pager.currentItem = 1
        waitUntil("the request page") { pages.findViewHolderForAdapterPosition(1) != null }
        pages.findViewHolderForAdapterPosition(1)!!.itemView.requireViewById<View>(R.id.tokenLayout).performClick()

        val picker = main.shownScreen(io.lanrerex.android.feature.picker.tokens.TokensPickerFragment::class.java.name)
            as io.lanrerex.android.feature.picker.tokens.TokensPickerFragment
        assertEquals("receive", picker.viewModel.params.type)
        waitUntil("USD Coin listed") { picker.rowNamed("USD Coin") != null }
        picker.rowNamed("USD Coin")!!.performClick()

        // Back on receive (its view made anew), the request page shows the picked token.
        val back = main.shownScreen(receiveName).requireView()
        val backPages = back.requireViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager).getChildAt(0) as RecyclerView
        waitUntil("the request page") { backPages.findViewHolderForAdapterPosition(1) != null }
        val request = backPages.findViewHolderForAdapterPosition(1)!!.itemView
        waitUntil("the request's token USDC") { request.requireViewById<TextView>(R.id.tokenCodeText).text.toString() == "USDC" }
        val usdc = runBlocking(Dispatchers.IO) {
            pickerComponent.tokensHolder.get().observeTokens(NetworkConfig.fromChainId(1)).first().first { it.name == "USD Coin" }
        }
        request.requireViewById<android.widget.EditText>(R.id.amountEditText).setText("0.25")
        request.requireViewById<View>(R.id.shareButton).performClick()
        val qr = main.shownScreen("io.lanrerex.android.feature.receive.impl.request.RequestQrBottomSheet")
        val link = qr.requireArguments()
            .getParcelable<io.lanrerex.android.feature.receive.impl.request.RequestQrArguments>("args")!!.data
        // USD Coin has 6 decimals: 0.25 is 250000 of its units.
        assertEquals("ethereum:${usdc.address}@1/transfer?address=${TestWallets.SEED_ADDRESS}&uint256=250000".lowercase(),
            link.lowercase())
    }

    /** The swap screen's view models, made by the app's DI for the started activity as the swap screen gets them. */
    private fun swapModels(main: MainActivity): Pair<PresetsQueryViewModel, IxtaTorViewModel> =
        ViewModelProvider(main).let { it[PresetsQueryViewModel::class.java] to it[IxtaTorViewModel::class.java] }

    /**
     * Picks the pair and types the amount on the swap's query model, then hands its query to the quotes
     * the way the swap screen's controller does (QuoteQueryHandler; the screen is not in the build yet).
     */
    private fun swap(models: Pair<PresetsQueryViewModel, IxtaTorViewModel>, from: String, to: String, amount: String, decimals: Int) {
        val (presets, quotes) = models
        presets.updateFromToken(from)
        presets.updateToToken(to)
        presets.searchQuery.value = amount
        val wei = BigDecimal(amount).movePointRight(decimals)
        var query: QuoteQueryData? = null
        val job = presets.quoteQueryFlow.onEach { query = it }.launchIn(quotes.viewModelScope)
        waitUntil({ "the query of $amount, now $query" }) {
            query?.let { it.toTokenAddress.equals(to, true) && it.amount.compareTo(wei) == 0 } == true
        }
        job.cancel()
        val network = TestWallets.component.appSettingsHolder.get().getNetworkConfig()
        quotes.quoteQuery = query
        quotes.quoteJob?.cancel()
        quotes.quoteResults.value = null
        quotes.fusionDisabledState = null
        quotes.quoteJob = quotes.launchJob { QuoteRequestUpdater(network, query!!, quotes)() }
    }

    /**
     * Starts the app with the server's chain 1 listing the token [address] before the app's launch
     * fetches the token lists (PollingViewModel), and waits for it stored: a token the app has not
     * listed is read with 18 decimals (TokensRepositoryImpl's placeholder).
     */
    private fun startListing(address: String, symbol: String, decimals: Int, usd: String): MainActivity {
        AppUnderTest.server.state().addToken(1, address, symbol, "Lanre Pay ${symbol.last()}", decimals, BigDecimal(usd))
        val (main, _) = start()
        val tokens = TestWallets.component.tokensHolder.get()
        waitUntil("$symbol listed") {
            runBlocking(Dispatchers.IO) { tokens.getTokensByChain(NetworkConfig.byId(1), address) }?.decimals == decimals
        }
        return main
    }

    /**
     * W1 from the start: ETH -> LPE on the swap's view models. A coin "from" takes the classic quote
     * (the chain's {chainId}/quote), not Fusion; its preview carries the quoted amount and the button
     * lets the swap go on; an amount over the wallet's ETH turns it to insufficient balance.
     */
    @Test
    fun w1AnEtherSwapIsQuotedWithItsPreviewAndTheButtonFollowsTheBalance() {
        val lpe = "0x5a00000000000000000000000000000000000e05"
        val main = startListing(lpe, "LPE", 6, "0.5")
        AppUnderTest.server.state().fundEth(1, TestWallets.SEED_ADDRESS, BigInteger.TEN.pow(18))
        TestWallets.refreshGasPrices(NetworkConfig.byId(1))
        val models = swapModels(main)
        val quotes = models.second

        swap(models, native, lpe, "0.1", 18)
        waitUntil({ "the quote's button, now ${quotes.buttonState.value}" }) { quotes.buttonState.value?.swapPreview != null }
        // $300 of ETH buys 600 LPE.
        assertEquals("600000000", (quotes.quoteResults.value as ClassicQuoteItem).rawQuote.toTokenAmount)
        assertEquals(SwapButtonStateNotice::class, quotes.buttonState.value!!::class)
        val preview = quotes.buttonState.value!!.swapPreview!!
        assertTrue(preview.toAmount, preview.toAmount.startsWith("600"))
        assertEquals(SwapFusionDisabledState.NATIVE_TOKEN, quotes.fusionDisabledState)

        swap(models, native, lpe, "1000000", 18)
        waitUntil({ "the insufficient balance, now ${quotes.buttonState.value}" }) { quotes.buttonState.value is ButtonStateInsufficientBalance }
        assertEquals("6000000000000000", (quotes.quoteResults.value as ClassicQuoteItem).rawQuote.toTokenAmount)
    }

    /**
     * W1's Fusion orders: a token "from" on a Fusion network is quoted by the Fusion quoter, whose
     * order ends at the quote less a resolver's gas; where that gas eats the order the quoter does not
     * suggest it, and the swap falls back to the classic quote with the warning state.
     */
    @Test
    fun w1ATokenSwapTakesAFusionQuoteAndFallsBackToClassicWhenGasEatsTheOrder() {
        val (main, _) = start()
        val node = AppUnderTest.server.state()
        val lpf = "0x5a00000000000000000000000000000000000f06"
        val lpg = "0x5a00000000000000000000000000000000001007"
        node.addToken(1, lpf, "LPF", "Lanre Pay F", 18, BigDecimal("2"))
        node.addToken(1, lpg, "LPG", "Lanre Pay G", 6, BigDecimal("0.5"))
        node.fundToken(1, lpf, TestWallets.SEED_ADDRESS, BigInteger.TEN.pow(21))
        TestWallets.refreshGasPrices(NetworkConfig.byId(1))
        val models = swapModels(main)
        val quotes = models.second

        // 100 LPF at $2 buy 400 LPG; the gas (141,000 at 21.5 gwei, ETH at $3000: $9.09) leaves the order 381.811 LPG.
        swap(models, lpf, lpg, "100", 18)
        waitUntil({ "the Fusion quote, now ${quotes.quoteResults.value}" }) { quotes.quoteResults.value is FusionQuoteItem }
        val fusion = quotes.quoteResults.value as FusionQuoteItem
        assertEquals("400000000", fusion.rawFusionQuote.toTokenAmount)
        assertEquals("381811000", fusion.rawFusionQuote.presets!!.getValue(fusion.rawFusionQuote.recommendedPreset).auctionEndAmount)
        assertTrue("the minimum ${fusion.buyFiat} of ${fusion.sellFiat}", fusion.buyFiat.signum() > 0 && fusion.buyFiat < fusion.sellFiat)
        assertNull(quotes.fusionDisabledState)

        // 3 LPF ($6) do not pay the gas: the classic quote, 12 LPG.
        swap(models, lpf, lpg, "3", 18)
        waitUntil({ "the classic quote, now ${quotes.quoteResults.value}" }) { quotes.quoteResults.value is ClassicQuoteItem }
        assertEquals("12000000", (quotes.quoteResults.value as ClassicQuoteItem).rawQuote.toTokenAmount)
        assertEquals(SwapFusionDisabledState.WARNING, quotes.fusionDisabledState)
    }

    /** Runs the main looper 50 ms on: the screen's debounces (100 ms, 300 ms) wait on its clock. */
    private fun tick() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))

    private fun View.descendants(): List<View> =
        if (this is android.view.ViewGroup) (0 until childCount).flatMap { listOf(getChildAt(it)) + getChildAt(it).descendants() } else emptyList()

    /** A confirmation's wallet row lies on the page's own background (bg_main), not a colour made from an id. */
    private fun MainActivity.assertWalletRowOnThePage(screen: View) {
        val title = getString(R.string.confirm_item_wallet)
        val list = screen.findViewById<RecyclerView>(R.id.list)
        // Laid out on a tall screen, the list binds all of its rows.
        val row = {
            list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.AT_MOST))
            list.layout(list.left, list.top, list.right, list.top + list.measuredHeight)
            list.descendants().firstOrNull { it.findViewById<TextView>(R.id.title)?.text?.toString() == title }
        }
        waitUntil("the wallet row") { tick(); row() != null }
        assertEquals("%08X".format(resolveThemeColor(R.attr.bg_main)), "%08X".format((row()!!.background as android.graphics.drawable.ColorDrawable).color))
    }

    /**
     * Starts the app with the server listing [token] (stored by the app) and the wallet holding 1 ETH, then taps the
     * home's Swap quick action: the swap screen, shown.
     */
    private fun openSwapFromTheHome(token: String, symbol: String, name: String, decimals: Int, usd: String, beforeLaunch: () -> Unit = {}): MainActivity {
        AppUnderTest.install()
        AppUnderTest.server.state().addToken(1, token, symbol, name, decimals, BigDecimal(usd))
        AppUnderTest.server.state().fundEth(1, TestWallets.SEED_ADDRESS, BigInteger.TEN.pow(18))
        AppUnderTest.launch()
        TestWallets.importSeed()
        waitUntil("the active wallets count") { pickerComponent.walletsHolder.get().getActiveWalletsCount() == 1 }
        beforeLaunch()
        val main = AppUnderTest.launch() as MainActivity
        val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        waitUntil({ "the wallets home, now ${host.navController.currentDestination?.displayName}" }) {
            host.navController.currentDestination?.id == R.id.walletsFragment
        }
        val tokens = TestWallets.component.tokensHolder.get()
        waitUntil("$symbol listed") { runBlocking(Dispatchers.IO) { tokens.getTokensByChain(NetworkConfig.byId(1), token) }?.decimals == decimals }
        TestWallets.refreshGasPrices(NetworkConfig.byId(1))
        val home = { host.childFragmentManager.primaryNavigationFragment?.view }
        waitUntil("the home's view") { home()?.findViewById<View>(R.id.bottom_nav_item_actions) != null }
        idle400()
        home()!!.findViewById<View>(R.id.bottom_nav_item_actions).performClick()
        val swapTitle = main.getString(R.string.action_tokens_swap)
        val action = {
            host.childFragmentManager.fragments.lastOrNull()?.view?.descendants()
                ?.firstOrNull { it.id == R.id.title && (it as TextView).text.toString() == swapTitle }
        }
        waitUntil("the quick actions' Swap") { action() != null }
        idle400()
        var row = action()!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()

        main.shownScreen(io.lanrerex.android.feature.swap.impl.SwapFragment::class.java.name)
        return main
    }

    /** The code, name or amount ([id]) the swap screen's from or to side ([side]) shows. */
    /** ETH to LRX shown, the change tapped, LRX to ETH, 1,000 LRX typed; gives the to side's amount. */
    private fun MainActivity.lrxToEthTyped(screen: () -> View): () -> String {
        waitUntil("ETH to LRX") { tick(); swapSide(R.id.to_token_picker, R.id.code_text).text.toString() == "LRX" && screen().findViewById<View>(R.id.change_tokens_btn).isEnabled }
        idle400()
        screen().findViewById<View>(R.id.change_tokens_btn).performClick()
        waitUntil("LRX to ETH") { tick(); swapSide(R.id.from_token_picker, R.id.code_text).text.toString() == "LRX" }
        (swapSide(R.id.from_token_picker, R.id.amount_edit_text) as android.widget.EditText).setText("1000")
        return { swapSide(R.id.to_token_picker, R.id.amount_text).text.toString() }
    }

    /** LRX to ETH, 10 LRX typed: the swap button, offering the unlock; returns it. */
    private fun MainActivity.unlockOffered(screen: () -> View): () -> TextView {
        lrxToEthTyped(screen)
        // 10 LRX ($4) do not pay a Fusion order's gas: the classic quote, which needs the router's allowance.
        (swapSide(R.id.from_token_picker, R.id.amount_edit_text) as android.widget.EditText).setText("10")
        val swapButton = { screen().findViewById<TextView>(R.id.swap_button) }
        val unlockText = getString(R.string.swap_unlock_btn, "LRX")
        waitUntil({ "the unlock offered, now ${swapButton().text}" }) { tick(); swapButton().text.toString() == unlockText && swapButton().isEnabled }
        idle400()
        return swapButton
    }

    private fun MainActivity.swapSide(side: Int, id: Int): TextView =
        shownScreen(io.lanrerex.android.feature.swap.impl.SwapFragment::class.java.name).requireView()
            .findViewById<View>(side).findViewById(id)

    /**
     * W1 from the start: the home's Swap quick action opens the swap screen, ETH to the chain's
     * default token (named by the server's lists); its "to" token picked in the screen's own picker;
     * an amount typed is quoted by the local server: 0.1 ETH ($300) buys 600 LPH ($0.5).
     */
    @Test
    fun w1TheSwapScreenFromTheHomeQuotesThePickedTokenForTheAmountTyped() {
        val lph = "0x5a00000000000000000000000000000000001108"
        val main = openSwapFromTheHome(lph, "LPH", "Lanre Pay H", 6, "0.5")
        val swapName = io.lanrerex.android.feature.swap.impl.SwapFragment::class.java.name
        val screen = { main.shownScreen(swapName).requireView() }
        fun to(id: Int) = screen().findViewById<View>(R.id.to_token_picker).findViewById<TextView>(id).text.toString()
        // The default "to" token of Ethereum, by its symbol in the server's token lists.
        waitUntil({ "the default to token, now ${to(R.id.code_text)}" }) { tick(); to(R.id.code_text) == "LRX" }
        assertEquals("LanreRex", to(R.id.name_text))

        idle400()
        screen().findViewById<View>(R.id.to_token_picker).findViewById<View>(R.id.code_text).performClick()
        val picker = main.shownScreen(io.lanrerex.android.feature.picker.tokens.TokensPickerFragment::class.java.name)
            as io.lanrerex.android.feature.picker.tokens.TokensPickerFragment
        assertEquals("swap", picker.viewModel.params.type)
        idle400()
        var lphRow: View? = null
        waitUntil("Lanre Pay H listed") { picker.rowNamed("Lanre Pay H").also { lphRow = it } != null }
        lphRow!!.performClick()

        waitUntil({ "LPH on the to side, now ${to(R.id.code_text)}" }) { tick(); to(R.id.code_text) == "LPH" }
        assertEquals("ETH", screen().findViewById<View>(R.id.from_token_picker).findViewById<TextView>(R.id.code_text).text.toString())
        screen().findViewById<View>(R.id.from_token_picker).findViewById<android.widget.EditText>(R.id.amount_edit_text).setText("0.1")
        waitUntil({ "the quote of 0.1 ETH, now ${to(R.id.amount_text)}" }) { tick(); to(R.id.amount_text).startsWith("600") }
        assertTrue(screen().findViewById<View>(R.id.swap_button).isEnabled)
    }

    /**
     * W1's change button trades the two sides (ETH, the from token, becomes the to token), and the
     * amount typed is quoted the other way: 1,000 LRX ($400) buy about 0.133 ETH.
     */
    @Test
    fun w1TheChangeButtonTradesTheSidesAndTheQuoteFollows() {
        val lrx = "0x111111111117dc0aa78b770fa6a738034120c302"
        val main = openSwapFromTheHome(lrx, "LRX", "LanreRex", 18, "0.4")
        AppUnderTest.server.state().fundToken(1, lrx, TestWallets.SEED_ADDRESS, BigInteger.TEN.pow(21))
        fun code(side: Int) = main.swapSide(side, R.id.code_text).text.toString()
        val change = { main.shownScreen(io.lanrerex.android.feature.swap.impl.SwapFragment::class.java.name).requireView().findViewById<View>(R.id.change_tokens_btn) }
        waitUntil({ "ETH to LRX, now ${code(R.id.from_token_picker)} to ${code(R.id.to_token_picker)}" }) {
            tick(); code(R.id.from_token_picker) == "ETH" && code(R.id.to_token_picker) == "LRX" && change().isEnabled
        }
        idle400()
        change().performClick()
        waitUntil({ "LRX to ETH, now ${code(R.id.from_token_picker)} to ${code(R.id.to_token_picker)}" }) {
            tick(); code(R.id.from_token_picker) == "LRX" && code(R.id.to_token_picker) == "ETH"
        }
        (main.swapSide(R.id.from_token_picker, R.id.amount_edit_text) as android.widget.EditText).setText("1000")
        val amount = { main.swapSide(R.id.to_token_picker, R.id.amount_text).text.toString() }
        waitUntil({ "the quote of 1,000 LRX, now ${amount()}" }) { tick(); amount().startsWith("0.13") }
    }

    // The Fusion order's submit.

    /**
     * W1's Fusion order from the swap screen: 1,000 LRX to ETH takes a Fusion quote; Swap opens the Fusion
     * confirmation, which quotes again; Confirm asks for the passcode, after which the app has the order built,
     * signs it as typed data and posts it: the server holds the wallet's pending order (it refuses one its maker
     * did not sign), the app keeps the order as the relayer reports it, and shows the submitted screen.
     */
    @Test
    fun w1AFusionQuoteFromTheSwapScreenIsConfirmedWithThePasscodeAndPlacedAsTheWalletsOrder() {
        val lrx = "0x111111111117dc0aa78b770fa6a738034120c302"
        val node = AppUnderTest.server.state()
        // The wallet holds 1,000 LRX and lets the router spend them (an approve it signed, mined by the node).
        val main = openSwapFromTheHome(lrx, "LRX", "LanreRex", 18, "0.4") {
            node.fundToken(1, lrx, TestWallets.SEED_ADDRESS, BigInteger.TEN.pow(21))
            TestWallets.refreshGasPrices(NetworkConfig.byId(1))
            val approve = "0x095ea7b3" + "0".repeat(24) + "111111125421ca6dc452d289314280a0f8842a65" + "%064x".format(BigInteger.TEN.pow(21))
            signAndSend(RawSwap("0", io.lanrerex.android.data.remote.response.swap.RawTx(approve, 80_000, TestWallets.SEED_ADDRESS, lrx, "0", gasPrice = "20000000000")))
        }
        val placed = node.fusionOrders(1, TestWallets.SEED_ADDRESS).size
        val screen = { main.shownScreen(io.lanrerex.android.feature.swap.impl.SwapFragment::class.java.name).requireView() }
        val amount = main.lrxToEthTyped(screen)
        val swapButton = { screen().findViewById<View>(R.id.swap_button) }
        waitUntil({ "the Fusion quote of 1,000 LRX, now ${amount()}, ${swapButton().let { (it as TextView).text to it.isEnabled }}" }) { tick(); amount().startsWith("0.13") && swapButton().isEnabled }
        idle400()
        swapButton().performClick()

        val confirm = main.shownScreen("io.lanrerex.android.feature.swap.impl.confirmation.fusion.FusionConfirmationFragment")
        val button = { confirm.requireView().findViewById<TextView>(R.id.button) }
        waitUntil({ "the Fusion quote confirmed, now ${button().text}" }) {
            tick(); button().text.toString() == main.getString(R.string.action_confirm) && button().isEnabled
        }
        main.assertWalletRowOnThePage(confirm.requireView())
        idle400()
        button().performClick()

        enterPasscode(main)
        waitUntil({ "the wallet's order on the relayer, now ${node.fusionOrders(1, TestWallets.SEED_ADDRESS)}" }) {
            tick(); node.fusionOrders(1, TestWallets.SEED_ADDRESS).size == placed + 1
        }
        val hash = node.fusionOrders(1, TestWallets.SEED_ADDRESS).last()
        assertEquals("pending", node.orderStatus(1, hash))
        val orders = TestWallets.component.databaseHolder.get().getFusionOrderDao()
        var kept: fusion.FusionOrderEntity? = null
        // The app's bookkeeping after the submit ends with the order's side (the swap submits AUTO).
        waitUntil({ "the order kept by the app, now $kept" }) {
            kept = runBlocking(Dispatchers.IO) { orders.getOrder(1, TestWallets.SEED_ADDRESS, hash) }
            kept?.fusionStrategy == "AUTO"
        }
        assertEquals(BigInteger.TEN.pow(21).toString(), kept!!.makerAmountWei)
        waitUntil({ "the submitted screen, now ${main.navController.currentDestination}" }) {
            tick(); main.navController.currentDestination?.id == R.id.newDalraNoFragment
        }
    }

    // The classic swap's confirmation.

    /**
     * W1's approve where needed: the wallet holds 1,000 LRX but lets the router spend none, so the swap
     * button offers the unlock for a classic quote of 10 LRX; it opens the approve's confirmation (the spender from the server, the fee);
     * Approve asks for the passcode, the app signs and sends the approve (the router's unlimited allowance),
     * the node mines it and the submitted screen opens; back on the swap screen, the swap button offers the swap,
     * which opens the swap's confirmation.
     */
    @Test
    fun w1ATokenWithNoAllowanceIsUnlockedFromTheSwapButtonThroughTheApprovesConfirmation() {
        val lrx = "0x111111111117dc0aa78b770fa6a738034120c302"
        val node = AppUnderTest.server.state()
        val main = openSwapFromTheHome(lrx, "LRX", "LanreRex", 18, "0.4") {
            node.fundToken(1, lrx, TestWallets.SEED_ADDRESS, BigInteger.TEN.pow(21))
            TestWallets.refreshGasPrices(NetworkConfig.byId(1))
        }
        val screen = { main.shownScreen(io.lanrerex.android.feature.swap.impl.SwapFragment::class.java.name).requireView() }
        val swapButton = main.unlockOffered(screen)
        swapButton().performClick()

        val approve = main.shownScreen("io.lanrerex.android.presentation.ui.confirmations.ApproveConfirmFragment")
        val button = { approve.requireView().findViewById<io.lanrerex.android.design.LoadingPrimaryButton>(R.id.confirm_button) }
        val items = { ((approve as app.confirmations.HiltApproveConfirmFragment<*, *>).viewModel
            as io.lanrerex.android.presentation.ui.confirmations.ApproveConfirmViewModel).itemsDisplay.value.orEmpty() }
        waitUntil({ "the approve's spender and fee, now ${items()}" }) {
            tick(); items().any { it is app.diff.FeeItem && !it.showSkeleton } && items().any { it is ui.cells.AddressFullCell && it.address.equals("0x111111125421ca6dc452d289314280a0f8842a65", true) }
        }
        idle400()
        button().performClick()

        enterPasscode(main)
        waitUntil({ "the submitted screen, now ${main.navController.currentDestination}" }) {
            tick(); main.navController.currentDestination?.id == R.id.newDalraNoFragment
        }
        val hash = main.navController.currentBackStackEntry!!.arguments!!
            .getParcelable<io.lanrerex.android.data.entities.tx.NewDalraNoInfo>("info")!!.trxHash!!
        waitUntil("the approve mined") { tick(); node.mined(1, hash) }
        // approve(router, 2^256 - 1) to the token's contract
        assertEquals(lrx, node.transaction(1, hash).get("to").asText())
        assertTrue(node.transaction(1, hash).get("input").asText().startsWith("0x095ea7b3" + "0".repeat(24) + "111111125421ca6dc452d289314280a0f8842a65" + "f".repeat(64)))

        // Back on the swap screen, the status poll finds the pending Approve row mined and the allowance read again: the swap.
        val swapName = io.lanrerex.android.feature.swap.impl.SwapFragment::class.java.name
        repeat(2) { if ((main.navController.currentDestination as? androidx.navigation.fragment.FragmentNavigator.Destination)?.className != swapName) { main.onBackPressedDispatcher.onBackPressed(); idle400() } }
        val swapText = main.getString(R.string.actions_tokens_swap_permit)
        waitUntil({ "the swap offered, now ${swapButton().text}" }) { tick(); swapButton().text.toString() == swapText && swapButton().isEnabled }
        idle400()
        swapButton().performClick()
        main.shownScreen(io.lanrerex.android.feature.swap.impl.confirmation.SwapConfirmationFragment::class.java.name)
    }

    /**
     * W1's classic swap from the home: ETH to the default LRX ($0.4), 0.1 ETH typed; Swap opens the
     * swap's confirmation, which loads the swap with its fee; Confirm asks for the passcode, and the
     * swap the app then signs and sends is mined by the local node: the wallet holds the 750 LRX the
     * router paid.
     */
    @Test
    fun w1AClassicSwapIsConfirmedWithThePasscodeAndMinedByTheNode() {
        val lrx = "0x111111111117dc0aa78b770fa6a738034120c302"
        val main = openSwapFromTheHome(lrx, "LRX", "LanreRex", 18, "0.4")
        val node = AppUnderTest.server.state()
        fun code(side: Int) = main.swapSide(side, R.id.code_text).text.toString()
        waitUntil({ "ETH to LRX, now ${code(R.id.from_token_picker)} to ${code(R.id.to_token_picker)}" }) {
            tick(); code(R.id.from_token_picker) == "ETH" && code(R.id.to_token_picker) == "LRX"
        }
        (main.swapSide(R.id.from_token_picker, R.id.amount_edit_text) as android.widget.EditText).setText("0.1")
        val swapButton = { main.shownScreen(io.lanrerex.android.feature.swap.impl.SwapFragment::class.java.name).requireView().findViewById<View>(R.id.swap_button) }
        val amount = { main.swapSide(R.id.to_token_picker, R.id.amount_text).text.toString() }
        waitUntil({ "the quote of 0.1 ETH, now ${amount()}" }) { tick(); amount().startsWith("750") && swapButton().isEnabled }
        idle400()
        swapButton().performClick()

        val confirm = main.shownScreen(io.lanrerex.android.feature.swap.impl.confirmation.SwapConfirmationFragment::class.java.name)
            as io.lanrerex.android.feature.swap.impl.confirmation.SwapConfirmationFragment
        val state = { confirm.viewModel.items.value }
        waitUntil({ "the swap loaded with its fee, now ${state()}" }) {
            tick(); (state() as? app.swap.confirmation.ListState)?.adapterData.orEmpty().any { it is app.diff.FeeItem }
        }
        // The token pair is its own cell, the two tokens' codes in it.
        val codes = { confirm.requireView().descendants().filter { it.id == R.id.code_text }.map { (it as TextView).text.toString() } }
        waitUntil({ "the token pair, now ${codes()}" }) { tick(); codes() == listOf("ETH", "LRX") }
        main.assertWalletRowOnThePage(confirm.requireView())
        idle400()
        confirm.requireView().findViewById<View>(R.id.button).performClick()

        enterPasscode(main)
        val lrxWei = BigInteger("750").multiply(BigInteger.TEN.pow(18))
        waitUntil({ "the swap's 750 LRX on the node, now ${node.tokenBalance(1, lrx, TestWallets.SEED_ADDRESS)}" }) {
            tick(); node.tokenBalance(1, lrx, TestWallets.SEED_ADDRESS) == lrxWei
        }
        waitUntil({ "the submitted screen, now ${main.navController.currentDestination}" }) {
            tick(); main.navController.currentDestination?.id == R.id.newDalraNoFragment
        }
        // Back on the home, the history tab lists the swap: the wallet's call of the router.
        val historyTab = { main.findViewById<View>(R.id.bottom_nav_item_history)?.takeIf { it.isShown } }
        repeat(3) { if (historyTab() == null) { main.onBackPressedDispatcher.onBackPressed(); idle400() } }
        idle400()
        historyTab()!!.performClick()
        waitUntil({ "the swap in the history, now ${main.navController.currentDestination} ${AppUnderTest.texts(main)}" }) {
            tick(); "Contract call" in AppUnderTest.texts(main)
        }
    }

    /**
     * W1's classic confirmation (0.1 ETH to LRX): its fee row opens the gas sheet with the transaction cost;
     * the speed picked there (Instant, above the network's default High) comes back as the swap's fee, and the
     * fee row shows it.
     */
    @Test
    fun w1TheClassicConfirmationsFeeRowOpensTheGasSettingsAndThePickedFeeComesBack() {
        val lrx = "0x111111111117dc0aa78b770fa6a738034120c302"
        val main = openSwapFromTheHome(lrx, "LRX", "LanreRex", 18, "0.4")
        main.ethToLrxQuoted().performClick()
        val confirmName = io.lanrerex.android.feature.swap.impl.confirmation.SwapConfirmationFragment::class.java.name
        val confirm = main.shownScreen(confirmName) as io.lanrerex.android.feature.swap.impl.confirmation.SwapConfirmationFragment
        val list = { confirm.requireView().findViewById<RecyclerView>(R.id.list) }
        val feeRow = { list().descendants().firstOrNull { it is io.lanrerex.android.design.TxFeeView } }
        val feeText = { feeRow()?.descendants().orEmpty().mapNotNull { (it as? TextView)?.takeIf { v -> v.isShown }?.text?.toString() }.filter { it.endsWith(" ETH") } }
        waitUntil({ "the fee row, now ${feeText()}" }) { tick(); list().adapter?.itemCount?.let { list().scrollToPosition(it - 1) }; feeText().isNotEmpty() }
        idle400()
        val before = feeText()
        feeRow()!!.performClick()

        val sheet = main.shownScreen("io.lanrerex.android.feature.gas.impl.txcost.SysaVikWithTxCostFragment")
        val instant = { sheet.view?.descendants().orEmpty().firstOrNull { (it as? TextView)?.text?.toString() == "Instant" } }
        waitUntil("the sheet's speeds") { tick(); instant() != null }
        idle400()
        var row: View? = instant()
        while (row != null && row.parent !is RecyclerView) row = row.parent as? View
        row!!.performClick()
        main.shownScreen(confirmName)
        waitUntil({ "the picked fee on the fee row, before $before, now ${feeText()}" }) {
            tick(); list().adapter?.itemCount?.let { list().scrollToPosition(it - 1) }; feeText().isNotEmpty() && feeText() != before
        }
    }

    /**
     * The classic swap's confirmation ends on the rabbit-hole row: its info opens the showcase, and with
     * its switch on, the swap goes through the relay (the server's relay hosts share the node's chain).
     */
    @Test
    fun w1TheConfirmationsRabbitHoleSwitchSendsTheSwapThroughTheRelayAndItsInfoOpensTheShowcase() {
        val lrx = "0x111111111117dc0aa78b770fa6a738034120c302"
        val main = openSwapFromTheHome(lrx, "LRX", "LanreRex", 18, "0.4")
        main.ethToLrxQuoted().performClick()
        val confirmName = io.lanrerex.android.feature.swap.impl.confirmation.SwapConfirmationFragment::class.java.name
        val confirm = main.shownScreen(confirmName) as io.lanrerex.android.feature.swap.impl.confirmation.SwapConfirmationFragment
        val list = { confirm.requireView().findViewById<RecyclerView>(R.id.list) }
        val row = { list().descendants().firstOrNull { it.id == R.id.rabbit_switch } as android.widget.CompoundButton? }
        waitUntil("the rabbit-hole row") { tick(); list().adapter?.itemCount?.let { list().scrollToPosition(it - 1) }; row()?.isShown == true }
        idle400()
        row()!!.performClick()
        assertTrue(row()!!.isChecked)
        idle400()
        (row()!!.parent as View).findViewById<View>(R.id.rabbit_info).performClick()
        val showcase = main.shownScreen(io.lanrerex.android.feature.showcase.impl.ShowcaseInfoHeaderDialog::class.java.name)
        val point = main.getString(R.string.title_rabbit_info_no_sandwich_attacks)
        waitUntil("the rabbit-hole info's points") { tick(); showcase.view?.descendants().orEmpty().any { (it as? TextView)?.text?.toString() == point } }
        idle400()
        showcase.requireView().findViewById<View>(R.id.main_button).performClick()
        main.shownScreen(confirmName)
        waitUntil("the swap loaded") { tick(); confirm.requireView().findViewById<View>(R.id.button).isEnabled && confirm.viewModel.items.value is app.swap.confirmation.ListState }
        idle400()
        confirm.requireView().findViewById<View>(R.id.button).performClick()
        enterPasscode(main)
        val lrxWei = BigInteger("750").multiply(BigInteger.TEN.pow(18))
        waitUntil("the swap's 750 LRX through the relay") { tick(); AppUnderTest.server.state().tokenBalance(1, lrx, TestWallets.SEED_ADDRESS) == lrxWei }
    }

    // The restricted region on the unlock's path; the Fusion confirmation's risk row.

    /**
     * W2 on the unlock's path: with the location checks on, the swap button's Unlock (10 LRX the router may not spend)
     * asks for the terms first; agreed to, the approve's confirmation opens.
     */
    @Test
    fun w2TheUnlocksTermsAgreedLeadToTheApproveConfirmation() {
        withLocationChecks("NL", emptyList(), ipCheck = false) {
            val lrx = "0x111111111117dc0aa78b770fa6a738034120c302"
            val main = openSwapFromTheHome(lrx, "LRX", "LanreRex", 18, "0.4") {
                AppUnderTest.server.state().fundToken(1, lrx, TestWallets.SEED_ADDRESS, BigInteger.TEN.pow(21))
            }
            awaitLocation("NL")
            val screen = { main.shownScreen(io.lanrerex.android.feature.swap.impl.SwapFragment::class.java.name).requireView() }
            main.unlockOffered(screen)().performClick()
            agreeToTheTerms(main)
            main.shownScreen("io.lanrerex.android.presentation.ui.confirmations.ApproveConfirmFragment")
        }
    }

    /**
     * W1's Fusion confirmation of a swap to a flagged token (LRX to LPD, which the scam check finds malicious): the
     * swap's token warning taken ("swap anyway"), the confirmation's risk row is the danger one (on the error
     * background, not the milder warning) and offers Show, which opens the threats found.
     */
    @Test
    fun w1TheFusionConfirmationsRiskRowOpensTheThreatsFound() {
        val lrx = "0x111111111117dc0aa78b770fa6a738034120c302"
        val flagged = "0x5a00000000000000000000000000000000000d04"
        val node = AppUnderTest.server.state()
        val main = openSwapFromTheHome(flagged, "LPD", "Lanre Pay D", 18, "0.4") {
            node.blacklist(flagged)
            node.fundToken(1, lrx, TestWallets.SEED_ADDRESS, BigInteger.TEN.pow(21))
            TestWallets.refreshGasPrices(NetworkConfig.byId(1))
            val approve = "0x095ea7b3" + "0".repeat(24) + "111111125421ca6dc452d289314280a0f8842a65" + "%064x".format(BigInteger.TEN.pow(21))
            signAndSend(RawSwap("0", io.lanrerex.android.data.remote.response.swap.RawTx(approve, 80_000, TestWallets.SEED_ADDRESS, lrx, "0", gasPrice = "20000000000")))
            // The swap screen opens on LRX to LPD, as the user left it.
            TestWallets.component.swapSettingsHolder.get().saveNetworkAddress(NetworkConfig.byId(1), lrx, true)
            TestWallets.component.swapSettingsHolder.get().saveNetworkAddress(NetworkConfig.byId(1), flagged, false)
        }
        val swapButton = { main.shownScreen(io.lanrerex.android.feature.swap.impl.SwapFragment::class.java.name).requireView().findViewById<View>(R.id.swap_button) }
        waitUntil("LRX to LPD") { tick(); main.swapSide(R.id.from_token_picker, R.id.code_text).text.toString() == "LRX" && main.swapSide(R.id.to_token_picker, R.id.code_text).text.toString() == "LPD" }
        (main.swapSide(R.id.from_token_picker, R.id.amount_edit_text) as android.widget.EditText).setText("1000")
        val amount = { main.swapSide(R.id.to_token_picker, R.id.amount_text).text.toString() }
        waitUntil({ "the quote of 1,000 LRX, now ${amount()}, ${swapButton().isEnabled}" }) { tick(); amount().startsWith("1,000") && swapButton().isEnabled }
        idle400()
        swapButton().performClick()

        val warning = main.shownScreen(io.lanrerex.android.feature.showcase.impl.ShowcaseInfoDialog::class.java.name)
        idle400()
        warning.requireView().findViewById<View>(R.id.main_button).performClick()
        val confirm = main.shownScreen("io.lanrerex.android.feature.swap.impl.confirmation.fusion.FusionConfirmationFragment")
        val show = { confirm.view?.descendants().orEmpty().firstOrNull { it.id == R.id.bottom_action_button && it.isShown } }
        waitUntil("the risk row's Show") { tick(); show() != null }
        val risk = confirm.view!!.descendants().first { it.id == R.id.warning_view && it.isShown }
        assertEquals(main.resolveThemeColor(R.attr.bg_error_2ry), risk.backgroundTintList!!.defaultColor)
        idle400()
        show()!!.performClick()
        val threats = main.shownScreen("io.lanrerex.android.feature.scam_protection.impl.TelviDorThreatsFragment")
        waitUntil("the threat found") { tick(); threats.view?.let { AppUnderTest.hasText(it, "Scam token") } == true }
    }
}
