package io.lanrerex.android

import io.lanrerex.android.AppUnderTest.waitUntil
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import app.di3.AppComponent
import app.di3.BaseApplication
import app.wallet.ui.ToWcConnectionsList
import androidx.recyclerview.widget.RecyclerView
import com.fasterxml.jackson.databind.ObjectMapper
import io.lanrerex.android.presentation.ui.MainActivity
import app.walletconnect.request.WalletConnectRepositoryImpl
import java.math.BigInteger
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.Relay
import stubs.server.WcDapp
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.utils.Numeric

/**
 * WalletConnect pairing links reach the approval screen (WcAlleNixFragment) from the start;
 * a dApp (stubs/server WcDapp) on the local relay (stubs/server Relay) proposes, the user approves
 * or rejects; the dApp's requests reach the confirmation, whose answer (signature, transaction hash
 * or refusal) the dApp gets; the user sees a session in the wallet's connections and its status, and ends it.
 */
@RunWith(AppRunner::class)
class WalletConnectTest {
    companion object {
        /** One relay for the process: the WalletConnect client is a process-wide singleton. */
        val relay: Relay by lazy { Relay.start() }
    }

    private val component get() = (AppUnderTest.app as BaseApplication).generatedComponent() as AppComponent

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A user with a wallet opens a link from outside: the launcher hands it to MainActivity. */
    private fun launchWithWalletAnd(link: String): MainActivity {
        AppUnderTest.install()
        AppUnderTest.launch()
        TestWallets.importSeed()
        waitUntil("the active wallets count") { component.walletsHolder.get().getActiveWalletsCount() == 1 }
        AppUnderTest.launch()
        return AppUnderTest.launch(link) as MainActivity
    }

    private fun NavController.waitFor(id: Int) = waitUntil("destination ${AppUnderTest.app.resources.getResourceName(id)}") {
        currentDestination?.id == id
    }

    private fun MainActivity.screen(): Fragment =
        supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager.fragments.last()

    /**
     * The app's relay setting points at the local relay from the app's start: Application.onCreate
     * ran before the test could set it, so the repository is initialized here as onCreate does.
     * The WalletConnect client is a process-wide singleton bound to this Application: one test
     * drives it.
     */
    private fun startWithLocalRelay() {
        AppUnderTest.install()
        System.setProperty(WalletConnectRepositoryImpl.RELAY_URL_PROPERTY, relay.url())
        component.wc2RepositoryHolder.get().initialize(AppUnderTest.app)
        networkAvailable()
        AppUnderTest.launch()
        TestWallets.importSeed()
        waitUntil("the active wallets count") { component.walletsHolder.get().getActiveWalletsCount() == 1 }
        // The next start asks for the passcode; a link then finds the app locked and is handled
        // once it is unlocked.
        AppUnderTest.launch()
    }

    /**
     * The device's network (internet, validated, Wi-Fi) is reported to the callbacks registered for
     * it, as the system does; Robolectric reports none by itself, and the WalletConnect client waits
     * for one before it subscribes.
     */
    private fun networkAvailable() {
        val cm = AppUnderTest.app.getSystemService(ConnectivityManager::class.java)
        val network = cm.activeNetwork ?: ShadowNetwork.newInstance(1)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(network, capabilities)
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(network) }
    }

    @After
    fun clearRelaySetting() {
        System.clearProperty(WalletConnectRepositoryImpl.RELAY_URL_PROPERTY)
    }

    /** Opens a proposal's link; waits for the proposal shown, with Connect on unless [connectable] is false. */
    private fun openProposal(link: String, connectable: Boolean = true): Pair<MainActivity, View> {
        val main = AppUnderTest.launch(link) as MainActivity
        main.navController.waitFor(R.id.wcAlleNixFragment)
        val view = main.screen().requireView()
        waitUntil("the session proposal") {
            networkAvailable()
            view.findViewById<View>(R.id.reject_button).visibility == View.VISIBLE &&
                (!connectable || view.findViewById<View>(R.id.connect_button).isEnabled)
        }
        return main to view
    }

    /**
     * The WalletConnect client is process-wide and bound to the Application that started it (its
     * store, and its relay connection that follows that app's activities); the next test's
     * Application cannot start it again (the SDK refuses a second start in a process), so one test
     * drives a session through all of the part's steps.
     */
    @Test
    fun aDappsProposalIsRejectedOrApprovedItsRequestsAnsweredThenListedAndDisconnected() {
        startWithLocalRelay()
        val wc = component.wc2RepositoryHolder.get()
        val node = AppUnderTest.server.state()
        node.fundEth(1, TestWallets.SEED_ADDRESS, BigInteger.TEN.pow(18))
        TestWallets.refreshGasPrices(component.appSettingsHolder.get().getNetworkConfig())
        // Rejected: the dApp gets the user's refusal (the SDK sends it as 4001, with the app's
        // reason) and no session is made.
        val other = WcDapp(relay, "Other dApp", "https://other.dapp.example")
        val (first, rejectView) = openProposal(other.propose(listOf("eip155:1"), listOf("personal_sign")))
        rejectView.findViewById<View>(R.id.reject_button).performClick()
        waitUntil("the dApp's answer") { other.proposalAnswer != null }
        assertEquals(4001, other.proposalAnswer.path("error").path("code").asInt())
        assertEquals("User rejected the session", other.proposalAnswer.path("error").path("message").asText())
        waitUntil("the approval screen closed") { first.navController.currentDestination?.id != R.id.wcAlleNixFragment }
        assertEquals(null, other.sessionTopic())
        assertEquals(0, wc.getSessions(TestWallets.SEED_ADDRESS).size)
        // Only chains the app does not have: Connect stays off; the proposal is rejected.
        val far = WcDapp(relay, "Far dApp", "https://far.dapp.example")
        val (farMain, farView) = openProposal(far.propose(listOf("eip155:99999"), listOf("personal_sign")), connectable = false)
        assertFalse(farView.findViewById<View>(R.id.connect_button).isEnabled)
        farMain.tap(R.id.reject_button)
        waitUntil("the far dApp's answer") { far.proposalAnswer != null }
        waitUntil("the approval screen closed") { farMain.navController.currentDestination?.id != R.id.wcAlleNixFragment }
        // Approved: the session is settled for the selected wallet on the proposed chain.
        val dapp = WcDapp(relay, "Vault dApp", "https://vault.dapp.example")
        val (main, view) = openProposal(dapp.propose(listOf("eip155:1"), listOf("personal_sign", "eth_sendTransaction")))
        assertTrue(AppUnderTest.texts(main).joinToString(), AppUnderTest.texts(main).any { "vault.dapp.example" in it })
        // Throttled as the reject tapped on the first proposal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        view.findViewById<View>(R.id.connect_button).performClick()
        waitUntil("the settled session at the dApp") { dapp.settledNamespaces != null }
        val accounts = dapp.settledNamespaces.path("eip155").path("accounts").map { it.asText() }
        assertEquals(listOf("eip155:1:${TestWallets.SEED_ADDRESS}"), accounts)
        waitUntil("the session in the app") { wc.getSessions(TestWallets.SEED_ADDRESS).size == 1 }
        // The approval screen hands over to the new connection's status (its networks, one,
        // eip155:1, and the connected wallet) when the relay's settle event comes within the
        // screen's 500 ms; past that, the screen just closes (the status is checked from the list below).
        waitUntil("the approval screen closed") { main.navController.currentDestination?.id != R.id.wcAlleNixFragment }
        if (main.navController.currentDestination?.id == R.id.wcStatusFragment) main.waitForStatusRows()
        // The dApp's personal_sign reaches the confirmation with its message; confirmed with the
        // passcode, the dApp gets the wallet's signature of it, and the user is back on the wallets.
        val signed = dapp.request("eip155:1", "personal_sign", signParams("Sign in to Vault"))
        main.navController.waitFor(R.id.wc2ConfirmFragment)
        main.waitForMessage("Sign in to Vault")
        main.tap(R.id.confirm_button)
        main.enterPasscode()
        waitUntil("the dApp's signature") { dapp.answers[signed] != null }
        assertEquals(TestWallets.SEED_ADDRESS.lowercase(), signer("Sign in to Vault", dapp.answers[signed]!!.path("result").asText()))
        main.navController.waitFor(R.id.walletsFragment)
        // A rejected request: the dApp gets the user's refusal (5000), and the node nothing.
        val received = node.ethBalance(1, TestWallets.KEY_ADDRESS)
        val tx = ObjectMapper().readTree("""[{"from":"${TestWallets.SEED_ADDRESS}","to":"${TestWallets.KEY_ADDRESS}","value":"0x2386f26fc10000","data":"0x","gas":"0x5208"}]""")
        val refused = dapp.request("eip155:1", "eth_sendTransaction", tx)
        main.navController.waitFor(R.id.wc2ConfirmFragment)
        main.tap(R.id.reject_button)
        waitUntil("the dApp's refusal") { dapp.answers[refused] != null }
        assertEquals(5000, dapp.answers[refused]!!.path("error").path("code").asInt())
        main.navController.waitFor(R.id.walletsFragment)
        assertEquals(received, node.ethBalance(1, TestWallets.KEY_ADDRESS))
        // Sent again and confirmed: signed and broadcast, the value moves on the node and the dApp
        // gets the transaction's hash.
        val sent = dapp.request("eip155:1", "eth_sendTransaction", tx)
        main.navController.waitFor(R.id.wc2ConfirmFragment)
        main.waitForMessage(main.getString(R.string.title_network_fee))
        main.tap(R.id.confirm_button)
        main.enterPasscode()
        waitUntil("the dApp's transaction hash") { dapp.answers[sent] != null }
        val hash = dapp.answers[sent]!!.path("result").asText()
        assertTrue(dapp.answers[sent].toString(), hash.matches(Regex("0x[0-9a-f]{64}")))
        assertEquals(received + BigInteger.TEN.pow(16), node.ethBalance(1, TestWallets.KEY_ADDRESS))
        main.navController.waitFor(R.id.walletsFragment)
        // The wallet's connections (opened from the wallet's settings): the dApp with the wallet.
        main.navController.navigate(ToWcConnectionsList(TestWallets.SEED_ADDRESS))
        main.navController.waitFor(R.id.wcConnectionsListFragment)
        waitUntil("the dApp in the list") { idle(); main.list()?.childCount == 1 }
        assertTrue(AppUnderTest.texts(main).joinToString(), AppUnderTest.texts(main).contains("Vault dApp"))
        // Its status, then disconnect: the dApp is told the session ended, and the app drops it.
        main.list()!!.getChildAt(0).performClick()
        main.navController.waitFor(R.id.wcStatusFragment)
        main.waitForStatusRows()
        main.screen().requireView().findViewById<View>(R.id.disconnect_button).performClick()
        waitUntil("the dApp's session ended") { dapp.deleted != null }
        waitUntil("the session gone from the app") { wc.getSessions(TestWallets.SEED_ADDRESS).isEmpty() }
        // The last connection gone, the user is back on the wallets.
        main.navController.waitFor(R.id.walletsFragment)
    }

    private fun MainActivity.tap(id: Int) {
        // The app drops a tap within 350 ms of the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        screen().requireView().findViewById<View>(id).performClick()
    }

    /** The passcode typed on the unlock screen that Confirm opens. */
    private fun MainActivity.enterPasscode() {
        navController.waitFor(R.id.passCodeUnlockFragment)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        screen().requireView().findViewById<io.lanrerex.android.design.customViews.TextInputView>(R.id.passCodeSetupTextInput).setText(AppUnderTest.PASSCODE)
        // The unlock goes on after a short delay() on the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    private fun signParams(text: String) = ObjectMapper().readTree(
        """["0x${text.toByteArray().joinToString("") { "%02x".format(it) }}","${TestWallets.SEED_ADDRESS}"]"""
    )

    /** The address whose key made [signature] (r|s|v, hex) of the personal message [text]. */
    private fun signer(text: String, signature: String): String {
        val hex = signature.removePrefix("0x")
        val key = Sign.signedPrefixedMessageToKey(
            text.toByteArray(),
            Sign.SignatureData(hex.substring(128, 130).toInt(16).toByte(), Numeric.hexStringToByteArray(hex.substring(0, 64)), Numeric.hexStringToByteArray(hex.substring(64, 128))),
        )
        return "0x" + Keys.getAddress(key)
    }

    private fun MainActivity.list(): RecyclerView? = screen().view?.findViewById(R.id.wc_connections_recycler)

    private fun MainActivity.waitForMessage(text: String) = waitUntil("the message to sign") {
        idle()
        screen().view?.findViewById<RecyclerView>(R.id.recyclerView)?.let {
            it.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
            it.layout(0, 0, 600, it.measuredHeight)
        }
        text in AppUnderTest.texts(this)
    }

    private fun MainActivity.waitForStatusRows() {
        val networks = AppUnderTest.app.getString(R.string.text_wc_unsupported_networks_to_connect_title, 1)
        waitUntil("the session's status") {
            idle()
            val rows = screen().view?.findViewById<RecyclerView>(R.id.wc_status_recycler)
            rows?.childCount == 2 && AppUnderTest.texts(this).contains(networks)
        }
    }

    @Test
    fun aLinkWithoutARelayClosesTheApprovalScreen() {
        val main = launchWithWalletAnd("wc:7f6e504bfad60b485450578e05678ed3e8e8c4751d3c6160be17160d63ec90f9@2?symKey=587d5484ce2a2a6ee3ba1962fdd7e8588e06200c46823bd18fbd67def96ad303")
        waitUntil("the approval screen closed") { main.navController.currentDestination?.id == R.id.walletsFragment }
    }

    @Test
    fun pairingLinkOpensTheApprovalScreenWhichOffersARetryWhenTheRelayIsUnreachable() {
        val main = launchWithWalletAnd("wc:7f6e504bfad60b485450578e05678ed3e8e8c4751d3c6160be17160d63ec90f9@2?relay-protocol=irn&symKey=587d5484ce2a2a6ee3ba1962fdd7e8588e06200c46823bd18fbd67def96ad303")
        main.navController.waitFor(R.id.wcAlleNixFragment)
        // The pairing goes to the WalletConnect client, which has no relay to reach here: the screen
        // leaves its loading state for the connection error and offers to try again.
        val view = main.screen().requireView()
        waitUntil("the connection error") { view.findViewById<View>(R.id.connection_error_group).visibility == View.VISIBLE }
        assertEquals(View.GONE, view.findViewById<View>(R.id.loading_view).visibility)
        val retry = view.findViewById<TextView>(R.id.connect_button)
        assertEquals(AppUnderTest.app.getString(R.string.action_wc_retry_button), retry.text.toString())
        assertEquals(View.VISIBLE, retry.visibility)
        // Retry pairs again and ends on the same error, still on the approval screen.
        retry.performClick()
        idle()
        waitUntil("the connection error again") { view.findViewById<View>(R.id.connection_error_group).visibility == View.VISIBLE }
        assertEquals(R.id.wcAlleNixFragment, main.navController.currentDestination?.id)
    }
}
