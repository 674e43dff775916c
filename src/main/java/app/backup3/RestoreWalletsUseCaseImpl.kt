package app.backup3

import app.common.ext.addHexPrefix
import app.common.ext.hexToByteArray
import app.common.ext.shortenAddress
import app.contact.model.Contact
import app.contact.model.ContactAddress
import app.contact.model.IdLabelValue
import app.model2.WalletCover
import app.settings6.Web3BookmarkRepository
import app.transactions2.AddressBookRepository
import app.util4.AddressUtils
import app.util4.FlowBus
import app.util4.NavigationEvent
import backup.RestoreUseCase
import io.lanrerex.android.data.wallets.api.model.WalletData
import io.lanrerex.android.domain.backup.impl.model.BackupRestoreData2
import io.lanrerex.android.utils.NativeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import wallet.core.jni.CoinType
import wallet.core.jni.HDWallet
import wallet.core.jni.PrivateKey
import wallets.WalletCoversProvider
import wallets.WalletsRepository

/**
 * Restores a backup made by BackupWalletsUseCaseImpl: the wallets with their keys, the web3
 * browser bookmarks and the address book's contacts. Wallets already on the device are left as
 * they are; from a Drive backup, a wallet deleted on another device is deleted here too.
 */
class RestoreWalletsUseCaseImpl(
    private val walletsRepository: WalletsRepository,
    private val web3BookmarkRepository: Web3BookmarkRepository,
    private val walletCoversProvider: WalletCoversProvider,
    private val addressBookRepository: AddressBookRepository,
) : RestoreUseCase {

    private val json = Json { ignoreUnknownKeys = true }

    override suspend fun restore(backup: ByteArray, password: String, isDrive: Boolean): Boolean {
        val data = withContext(Dispatchers.Default) {
            if (!NativeUtils.nativeIsBackup(backup)) return@withContext null
            if (NativeUtils.nativeGetBackupVersion(backup) != 2) {
                // Another format version: MainActivityViewModel opens the backup version error dialog.
                FlowBus.dispatchInScope(NavigationEvent.Back)
                return@withContext null
            }
            // A wrong password (or damaged bytes) throws IllegalArgumentException.
            runCatching { NativeUtils.nativeBackupRestore(backup, password) }.getOrNull()
                ?.let { json.decodeFromString(BackupRestoreData2.serializer(), it) }
        } ?: return false

        data.accounts.orEmpty().forEach { account ->
            restoreWallets(account.wallets, isDrive)
            account.bookmarks.orEmpty().forEach { bookmark ->
                if (!web3BookmarkRepository.isEnabled(bookmark.url)) {
                    web3BookmarkRepository.saveAccount(bookmark.url, bookmark.title, null)
                }
            }
            // A contact none of whose addresses is in the address book yet is added, as exported.
            account.contacts.orEmpty().forEach { contact ->
                if (contact.addresses.none { addressBookRepository.exists(it.address) }) {
                    addressBookRepository.updateAll(
                        Contact(contact.name, contact.notes.orEmpty(), contact.avatar
                            ?.let { IdLabelValue(it.type, it.address, it.protocol) } ?: IdLabelValue(0, null, null)),
                        contact.addresses.map { ContactAddress(it.name.orEmpty(), it.address, it.favorite) },
                    )
                }
            }
        }
        walletsRepository.refreshWallets()
        return true
    }

    private suspend fun restoreWallets(wallets: List<BackupRestoreData2.Wallet>, isDrive: Boolean) {
        val known = walletsRepository.getWallets().associateBy { AddressUtils.toChecksumAddress(it.walletAddress) }
        var nextIndex = (known.values.maxOfOrNull { it.indexNumber } ?: 0) + 1
        val imported = ArrayList<WalletData>()

        for (wallet in wallets) {
            val format = wallet.format
            val privateKey: ByteArray? = when (format.base) {
                0 -> HDWallet(format.data, "").let { hd ->
                    format.bip32Path?.let { hd.getKey(CoinType.ETHEREUM, it) } ?: hd.getKeyForCoin(CoinType.ETHEREUM)
                }.data()
                1 -> format.data.addHexPrefix().hexToByteArray()
                else -> null
            }
            val address = AddressUtils.toChecksumAddress(
                privateKey?.let { CoinType.ETHEREUM.deriveAddress(PrivateKey(it)) } ?: format.data
            )
            val existing = known[address]

            if (wallet.deletionDate != 0L) {
                // Deleted on the device that made the backup: only a Drive sync carries that over.
                if (isDrive && existing != null && existing.deletionSynchronizedDateMills == 0L) {
                    walletsRepository.deleteWallets(listOf(existing.walletAddress))
                }
                continue
            }
            if (existing != null) continue

            imported += WalletData(
                id = wallet.id ?: WalletData.generateId(),
                base = format.base,
                name = wallet.name,
                walletAddress = address,
                rootAddress = if (format.base == 0 || format.base == 3) address else null,
                derivationPath = format.bip32Path,
                shortenedAddress = address.shortenAddress(),
                cover = WalletCover(
                    walletCoversProvider.getCoverDrawableRes(wallet.skin.background),
                    walletCoversProvider.getSmallCoverDrawable(wallet.skin.overlay ?: 0),
                ),
                isRestricted = wallet.isRestricted ?: false,
                txPushEnabled = wallet.isTxPushEnabled,
                indexNumber = nextIndex++,
                isPhraseBackedUp = wallet.isSeedPhraseSaved,
                ledgerAddress = if (format.base == 3) format.deviceUuid else null,
            )
            if (privateKey != null) walletsRepository.savePrivateKey(address, privateKey)
            if (format.base == 0) walletsRepository.saveMnemonic(address, format.data)
        }
        if (imported.isNotEmpty()) walletsRepository.importWallets(imported)
    }
}
