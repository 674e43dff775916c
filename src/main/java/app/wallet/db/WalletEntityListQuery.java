/*
 * Runs a prepared Room query and maps every row to a WalletEntity, in cursor order, into a list
 * presized to the row count. Column positions are looked up by name once, before the loop. Each
 * row's values are then read by position and passed to the WalletEntity constructor in a fixed
 * order. Integer flag columns become booleans by a nonzero test, and the last five columns may be
 * NULL and map to null. Cursor and query are released in finally whether reading succeeds or
 * throws.
 */
package app.wallet.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.data.entity.WalletEntity;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class WalletEntityListQuery implements Callable {
  public final WalletDao database;
  public final RoomSQLiteQuery query;

  public WalletEntityListQuery(WalletDao database, RoomSQLiteQuery query) {
    this.database = database;
    this.query = query;
  }

  @Override
  public final Object call() {
    RoomDatabase db = database.database;
    RoomSQLiteQuery statement = query;
    final Cursor cursor = DBUtil.query(db, statement, false);
    ArrayList result;
    try {
      // getColumnIndexOrThrow throws if the result lacks any of these sixteen columns, so the
      // query must select all of them. Resolving the indexes once here avoids a name lookup for
      // every row.
      final int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "walletAddress");
      final int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "base");
      final int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
      final int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "coverDrawableIndex");
      final int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, "patternDrawableIndex");
      final int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, "isRestrictedWallet");
      final int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor, "indexNumber");
      final int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
      final int columnIndex9 = CursorUtil.getColumnIndexOrThrow(cursor, "txPushEnabled");
      final int columnIndex10 = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");
      final int columnIndex11 = CursorUtil.getColumnIndexOrThrow(cursor, "isPhraseBackedUp");
      final int columnIndex12 = CursorUtil.getColumnIndexOrThrow(cursor, "rootAddress");
      final int columnIndex13 = CursorUtil.getColumnIndexOrThrow(cursor, "derivationPath");
      final int columnIndex14 = CursorUtil.getColumnIndexOrThrow(cursor, "ledgerAddress");
      final int columnIndex15 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int columnIndex16 = CursorUtil.getColumnIndexOrThrow(cursor, "hwFingerprint");
      final ArrayList<WalletEntity> list = new ArrayList<WalletEntity>(cursor.getCount());
      while (cursor.moveToNext()) {
        final String string = cursor.getString(columnIndex);
        final int int1 = cursor.getInt(columnIndex2);
        final String string2 = cursor.getString(columnIndex3);
        final int int2 = cursor.getInt(columnIndex4);
        final int int3 = cursor.getInt(columnIndex5);
        // isRestrictedWallet, isDeleted, txPushEnabled and isPhraseBackedUp are read as ints, and
        // any nonzero value becomes true.
        final boolean b = cursor.getInt(columnIndex6) != 0;
        final int int4 = cursor.getInt(columnIndex7);
        final boolean b2 = cursor.getInt(columnIndex8) != 0;
        final boolean b3 = cursor.getInt(columnIndex9) != 0;
        final long long1 = cursor.getLong(columnIndex10);
        final boolean b4 = cursor.getInt(columnIndex11) != 0;
        String string4;
        // The last five columns are checked with isNull first, because a primitive read cannot
        // express NULL. A NULL hwFingerprint becomes a null Integer rather than 0.
        if (cursor.isNull(columnIndex12)) {
          string4 = null;
        }
        else {
          string4 = cursor.getString(columnIndex12);
        }
        String string5;
        if (cursor.isNull(columnIndex13)) {
          string5 = null;
        }
        else {
          string5 = cursor.getString(columnIndex13);
        }
        String string6;
        if (cursor.isNull(columnIndex14)) {
          string6 = null;
        }
        else {
          string6 = cursor.getString(columnIndex14);
        }
        String string7;
        if (cursor.isNull(columnIndex15)) {
          string7 = null;
        }
        else {
          string7 = cursor.getString(columnIndex15);
        }
        Integer hwFingerprint;
        if (cursor.isNull(columnIndex16)) {
          hwFingerprint = null;
        }
        else {
          hwFingerprint = cursor.getInt(columnIndex16);
        }
        // The values are positional and must follow the WalletEntity constructor's parameter order
        // exactly. Swapping two same-typed values, such as the two drawable indexes, would still
        // compile but store the wrong data.
        list.add(
          new WalletEntity(
            string,
            int1,
            string2,
            int2,
            int3,
            b,
            int4,
            b2,
            b3,
            long1,
            b4,
            string4,
            string5,
            string6,
            string7,
            hwFingerprint
            )
        );
      }
      // An empty result reaches here with an empty list, never null.
      result = list;
    }
    finally {
      cursor.close();
      statement.release();
    }
    return result;
  }
}
