/*
 * Builds a backup of the app's data by reading wallets, web3 bookmarks, custom tokens, hidden
 * tokens and the address book from their repositories and mapping each into the matching
 * BackupRestoreData2 model. createBackup is the only entry point: it gathers all five lists into
 * one Account, wraps that in a BackupRestoreData2, serializes it to JSON and passes the JSON to
 * NativeUtils.nativeBackupCreate. The class keeps no mutable state of its own, and each backup
 * rereads the repositories.
 */
package app.backup3

import android.util.SparseArray
import app.settings3.AssetsSettingsRepository
import app.settings6.Web3BookmarkRepository
import app.transactions2.AddressBookRepository
import backup.BackupUseCase
import app.common.ext.bytesToHex
import io.lanrerex.android.data.wallets.api.model.WalletData
import io.lanrerex.android.domain.backup.impl.model.BackupRestoreData2
import io.lanrerex.android.utils.NativeUtils
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import token.repo.TokenRepository
import wallets.WalletCoversProvider
import wallets.WalletsRepository

class BackupWalletsUseCaseImpl(
        private val walletsRepository: WalletsRepository,
        private val web3BookmarkRepository: Web3BookmarkRepository,
        private val tokensRepository: TokenRepository,
        private val walletCoversProvider: WalletCoversProvider,
        private val assetsSettingsRepository: AssetsSettingsRepository,
        private val addressBookRepository: AddressBookRepository
) : BackupUseCase {
    /**
     * The five helpers run one after another, in the order of the Account constructor's arguments,
     * and any exception thrown by one of them aborts the whole backup instead of producing a
     * partial one.
     */
    override suspend fun createBackup(encryptionPassword: String, includeDeletedWallets: Boolean): ByteArray {
        val account = BackupRestoreData2.Account(
                getWallets(includeDeletedWallets),
                getWeb3Bookmarks(),
                getCustomTokens(),
                getHiddenTokens(),
                getAddressBook()
        )

        // The backup always holds exactly one account in its account list.
        val data = BackupRestoreData2(listOf(account))
        // The returned bytes come straight from the native call, which receives the JSON text, the
        // fixed number 2 and the caller's password.
        return NativeUtils.nativeBackupCreate(
                Json.encodeToString(BackupRestoreData2.serializer(), data),
                2,
                encryptionPassword
        )
    }

    /**
     * Wallets are ordered by indexNumber before mapping; sortedWith is stable, so wallets with
     * equal index numbers keep the order the repository returned.
     */
    private suspend fun getWallets(includeDeletedWallets: Boolean): List<BackupRestoreData2.Wallet> {
        val wallets = walletsRepository.getWallets()
        return wallets
                .sortedWith(
                        WalletIndexComparator()
                )
                .mapNotNull { walletData ->
                    val walletAddress = walletData.walletAddress
                    // Wallets already marked as deleted are only exported on request
                    if (!includeDeletedWallets && walletData.deletionSynchronizedDateMills != 0L) return@mapNotNull null

                    // The branches are tried in order, so a wallet that has both a mnemonic and a
                    // private key is exported only with its mnemonic, and a Ledger wallet that has
                    // either secret is exported through that secret's branch; a wallet with none
                    // of these falls to type code 2, carrying only its address.
                    val type = when {
                        walletsRepository.hasMnemonic(walletAddress) -> {
                            // checkNotNull throws IllegalStateException if hasMnemonic reported
                            // true but no mnemonic could be read, which fails the entire
                            // createBackup call.
                            val mnemonic = checkNotNull(walletsRepository.getMnemonic(walletAddress)) {
                                "Seed phrase for wallet $walletAddress must not be null"
                            }
                            BackupRestoreData2.Wallet.Format(
                                    0,
                                    mnemonic,
                                    0,
                                    walletData.derivationPath,
                                    null
                            )
                        }

                        walletsRepository.hasPrivateKey(walletAddress) -> {
                            // The raw key bytes are stored as a hex string under type code 1, with
                            // no derivation path.
                            val privateKeyBytes = checkNotNull(walletsRepository.getPrivateKeyBytes(walletAddress)) {
                                "Private key for wallet $walletAddress must not be null"
                            }
                            BackupRestoreData2.Wallet.Format(
                                    1,
                                    privateKeyBytes.bytesToHex(),
                                    null,
                                    null,
                                    null
                            )
                        }

                        // Ledger wallets carry the public wallet address rather than a secret,
                        // plus the derivation path and the Ledger address.
                        walletData.isLedger -> {
                            BackupRestoreData2.Wallet.Format(
                                    3,
                                    walletAddress,
                                    0,
                                    walletData.derivationPath,
                                    walletData.ledgerAddress
                            )
                        }

                        else -> BackupRestoreData2.Wallet.Format(
                                2,
                                walletAddress,
                        )
                    }
                    // Cover resource ids are translated by the provider into cover ids for the
                    // background and foreground images.
                    val skin = BackupRestoreData2.Wallet.Skin(
                            walletCoversProvider.findBigCoverId(walletData.cover.backgroundResId),
                            walletCoversProvider.findSmallCoverId(walletData.cover.foregroundResId)
                    )

                    // The deletion timestamp is copied as is, so a deleted wallet included on
                    // request keeps its nonzero value in the backup.
                    BackupRestoreData2.Wallet(
                            type,
                            walletData.id,
                            walletData.name,
                            skin,
                            walletData.deletionSynchronizedDateMills,
                            isTxPushEnabled = walletData.txPushEnabled,
                            isSeedPhraseSaved = walletData.isPhraseBackedUp,
                            isRestricted = walletData.isRestricted,
                    )
                }
    }

    private suspend fun getWeb3Bookmarks(): List<BackupRestoreData2.Web3BrowserBookmark> {
        return web3BookmarkRepository.loadAll().map { BackupRestoreData2.Web3BrowserBookmark(it.url, it.title) }
    }

    /**
     * Unlike the other helpers this one is not private; every token returned by saveTokens becomes
     * a CustomToken with the same fields.
     */
    suspend fun getCustomTokens(): List<BackupRestoreData2.CustomToken> {
        return tokensRepository.saveTokens().map { saveToken ->
            BackupRestoreData2.CustomToken(
                    saveToken.chainId,
                    saveToken.address,
                    saveToken.name,
                    saveToken.shortName,
                    saveToken.decimals,
                    saveToken.providerNames,
                    saveToken.logoURL
            )
        }
    }

    /**
     * The output has one ChainAssets entry per distinct chainId; for hidden tokens (1, A), (56,
     * B), (1, C) it yields [(1, [A, C]), (56, [B])].
     */
    private fun getHiddenTokens(): List<BackupRestoreData2.ChainAssets> {
        val tokens = assetsSettingsRepository.getHiddenTokens()
        // Group the hidden token addresses by their chain id
        val tokensByChain = SparseArray<MutableList<String>>()
        tokens.forEach { asset ->
            val chainTokens = tokensByChain.get(asset.chainId)
                    ?: mutableListOf<String>().also { tokensByChain.put(asset.chainId, it) }
            chainTokens.add(asset.assetAddress)
        }
        val chainAssets = ArrayList<BackupRestoreData2.ChainAssets>()
        // SparseArray keeps its keys sorted, so the entries come out in ascending chainId order,
        // with each chain's addresses in repository order.
        for (i in 0 until tokensByChain.size()) {
            chainAssets.add(BackupRestoreData2.ChainAssets(tokensByChain.keyAt(i), tokensByChain.valueAt(i)))
        }
        return chainAssets
    }

    private suspend fun getAddressBook(): List<BackupRestoreData2.ABContact> {
        // Only the first value emitted by the summary flow is used, so the backup holds a single
        // snapshot of the address book.
        return addressBookRepository.getSummary()
                .first()
                .map { contactSummary ->
                    val contact = contactSummary.contact
                    BackupRestoreData2.ABContact(
                            contact.key.toString(),
                            contact.contactName,
                            contact.note,
                            contact.avatar.let { avatar ->
                                // An avatar id of -1 is exported as 0
                                BackupRestoreData2.DomainAvatar(
                                        if (avatar.id == -1) 0 else avatar.id,
                                        avatar.label,
                                        avatar.value,
                                )
                            },
                            contactSummary.addresses.map { contactAddress ->
                                BackupRestoreData2.ABContactAddress(
                                        contactAddress.token.toString(),
                                        contactAddress.addressName,
                                        contactAddress.address,
                                        contactAddress.flagged,
                                )
                            }
                    )
                }
    }

    /**
     * Compares wallets only by indexNumber, using compareValues.
     */
    private class WalletIndexComparator : Comparator<WalletData> {
        override fun compare(o1: WalletData, o2: WalletData): Int {
            return compareValues(o1.indexNumber, o2.indexNumber)
        }
    }
}
