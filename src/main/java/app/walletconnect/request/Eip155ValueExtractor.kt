/*
 * Returns the accounts of an eip155 session namespace entry, or null for other keys; a value that
 * is not a Session makes the cast throw.
 */
package app.walletconnect.request

import com.walletconnect.web3.wallet.client.Wallet

object Eip155ValueExtractor : (Map.Entry<String, Any?>) -> List<String>? {
    override fun invoke(entry: Map.Entry<String, Any?>): List<String>? =
        if (entry.key == "eip155") {
            val eip155 = entry.value as Wallet.Model.Namespace.Session
            eip155.accounts
        } else {
            null
        }
}
