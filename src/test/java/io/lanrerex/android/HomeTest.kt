package io.lanrerex.android

import io.lanrerex.android.AppUnderTest.waitUntil
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import java.math.BigInteger
import app.di3.AppComponent
import app.di3.BaseApplication
import app.model2.WalletCover
import io.lanrerex.android.data.wallets.api.model.WalletData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import androidx.recyclerview.widget.RecyclerView
import app.network.NetworkConfig
import io.lanrerex.android.presentation.ui.evbeLix.EvbeLixDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import assets.AssetsViewModel
import event.WalletDataRefreshingEvent
import io.lanrerex.android.design.customViews.TextInputView
import io.lanrerex.android.presentation.ui.MainActivity
import io.lanrerex.android.presentation.ui.wallets.MainWalletsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** P3: the wallets home and what it opens, from the launcher on. */
@RunWith(AppRunner::class)
class HomeTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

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
        component.appSettingsHolder.get().currentWalletAddress = address
    }

    /**
     * A user with a wallet starts the app: the first start stores the count that picks the home on
     * the next; a first start with a wallet asks for a passcode (typed twice), then shows the home.
     */
    private fun openHome(): MainActivity {
        AppUnderTest.launch()
        addWallet()
        waitUntil("the active wallets count") { component.walletsHolder.get().getActiveWalletsCount() == 1 }
        val main = AppUnderTest.launch() as MainActivity
        if (host(main).navController.currentDestination?.id == R.id.passCodeSetupFragment) {
            repeat(2) {
                current(main).requireView().findViewById<TextInputView>(R.id.passCodeSetupTextInput).setText(PASSCODE)
                idle()
            }
        }
        waitUntil("the wallets home") { host(main).navController.currentDestination?.id == R.id.walletsFragment }
        waitUntil("the home's view") { current(main).view != null }
        return main
    }

    /** Opens the home's network picker from the toolbar; returns its list. */
    private fun openPicker(main: MainActivity): RecyclerView {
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
        val assets = home.getPages().filterIsInstance<AssetsViewModel>().single()
        waitUntil("the first refresh") { assets.dataRefreshingEvent.value != null }
        assertEquals(WalletDataRefreshingEvent.Success, assets.dataRefreshingEvent.value)

        // A refresh (as the pull does) stamps the header's last update again.
        val before = assets.lastUpdateAndCategory.value!!.first
        Thread.sleep(5)
        assets.refreshData()
        waitUntil("the second refresh") { assets.lastUpdateAndCategory.value!!.first > before }
        assertEquals(WalletDataRefreshingEvent.Success, assets.dataRefreshingEvent.value)
    }

    @Test
    fun d1HomeListsTheWalletsTokensWithBalancesAndValues() {
        AppUnderTest.install()
        AppUnderTest.server.state().fundEth(1, ADDRESS, BigInteger("2500000000000000000"))
        val main = openHome()

        // After the first refresh the assets page lists the Ethereum coin with its balance and its
        // value at the server's price (3000 USD).
        tokenRow(main, "2.5 ETH", "$7.5K")
    }

    /** The row of the home's assets page whose amount and value read [amount] and [value]. */
    private fun tokenRow(main: MainActivity, amount: String, value: String): View {
        var rows: List<String> = emptyList()
        var found: View? = null
        try {
            waitUntil("a token row of $amount") {
                val pager = current(main).requireView().findViewById<ViewPager2>(R.id.assetsViewPager)
                val cells = pager.descendants().filter { it.id == R.id.token_name }.map { it.parent as View }
                rows = cells.map { it.text(R.id.amount_text) + " / " + it.text(R.id.fiat_amount_text) }
                found = cells.firstOrNull { it.text(R.id.amount_text) == amount && it.text(R.id.fiat_amount_text) == value }
                found != null
            }
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}; rows: $rows")
        }
        return found!!
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun View.descendants(): List<View> =
        if (this is ViewGroup) (0 until childCount).flatMap { listOf(getChildAt(it)) + getChildAt(it).descendants() } else emptyList()

    @Test
    fun d4NetworkPickerFiltersTheHome() {
        AppUnderTest.install()
        val main = openHome()
        val settings = component.appSettingsHolder.get()
        assertEquals(null, settings.mainNetwork)
        waitUntil("the all-networks title") { AppUnderTest.texts(main).contains(main.getString(R.string.title_all_networks)) }

        // The toolbar's network opens the picker: all networks first, then every chain.
        val list = openPicker(main)
        val polygon = NetworkConfig.chains.first { it.chainId == 137 }
        row(list, polygon.name).performClick()
        waitUntil("the picker closed") { host(main).navController.currentDestination?.id == R.id.walletsFragment }

        // The home now shows that network only.
        assertEquals(polygon, settings.mainNetwork)
        waitUntil("the network title") { AppUnderTest.texts(main).contains(polygon.name) }
    }

    companion object {
        const val PASSCODE = "147258"
        const val ADDRESS = "0x1111111111111111111111111111111111111111"
    }
}
