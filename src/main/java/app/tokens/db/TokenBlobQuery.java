package app.tokens.db;

import android.database.Cursor;

import java.util.concurrent.Callable;

import app.room.e0_2;

public final class TokenBlobQuery extends Object implements Callable<byte[]> {
   public final TokenDetailsDao database;
   public final e0_2 statement;

   public TokenBlobQuery(TokenDetailsDao database, e0_2 statement) {
      this.database = database;
      this.statement = statement;
   }

   @Override
   public final byte[] call() {
      Cursor cursor = u3.b_2.b(this.database.roomDatabase, this.statement, false);

      byte[] result;
      try {
         byte[] blob;
         // Returns null both when there is no row and when the first column is SQL NULL.
         if (cursor.moveToFirst() && !cursor.isNull(0)) {
            blob = cursor.getBlob(0);
         } else {
            blob = null;
         }

         result = blob;
      } finally {
         cursor.close();
         this.statement.p();
      }

      return result;
   }
}
