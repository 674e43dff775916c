/*
 * Replaces fusionStrategy on the FusionOrders row matched by chainId, walletAddress and orderHash,
 * which bind at 2 to 4.
 */
package fusion.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class FusionOrderStrategyUpdate(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
    override fun createQuery(): String = "UPDATE FusionOrders SET fusionStrategy = ? WHERE chainId = ? AND walletAddress = ? AND orderHash = ?"
}
