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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.Relay
import stubs.server.WcDapp

/**
 * P7 C7: WalletConnect pairing links reach the approval screen (WcAlleNixFragment) from the start;
 * a dApp (stubs/server WcDapp) on the local relay (stubs/server Relay) proposes, the user approves
 * or rejects; the dApp's signing requests reach the confirmation; the user sees a session in the wallet's connections and its status, and ends it.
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

    private fun openProposal(link: String): Pair<MainActivity, View> {
        val main = AppUnderTest.launch(link) as MainActivity
        main.navController.waitFor(R.id.wcAlleNixFragment)
        val view = main.screen().requireView()
        waitUntil("the session proposal") {
            networkAvailable()
            view.findViewById<View>(R.id.reject_button).visibility == View.VISIBLE &&
                view.findViewById<View>(R.id.connect_button).isEnabled
        }
        return main to view
    }

    @Test
    fun aDappsProposalIsRejectedOrApprovedThenListedAndDisconnected() {
        startWithLocalRelay()
        val wc = component.wc2RepositoryHolder.get()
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
        // Approved: the session is settled for the selected wallet on the proposed chain.
        val dapp = WcDapp(relay, "Vault dApp", "https://vault.dapp.example")
        val (main, view) = openProposal(dapp.propose(listOf("eip155:1"), listOf("personal_sign", "eth_sendTransaction")))
        assertTrue(AppUnderTest.texts(main).joinToString(), AppUnderTest.texts(main).any { "vault.dapp.example" in it })
        view.findViewById<View>(R.id.connect_button).performClick()
        waitUntil("the settled session at the dApp") { dapp.settledNamespaces != null }
        val accounts = dapp.settledNamespaces.path("eip155").path("accounts").map { it.asText() }
        assertEquals(listOf("eip155:1:${TestWallets.SEED_ADDRESS}"), accounts)
        waitUntil("the session in the app") { wc.getSessions(TestWallets.SEED_ADDRESS).size == 1 }
        // The approval screen hands over to the new connection's status: its networks (one,
        // eip155:1) and the connected wallet.
        main.navController.waitFor(R.id.wcStatusFragment)
        main.waitForStatusRows()
        // The dApp's signing request over the session reaches the confirmation with its message.
        val text = "Sign in to Vault"
        val message = "0x" + text.toByteArray().joinToString("") { "%02x".format(it) }
        dapp.request("eip155:1", "personal_sign", ObjectMapper().readTree("""["$message","${TestWallets.SEED_ADDRESS}"]"""))
        main.navController.waitFor(R.id.wc2ConfirmFragment)
        main.waitForMessage(text)
        // The wallet's connections (opened from the wallet's settings): the dApp with the wallet.
        // The WalletConnect client is a process-wide singleton that one test drives, so the
        // connections list and disconnect are checked on this session.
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
