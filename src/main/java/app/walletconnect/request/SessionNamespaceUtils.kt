package app.walletconnect.request

import androidx.datastore.preferences.protobuf.f1_2
import app.network.NetworkConfig
import app.util4.CrashReporter
import com.walletconnect.web3.wallet.client.b_2

/**
 * Helpers for CAIP-2 chain ids found in WalletConnect namespaces.
 *
 *  chain_id:    namespace + ":" + reference
 * */
object SessionNamespaceUtils {

    fun b_2.m_2.isValidNamespaces(): Boolean {
        val sessionNamespaces = g.entries union h.entries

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
    fun b_2.n_2.getChainId(): Int? {
        val reference = parseChainId(b)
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

    fun b_2.m_2.collectChains(): ArrayList<String> {
        return (g.entries union h.entries)
            .flatMapTo(ArrayList()) { entry ->
                val eip155 = entry.value as b_2.g_2.a_2
                eip155.a ?: f1_2.c(entry.key)
            }
    }

    /**
     * Extract blockchain reference from the last account of the first
     * session namespace.
     */
    fun b_2.j_2.getSessionChainReference(): String? {
        val firstNamespace = f.values.firstOrNull() as b_2.g_2.b_3?
        val chainId = firstNamespace?.b?.lastOrNull()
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
