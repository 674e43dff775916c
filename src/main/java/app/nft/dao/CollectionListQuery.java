/*
 * Reads all rows of a prepared Room query into a List of CollectionEntity in cursor order, with
 * column positions found by name before the loop. No rows produce an empty list rather than null.
 * The finally block closes the cursor and releases the query on every exit.
 */
package app.nft.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.nft.entity.CollectionEntity;

public final class CollectionListQuery implements Callable<List<CollectionEntity>> {
    /**
     * Runs as given; its result columns must include each name looked up in call().
     */
    public final RoomSQLiteQuery query;
    public final NftDaoImpl dao;

    public CollectionListQuery(NftDaoImpl dao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dao;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final List<CollectionEntity> call() {
        Cursor _cursor = DBUtil.query(this.dao.database, this.query, false);
        try {
            // Resolved by name, so a SELECT with the same columns in another order still maps
            // correctly; a missing name throws before any row is read.
            int _cursorIndexOfChainId = CursorUtil.getColumnIndexOrThrow(_cursor, "chainId");
            int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
            int _cursorIndexOfImageOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageOriginalUrl");
            int _cursorIndexOfImageLargeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLargeUrl");
            int _cursorIndexOfItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCount");
            // Capacity comes from getCount, for example 0 for an empty result, so the list is
            // allocated at its final size.
            List<CollectionEntity> _result = new ArrayList<>(_cursor.getCount());
            // Each pass leaves the cursor on the next row; the loop ends when the cursor moves
            // past the last one.
            while (_cursor.moveToNext()) {
                int _tmpChainId = _cursor.getInt(_cursorIndexOfChainId);
                String _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                // slug and name, like chainId, address and itemCount, are read with no isNull
                // check.
                String _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
                String _tmpName = _cursor.getString(_cursorIndexOfName);
                // Only the optional text columns, description and the three image URLs, map NULL
                // to null.
                String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
                String _tmpImageUrl = _cursor.isNull(_cursorIndexOfImageUrl) ? null : _cursor.getString(_cursorIndexOfImageUrl);
                String _tmpImageOriginalUrl = _cursor.isNull(_cursorIndexOfImageOriginalUrl) ? null : _cursor.getString(_cursorIndexOfImageOriginalUrl);
                String _tmpImageLargeUrl = _cursor.isNull(_cursorIndexOfImageLargeUrl) ? null : _cursor.getString(_cursorIndexOfImageLargeUrl);
                int _tmpItemCount = _cursor.getInt(_cursorIndexOfItemCount);
                _result.add(new CollectionEntity(_tmpChainId, _tmpAddress, _tmpSlug, _tmpName, _tmpDescription, _tmpImageUrl, _tmpImageOriginalUrl, _tmpImageLargeUrl, _tmpItemCount));
            }
            return _result;
        } finally {
            _cursor.close();
            this.query.release();
        }
    }
}
