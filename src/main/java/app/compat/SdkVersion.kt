/*
 * Answers platform version questions: isAtLeastT is true on Tiramisu and newer and, on an S_V2
 * build, true only when the pre-release codename sorts at or after Tiramisu.
 */
package app.compat

import android.os.Build
import android.os.ext.SdkExtensions

import java.util.Locale

internal object SdkVersion {

    val EXTENSION_BASE = 0


    /**
     * Each call is guarded by SDK_INT being at least R, the level where SdkExtensions is
     * available.
     */
    init {
        // Query the SDK extension versions; the results are not kept
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) SdkExtensionsHelper.getExtensionVersion(Build.VERSION_CODES.R)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) SdkExtensionsHelper.getExtensionVersion(Build.VERSION_CODES.S)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) SdkExtensionsHelper.getExtensionVersion(Build.VERSION_CODES.TIRAMISU)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) SdkExtensionsHelper.getExtensionVersion(SdkExtensions.AD_SERVICES)
    }

    /**
     * Compares codenames case-insensitively in string order; for example build "UpsideDownCake"
     * against "Tiramisu" gives U after T, so true.
     */
    fun isCodenameAtLeast(codename: String, buildCodename: String): Boolean {
        return if (buildCodename == "REL") {
            // A release build has no pre-release codename
            false
        } else {
            val buildCodenameUpper = buildCodename.uppercase(Locale.ROOT)
            val codenameUpper = codename.uppercase(Locale.ROOT)
            buildCodenameUpper.compareTo(codenameUpper) >= 0
        }
    }

    fun isAtLeastT(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            true
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
            isCodenameAtLeast("Tiramisu", Build.VERSION.CODENAME)
        } else {
            false
        }

    object SdkExtensionsHelper {
        fun getExtensionVersion(extension: Int): Int =
            SdkExtensions.getExtensionVersion(extension)
    }
}
