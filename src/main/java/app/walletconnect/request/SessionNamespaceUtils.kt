package app.walletconnect.request

import app.network.NetworkConfig
import app.util4.CrashReporter
import com.walletconnect.web3.wallet.client.Wallet

/**
 * Helpers for CAIP-2 chain ids found in WalletConnect namespaces.
 *
 *  chain_id:    namespace + ":" + reference
 * */
object SessionNamespaceUtils {

    fun Wallet.Model.SessionProposal.isValidNamespaces(): Boolean {
        val sessionNamespaces = requiredNamespaces.entries union optionalNamespaces.entries

        // Any namespace other than eip155 makes the whole set invalid.
        if (sessionNamespaces.any { it.key != "eip155" }) return false

        val chainIds = collectChains()
        // The set is valid if at least one collected chain maps to a known network.
        return chainIds.any { NetworkConfig.ChainLookup2.findChain(parseChainId(it)) != null }
    }

    /**
     * Extract integer chain id from the request's chain id, or null when it
     * cannot be parsed or matches no known chain.
     */
    fun Wallet.Model.SessionRequest.getChainId(): Int? {
        val reference = parseChainId(chainId)
        // Null when the id cannot be parsed, or when it parses but matches no known chain.
        return reference?.takeIf { NetworkConfig.ChainLookup2.findChain(it) != null }
    }

    /**
     * Parses the reference part of a CAIP-2 [chainId] as an integer.
     */
    fun parseChainId(chainId: String?): Int? =
        chainId
            ?.split(":")
            ?.getOrNull(1)
            ?.toIntOrNull()

    fun Wallet.Model.SessionProposal.collectChains(): ArrayList<String> {
        return (requiredNamespaces.entries union optionalNamespaces.entries)
            .flatMapTo(ArrayList()) { entry ->
                val eip155 = entry.value as Wallet.Model.Namespace.Proposal
                eip155.chains ?: listOf(entry.key)
            }
    }

    /**
     * Extract blockchain reference from the last account of the first
     * session namespace.
     */
    fun getSessionChainReference(session: Wallet.Model.Session): String? {
        val firstNamespace = session.namespaces.values.firstOrNull() as Wallet.Model.Namespace.Session?
        val chainId = firstNamespace?.accounts?.lastOrNull()
        return parseCaip2Reference(chainId)
    }

    fun parseCaip2Reference(chainId: String?): String? {
        if (chainId == null) return null
        val parts = chainId.split(":")
        // An account id is expected as "eip155:chain:address". Anything else is reported to crash
        // logging but still parsed.
        if (parts.size != 3 || parts.first() != "eip155") {
            val ex = AssertionError(chainId + " is not caip-2 compatible namespace!")
            CrashReporter.logException(ex)
        }
        // For a malformed id this may be null, or it may be a part that is not a chain reference.
        return parts.getOrNull(2)
    }

}
