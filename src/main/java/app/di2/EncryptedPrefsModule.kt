/*
 * Opens an encrypted shared preferences file under a fixed name; the AES-256-GCM master key is
 * created in the Android keystore on first use and reused afterwards.
 */
package app.di2

import android.content.Context
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

object EncryptedPrefsModule {
    fun provideEncryptedPreferences(context: Context): EncryptedSharedPreferences {
        val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        val name = "io.lanrerex.android.prefs_encrypted"

        // Key names use deterministic AES-256-SIV so lookups match; values use AES-256-GCM.
        return EncryptedSharedPreferences.create(
            name,
            masterKeyAlias,
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        ) as EncryptedSharedPreferences
    }
}
