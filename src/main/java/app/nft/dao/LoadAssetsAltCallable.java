/*
 * Runs a prepared RoomSQLiteQuery inside a Room transaction and turns each row, read by column
 * position, into an AssetSummary kept in cursor order. The query is released afterwards, so an
 * instance serves a single call().
 */
package app.nft.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.nft.entity.AssetSummary;

public final class LoadAssetsAltCallable implements Callable<List<AssetSummary>> {

    public final RoomSQLiteQuery query;
    public final NftDaoImpl dao;

    public LoadAssetsAltCallable(NftDaoImpl nftDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = nftDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final List<AssetSummary> call() {
        RoomSQLiteQuery roomSQLiteQuery = query;
        RoomDatabase roomDatabase = dao.database;
        // The transaction opens before the cursor and ends after the cursor is closed; a row that
        // throws while mapping ends it without the success mark.
        roomDatabase.beginTransaction();
        ArrayList<AssetSummary> arrayList;
        try {
            // Columns are read by index, not name, so the query must return at least 20 columns, 0
            // through 19, in the order read below.
            Cursor cursor = DBUtil.query(roomDatabase, roomSQLiteQuery, false);
            try {
                arrayList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // Columns 0 to 2 have no isNull check, unlike the later ones, which turn SQL
                    // NULL into a Java null.
                    int column0 = cursor.getInt(0);
                    long column1 = cursor.getLong(1);
                    String column2 = cursor.getString(2);
                    String column3 = cursor.isNull(3) ? null : cursor.getString(3);
                    String column4 = cursor.isNull(4) ? null : cursor.getString(4);
                    String column5 = cursor.isNull(5) ? null : cursor.getString(5);
                    String column6 = cursor.isNull(6) ? null : cursor.getString(6);
                    String column7 = cursor.isNull(7) ? null : cursor.getString(7);
                    String column8 = cursor.isNull(8) ? null : cursor.getString(8);
                    String column9 = cursor.isNull(9) ? null : cursor.getString(9);
                    String column10 = cursor.isNull(10) ? null : cursor.getString(10);
                    // Boxed so that NULL stays null instead of becoming 0; columns 14 and 15 are
                    // boxed the same way, as Integer and Float.
                    Integer column11 = cursor.isNull(11) ? null : Integer.valueOf(cursor.getInt(11));
                    String column12 = cursor.isNull(12) ? null : cursor.getString(12);
                    String column13 = cursor.isNull(13) ? null : cursor.getString(13);
                    Integer column14 = cursor.isNull(14) ? null : Integer.valueOf(cursor.getInt(14));
                    Float column15 = cursor.isNull(15) ? null : Float.valueOf(cursor.getFloat(15));
                    String column16 = cursor.isNull(16) ? null : cursor.getString(16);
                    String column17 = cursor.isNull(17) ? null : cursor.getString(17);
                    // column 18 is read but its value is not used
                    if (!cursor.isNull(18)) {
                        cursor.getString(18);
                    }
                    String column19 = cursor.isNull(19) ? null : cursor.getString(19);
                    // Arguments do not follow column order: 0 to 4, then 19, 16, 17, then 5 to 13,
                    // then 15 ahead of 14.
                    arrayList.add(new AssetSummary(column0, column1, column2, column3, column4, column19, column16, column17, column5, column6, column7, column8, column9, column10, column11, column12, column13, column15, column14));
                }
                roomDatabase.setTransactionSuccessful();
            } finally {
                cursor.close();
                // Runs in the inner finally, so even a failed mapping returns the query to Room's
                // pool once the cursor closes.
                roomSQLiteQuery.release();
            }
        } finally {
            roomDatabase.endTransaction();
        }
        return arrayList;
    }
}
