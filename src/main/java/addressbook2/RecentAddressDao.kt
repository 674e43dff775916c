package addressbook2

import app.contact.model.RecentAddressEntity
import kotlinx.coroutines.flow.Flow

/**
 * Addresses sent to lately, newest first; one row per address.
 */
interface RecentAddressDao {

    fun observeAll(): Flow<List<RecentAddressEntity>>

    /**
     * Replaces the row of the same address.
     */
    suspend fun insert(entity: RecentAddressEntity)

    /**
     * Keeps only the newest [RECENTS_LIMIT] rows.
     */
    suspend fun trimRecentAddresses()

    companion object {
        const val RECENTS_LIMIT = 10
    }
}
