/*
 * Runs a Room query and returns its first row's first column as a Long, or null if the result is
 * empty or that column is NULL.
 */
package app.tokens.db;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class TokenLongQuery extends Object implements Callable {
   public final TokenDetailsDao database;
   public final RoomSQLiteQuery statement;

   public TokenLongQuery(TokenDetailsDao database, RoomSQLiteQuery statement) {
      this.database = database;
      this.statement = statement;
   }

   @Override
   public final Object call() {
      Cursor cursor = DBUtil.query(this.database.roomDatabase, this.statement, false);

      Long result;
      try {
         Long value;
         if (cursor.moveToFirst() && !cursor.isNull(0)) {
            value = cursor.getLong(0);
         } else {
            value = null;
         }

         result = value;
      } finally {
         // Closing the cursor and releasing the statement sit in finally, so both happen even if
         // reading fails.
         cursor.close();
         this.statement.release();
      }

      return result;
   }
}
