/*
 * Declares the single-method contract that deep-link URI rewriters implement.
 */
package deeplink

import android.net.Uri

fun interface UriMapper {
    fun map(uri: Uri): Uri
}
