package io.lanrerex.android

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import io.lanrerex.android.presentation.ui.MainActivity
import java.math.BigInteger
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.web3j.crypto.Credentials
import org.web3j.crypto.RawTransaction
import org.web3j.crypto.TransactionEncoder
import org.web3j.utils.Numeric

/** P9: the history tab, from the launcher on, with transactions made on the local chain. */
@RunWith(AppRunner::class)
class HistoryTest {

    private val component get() = TestWallets.component

    private var main: MainActivity? = null

    private fun texts() = main?.let(AppUnderTest::texts).orEmpty()

    /** Runs the main looper (its clock moving with the wait) until the condition holds. */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what; screen: ${texts()}; lists: ${lists()}")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    private fun lists(): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v is RecyclerView) out += "${v.javaClass.simpleName}(vis=${v.visibility} ${v.width}x${v.height} lm=${v.layoutManager} items=${v.adapter?.itemCount} children=${v.childCount} parentVis=${(v.parent as? View)?.visibility})"
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        main?.window?.decorView?.let(::walk)
        return out
    }

    private fun NavController.waitFor(id: Int) = waitUntil("destination ${AppUnderTest.app.resources.getResourceName(id)}") {
        currentDestination?.id == id
    }

    /** A user with a watched wallet, on the wallets home. */
    private fun startWithWallet(): MainActivity {
        AppUnderTest.install()
        AppUnderTest.launch()
        TestWallets.watch(WALLET)
        waitUntil("the active wallets count") { component.walletsHolder.get().getActiveWalletsCount() == 1 }
        return (AppUnderTest.launch() as MainActivity).also { main = it }
    }

    /** Another account pays [to] on Ethereum: a signed transfer sent to the chain node. */
    private fun pay(to: String, wei: BigInteger) {
        val sender = Credentials.create(SENDER_KEY)
        val state = AppUnderTest.server.state()
        state.fundEth(1, sender.address, BigInteger.TEN.pow(18))
        val tx = RawTransaction.createEtherTransaction(
            BigInteger.ZERO, BigInteger.TEN.pow(11), BigInteger.valueOf(21_000), to, wei,
        )
        val raw = Numeric.toHexString(TransactionEncoder.signMessage(tx, 1L, sender))
        val body = """{"jsonrpc":"2.0","id":1,"method":"eth_sendRawTransaction","params":["$raw"]}"""
        val connection = URL("${AppUnderTest.server.baseUrl()}/web3.wallet.example/1").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toByteArray()) }
        val answer = connection.inputStream.bufferedReader().readText()
        check("\"result\"" in answer) { answer }
    }

    @Test
    fun i1HistoryTabListsTheWalletsTransactions() {
        val main = startWithWallet()
        pay(WALLET, BigInteger.TEN.pow(17) * BigInteger.valueOf(5))

        main.findViewById<View>(R.id.bottom_nav_item_history).performClick()
        main.navController.waitFor(R.id.historyListFragment)
        waitUntil("the received payment listed") {
            texts().let { shown -> "Receive" in shown && shown.any { it.startsWith("+0.5") && it.endsWith("ETH") } }
        }
    }

    companion object {
        const val WALLET = "0x52908400098527886E0F7030069857D2E4169EE7"
        const val SENDER_KEY = "0x4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318"
    }
}
