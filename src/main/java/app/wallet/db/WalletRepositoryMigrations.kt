/*
 * Runs one-time upgrades over stored wallet data: the secrets in encryptedPrefs, the wallet
 * records in walletStore, and completion flags in prefs. executeMigrations runs the steps in a
 * fixed order: it re-keys secrets under normalized addresses, then adjusts cover indices, fills
 * root addresses, classifies each wallet's base, and fills missing wallet ids. Each step is
 * skipped once its flag in prefs is true.
 */
package app.wallet.db

import android.content.SharedPreferences
import app.common.ext.addressFromMnemonic
import app.log2.AppLogger
import wallets.WalletsRepository
import io.lanrerex.android.data.wallets.api.model.WalletData

class WalletRepositoryMigrations(
    val encryptedPrefs: SharedPreferences,
    val prefs: SharedPreferences,
    val walletStore: WalletEntityDao,
    val walletsRepository: WalletsRepository
) {

    /**
     * Each flag is written only after its step returns. A step that throws leaves its flag unset,
     * and the exception stops the later steps in this call. That step is tried again on the next
     * call.
     */
    suspend fun executeMigrations() {

        if (!prefs.getBoolean("migratedWalletAddressCheckSummed", false)) {
            AppLogger.log("Execute migration to checksummed addresses")
            val encryptedPrefsEditor = encryptedPrefs.edit()
            // All renames collect in one editor and are applied together after the loop. Reads
            // from encryptedPrefs.all inside the loop therefore still see the original keys and
            // values.
            encryptedPrefs.all.keys.forEach { key ->
                val isPk = key.startsWith("pk_")
                val isMnemonic = key.startsWith("mnemonic_")
                if (isPk || isMnemonic) {
                    // Only one of the two prefixes can match, so removing both in turn leaves just
                    // the address. A key is kept in numbered chunks, pk_<address><index>, so the
                    // index after the 42-character address is set aside.
                    val rawAddress = key.removePrefix("pk_").removePrefix("mnemonic_")
                    // For a private key stored as "pk_" + 42-character address + "3", this yields
                    // "3". A mnemonic key is not chunked, so its index is always empty.
                    val chunkIndex = if (isPk) rawAddress.drop(42) else ""
                    val address = rawAddress.dropLast(chunkIndex.length)
                    val newAddress = walletsRepository.normalizeAddress(address)
                    // Keys whose address is already normalized are left as they are, so running
                    // this again changes nothing for them.
                    if (newAddress != address) {
                        val newKey = when {
                            isPk -> { "pk_$newAddress$chunkIndex" }
                            isMnemonic -> { "mnemonic_$newAddress"}
                            else -> { key }
                        } as String

                        // The value is written under the new key with the same stored type.
                        when (val value = encryptedPrefs.all[key]) {
                            is String -> encryptedPrefsEditor.putString(newKey, value)
                            is Boolean -> encryptedPrefsEditor.putBoolean(newKey, value)
                            is Int -> encryptedPrefsEditor.putInt(newKey, value)
                            is Long -> encryptedPrefsEditor.putLong(newKey, value)
                            is Float -> encryptedPrefsEditor.putFloat(newKey, value)
                            is Set<*> -> encryptedPrefsEditor.putStringSet(newKey, value as Set<String>)
                        }
                        // The put and the remove go through the same editor, so on apply the
                        // secret moves to the new key rather than being duplicated.
                        encryptedPrefsEditor.remove(key)
                    }
                }
            }
            encryptedPrefsEditor.apply()
            prefs.edit().putBoolean("migratedWalletAddressCheckSummed", true).apply()
        }

        if (!prefs.getBoolean("migratedCoverIndices", false)) {
            AppLogger.log("Execute updating cover indices")
            updateCoverIndicesIfNeeded()

            prefs.edit().putBoolean("migratedCoverIndices", true).apply()
        }

        if (!prefs.getBoolean("migratedWalletToHd", false)) {
            AppLogger.log("Execute migration to hd wallets")
            migrateWalletToHdWallets()

            prefs.edit().putBoolean("migratedWalletToHd", true).apply()
        }

        if (!prefs.getBoolean("migratedWalletToBase", false)) {
            AppLogger.log("Execute migration to base wallets")
            migrateWalletToBaseWallets()

            prefs.edit().putBoolean("migratedWalletToBase", true).apply()
        }

        if (!prefs.getBoolean("migratedWalletIds", false)) {
            AppLogger.log("Execute filling wallet ids")
            fillWalletIds()

            prefs.edit().putBoolean("migratedWalletIds", true).apply()
        }
    }

    suspend fun fillWalletIds() {
        // Only wallets with a null walletId get a new one, so existing ids are kept and a rerun is
        // harmless.
        walletStore.getAllWallets().onEach { wallet ->
            if (wallet.walletId == null) {
                walletStore.updateWallet(wallet.copy(walletId = WalletData.generateId()))
            }
        }
    }

    suspend fun migrateWalletToBaseWallets() {

        // checks if it is mnemonic then pk otherwise other
        walletStore.getAllWallets().filter { wallet ->
            wallet.base == 0 &&
                    !walletsRepository.hasMnemonic(wallet.walletAddress) &&
                    !walletsRepository.hasPrivateKey(wallet.walletAddress)
        }.onEach {
            // Base 2 is the value the second pass also gives a wallet that has neither a mnemonic
            // nor a private key.
            walletStore.updateWallet(it.copy(base = 2))
        }

        // The store is read again so this pass sees the first pass's updates. Only wallets still
        // at -1 are touched. A wallet with both a mnemonic and a private key gets 0, because the
        // mnemonic is checked first.
        walletStore.getAllWallets().filter { wallet -> wallet.base == -1 }.onEach {
            if (walletsRepository.hasMnemonic(it.walletAddress)) {
                walletStore.updateWallet(it.copy(base = 0))
            } else if (walletsRepository.hasPrivateKey(it.walletAddress)) {
                walletStore.updateWallet(it.copy(base = 1))
            } else {
                walletStore.updateWallet(it.copy(base = 2))
            }
        }
    }

    suspend fun migrateWalletToHdWallets() {
        walletStore.getAllWallets().filter {
            // Wallets that already have a rootAddress are skipped, so a retry after a failure only
            // handles the rest.
            it.rootAddress == null && walletsRepository.hasMnemonic(it.walletAddress)
        }.onEach {
            // If getMnemonic returns null even though hasMnemonic was true, this throws. The whole
            // migration run then stops, and migratedWalletToHd stays unset.
            val mnemonic = checkNotNull(walletsRepository.getMnemonic(it.walletAddress))
            val rootAddress = addressFromMnemonic(mnemonic)
            walletStore.updateWallet(it.copy(rootAddress = rootAddress))
        }
    }

    suspend fun updateCoverIndicesIfNeeded() {
        // Shift cover and pattern indices of all wallets down by one
        if (prefs.getBoolean("updateCoverIndices", true)) {
            // Each index drops by one, so a wallet with cover 5 and pattern 3 becomes 4 and 2.
            // This step has its own flag as well as migratedCoverIndices.
            val updatedWallets = walletStore.getAllWallets().map { wallet ->
                wallet.copy(
                    coverDrawableIndex = wallet.coverDrawableIndex - 1,
                    patternDrawableIndex = wallet.patternDrawableIndex - 1
                )
            }
            // All shifted wallets are saved in a single batch call.
            walletStore.updateWallets(ArrayList(updatedWallets))

            // Run this only once
            prefs.edit().putBoolean("updateCoverIndices", false).apply()
        }

        // Restricted wallets get the fixed cover and pattern index 888
        if (prefs.getBoolean("updateCoverRestricted", true)) {
            // This runs after the shift, so restricted wallets end at 888 whatever their shifted
            // values were.
            walletStore.getAllWallets().filter { it.isRestrictedWallet }.map { wallet ->
                wallet.copy(
                    coverDrawableIndex = 888,
                    patternDrawableIndex = 888,
                )
            }.onEach {
                walletStore.updateWallet(it)
            }
            prefs.edit().putBoolean("updateCoverRestricted", false).apply()
        }
    }
}
