/*
 * Runs a prepared Room query and maps its first row, if any, to a single WalletEntity, returning
 * null when the result is empty. It resolves the same sixteen columns by name as
 * WalletEntityListQuery and builds the entity with the same argument order. A change to
 * WalletEntity's columns must therefore be made in both classes. Rows after the first are ignored,
 * and cursor and query are released in finally.
 */
package app.wallet.db;

import android.database.Cursor;

import java.util.concurrent.Callable;

import app.data.entity.WalletEntity;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class WalletEntityQuery implements Callable {
  public final      WalletDao           database;
  public final      RoomSQLiteQuery query;

  public WalletEntityQuery(WalletDao walletDao, RoomSQLiteQuery query) {
    database = walletDao;
    this.query = query;
  }

  @Override
  public final Object call() {
    final RoomDatabase db = database.database;
    final RoomSQLiteQuery statement = query;
    final Cursor cursor = DBUtil.query(db, statement, false);
    WalletEntity result;
    try {
      // Each lookup throws if its column is absent from the result, even when there are no rows,
      // because the lookups run before moveToFirst.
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
      // moveToFirst returns false on an empty result, which leads to the null return below; with
      // several rows only the first is read.
      if (cursor.moveToFirst()) {
        final String string = cursor.getString(columnIndex);
        final int int1 = cursor.getInt(columnIndex2);
        final String string2 = cursor.getString(columnIndex3);
        final int int2 = cursor.getInt(columnIndex4);
        final int int3 = cursor.getInt(columnIndex5);
        // Flag columns become true for any nonzero int, so 0 maps to false and both 1 and 2 map to
        // true.
        final boolean b = cursor.getInt(columnIndex6) != 0;
        final int int4 = cursor.getInt(columnIndex7);
        final boolean b2 = cursor.getInt(columnIndex8) != 0;
        final boolean b3 = cursor.getInt(columnIndex9) != 0;
        final long long1 = cursor.getLong(columnIndex10);
        final boolean b4 = cursor.getInt(columnIndex11) != 0;
        String s;
        // Nullable text columns are checked with isNull before reading, so a NULL stays null.
        if (cursor.isNull(columnIndex12)) {
          s = null;
        }
        else {
          s = cursor.getString(columnIndex12);
        }
        String s2;
        if (cursor.isNull(columnIndex13)) {
          s2 = null;
        }
        else {
          s2 = cursor.getString(columnIndex13);
        }
        String s3;
        if (cursor.isNull(columnIndex14)) {
          s3 = null;
        }
        else {
          s3 = cursor.getString(columnIndex14);
        }
        String s4;
        if (cursor.isNull(columnIndex15)) {
          s4 = null;
        }
        else {
          s4 = cursor.getString(columnIndex15);
        }
        // hwFingerprint is boxed so that a NULL can stay null instead of becoming 0.
        Integer hwFingerprint;
        if (cursor.isNull(columnIndex16)) {
          hwFingerprint = null;
        }
        else {
          hwFingerprint = cursor.getInt(columnIndex16);
        }
        // The arguments are positional and must follow the WalletEntity constructor's order, since
        // several neighbours share a type and a swap would still compile.
        result = new WalletEntity(
                    string, int1, string2,
                    int2, int3, b, int4,
                    b2, b3,
                    long1, b4, s, s2,
                    s3, s4, hwFingerprint
                );
      }
      else {
        result = null;
      }
    }
    finally {
      cursor.close();
      statement.release();
    }
    return result;
  }
}
