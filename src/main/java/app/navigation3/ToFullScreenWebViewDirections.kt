/*
 * Describes the navigation to a full-screen web view. It carries the uri, an optional title and a
 * flag for a dedicated cookie jar, all as plain Bundle values, so no type test is needed. Equality
 * and hash cover all three fields.
 */
package app.navigation3

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R

internal class ToFullScreenWebViewDirections(
    val uri: String,
    val title: String?,
    val useDedicatedCookieJar: Boolean
) : NavDirections {

    override val actionId: Int
        get() = R.id.toFullScreenWebView

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("uri", uri)
            result.putBoolean("useDedicatedCookieJar", useDedicatedCookieJar)
            // The title is nullable. A null title still leaves the key present in the Bundle,
            // holding null.
            result.putString("title", title)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ToFullScreenWebViewDirections

        if (uri != other.uri) return false
        if (useDedicatedCookieJar != other.useDedicatedCookieJar) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uri.hashCode()
        // Kotlin's Boolean hash is 1231 for true and 1237 for false. With uri hash h, true and a
        // null title, the result is 31 * (31 * h + 1231) + 0.
        result = 31 * result + useDedicatedCookieJar.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ToFullScreenWebView(uri=$uri, useDedicatedCookieJar=$useDedicatedCookieJar, title=$title)"
}
