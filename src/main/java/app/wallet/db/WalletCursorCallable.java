/*
 * Runs a prepared Room query against the DAO's database and turns each row of the result into a
 * WalletEntity, returning them in an ArrayList. call() opens the cursor, resolves all sixteen
 * column indexes by name once, reads the rows in order, and finally closes the cursor and releases
 * the query whether reading succeeded or threw.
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

public final class WalletCursorCallable implements Callable {
   /**
    * dao supplies the RoomDatabase the query runs against; query is the bound statement, released
    * at the end of call().
    */
   public final WalletDao dao;
   public final RoomSQLiteQuery query;

   public WalletCursorCallable(final WalletDao dao, final RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final Object call() {
      final RoomDatabase database = this.dao.database;
      final RoomSQLiteQuery statement = this.query;
      final Cursor cursor = DBUtil.query(database, statement, false);

      // getColumnIndexOrThrow throws when a named column is absent, so a result missing any of
      // these sixteen columns fails before a single row is read, and the finally block still
      // closes the cursor.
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
         // Sizing the list to the row count avoids regrowth; a query with no rows yields an empty
         // list, not null.
         ArrayList wallets = new ArrayList(cursor.getCount());

         // The cursor starts before the first row and moveToNext returns false past the last one,
         // so each row is visited exactly once.
         while(cursor.moveToNext()) {
            String walletAddress = cursor.getString(walletAddressIndex);
            int base = cursor.getInt(baseIndex);
            String name = cursor.getString(nameIndex);
            int coverDrawableIndex = cursor.getInt(coverIndex);
            int patternDrawableIndex = cursor.getInt(patternIndex);
            boolean restricted;
            // Flags are stored as integers: any non-zero value, such as 1 or -1, reads as true,
            // and only 0 reads as false; the same rule holds for the other three flags.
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

            // rootAddress, derivationPath, ledgerAddress, id and hwFingerprint may be NULL, so
            // each is tested with isNull and kept as null; hwFingerprint is an Integer so it can
            // hold that null.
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

            // Arguments must follow the WalletEntity constructor's order; swapping two of the same
            // type, such as coverDrawableIndex and patternDrawableIndex, would still compile but
            // put each value in the other's field.
            wallets.add(new WalletEntity(walletAddress, base, name, coverDrawableIndex, patternDrawableIndex, restricted, indexNumber, deleted, txPushEnabled, deletedAt, phraseBackedUp, rootAddress, derivationPath, ledgerAddress, id, hwFingerprint));
         }

         return wallets;
      } finally {
         cursor.close();
         statement.release();
      }
   }
}
