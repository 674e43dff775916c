/*
 * Declares Room access to the PridaVo table of cached JSON responses, looked up by chainID. It can
 * insert or replace a row, read or observe one chain's row, and list every stored chainID.
 */
package app.pridavo.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.gas4.CachedJsonResponse
import kotlinx.coroutines.flow.Flow

@Dao
interface PridaVoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGasPrice(jsonResponse: CachedJsonResponse)

    @Query("SELECT * FROM PridaVo WHERE chainID = :chainID")
    fun observeGasPrice(chainID: Int): Flow<CachedJsonResponse?>

    @Query("SELECT * FROM PridaVo WHERE chainID = :chainID")
    fun getGasPrice(chainID: Int): CachedJsonResponse?

    @Query("SELECT chainID FROM PridaVo")
    suspend fun getAllPridaVo(): List<Int>
}
