/*
 * Room DAO over the FeatureTogglesUnleash table that reads all rows, inserts with replace on
 * conflict, clears the table, or swaps its contents in one transaction.
 */
package data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import feature.FeatureToggleEntity

@Dao
interface FeatureToggleDao {

    @Query("SELECT * FROM FeatureTogglesUnleash")
    suspend fun getAll(): List<FeatureToggleEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: Array<FeatureToggleEntity>)

    @Transaction
    suspend fun insertAllInTransaction(entities: Array<FeatureToggleEntity>) {
        // The delete runs first so rows absent from entities don't survive the swap.
        deleteAll()
        insertAll(entities)
    }

    @Query("DELETE FROM FeatureTogglesUnleash")
    suspend fun deleteAll()
}
