/*
 * Overwrites only status, cancelTxHash and points of the FusionOrders row matched by its key
 * triple, whose parameters bind at 4 to 6.
 */
package fusion.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class FusionOrderStatusUpdate(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
    override fun createQuery(): String = "UPDATE FusionOrders SET " +
            "status = ?, " +
            "  cancelTxHash = ?, " +
            "  points = ? " +
            "WHERE chainId = ? AND walletAddress = ? AND orderHash = ?"
}
