package fusion.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import fusion.FusionOrderEntity

/**
 * Turns a FusionOrderEntity into a 25-column INSERT OR REPLACE into FusionOrders. A row that
 * conflicts on a unique constraint is replaced as a whole, so columns the entity leaves null
 * become NULL.
 */
class FusionOrderInsertAdapter(database: RoomDatabase) :
    EntityInsertionAdapter<FusionOrderEntity>(database) {
    /**
     * The column list and bind must stay in step: 25 columns and 25 placeholders, and each
     * column's position equals its bind index.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `FusionOrders` (" +
                "`chainId`,`walletAddress`,`orderHash`,`status`," +
                "`makerAssetAddress`,`takerAssetAddress`,`makerAmountWei`,`cancelTxHash`," +
                "`auctionStartDateSec`,`auctionDurationSec`,`initialRateBump`,`points`," +
                "`isNativeCurrency`,`takerAmountWei`,`salt`,`makerAssetUsdPrice`,`takerAssetUsdPrice`," +
                "`receiver`,`offsets`,`interactions`,`allowedSender`," +
                "`makerTraits`,`fusionVersion`,`isCreatedLocally`,`fusionStrategy`" +
                ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Required columns are bound directly. Int fields are widened with toLong, and Boolean fields
     * become integers because SQLite has no boolean type.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: FusionOrderEntity) {
        statement.bindLong(1, entity.chainId.toLong())
        statement.bindString(2, entity.walletAddress)
        statement.bindString(3, entity.orderHash)
        statement.bindString(4, entity.status)
        statement.bindString(5, entity.makerAssetAddress)
        statement.bindString(6, entity.takerAssetAddress)
        statement.bindString(7, entity.makerAmountWei)

        // Nullable columns are bound as SQL NULL when the value is missing.
        entity.cancelTxHash?.let { statement.bindString(8, it) } ?: statement.bindNull(8)
        statement.bindLong(9, entity.auctionStartDateSec)
        statement.bindLong(10, entity.auctionDurationSec)
        statement.bindLong(11, entity.initialRateBump.toLong())
        entity.points?.let { statement.bindString(12, it) } ?: statement.bindNull(12)

        // For isNativeCurrency: store 1 if true, 0 if false
        statement.bindLong(13, if (entity.isNativeCurrency) 1L else 0L)

        entity.takerAmountWei?.let { statement.bindString(14, it) } ?: statement.bindNull(14)
        entity.salt?.let { statement.bindString(15, it) } ?: statement.bindNull(15)

        // The USD prices are bound as REAL through bindDouble, while every wei amount,
        // makerAmountWei included, is bound as text.
        entity.makerAssetUsdPrice?.let { statement.bindDouble(16, it) } ?: statement.bindNull(16)
        entity.takerAssetUsdPrice?.let { statement.bindDouble(17, it) } ?: statement.bindNull(17)

        entity.receiver?.let { statement.bindString(18, it) } ?: statement.bindNull(18)
        entity.offsets?.let { statement.bindString(19, it) } ?: statement.bindNull(19)
        entity.interactions?.let { statement.bindString(20, it) } ?: statement.bindNull(20)
        entity.allowedSender?.let { statement.bindString(21, it) } ?: statement.bindNull(21)

        // makerTraits is not among the columns the shown update statements change, so a later full
        // or status update leaves the value inserted here in place.
        entity.makerTraits?.let { statement.bindString(22, it) } ?: statement.bindNull(22)
        statement.bindLong(23, entity.fusionVersion)

        // For isCreatedLocallyInDb: store 1 if true, 0 if false, NULL if unknown
        val isCreatedLocally = entity.isCreatedLocallyInDb?.let { if (it) 1 else 0 }
        // Keeping NULL separate from 0 lets readEntity return null for an unknown flag instead of
        // false.
        if (isCreatedLocally == null) {
            statement.bindNull(24)
        } else {
            statement.bindLong(24, isCreatedLocally.toLong())
        }

        entity.fusionStrategy?.let { statement.bindString(25, it) } ?: statement.bindNull(25)
    }
}
