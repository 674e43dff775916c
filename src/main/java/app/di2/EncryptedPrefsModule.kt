package app.di2

import android.content.Context
import androidx.security.crypto.MasterKeys

object EncryptedPrefsModule : lp.c_2 {
    fun provideEncryptedPreferences(context: Context): w3.a_2 {
        // Reuses the AES-256-GCM master key from the Android keystore, or creates it on first
        // call.
        val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        // Changing this file name would lose access to values saved under the old name.
        val name = "io.lanrerex.android.prefs_encrypted"

        return w3.a_2.a(name, masterKeyAlias, context)
    }
}
