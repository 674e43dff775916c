/*
 * Sets isCreatedLocally, bound at index 1, on the FusionOrders row matched by chainId,
 * walletAddress and orderHash.
 */
package fusion.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class FusionOrderLocalFlagUpdate(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
    override fun createQuery(): String = "UPDATE FusionOrders SET isCreatedLocally = ? WHERE chainId = ? AND walletAddress = ? AND orderHash = ?"
}
