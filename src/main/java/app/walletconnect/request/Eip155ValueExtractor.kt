package app.walletconnect.request

import com.walletconnect.web3.wallet.client.b_2

object Eip155ValueExtractor : (Map.Entry<String, Any?>) -> List<String>? {
    override fun invoke(entry: Map.Entry<String, Any?>): List<String>? =
        if (entry.key == "eip155") {
            val eip155 = entry.value as b_2.g_2.b_3
            eip155.b
        } else {
            null
        }
}
