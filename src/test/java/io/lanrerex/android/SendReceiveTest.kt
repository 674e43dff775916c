package io.lanrerex.android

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
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            idle()
            Thread.sleep(20)
        }
    }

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

    @Test
    fun receiveShowsAddressQrRequestLinkAndColours() {
        val main = startWithWallet()
        component.navEventSinkHolder.get().navigate(ToReceive(ReceiveRequestArguments(TestWallets.SEED_ADDRESS)))
        val receive = main.screen(ReceiveRequestFragment::class.java.name) as ReceiveRequestFragment
        val pager = receive.requireView().requireViewById<ViewPager2>(R.id.viewPager)
        val pages = pager.getChildAt(0) as RecyclerView

        // The address page: the QR of the wallet's address, drawn with the wallet's colours.
        waitUntil("the address QR") { receive.shareViewModel.state.value?.walletAddress == TestWallets.SEED_ADDRESS }
        val before = receive.shareViewModel.state.value!!.colors

        // The colour picker: another gradient is sent back and the page takes it.
        pages.page(0).requireViewById<View>(R.id.colorsButton).performClick()
        val sheet = main.screen("io.lanrerex.android.feature.receive.impl.color.GradientColorsBottomSheet")
        val colours = sheet.requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the colour list") { (colours.adapter?.itemCount ?: 0) > 1 }
        val other = (0 until colours.adapter!!.itemCount).first { i ->
            colours.scrollToPosition(i); idle()
            colours.findViewHolderForAdapterPosition(i)?.itemView?.requireViewById<View>(R.id.checkImageView)?.scaleX == 0f
        }
        colours.findViewHolderForAdapterPosition(other)!!.itemView.performClick()
        main.screen(ReceiveRequestFragment::class.java.name)
        waitUntil("the new colours") { receive.shareViewModel.state.value?.colors?.contentEquals(before) == false }

        // The request page: an amount of the network's coin becomes an ethereum: payment link.
        pager.currentItem = 1
        val request = pages.page(1)
        request.requireViewById<EditText>(R.id.amountEditText).setText("0.25")
        request.requireViewById<View>(R.id.shareButton).performClick()
        val qr = main.screen("io.lanrerex.android.feature.receive.impl.request.RequestQrBottomSheet")
        val link = qr.requireArguments().getParcelable<io.lanrerex.android.feature.receive.impl.request.RequestQrArguments>("args")!!.data
        assertEquals("ethereum:${TestWallets.SEED_ADDRESS}@1?value=2.5E17", link)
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
    fun requestLinkReadsBackAsThePaymentAndABadAmountAsksForNone() {
        val main = startWithWallet()
        val receive = openReceive(main)
        val pager = receive.requireView().requireViewById<ViewPager2>(R.id.viewPager)
        val pages = pager.getChildAt(0) as RecyclerView
        pager.currentItem = 1
        val request = pages.page(1)
        val amount = request.requireViewById<EditText>(R.id.amountEditText)

        amount.setText("1.5")
        request.requireViewById<View>(R.id.shareButton).performClick()
        val qr = main.screen("io.lanrerex.android.feature.receive.impl.request.RequestQrBottomSheet")
        val link = qr.requireArguments().getParcelable<io.lanrerex.android.feature.receive.impl.request.RequestQrArguments>("args")!!.data
        // The sender's side reads the same link back: this wallet, chain 1, 1.5 of the coin.
        val payment = kotlinx.coroutines.runBlocking {
            app.send.impl.PaymentQrUseCaseImpl(component.tokenQuery()).createPaymentRequest(link)
        }
        assertEquals(TestWallets.SEED_ADDRESS, payment.receiveAddress)
        assertEquals(1, payment.chainId)
        assertEquals(0, java.math.BigDecimal(payment.amount).compareTo(java.math.BigDecimal("1.5")))

        // A mistyped amount is not refused: the link asks for no amount.
        main.onBackPressedDispatcher.onBackPressed()
        main.screen(ReceiveRequestFragment::class.java.name)
        amount.setText("1.2.3")
        request.requireViewById<View>(R.id.shareButton).performClick()
        val again = main.screen("io.lanrerex.android.feature.receive.impl.request.RequestQrBottomSheet")
        assertEquals("ethereum:${TestWallets.SEED_ADDRESS}@1",
            again.requireArguments().getParcelable<io.lanrerex.android.feature.receive.impl.request.RequestQrArguments>("args")!!.data)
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
