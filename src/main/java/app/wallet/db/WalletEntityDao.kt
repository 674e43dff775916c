package app.wallet.db

import app.data.entity.WalletEntity
import kotlinx.coroutines.flow.Flow

/**
 * Wallet table access; the Flow methods re-emit whenever the table changes, and the rest are
 * one-shot suspend calls.
 */
interface WalletEntityDao {
    suspend fun getWalletCount(): Int

    fun observeWalletCount(): Flow<Int>

    suspend fun hasWallet(walletAddress: String): Boolean

    fun observeActiveWallets(): Flow<List<WalletEntity>>

    fun observeDeletedWalletCount(): Flow<Int>

    /**
     * Sets txPushEnabled to the given value for every wallet in the list.
     */
    suspend fun replaceWallets(txPushEnabled: List<WalletEntity>, `value`: Boolean)

    suspend fun updateWallets(txPushEnabled: ArrayList<WalletEntity>)

    suspend fun getActiveWalletCount(): Int

    fun observeWallet(walletAddress: String): Flow<WalletEntity?>

    suspend fun getDeletedWalletCount(): Int

    suspend fun deleteByAddresses(walletAddresses: ArrayList<String>)

    suspend fun getActiveWallets(): List<WalletEntity>

    suspend fun updateWallet(wallet: WalletEntity)

    suspend fun getDeletedWallets(): List<WalletEntity>

    suspend fun getAllWallets(): List<WalletEntity>

    suspend fun insertWallet(wallet: WalletEntity)

    fun observeAllWallets(): Flow<List<WalletEntity>>

    suspend fun upsertWallets(txPushEnabled: ArrayList<WalletEntity>)

    /**
     * Adds positions to the index number of every wallet at or above startIndex, to close gaps or
     * make room.
     */
    suspend fun shiftIndexNumbers(startIndex: Int, positions: Int)

    fun observeActiveTxPushWalletCount(): Flow<Int>

    /**
     * Throws when no row has this address; check hasWallet first when absence is possible.
     */
    suspend fun getWallet(walletAddress: String): WalletEntity

    suspend fun getCoverDrawableIndexes(): List<Int>
}
