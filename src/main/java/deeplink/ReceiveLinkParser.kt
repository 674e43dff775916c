/*
 * Checks a receive deep link before it is used.
 */
package deeplink

import android.net.Uri
import app.common.ext.hasHexPrefix
import app.network.NetworkConfig
import app.text.AmountParser
import app.util4.isHexAddress

/** Validates receive deep links. */
public class ReceiveLinkParser() : UriMapper {
    
    override fun map(uri: Uri): Uri {
        // Three conditions cause a rejection: the wallet parameter is missing, it fails either hex
        // check, or chain_id is missing, unparsable or not found by NetworkConfig. The URI is
        // returned unchanged.
        val address = uri.getQueryParameter("wallet") ?: throw IllegalArgumentException(
            "Receive screen requires wallet as argument",
        )
        if (!address.hasHexPrefix() || !address.isHexAddress()) {
            throw IllegalArgumentException("Malformed address argument in deeplink: $uri")
        }
        AmountParser.parseInt(
            uri.getQueryParameter("chain_id")
                ?: throw IllegalArgumentException("Receive screen requires chain_id as argument")
        )?.also {
            if (NetworkConfig.findByChainId(it) == null) {
                throw IllegalArgumentException("chainId $it not supported")
            }
        } ?: throw IllegalArgumentException("Receive screen requires chain_id as argument")
        return uri
    }
}
