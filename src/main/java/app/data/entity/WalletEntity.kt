/*
 * Holds one wallet's address, display indexes, deletion state and backup and push flags.
 */
package app.data.entity

/**
 * The last five fields are nullable, so every reader must handle their absence.
 */
data class WalletEntity(
    val walletAddress: String,
    val base: Int,
    val name: String,
    val coverDrawableIndex: Int,
    val patternDrawableIndex: Int,
    val isRestrictedWallet: Boolean,
    val indexNumber: Int,
    val isDeleted: Boolean,
    val txPushEnabled: Boolean,
    val deletedAt: Long,
    val isPhraseBackedUp: Boolean,
    val rootAddress: String?,
    val derivationPath: String?,
    val ledgerAddress: String?,
    val walletId: String?,
    val hwFingerprint: Int?,
)
