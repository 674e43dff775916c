/*
 * Loads transaction history rows through a prepared Room query and maps each one to a
 * HistoryModels.HistoryEntry. call() resolves all eighteen column indexes by name up front, then
 * iterates the cursor. Required columns are read directly, optional ones are checked with isNull,
 * and the item type, sending parameters and changes text are decoded through converters taken from
 * the HistoryDao. The finally block closes the cursor and releases the statement, so each loader
 * instance is run once.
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
public final class TxHistoryLoaderF implements Callable {
  /**
   * Gives access to the RoomDatabase and to the converters applied to every row.
   */
  public final HistoryDao historyDao;
  /**
   * Bound query for this load, returned to Room by release at the end of call().
   */
  public final RoomSQLiteQuery statement;

  public TxHistoryLoaderF(HistoryDao historyDao, RoomSQLiteQuery roomSQLiteQuery) {
    this.historyDao = historyDao;
    this.statement = roomSQLiteQuery;
  }

  /**
   * Hands back an ArrayList of HistoryEntry as a plain Object, because Callable is used without a
   * type argument.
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
    // Opened before the try block, so cleanup only applies once the cursor exists.
    Cursor query = DBUtil.query(roomDatabase, roomSQLiteQuery, false);
    try {
      // Fails fast with an exception if the result set lacks any of the expected column names; the
      // indexes are then reused for each row.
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
      // Capacity equals getCount, so 0 rows produce an empty list and 3 rows produce a list
      // presized to 3.
      ArrayList arrayList = new ArrayList(query.getCount());
      // Each true result of moveToNext yields exactly one HistoryEntry.
      while (query.moveToNext()) {
        String string7 = query.getString(columnIndexOrThrow);
        String string8 = query.getString(columnIndexOrThrow2);
        String string9 = query.getString(columnIndexOrThrow3);
        int i = query.getInt(columnIndexOrThrow4);
        long j = query.getLong(columnIndexOrThrow5);
        int i2 = query.getInt(columnIndexOrThrow6);
        int i3 = query.getInt(columnIndexOrThrow7);
        int i4 = query.getInt(columnIndexOrThrow8);
        // NULL keywords leave string as null for splitList.
        if (query.isNull(columnIndexOrThrow9)) {
          string = null;
        } else {
          string = query.getString(columnIndexOrThrow9);
        }
        StringListConverter stringListConverter = historyDao.stringListConverter;
        // A null converter field makes this throw NullPointerException.
        stringListConverter.getClass();
        // Boxed values let a NULL timeLeftSec or nonce stay null instead of becoming 0.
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
        // When itemType is NULL, fromString is called with null.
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
        // Arguments are positional, so the order here has to follow the HistoryEntry constructor
        // exactly; swapped Strings or ints would not be caught at compile time.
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
      // Executes even if a converter throws partway through, so the cursor is never left open
      // after mapping starts.
      query.close();
      roomSQLiteQuery.release();
    }
  }
}
