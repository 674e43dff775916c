/*
 * Performs the same row-to-WalletEntity mapping as WalletCursorCallable for a separately supplied
 * query: it runs the statement on the DAO's RoomDatabase, looks up the sixteen column indexes by
 * name once, builds one entity per row into an ArrayList, and in a finally block closes the cursor
 * and releases the query.
 */
package app.wallet.db;

import android.database.Cursor;

import app.data.entity.WalletEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class WalletCursorCallableSecond implements Callable {
   /**
    * dao provides the database to query; query is the bound statement this callable owns until it
    * releases it.
    */
   public final WalletDao dao;
   public final RoomSQLiteQuery query;

   public WalletCursorCallableSecond(final WalletDao dao, final RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final Object call() {
      final RoomDatabase database = this.dao.database;
      final RoomSQLiteQuery statement = this.query;
      final Cursor cursor = DBUtil.query(database, statement, false);

      // Any column name missing from the result makes getColumnIndexOrThrow throw before rows are
      // read; the finally block still runs and frees the cursor and query.
      try {
         int walletAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "walletAddress");
         int baseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "base");
         int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
         int coverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coverDrawableIndex");
         int patternIndex = CursorUtil.getColumnIndexOrThrow(cursor, "patternDrawableIndex");
         int restrictedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRestrictedWallet");
         int indexNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "indexNumber");
         int deletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
         int txPushIndex = CursorUtil.getColumnIndexOrThrow(cursor, "txPushEnabled");
         int deletedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");
         int phraseBackedUpIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPhraseBackedUp");
         int rootAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rootAddress");
         int derivationPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "derivationPath");
         int ledgerAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ledgerAddress");
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int hwFingerprintIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hwFingerprint");
         // Pre-sizing to the row count avoids regrowth; zero rows give an empty list, never null.
         ArrayList wallets = new ArrayList(cursor.getCount());

         // moveToNext begins before the first row and returns false after the last, so every row
         // is read once in cursor order.
         while(cursor.moveToNext()) {
            String walletAddress = cursor.getString(walletAddressIndex);
            int base = cursor.getInt(baseIndex);
            String name = cursor.getString(nameIndex);
            int coverDrawableIndex = cursor.getInt(coverIndex);
            int patternDrawableIndex = cursor.getInt(patternIndex);
            boolean restricted;
            // Integer flags map to booleans: 0 is false and any other value, for example 1 or -1,
            // is true; isDeleted, txPushEnabled and isPhraseBackedUp follow the same rule.
            if (cursor.getInt(restrictedIndex) != 0) {
               restricted = true;
            } else {
               restricted = false;
            }

            int indexNumber = cursor.getInt(indexNumberIndex);
            boolean deleted;
            if (cursor.getInt(deletedIndex) != 0) {
               deleted = true;
            } else {
               deleted = false;
            }

            boolean txPushEnabled;
            if (cursor.getInt(txPushIndex) != 0) {
               txPushEnabled = true;
            } else {
               txPushEnabled = false;
            }

            long deletedAt = cursor.getLong(deletedAtIndex);
            boolean phraseBackedUp;
            if (cursor.getInt(phraseBackedUpIndex) != 0) {
               phraseBackedUp = true;
            } else {
               phraseBackedUp = false;
            }

            // The five nullable columns are checked with isNull before reading, so SQL NULL
            // becomes Java null; hwFingerprint uses Integer rather than int for that reason.
            String rootAddress;
            if (cursor.isNull(rootAddressIndex)) {
               rootAddress = null;
            } else {
               rootAddress = cursor.getString(rootAddressIndex);
            }

            String derivationPath;
            if (cursor.isNull(derivationPathIndex)) {
               derivationPath = null;
            } else {
               derivationPath = cursor.getString(derivationPathIndex);
            }

            String ledgerAddress;
            if (cursor.isNull(ledgerAddressIndex)) {
               ledgerAddress = null;
            } else {
               ledgerAddress = cursor.getString(ledgerAddressIndex);
            }

            String id;
            if (cursor.isNull(idIndex)) {
               id = null;
            } else {
               id = cursor.getString(idIndex);
            }

            Integer hwFingerprint;
            if (cursor.isNull(hwFingerprintIndex)) {
               hwFingerprint = null;
            } else {
               hwFingerprint = cursor.getInt(hwFingerprintIndex);
            }

            // The positional arguments must match WalletEntity's constructor order; two same-typed
            // values swapped, like the cover and pattern indexes, would compile and silently land
            // in the wrong fields.
            wallets.add(new WalletEntity(walletAddress, base, name, coverDrawableIndex, patternDrawableIndex, restricted, indexNumber, deleted, txPushEnabled, deletedAt, phraseBackedUp, rootAddress, derivationPath, ledgerAddress, id, hwFingerprint));
         }

         return wallets;
      } finally {
         cursor.close();
         statement.release();
      }
   }
}
