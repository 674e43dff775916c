/*
 * Callable that runs a Room query and returns the first column of its first row as a byte array,
 * or null when there is no row or the value is NULL.
 */
package app.tokens.db;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class TokenBlobQuery extends Object implements Callable<byte[]> {
   public final TokenDetailsDao database;
   public final RoomSQLiteQuery statement;

   public TokenBlobQuery(TokenDetailsDao database, RoomSQLiteQuery statement) {
      this.database = database;
      this.statement = statement;
   }

   @Override
   public final byte[] call() {
      Cursor cursor = DBUtil.query(this.database.roomDatabase, this.statement, false);

      byte[] result;
      try {
         byte[] blob;
         if (cursor.moveToFirst() && !cursor.isNull(0)) {
            blob = cursor.getBlob(0);
         } else {
            blob = null;
         }

         result = blob;
      } finally {
         // The cursor is closed and the statement released even when reading throws.
         cursor.close();
         this.statement.release();
      }

      return result;
   }
}
