package io.lanrerex.android

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import io.lanrerex.android.AppUnderTest.waitUntil
import io.lanrerex.android.presentation.ui.MainActivity
import io.lanrerex.android.presentation.ui.swap.us.IPBlockedFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** P8: the restricted-region screen (W2), reached from the start. */
@RunWith(AppRunner::class)
class SwapBuyTest {

    @Test
    fun ipBlockedScreenOpensAndItsDoneButtonLeavesIt() {
        AppUnderTest.install()
        TestWallets.importSeed()
        val main = AppUnderTest.launch() as MainActivity
        val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        val nav = host.navController
        shadowOf(Looper.getMainLooper()).idle()
        val home = nav.currentDestination?.id

        nav.navigate(R.id.toIpBlocked)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.ipBlockedFragment, nav.currentDestination?.id)
        val screen = host.childFragmentManager.fragments.last() as IPBlockedFragment

        screen.requireView().findViewById<android.view.View>(R.id.done).performClick()
        waitUntil("the blocked screen closed") { nav.currentDestination?.id != R.id.ipBlockedFragment }
        assertEquals(home, nav.currentDestination?.id)
        assertTrue(host.childFragmentManager.fragments.none { it is IPBlockedFragment })
    }
}
