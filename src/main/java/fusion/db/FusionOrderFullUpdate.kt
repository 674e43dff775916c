/*
 * Overwrites status, cancelTxHash, points and eight more order columns of the FusionOrders row
 * matched by chainId, walletAddress and orderHash.
 */
package fusion.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class FusionOrderFullUpdate(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
    /**
     * The eleven SET placeholders come first and the key placeholders are 12 to 14; the extra
     * spaces between fragments do not change the SQL.
     */
    override fun createQuery(): String = "UPDATE FusionOrders SET " +
            "status = ?, " +
            "  cancelTxHash = ?, " +
            "  points = ?, " +
            " " +
            "  takerAmountWei = ?, " +
            "   salt = ?, " +
            "   makerAssetUsdPrice = ?, " +
            "   takerAssetUsdPrice = ?, " +
            "   offsets = ?, " +
            "   receiver = ?, " +
            "   interactions = ?, " +
            "   allowedSender = ? " +
            "WHERE chainId = ? AND walletAddress = ? AND orderHash = ?"
}
