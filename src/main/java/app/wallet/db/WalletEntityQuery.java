package app.wallet.db;

import android.database.Cursor;

import java.util.concurrent.Callable;

import app.data.entity.WalletEntity;

import s3.a0_2;
import s3.e0_2;

/**
 * Reads at most one WalletEntity; yields null when the query returns no row.
 */
public final class WalletEntityQuery implements Callable {
  public final      WalletDao           database;
  public final      e0_2 query;

  public WalletEntityQuery(WalletDao walletDao, e0_2 query) {
    database = walletDao;
    this.query = query;
  }

  @Override
  public final Object call() {
    final a0_2 db = database.database;
    final e0_2 statement = query;
    // Runs the query directly, without wrapping it in a cancellation signal.
    final Cursor cursor = u3.b_2.b(db, statement, false);
    WalletEntity result;
    try {
      // Columns are looked up by name, so their order in the query does not matter.
      final int columnIndex = u3.a_2.b(cursor, "walletAddress");
      final int columnIndex2 = u3.a_2.b(cursor, "base");
      final int columnIndex3 = u3.a_2.b(cursor, "name");
      final int columnIndex4 = u3.a_2.b(cursor, "coverDrawableIndex");
      final int columnIndex5 = u3.a_2.b(cursor, "patternDrawableIndex");
      final int columnIndex6 = u3.a_2.b(cursor, "isRestrictedWallet");
      final int columnIndex7 = u3.a_2.b(cursor, "indexNumber");
      final int columnIndex8 = u3.a_2.b(cursor, "isDeleted");
      final int columnIndex9 = u3.a_2.b(cursor, "txPushEnabled");
      final int columnIndex10 = u3.a_2.b(cursor, "deletedAt");
      final int columnIndex11 = u3.a_2.b(cursor, "isPhraseBackedUp");
      final int columnIndex12 = u3.a_2.b(cursor, "rootAddress");
      final int columnIndex13 = u3.a_2.b(cursor, "derivationPath");
      final int columnIndex14 = u3.a_2.b(cursor, "ledgerAddress");
      final int columnIndex15 = u3.a_2.b(cursor, "id");
      final int columnIndex16 = u3.a_2.b(cursor, "hwFingerprint");
      // Only the first row is used; any further rows are ignored.
      if (cursor.moveToFirst()) {
        final String string = cursor.getString(columnIndex);
        final int int1 = cursor.getInt(columnIndex2);
        final String string2 = cursor.getString(columnIndex3);
        final int int2 = cursor.getInt(columnIndex4);
        final int int3 = cursor.getInt(columnIndex5);
        // SQLite stores booleans as integers; any nonzero value counts as true.
        final boolean b = cursor.getInt(columnIndex6) != 0;
        final int int4 = cursor.getInt(columnIndex7);
        final boolean b2 = cursor.getInt(columnIndex8) != 0;
        final boolean b3 = cursor.getInt(columnIndex9) != 0;
        final long long1 = cursor.getLong(columnIndex10);
        final boolean b4 = cursor.getInt(columnIndex11) != 0;
        String s;
        // Nullable columns are checked first, so NULL stays null instead of becoming a default
        // value.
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
        Integer hwFingerprint;
        if (cursor.isNull(columnIndex16)) {
          hwFingerprint = null;
        }
        else {
          hwFingerprint = cursor.getInt(columnIndex16);
        }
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
      // Closes the cursor and releases the query even if reading the row throws.
      cursor.close();
      statement.p();
    }
    return result;
  }
}
