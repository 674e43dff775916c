/*
 * Checks seed-backup deeplinks: the URI comes back unchanged only when its address query parameter
 * has a hex prefix and passes the hex-address check, and IllegalArgumentException is thrown
 * otherwise; the companion adds color helpers.
 */
package androidx.lifecycle

import android.net.Uri
import androidx.core.graphics.ColorUtils
import app.common.ext.hasHexPrefix
import app.util4.isHexAddress
import deeplink.UriMapper

internal class SeedBackupUriMapper : UriMapper {
    override fun map(uri: Uri): Uri {
        if (uri.queryParameterNames.any { it == "address" }) {
            val queryParameter = uri.getQueryParameter("address")
                ?: throw IllegalArgumentException("Seed Backup screen requires address as argument")
            if (!queryParameter.hasHexPrefix() || !queryParameter.isHexAddress()) {
                throw IllegalArgumentException("Malformed address argument in deeplink: $uri")
            }
            return uri
        } else throw IllegalArgumentException("Seed Backup screen requires address as argument")
    }

    companion object {
        /**
         * Scales alpha from 0..1 to 0..255 and clamps it, so 0.5 gives 127 and 1.2 gives 255.
         */
        @JvmStatic
        fun b(color: Int, alpha: Float): Int =
            ColorUtils.setAlphaComponent(color, (255 * alpha).toInt().coerceIn(0, 255))

        @JvmStatic
        fun c(color: Int): String = "#" + Integer.toHexString(color)
    }
}
