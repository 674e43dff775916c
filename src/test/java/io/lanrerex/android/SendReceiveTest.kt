package io.lanrerex.android

import io.lanrerex.android.AppUnderTest.waitUntil
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.di3.AppComponent
import app.di3.BaseApplication
import app.navigation3.ToReceive
import io.lanrerex.android.feature.receive.impl.ReceiveRequestArguments
import io.lanrerex.android.feature.receive.impl.ReceiveRequestFragment
import io.lanrerex.android.presentation.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** P5: receive (R2), the token picker (R4), send (R1) and the QR scanner (R3), from the launcher on. */
@RunWith(AppRunner::class)
class SendReceiveTest {

    private val component get() = (AppUnderTest.app as BaseApplication).generatedComponent() as AppComponent

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the condition holds; the app's IO work runs on its own threads. */
    /** A user who imported the test seed: the app opens on the wallets home. */
    private fun startWithWallet(): MainActivity {
        AppUnderTest.install()
        TestWallets.importSeed()
        return AppUnderTest.launch() as MainActivity
    }

    /** The screen the nav graph shows now, once it is the one named. */
    private fun MainActivity.screen(className: String): Fragment {
        waitUntil("screen $className") {
            when (val destination = navController.currentDestination) {
                is FragmentNavigator.Destination -> destination.className == className
                is DialogFragmentNavigator.Destination -> destination.className == className
                else -> false
            }
        }
        val host = supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
        waitUntil("$className shown") { host.childFragmentManager.fragments.lastOrNull()?.javaClass?.name == className }
        return host.childFragmentManager.fragments.last()
    }

    private fun RecyclerView.page(position: Int): View {
        waitUntil("page $position") { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Opens receive from the wallets home as the quick action does, on the address page. */
    private fun openReceive(main: MainActivity): ReceiveRequestFragment {
        component.navEventSinkHolder.get().navigate(ToReceive(ReceiveRequestArguments(TestWallets.SEED_ADDRESS)))
        val receive = main.screen(ReceiveRequestFragment::class.java.name) as ReceiveRequestFragment
        waitUntil("the address QR") { receive.shareViewModel.state.value?.walletAddress == TestWallets.SEED_ADDRESS }
        return receive
    }

    /** The choice the share sheet hands back under "receiveShare". */
    private fun MainActivity.pickShareOption(id: Int) {
        supportFragmentManager.setFragmentResult("receiveShare", android.os.Bundle().apply { putInt("clicked_id", id) })
        idle()
    }

    private fun sharedIntent(): Intent {
        var chooser: Intent? = null
        waitUntil("a share") { chooser = shadowOf(AppUnderTest.app).nextStartedActivity; chooser != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        return chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
    }

    @Test
    fun receiveSharesAddressExplorerLinkAndQrImage() {
        val main = startWithWallet()
        openReceive(main)

        main.pickShareOption(2)
        assertEquals(TestWallets.SEED_ADDRESS, sharedIntent().getStringExtra(Intent.EXTRA_TEXT))

        main.pickShareOption(3)
        val link = sharedIntent().getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(link, link.startsWith("http") && link.endsWith("/address/${TestWallets.SEED_ADDRESS}"))

        main.pickShareOption(1)
        val image = sharedIntent()
        assertEquals("image/png", image.type)
        val png = java.io.File(java.io.File(AppUnderTest.app.cacheDir, "receive"), "qr.png")
        assertTrue(png.length() > 0)
    }

    @Test
    fun receiveLinkFromOutsideOpensTheAddressQr() {
        startWithWallet()
        val intent = Intent(AppUnderTest.app, io.lanrerex.android.presentation.ui.LaunchActivity::class.java)
            .putExtra("action_deeplink", "lanrerex://receive?wallet=${TestWallets.SEED_ADDRESS}&chain_id=1")
        val launch = org.robolectric.Robolectric.buildActivity(io.lanrerex.android.presentation.ui.LaunchActivity::class.java, intent).setup().get()
        idle()
        val main = org.robolectric.Robolectric.buildActivity(MainActivity::class.java, shadowOf(launch).nextStartedActivity).setup().get()
        idle()
        val receive = main.screen(ReceiveRequestFragment::class.java.name) as ReceiveRequestFragment
        waitUntil("the address QR") { receive.shareViewModel.state.value?.walletAddress == TestWallets.SEED_ADDRESS }
    }
}
