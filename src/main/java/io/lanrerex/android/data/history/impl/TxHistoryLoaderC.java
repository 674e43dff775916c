/*
 * Maps the rows of one prepared Room query into HistoryModels.HistoryEntry objects, reading the
 * database and converters from the given HistoryDao. call() resolves eighteen column indexes by
 * name, then walks every row. Nullable columns are read through inline isNull ternaries, and the
 * item type, sending parameters and changes text are converted through DAO-supplied converters.
 * The cursor is closed and the statement released in a finally block once the query has opened.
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
public final class TxHistoryLoaderC implements Callable {
  /**
   * Provides the RoomDatabase and the item type, sending parameters, changes and string list
   * converters.
   */
  public final HistoryDao historyDao;
  /**
   * Bound query executed by call() and released afterwards, so it must not be run through this
   * loader a second time.
   */
  public final RoomSQLiteQuery statement;

  public TxHistoryLoaderC(HistoryDao historyDao, RoomSQLiteQuery roomSQLiteQuery) {
      this.historyDao = historyDao;
      this.statement = roomSQLiteQuery;
  }

  /**
   * Returns an untyped Object holding an ArrayList of HistoryEntry, one per cursor row, in cursor
   * order.
   */
  @Override
  public final Object call() {
      int columnIndexOrThrow;
      String string;
      HistoryDao historyDao = this.historyDao;
      RoomDatabase roomDatabase = historyDao.database;
      RoomSQLiteQuery roomSQLiteQuery = this.statement;
      // Called before the try, so if opening the cursor throws, neither close nor release runs.
      Cursor query = DBUtil.query(roomDatabase, roomSQLiteQuery, false);
      try {
          // Each name must exist in the result set, or getColumnIndexOrThrow throws before the
          // loop starts; resolving them here avoids a name lookup on every row.
          int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "id");
          int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "hash");
          columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "walletAddress");
          int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "chainId");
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
          // Capacity equals the row count; zero rows give an empty, non-null list.
          ArrayList arrayList = new ArrayList(query.getCount());
          // Each iteration advances one row; with 2 rows the loop body runs twice and the third
          // moveToNext returns false.
          while (query.moveToNext()) {
              String string2 = query.getString(columnIndexOrThrow2);
              String string3 = query.getString(columnIndexOrThrow3);
              String string4 = query.getString(columnIndexOrThrow);
              int i = query.getInt(columnIndexOrThrow4);
              long j = query.getLong(columnIndexOrThrow5);
              int i2 = query.getInt(columnIndexOrThrow6);
              int i3 = query.getInt(columnIndexOrThrow7);
              int i4 = query.getInt(columnIndexOrThrow8);
              if (query.isNull(columnIndexOrThrow9)) {
                  string = null;
              } else {
                  string = query.getString(columnIndexOrThrow9);
              }
              StringListConverter stringListConverter = historyDao.stringListConverter;
              // Forces a null check on the converter field; if it is null a NullPointerException
              // is thrown here, on the first row.
              stringListConverter.getClass();
              // timeLeftSec and nonce are boxed so a SQL NULL becomes null instead of 0.
              Long valueOf = query.isNull(columnIndexOrThrow10) ? null : Long.valueOf(query.getLong(columnIndexOrThrow10));
              Long valueOf2 = query.isNull(columnIndexOrThrow11) ? null : Long.valueOf(query.getLong(columnIndexOrThrow11));
              String string5 = query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12);
              byte[] blob = query.getBlob(columnIndexOrThrow13);
              String string6 = query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14);
              // A NULL itemType column reaches fromString as null.
              TxHistoryItemType txHistoryItemType = HistoryDao.getItemTypeConverter(historyDao).fromString(string6);
              String string7 = query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15);
              TxSendingParams txSendingParams = HistoryDao.getSendingParamsConverter(historyDao).fromString(string7);
              byte[] blob2 = query.isNull(columnIndexOrThrow16) ? null : query.getBlob(columnIndexOrThrow16);
              String string8 = query.isNull(columnIndexOrThrow17) ? null : query.getString(columnIndexOrThrow17);
              String string9 = query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18);
              // The positional arguments must line up with the HistoryEntry constructor; adjacent
              // values of the same type, such as the four ints, would compile even if swapped.
              arrayList.add(
                  new HistoryModels.HistoryEntry(
                      string2,
                      string3,
                      string4,
                      i,
                      j,
                      i2,
                      i3,
                      i4,
                      StringListConverter.splitList(string),
                      valueOf,
                      valueOf2,
                      string5,
                      blob,
                      txHistoryItemType,
                      txSendingParams,
                      blob2,
                      string8,
                      HistoryDao.getChangesConverter(historyDao).fromString(string9)));
          }
          return arrayList;
      } finally {
          // Closing comes first, then the statement goes back to Room, even when a converter or
          // constructor throws inside the loop.
          query.close();
          roomSQLiteQuery.release();
      }
  }
}
