/*
 * Maps a namespace map entry to chain ids; only the eip155 key gives a non-null list.
 */
package app.walletconnect.request

import com.walletconnect.web3.wallet.client.Wallet

object Eip155ChainsExtractor: (Map.Entry<String, Any?>) -> List<String>? {

    override fun invoke(entry: Map.Entry<String, Any?>): List<String>? {

        return if (entry.key == "eip155") {
            val eip155 = entry.value as Wallet.Model.Namespace.Proposal
            // When chains is null, the result is listOf("eip155").
            eip155.chains ?: listOf(entry.key)
        } else {
            null
        }
    }

}
