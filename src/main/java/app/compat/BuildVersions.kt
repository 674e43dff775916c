package app.compat

import java.util.Locale

object BuildVersions {

    /**
     * True when the device runs a preview build at or past [codename]; a release build ("REL")
     * never is.
     */
    @JvmStatic
    fun isAtLeastPreReleaseCodename(codename: String, buildCodename: String): Boolean {
        if (buildCodename == "REL") return false
        return buildCodename.uppercase(Locale.ROOT) >= codename.uppercase(Locale.ROOT)
    }
}
