/*
 * Turns a FusionFillEntity into one INSERT OR REPLACE into FusionFills, so a row that conflicts on
 * a unique constraint is replaced instead of failing the insert.
 */
package fusion.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import fusion.FusionFillEntity

class FusionFillInsertAdapter(
    database: RoomDatabase
) : EntityInsertionAdapter<FusionFillEntity>(database) {

    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `FusionFills` (`chainId`,`walletAddress`,`orderHash`,`txHash`,`makerAmountWei`,`takerAmountWei`) VALUES (?,?,?,?,?,?)"

    /**
     * Indexes 1 to 6 follow the column order in createQuery; chainId is widened to Long and the
     * wei amounts are bound as text.
     */
    override fun bind(statement: SupportSQLiteStatement, value: FusionFillEntity) {
        statement.bindLong(1, value.chainId.toLong())
        statement.bindString(2, value.walletAddress)
        statement.bindString(3, value.orderHash)
        statement.bindString(4, value.txHash)
        statement.bindString(5, value.makerAmountWei)
        statement.bindString(6, value.takerAmountWei)
    }
}
