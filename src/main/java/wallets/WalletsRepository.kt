package wallets

import credentials.AddressType
import io.lanrerex.android.data.wallets.api.model.WalletData
import kotlinx.coroutines.flow.Flow

/**
 * The stored wallets: their records, keys and mnemonics, and flows of their list and counts.
 */
interface WalletsRepository {
    fun normalizeAddress(walletAddress: String): String

    fun getWallet(walletAddress: String): WalletData?

    fun setActiveWalletsCount(count: Int)

    fun getActiveWalletsCount(): Int

    fun getMnemonic(walletAddress: String): String?

    fun hasMnemonic(walletAddress: String): Boolean

    suspend fun isPublicAddress(walletAddress: String): Boolean

    fun isWalletRestricted(walletAddress: String): Boolean

    fun isWalletDeleted(walletAddress: String): Boolean

    suspend fun importWallets(list: ArrayList<WalletData>)

    fun getWalletAddresses(): ArrayList<String>

    suspend fun getWallets(): List<WalletData>

    suspend fun deleteWallets(list: List<String>)

    fun clearTemporaryWallet()

    suspend fun shiftWalletIndexes(fromIndex: Int, offset: Int)

    suspend fun loadWallets(): List<WalletData>

    suspend fun refreshWallets()

    fun getWalletList(): List<WalletData>

    suspend fun getWalletOrNullAsync(walletAddress: String): WalletData?

    fun isPublicOnly(walletAddress: String): Boolean

    fun getDeletedWalletsCount(): Int

    fun getPrivateKeyBytes(walletAddress: String): ByteArray?

    fun savePrivateKey(walletAddress: String, privateKey: ByteArray)

    suspend fun saveWallets(list: List<WalletData>, appending: Boolean)

    suspend fun saveWallet(wallet: WalletData)

    suspend fun getStoredWalletsCount(): Int

    suspend fun getWalletIndexes(): List<Int>

    fun derivePrivateKey(creds: String, credsType: AddressType): ByteArray?

    suspend fun getWalletsCount(): Int

    suspend fun getPendingWalletsCount(): Int

    fun hasPrivateKey(walletAddress: String): Boolean

    suspend fun updateWallet(data: WalletData)

    suspend fun getWalletName(walletAddress: String): String?

    fun getActiveWalletsCountFlow(): Flow<Int>

    fun getWalletFlowByAddress(walletAddress: String): Flow<WalletData?>

    fun getWalletsCountFlow(): Flow<Int>

    fun getDeletedWalletsCountFlow(): Flow<Int>

    fun getWalletListFlow(): Flow<List<WalletData>>

    fun getAllWalletListFlow(): Flow<List<WalletData>>

    suspend fun renameWallet(walletAddress: String)

    suspend fun getPendingWallets(): List<WalletData>

    fun saveMnemonic(walletAddress: String, mnemonic: String)

    fun deleteWallet(walletAddress: String)

    /** Removes the wallet's record only; its key and mnemonic stay. */
    suspend fun removeWallet(walletAddress: String)

    suspend fun withPrivateKey(walletAddress: String, action: (ByteArray) -> Unit)

    /** Switches the transaction notifications of the given wallets on or off. */
    suspend fun updateNotifications(walletAddresses: List<String>, enabled: Boolean)
}
