package backupscreen

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the backup password verification screen (toVerificationPasswordFragment). */
class VerificationBackupPasswordArgs(val password: String, val descriptionHeight: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerificationBackupPasswordArgs {
            bundle.classLoader = VerificationBackupPasswordArgs::class.java.classLoader
            val password = requireNotNull(bundle.getString("password")) {
                "Required argument \"password\" is missing"
            }
            return VerificationBackupPasswordArgs(password, bundle.getInt("descriptionHeight"))
        }
    }
}
