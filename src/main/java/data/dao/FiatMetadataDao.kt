/*
 * Room DAO for the FiatCurrencyMetadata table, with lookup by one code or a set of codes, bulk
 * insert with replace, and a cheap emptiness check.
 */
package data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.lanrerex.android.data.model.buy.FiatCurrencyMetadataEntity

/**
 * Room DAO for fiat currency metadata.
 */
@Dao
interface FiatMetadataDao {

    @Query("SELECT * FROM FiatCurrencyMetadata")
    suspend fun getAll(): List<FiatCurrencyMetadataEntity>

    /**
     * @return the metadata for [code], or null if there is none
     */
    @Query("SELECT * FROM FiatCurrencyMetadata WHERE code = :code")
    suspend fun getByCode(code: String): FiatCurrencyMetadataEntity?

    @Query("SELECT * FROM FiatCurrencyMetadata WHERE code IN (:codes)")
    suspend fun getByCodes(codes: Set<String>): List<FiatCurrencyMetadataEntity>

    /**
     * A row that conflicts with an existing one replaces it instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<FiatCurrencyMetadataEntity>)

    /**
     * LIMIT 1 reads at most one row, and hasAny is true only when that row exists, so an empty
     * table gives false.
     */
    @Query("SELECT * FROM FiatCurrencyMetadata LIMIT 1")
    suspend fun findAny(): FiatCurrencyMetadataEntity?

    suspend fun hasAny(): Boolean = findAny() != null
}
