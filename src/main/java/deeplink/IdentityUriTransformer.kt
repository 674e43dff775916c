package deeplink

import android.net.Uri

/**
 * Returns the URI unchanged.
 */
object IdentityUriTransformer : UriMapper {
    /**
     * Returns the same instance with no copying or filtering of parameters.
     */
    override fun map(uri: Uri): Uri = uri
}
