/*
 * Inserts one entity through the DAO's insertion adapter inside a Room transaction and returns
 * Unit.
 */
package app.tokens.db;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import kotlin.Unit;


public final class TokenInsertTask extends Object implements Callable {
   public final TokenDetailsDao database;
   public final app.chart2.ChartRequest entity;

   public TokenInsertTask(TokenDetailsDao database, app.chart2.ChartRequest entity) {
      this.database = database;
      this.entity = entity;
   }

   @Override
   public final Object call() {
      RoomDatabase roomDatabase = this.database.roomDatabase;
      roomDatabase.beginTransaction();

      try {
         this.database.insertionAdapter.insert(this.entity);
         // Marked successful only after insert returns; if insert throws, endTransaction runs
         // without this mark and the transaction is rolled back.
         roomDatabase.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         roomDatabase.endTransaction();
      }
   }
}
