package backup

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs

/**
 * The backup phrase info screen's arguments (written from its callers: the screen passes them on
 * unchanged to the backup phrase screen, whose view model reads "address").
 */
data class BackupPhraseInfoArgs(val address: String) : NavArgs {

    fun toBundle(): Bundle = bundleOf("address" to address)

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BackupPhraseInfoArgs =
            BackupPhraseInfoArgs(requireNotNull(bundle.getString("address")) { "Required argument \"address\" is missing" })
    }
}
