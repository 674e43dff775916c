package deeplink

import android.net.Uri
import app.util4.isHexAddress

/**
 * Drops all query parameters except a `to` parameter that holds a hex address.
 */
class RecipientUriTransformer : UriMapper {

    /**
     * The path and other URI parts survive; a `to` that fails the hex check leaves no query at
     * all.
     */
    override fun map(uri: Uri) = uri.buildUpon().clearQuery().apply {
        uri.getQueryParameter("to")
            ?.takeIf { it.isHexAddress() }
            ?.let { addressValue -> appendQueryParameter("to", addressValue) }
    }.build()
}
