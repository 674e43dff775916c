/*
 * Rebuilds a deep-link URI with its query cleared, then adds back only the allowed parameters; the
 * nested helper fills a URL placeholder.
 */
package deeplink

import android.net.Uri
import app.common.ext.parseUriOrNull

/**
 * Drops all query parameters except an https `link` that parses as a URI
 * and the `fullscreen` flag.
 */
class LinkUriTransformer : UriMapper {

    object WalletAddressPlaceholder {

        /**
         * Replaces every occurrence of the {wallet_address} token; a URL without it is returned as
         * is.
         */
        fun replaceWalletAddress(url: String, walletAddress: String): String =
            if (url.contains("{wallet_address}")) {
                url.replace("{wallet_address}", walletAddress)
            } else {
                url
            }
    }

    override fun map(uri: Uri) = uri.buildUpon().clearQuery().apply {
        uri.getQueryParameter("link")?.let { encodedLink ->
            appendLinkIfValid(encodedLink)
        }
        // Only a true flag is kept, written as the literal "true"; false or missing values add
        // nothing.
        uri.getBooleanQueryParameter("fullscreen", false).takeIf { it }?.let {
            appendQueryParameter("fullscreen", "true")
        }
    }.build()

    private fun Uri.Builder.appendLinkIfValid(encodedLink: String) {
        // A link that lacks the https prefix or fails to parse is dropped without error.
        if (encodedLink.startsWith("https://") && encodedLink.parseUriOrNull() != null) {
            appendQueryParameter("link", encodedLink)
        }
    }
}
