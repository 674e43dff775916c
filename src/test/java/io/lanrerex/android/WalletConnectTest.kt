package io.lanrerex.android

import io.lanrerex.android.AppUnderTest.waitUntil
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import app.di3.AppComponent
import app.di3.BaseApplication
import io.lanrerex.android.presentation.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * P7 C7: WalletConnect pairing links reach the approval screen (WcAlleNixFragment) from the start.
 */
@RunWith(AppRunner::class)
class WalletConnectTest {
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
