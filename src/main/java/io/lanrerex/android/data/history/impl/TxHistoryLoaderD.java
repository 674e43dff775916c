/*
 * Queries the history table through a prepared Room statement and builds one
 * HistoryModels.HistoryEntry per result row. call() resolves eighteen column indexes by name
 * before reading any data, then maps each row using direct reads for fixed columns, isNull checks
 * for optional ones, and HistoryDao converters for item type, sending parameters and changes. The
 * HistoryDao provides the database and converters; the statement is consumed by a single call and
 * released in the finally block together with the cursor.
 */
package io.lanrerex.android.data.history.impl;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.util5.StringListConverter;

import io.lanrerex.android.data.entities.tx.TxHistoryItemType;
import io.lanrerex.android.data.entities.tx.TxSendingParams;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/** Runs the history query and maps every row to a history entry. */
public final class TxHistoryLoaderD implements Callable {
  /**
   * Holder of the database and the column converters used on every row.
   */
  public final HistoryDao historyDao;
  /**
   * Query with bound arguments; release in call() ends its use, so each instance runs once.
   */
  public final RoomSQLiteQuery statement;

  public TxHistoryLoaderD(HistoryDao historyDao, RoomSQLiteQuery roomSQLiteQuery) {
    this.historyDao = historyDao;
    this.statement = roomSQLiteQuery;
  }

  /**
   * Produces an ArrayList of HistoryEntry typed as Object, since the Callable is declared without
   * a type argument.
   */
  @Override
  public final Object call() {
    int columnIndexOrThrow3;
    int columnIndexOrThrow4;
    String string;
    String string2;
    String string3;
    String string4;
    String string5;
    String string6;
    HistoryDao historyDao = this.historyDao;
    RoomDatabase roomDatabase = historyDao.database;
    RoomSQLiteQuery roomSQLiteQuery = this.statement;
    // Sits outside the try, so an exception while opening the cursor bypasses the cleanup in
    // finally.
    Cursor query = DBUtil.query(roomDatabase, roomSQLiteQuery, false);
    try {
      // Any column name missing from the result makes getColumnIndexOrThrow throw at this point,
      // before a single row is mapped.
      int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
      int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "hash");
      columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "walletAddress");
      columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "chainId");
      int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "timestampMs");
      int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "type");
      int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "rating");
      int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "status");
      int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "keywords");
      int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "timeLeftSec");
      int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "nonce");
      int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "txType");
      int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "content");
      int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "itemType");
      int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "sendingParams");
      int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "localTxPayload");
      int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "pendingTxInfoJson");
      int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "changes");
      // Sized from getCount, so for 4 rows the list starts with capacity 4; no rows give an empty
      // list.
      ArrayList arrayList = new ArrayList(query.getCount());
      // The cursor begins before the first row; each successful move maps exactly one row.
      while (query.moveToNext()) {
        String string7 = query.getString(columnIndexOrThrow);
        String string8 = query.getString(columnIndexOrThrow2);
        String string9 = query.getString(columnIndexOrThrow3);
        int i = query.getInt(columnIndexOrThrow4);
        long j = query.getLong(columnIndexOrThrow5);
        int i2 = query.getInt(columnIndexOrThrow6);
        int i3 = query.getInt(columnIndexOrThrow7);
        int i4 = query.getInt(columnIndexOrThrow8);
        // A NULL keywords column leaves string null, which is what splitList later receives.
        if (query.isNull(columnIndexOrThrow9)) {
          string = null;
        } else {
          string = query.getString(columnIndexOrThrow9);
        }
        StringListConverter stringListConverter = historyDao.stringListConverter;
        // Throws NullPointerException if the DAO's converter field is null.
        stringListConverter.getClass();
        // Boxing preserves NULL, so a missing nonce or timeLeftSec stays null rather than reading
        // as 0.
        Long valueOf = query.isNull(columnIndexOrThrow10) ? null : Long.valueOf(query.getLong(columnIndexOrThrow10));
        Long valueOf2 = query.isNull(columnIndexOrThrow11) ? null : Long.valueOf(query.getLong(columnIndexOrThrow11));
        if (query.isNull(columnIndexOrThrow12)) {
          string2 = null;
        } else {
          string2 = query.getString(columnIndexOrThrow12);
        }
        byte[] blob = query.getBlob(columnIndexOrThrow13);
        if (query.isNull(columnIndexOrThrow14)) {
          string3 = null;
        } else {
          string3 = query.getString(columnIndexOrThrow14);
        }
        // fromString is handed null for a NULL itemType column, and its result goes straight into
        // the entry.
        TxHistoryItemType txHistoryItemType = HistoryDao.getItemTypeConverter(historyDao).fromString(string3);
        if (query.isNull(columnIndexOrThrow15)) {
          string4 = null;
        } else {
          string4 = query.getString(columnIndexOrThrow15);
        }
        TxSendingParams txSendingParams = HistoryDao.getSendingParamsConverter(historyDao).fromString(string4);
        byte[] blob2 = query.isNull(columnIndexOrThrow16) ? null : query.getBlob(columnIndexOrThrow16);
        if (query.isNull(columnIndexOrThrow17)) {
          string5 = null;
        } else {
          string5 = query.getString(columnIndexOrThrow17);
        }
        if (query.isNull(columnIndexOrThrow18)) {
          string6 = null;
        } else {
          string6 = query.getString(columnIndexOrThrow18);
        }
        // Constructor arguments are positional; reordering values of the same type, such as the
        // String fields, would compile yet misplace data.
        arrayList.add(
            new HistoryModels.HistoryEntry(
                string7,
                string8,
                string9,
                i,
                j,
                i2,
                i3,
                i4,
                StringListConverter.splitList(string),
                valueOf,
                valueOf2,
                string2,
                blob,
                txHistoryItemType,
                txSendingParams,
                blob2,
                string5,
                HistoryDao.getChangesConverter(historyDao).fromString(string6)));
      }
      return arrayList;
    } finally {
      // Guarantees the cursor is closed and the statement released even when mapping throws
      // mid-loop.
      query.close();
      roomSQLiteQuery.release();
    }
  }
}
