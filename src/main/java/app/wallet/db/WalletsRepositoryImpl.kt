/*
 * Keeps wallet records in a database table through the DAO, mirrors them in an in-memory map keyed
 * by normalized address, and keeps each wallet's mnemonic and private key in the encrypted
 * preferences. Addresses with a hex prefix are turned into checksum form before any lookup or key
 * name is built, so the cache, the rows and the preference keys use one spelling. The constructor
 * clears the temporary wallet's secrets, then runs migrations and loads the cache in the
 * background. Until that load or a save has put a wallet in the cache, cache-based reads return
 * nothing for it. saveWallet and refreshWallets share one mutex, while the other writers change
 * the cache and the table without it.
 */
package app.wallet.db

import android.content.SharedPreferences
import androidx.core.content.edit
import app.common.ext.addHexPrefix
import app.common.ext.hasHexPrefix
import app.common.ext.hexToByteArray
import app.common.ext.shortenAddress
import app.data.entity.WalletEntity
import app.model2.WalletCover
import app.preferences.IntPreference
import app.preferences.clearNumberedKeys
import app.util4.AddressUtils
import app.util4.CoroutineScopes
import credentials.AddressType
import io.lanrerex.android.data.wallets.api.model.WalletData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import wallet.core.jni.CoinType
import wallet.core.jni.HDWallet
import wallets.WalletCoversProvider
import wallets.WalletsRepository

internal class WalletsRepositoryImpl(
    private val dataSource: WalletEntityDao,
    private val encryptedPrefs: SharedPreferences,
    private val walletCoversProvider: WalletCoversProvider,
    preferences: SharedPreferences
) : WalletsRepository {

    /**
     * Receives this repository while it is still being constructed, so the migrations can call
     * back into it from the init block.
     */
    private val secretStore = WalletRepositoryMigrations(encryptedPrefs, preferences, dataSource, this)

    // Read from any thread; a refresh and a save run one at a time (cacheLock), so a refresh that
    // reads the table before a save's insert cannot drop the saved wallet from the cache.
    private val walletsByAddress = java.util.concurrent.ConcurrentHashMap<String, WalletData>()

    /**
     * Only saveWallet and refreshWallets take this lock; updateWallet, removeWallet, deleteWallets
     * and shiftWalletIndexes write the cache without it.
     */
    private val cacheLock = kotlinx.coroutines.sync.Mutex()

    /**
     * The count lives in plain preferences, not in the table, and only changes through
     * setActiveWalletsCount.
     */
    private val activeWalletsCountPref = IntPreference(
        preferences = preferences,
        key = "active_wallets_count"
    )
    /**
     * The renamed accessors stop the property's generated getter from clashing on the JVM with the
     * getActiveWalletsCount override.
     */
    @get:JvmName("storedActiveWalletsCount") @set:JvmName("storeActiveWalletsCount")
    private var activeWalletsCount by activeWalletsCountPref

    init {
        // Runs synchronously on the constructing thread, before the background job, so temporary
        // secrets are gone before any caller gets the repository.
        clearTemporaryWallet()
        CoroutineScopes.appScope.launch(Dispatchers.IO) {
            secretStore.executeMigrations()
            loadWallets()
        }
    }

    /**
     * Addresses without a hex prefix are returned as given, so other identifiers pass through
     * untouched.
     */
    override fun normalizeAddress(walletAddress: String): String = if (walletAddress.hasHexPrefix()) {
        AddressUtils.toChecksumAddress(walletAddress)
    } else walletAddress

    override fun getWallet(walletAddress: String): WalletData? {
        val address = normalizeAddress(walletAddress)
        return walletsByAddress[address]
    }

    override fun setActiveWalletsCount(count: Int) {
        activeWalletsCount = count
    }

    override fun getActiveWalletsCount(): Int = activeWalletsCount

    override fun getMnemonic(walletAddress: String): String? {
        val address = normalizeAddress(normalizeAddress(walletAddress))
        return encryptedPrefs.getString("mnemonic_$address", null)
    }

    override fun hasMnemonic(walletAddress: String): Boolean {
        val address = normalizeAddress(normalizeAddress(walletAddress))
        return encryptedPrefs.contains("mnemonic_$address")
    }

    /**
     * False when no row exists; true only when the stored row's base equals 2.
     */
    override suspend fun isPublicAddress(walletAddress: String): Boolean {
        val address = normalizeAddress(walletAddress)
        return dataSource.findWallet(address)?.base == 2
    }

    override fun isWalletRestricted(walletAddress: String): Boolean =
        getWallet(walletAddress)?.isRestricted ?: false

    override fun isWalletDeleted(walletAddress: String): Boolean =
        getWallet(walletAddress)?.isDeleted ?: false

    /**
     * Writes rows only; the cache picks them up on the next loadWallets or refreshWallets.
     */
    override suspend fun importWallets(list: ArrayList<WalletData>) {
        val entities = list.map { it.toEntity() }
        dataSource.upsertWallets(ArrayList(entities))
    }

    /**
     * Built from the cache, so it can differ from getWallets, which reads active rows from the
     * database.
     */
    override fun getWalletAddresses(): ArrayList<String> =
        ArrayList(walletsByAddress.values.map { it.walletAddress })

    override suspend fun getWallets(): List<WalletData> {
        return dataSource.getActiveWallets().map { it.toWalletData() }
    }

    /**
     * Removes each row, its cache entry and its stored secrets.
     */
    override suspend fun deleteWallets(list: List<String>) {
        val addresses = list.map { normalizeAddress(it) }
        dataSource.deleteByAddresses(ArrayList(addresses))
        for (address in addresses) {
            walletsByAddress.remove(address)
            // Clears both the private key chunks and the mnemonic for the address; removeWallet
            // leaves these in place.
            deleteWallet(address)
        }
    }

    override fun clearTemporaryWallet() {
        val prefs = encryptedPrefs
        prefs.clearNumberedKeys("pk_${normalizeAddress("temp_wallet")}")
        prefs.edit {
            remove("mnemonic_${normalizeAddress("temp_wallet")}")
        }
    }

    /**
     * The database is shifted first, then the cache. For example, with fromIndex 3 and offset -1,
     * a wallet at 5 moves to 4 and one at 2 stays.
     */
    override suspend fun shiftWalletIndexes(fromIndex: Int, offset: Int) {
        dataSource.shiftIndexNumbers(fromIndex, offset)
        // Replacing the value of a key that is being iterated is allowed on a ConcurrentHashMap,
        // whose iterators do not throw on concurrent change.
        for ((key, wallet) in walletsByAddress) {
            if (wallet.indexNumber >= fromIndex) {
                walletsByAddress[key] = wallet.copy(indexNumber = wallet.indexNumber + offset)
            }
        }
    }

    /**
     * Returns every stored row, deleted ones included, whether or not it entered the cache.
     */
    override suspend fun loadWallets(): List<WalletData> {
        val allWallets = dataSource.getAllWallets()
        val withCover = allWallets.map { it.toWalletData() }
        // Only addresses missing from the cache are filled, so later calls return fresh rows
        // without overwriting entries already changed through saveWallet or updateWallet.
        withCover.forEach {
            walletsByAddress.putIfAbsent(it.walletAddress, it)
        }
        return withCover
    }

    /**
     * Drops the cached wallets and fills the cache again from the database.
     */
    override suspend fun refreshWallets() = cacheLock.withLock {
        // The stored rows replace the cache without emptying it first, so a reader on another
        // thread never finds a stored wallet missing meanwhile.
        val stored = dataSource.getAllWallets().map { it.toWalletData() }.associateBy { it.walletAddress }
        // Drops cached addresses that no longer have a row, such as wallets removed elsewhere.
        walletsByAddress.keys.retainAll(stored.keys)
        // Overwrites every remaining entry with its stored row, so cache edits that were never
        // written to the table are lost here.
        walletsByAddress.putAll(stored)
    }

    override suspend fun updateNotifications(walletAddresses: List<String>, enabled: Boolean) {
        val entities = walletAddresses.mapNotNull { dataSource.findWallet(normalizeAddress(it)) }
        dataSource.replaceWallets(entities, enabled)
        // Reloads the cache so it shows the new notification flag.
        refreshWallets()
    }

    override fun getWalletList(): List<WalletData> {
        return walletsByAddress.values.toList()
    }

    override suspend fun getWalletOrNullAsync(walletAddress: String): WalletData? {
        val address = normalizeAddress(walletAddress)
        val entity = dataSource.findWallet(address) ?: return null
        return entity.toWalletData()
    }

    /**
     * Unlike the restricted and deleted checks, an address missing from the cache counts as
     * public-only.
     */
    override fun isPublicOnly(walletAddress: String): Boolean =
        getWallet(walletAddress)?.isPublicOnly ?: true

    /**
     * Counts deleted wallets in the cache; getPendingWalletsCount counts them in the table.
     */
    override fun getDeletedWalletsCount(): Int =
        walletsByAddress.filterValues { it.isDeleted }.size

    // The 32-byte key is kept as eight longs under numbered preference keys.
    override fun getPrivateKeyBytes(walletAddress: String): ByteArray? {
        val address = normalizeAddress(normalizeAddress(walletAddress))
        val prefs = encryptedPrefs
        // A missing chunk under any of the eight keys, from pk_<address>0 to pk_<address>7, means
        // no key is stored.
        val chunks = LongArray(8)
        for (i in chunks.indices) {
            val key = "pk_$address$i"
            if (!prefs.contains(key)) {
                return null
            }
            chunks[i] = prefs.getLong(key, 0L)
        }

        val result = ByteArray(32)
        for (i in result.indices) {
            // Byte i comes from the low bits of chunk i / 8 shifted right by (i % 8) * 8; byte 10,
            // for example, is bits 16 to 23 of chunk 1.
            result[i] = (chunks[i / 8] shr (i % 8 * 8)).toByte()
        }
        // The long copies are zeroed; the returned array is the caller's to clear.
        chunks.fill(0L)
        return result
    }

    /**
     * The key must be at most 32 bytes, since byte 32 would index a ninth chunk; shorter keys are
     * padded with zero bytes and read back as 32 bytes.
     */
    override fun savePrivateKey(walletAddress: String, privateKey: ByteArray) {
        val address = normalizeAddress(walletAddress)
        val prefs = encryptedPrefs.edit()

        val chunks = LongArray(8) { 0L }
        for (i in privateKey.indices) {
            // Masking with 0xFF keeps a negative byte from sign-extending over the higher bytes of
            // the long before it is shifted into place.
            chunks[i / 8] = chunks[i / 8] or ((privateKey[i].toLong() and 0xFF) shl (i % 8 * 8))
        }
        // All eight chunks are written, so a shorter key also overwrites every chunk of an earlier
        // one.
        chunks.forEachIndexed { index, l -> prefs.putLong("pk_${normalizeAddress(address)}$index", l) }
        chunks.fill(0L)
        prefs.apply()
    }

    override suspend fun saveWallets(list: List<WalletData>, appending: Boolean) {
        // Appended wallets are new rows; otherwise the given wallets replace their stored rows.
        val entities = ArrayList(list.map { it.toEntity() })
        if (appending) dataSource.upsertWallets(entities) else dataSource.updateWallets(entities)
    }

    /**
     * The cache is updated before the insert, inside the lock, so a concurrent refresh cannot run
     * between the two.
     */
    override suspend fun saveWallet(wallet: WalletData) = cacheLock.withLock {
        // An index of 0 means none was assigned, so one is picked from the table.
        val indexNumber = if (wallet.indexNumber != 0) {
            wallet.indexNumber
        } else {
            // Takes one more than the highest stored index, deleted rows included: stored indexes
            // 1, 2 and 5 give 6, and an empty table gives 1.
            dataSource.getAllWallets().maxOfOrNull { it.indexNumber }?.plus(1) ?: 1
        }
        val normalized = wallet.copy(
            walletAddress = normalizeAddress(wallet.walletAddress),
            indexNumber = indexNumber
        )
        walletsByAddress[normalized.walletAddress] = normalized
        val entity = normalized.toEntity()
        dataSource.insertWallet(entity)
    }

    override suspend fun getStoredWalletsCount(): Int = dataSource.getWalletCount()

    override suspend fun getWalletIndexes(): List<Int> {
        return dataSource.getCoverDrawableIndexes().map(walletCoversProvider::getCoverDrawableRes)
    }

    /**
     * Only private-key and mnemonic credentials give a key; every other type returns null.
     */
    override fun derivePrivateKey(creds: String, credsType: AddressType): ByteArray? {
        return when (credsType) {
            AddressType.PRIVATE_KEY -> creds.addHexPrefix().hexToByteArray()
            // Uses an empty passphrase and the default Ethereum path, so a stored custom
            // derivation path is not applied here, unlike withPrivateKey.
            AddressType.MNEMONIC -> HDWallet(creds, "").getKeyForCoin(CoinType.ETHEREUM).data()
            else -> null
        }
    }

    override suspend fun getWalletsCount(): Int {
        return dataSource.getActiveWalletCount()
    }

    override suspend fun getPendingWalletsCount(): Int {
        return dataSource.getDeletedWalletCount()
    }

    /**
     * Checks only the first chunk, so a partly written key still counts as present, while
     * getPrivateKeyBytes would return null for it.
     */
    override fun hasPrivateKey(walletAddress: String): Boolean {
        val address = normalizeAddress(normalizeAddress(walletAddress))
        return encryptedPrefs.contains("pk_${address}0")
    }

    /**
     * Cache and row get the same normalized record, the cache first.
     */
    override suspend fun updateWallet(data: WalletData) {
        val normalized = data.copy(walletAddress = normalizeAddress(data.walletAddress)).also {
            walletsByAddress[it.walletAddress] = it
        }
        val entity = normalized.toEntity()
        dataSource.updateWallet(entity)
    }

    override suspend fun getWalletName(walletAddress: String): String? {
        val address = normalizeAddress(walletAddress)
        return dataSource.findWallet(address)?.name
    }

    override fun getActiveWalletsCountFlow(): Flow<Int> {
        return dataSource.observeWalletCount()
    }

    override fun getWalletFlowByAddress(walletAddress: String): Flow<WalletData?> {
        val address = normalizeAddress(walletAddress)
        return dataSource.observeWallet(address).map { it?.toWalletData() }
    }

    override fun getWalletsCountFlow(): Flow<Int> {
        return dataSource.observeAllWallets().map { it.size }
    }

    override fun getDeletedWalletsCountFlow(): Flow<Int> {
        return dataSource.observeDeletedWalletCount()
    }

    override fun getWalletListFlow(): Flow<List<WalletData>> {
        return dataSource.observeActiveWallets()
            .map { entityList -> entityList.map { it.toWalletData() } }
    }

    override fun getAllWalletListFlow(): Flow<List<WalletData>> {
        return dataSource.observeAllWallets()
            .map { entityList -> entityList.map { it.toWalletData() } }
    }

    override suspend fun renameWallet(walletAddress: String) {
        // The cached record carries the new name; it is written back to the stored row.
        getWallet(walletAddress)?.let { updateWallet(it) }
    }

    override suspend fun getPendingWallets(): List<WalletData> {
        return dataSource.getDeletedWallets().map { it.toWalletData() }
    }

    override fun saveMnemonic(walletAddress: String, mnemonic: String) {
        val address = normalizeAddress(walletAddress)
        encryptedPrefs.edit {
            putString("mnemonic_${normalizeAddress(address)}", mnemonic)
        }
    }

    override fun deleteWallet(walletAddress: String) {
        val address = normalizeAddress(walletAddress)
        val prefs = encryptedPrefs
        prefs.clearNumberedKeys("pk_${normalizeAddress(address)}")
        prefs.edit {
            remove("mnemonic_${normalizeAddress(address)}")
        }
    }

    /**
     * Removes the row and the cache entry but not the stored key or mnemonic.
     */
    override suspend fun removeWallet(walletAddress: String) {
        val address = normalizeAddress(walletAddress)
        dataSource.deleteByAddresses(arrayListOf(address))
        walletsByAddress.remove(address)
    }

    /**
     * The key bytes live only for the call to action and are zeroed afterwards.
     */
    override suspend fun withPrivateKey(walletAddress: String, action: (ByteArray) -> Unit) {
        val wallet = getWalletOrNullAsync(walletAddress)
        // A stored key takes priority over deriving one from the mnemonic.
        var privateKey: ByteArray? = getPrivateKeyBytes(walletAddress)
        if (privateKey == null) {
            // An empty stored mnemonic is treated as absent.
            val mnemonic = getMnemonic(walletAddress)?.takeIf { it.isNotEmpty() }
            if (mnemonic != null) {
                val hdWallet = HDWallet(mnemonic, "")
                // Uses the wallet's derivation path when its row has one, otherwise the default
                // Ethereum path; with no row, the default path is used.
                privateKey =
                    (wallet?.derivationPath?.let { hdWallet.getKey(CoinType.ETHEREUM, it).data() }
                        ?: hdWallet.getKeyForCoin(CoinType.ETHEREUM).data())
            }
        }
        // Fails when neither a stored key nor a usable mnemonic exists.
        privateKey ?: throw Exception("no private key for $walletAddress")
        action.invoke(privateKey)
        privateKey.fill(0)
    }

    /**
     * Covers are stored as indexes, so the resource ids are looked up in the cover provider.
     */
    fun WalletData.toEntity(): WalletEntity {
        val backgroundIndex = walletCoversProvider.findBigCoverId(cover.backgroundResId)
        val patternIndex = walletCoversProvider.findSmallCoverId(cover.foregroundResId)
        return WalletEntity(
            walletAddress,
            base,
            name,
            backgroundIndex,
            patternIndex,
            isRestricted,
            indexNumber,
            isDeleted,
            txPushEnabled,
            deletionSynchronizedDateMills,
            isPhraseBackedUp,
            rootAddress,
            derivationPath,
            ledgerAddress,
            id,
            hwFingerprint
        )
    }

    /**
     * The background drawable also picks the alternate drawable, and the short address is derived
     * here rather than stored.
     */
    fun WalletEntity.toWalletData(): WalletData {
        val background = walletCoversProvider.getCoverDrawableRes(coverDrawableIndex)
        val pattern = walletCoversProvider.getSmallCoverDrawable(patternDrawableIndex)
        // A row without a stored id gets a new one from WalletData.generateId, which is not
        // written back by this conversion.
        val walletId = this.walletId ?: WalletData.generateId()
        val cover = WalletCover(background, pattern, walletCoversProvider.getAlternateDrawable(background))
        return WalletData(
            walletId,
            base,
            name,
            walletAddress,
            rootAddress,
            derivationPath,
            walletAddress.shortenAddress(),
            cover,
            isRestrictedWallet,
            isDeleted,
            txPushEnabled,
            indexNumber,
            deletedAt,
            isPhraseBackedUp,
            ledgerAddress,
            hwFingerprint
        )
    }

    /**
     * getWallet throws for an unknown address, so absence is checked first.
     */
    private suspend fun WalletEntityDao.findWallet(address: String): WalletEntity? =
        if (hasWallet(address)) getWallet(address) else null
}
