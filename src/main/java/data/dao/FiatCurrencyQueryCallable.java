/*
 * Runs a Room query and maps its first row to a FiatCurrencyMetadataEntity, or returns null when
 * there are no rows. The owner supplies the database, and the query is released after use.
 */
package data.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.lanrerex.android.data.model.buy.FiatCurrencyMetadataEntity;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class FiatCurrencyQueryCallable implements Callable {
    public final RoomSQLiteQuery query;

    public final LoadWalletSettingsContinuation owner;

    public FiatCurrencyQueryCallable(LoadWalletSettingsContinuation walletSettingsDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.owner = walletSettingsDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        FiatCurrencyMetadataEntity entity;
        RoomDatabase database = this.owner.database;
        RoomSQLiteQuery query = this.query;
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            // Column indexes are looked up by name once; a missing column throws before any row is
            // read.
            int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int symbolNative = CursorUtil.getColumnIndexOrThrow(cursor, "symbolNative");
            int code = CursorUtil.getColumnIndexOrThrow(cursor, "code");
            int emoji = CursorUtil.getColumnIndexOrThrow(cursor, "emoji");
            // Only the first row is read: three rows still yield one entity, and zero rows yield
            // null.
            if (cursor.moveToFirst()) {
                String nameValue = cursor.getString(name);
                String symbolNativeValue = cursor.getString(symbolNative);
                String codeValue = cursor.getString(code);
                String emojiValue = cursor.getString(emoji);
                return new FiatCurrencyMetadataEntity(nameValue, symbolNativeValue, codeValue, emojiValue);
            } else {
                entity = null;
            }
            return entity;
        } finally {
            // The cursor is closed and the query released on every path, including the early
            // return and exceptions, so the query cannot be reused after call().
            cursor.close();
            query.release();
        }
    }
}
