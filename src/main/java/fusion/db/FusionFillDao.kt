/*
 * Writes batches of FusionFillEntity rows through Room, using FusionFillInsertAdapter for the SQL
 * and for binding each row.
 */
package fusion.db

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import fusion.FusionFillEntity

class FusionFillDao_Impl(__db: RoomDatabase) : FusionFillDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfFusionFillEntity: EntityInsertionAdapter<FusionFillEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfFusionFillEntity = FusionFillInsertAdapter(__db)
  }

  public override suspend fun insertFills(fills: List<FusionFillEntity>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // The whole batch shares one transaction. If any row throws, endTransaction runs without the
      // success mark, so earlier rows of the same list roll back.
      __db.beginTransaction()
      try {
        __insertAdapterOfFusionFillEntity.insert(fills)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })
}
