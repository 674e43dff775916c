/*
 * Executes a prepared Room query on the history DAO's database and maps every result row, in
 * cursor order, into a HistoryRepositoryModels.HistoryEntry collected in an ArrayList. Column
 * indexes are resolved by name once, then the eighteen values of each row are read. Keywords are
 * split by StringListConverter, and item type, sending parameters and changes are decoded through
 * the DAO's converters. When call finishes, the cursor is closed and the query released, even if
 * mapping throws.
 */
package io.lanrerex.android.data.history.impl;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.util5.StringListConverter;
import io.lanrerex.android.data.entities.tx.TxHistoryItemType;
import io.lanrerex.android.data.entities.tx.TxSendingParams;
import io.lanrerex.android.data.history.api.model.HistoryTransactionChange;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class HistoryListCallable implements Callable {
    /**
     * Query consumed by call: executed once and released in the finally block.
     */
    public final RoomSQLiteQuery $statement;
    public final HistoryDao this$0;

    public HistoryListCallable(HistoryDao historyDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.this$0 = historyDao;
        this.$statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        // The cursor opened here is closed in the finally block whether the loop completes or a
        // row fails to decode.
        Cursor cursor = DBUtil.query(this.this$0.__db, this.$statement, false);
        try {
            // Indexes are resolved once by column name rather than per row. getColumnIndexOrThrow
            // fails fast if the result lacks any of these eighteen columns.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int hashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hash");
            int walletAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "walletAddress");
            int chainIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chainId");
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestampMs");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int ratingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int keywordsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "keywords");
            int timeLeftSecIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeLeftSec");
            int nonceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nonce");
            int txTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "txType");
            int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int itemTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "itemType");
            int sendingParamsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sendingParams");
            int localTxPayloadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localTxPayload");
            int pendingTxInfoJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pendingTxInfoJson");
            int changesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "changes");
            // The list is presized to the row count. A query matching nothing returns an empty
            // list, never null.
            ArrayList entries = new ArrayList(cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row 0. With
            // three rows the loop runs three times and returns three entries in that order.
            while (cursor.moveToNext()) {
                // id, hash, walletAddress and content are read without an isNull check, while the
                // optional columns below turn SQL NULL into Java null.
                String id = cursor.getString(idIndex);
                String hash = cursor.getString(hashIndex);
                String walletAddress = cursor.getString(walletAddressIndex);
                int chainId = cursor.getInt(chainIdIndex);
                long timestampMs = cursor.getLong(timestampIndex);
                int type = cursor.getInt(typeIndex);
                int rating = cursor.getInt(ratingIndex);
                int status = cursor.getInt(statusIndex);
                String keywordsValue = cursor.isNull(keywordsIndex) ? null : cursor.getString(keywordsIndex);
                List keywords = StringListConverter.splitList(keywordsValue);
                // Optional numbers are boxed only when stored. A nonce of 12 becomes Long 12, and
                // a NULL nonce stays null, distinct from 0.
                Long timeLeftSec = cursor.isNull(timeLeftSecIndex) ? null : Long.valueOf(cursor.getLong(timeLeftSecIndex));
                Long nonce = cursor.isNull(nonceIndex) ? null : Long.valueOf(cursor.getLong(nonceIndex));
                String txType = cursor.isNull(txTypeIndex) ? null : cursor.getString(txTypeIndex);
                byte[] content = cursor.getBlob(contentIndex);
                String itemTypeValue = cursor.isNull(itemTypeIndex) ? null : cursor.getString(itemTypeIndex);
                // Each row fetches the three converters from the DAO and passes them the raw text,
                // or null, to get the item type, sending parameters and change list.
                TxHistoryItemType itemType = HistoryDao.getItemTypeConverter(this.this$0).fromString(itemTypeValue);
                String sendingParamsValue = cursor.isNull(sendingParamsIndex) ? null : cursor.getString(sendingParamsIndex);
                TxSendingParams sendingParams = HistoryDao.getSendingParamsConverter(this.this$0).fromString(sendingParamsValue);
                byte[] localTxPayload = cursor.isNull(localTxPayloadIndex) ? null : cursor.getBlob(localTxPayloadIndex);
                String pendingTxInfoJson = cursor.isNull(pendingTxInfoJsonIndex) ? null : cursor.getString(pendingTxInfoJsonIndex);
                String changesValue = cursor.isNull(changesIndex) ? null : cursor.getString(changesIndex);
                List<HistoryTransactionChange> changes = HistoryDao.getChangesConverter(this.this$0).fromString(changesValue);
                entries.add(new HistoryRepositoryModels.HistoryEntry(id, hash, walletAddress, chainId, timestampMs, type, rating, status, keywords, timeLeftSec, nonce, txType, content, itemType, sendingParams, localTxPayload, pendingTxInfoJson, changes));
            }
            return entries;
        } finally {
            // The statement is released right after the cursor closes, so this callable holds no
            // query once call returns.
            cursor.close();
            this.$statement.release();
        }
    }
}
