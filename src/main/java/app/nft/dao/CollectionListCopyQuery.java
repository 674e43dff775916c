/*
 * Maps every row of a prepared Room query into a list of CollectionEntity. It resolves nine column
 * indices by name once, then reads each row with them. An empty result gives an empty list, not
 * null, and the cursor is closed and the query released in finally even if a row fails to map.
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

public final class CollectionListCopyQuery implements Callable<List<CollectionEntity>> {
    public final RoomSQLiteQuery query;
    public final NftDaoImpl dao;

    public CollectionListCopyQuery(NftDaoImpl dao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dao;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final List<CollectionEntity> call() {
        Cursor _cursor = DBUtil.query(this.dao.database, this.query, false);
        try {
            // Indices are resolved once before the loop and reused for every row, so the work per
            // row is just the typed reads.
            int _cursorIndexOfChainId = CursorUtil.getColumnIndexOrThrow(_cursor, "chainId");
            int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
            int _cursorIndexOfImageOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageOriginalUrl");
            int _cursorIndexOfImageLargeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLargeUrl");
            int _cursorIndexOfItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCount");
            // Sized from the row count up front: with 3 rows, the list gets capacity 3 and does
            // not grow while filling.
            List<CollectionEntity> _result = new ArrayList<>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits row 0 first. It returns
            // false after the last row, or at once when there are no rows.
            while (_cursor.moveToNext()) {
                int _tmpChainId = _cursor.getInt(_cursorIndexOfChainId);
                String _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                String _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
                String _tmpName = _cursor.getString(_cursorIndexOfName);
                // NULL in an optional column yields null in that entity only.
                String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
                String _tmpImageUrl = _cursor.isNull(_cursorIndexOfImageUrl) ? null : _cursor.getString(_cursorIndexOfImageUrl);
                String _tmpImageOriginalUrl = _cursor.isNull(_cursorIndexOfImageOriginalUrl) ? null : _cursor.getString(_cursorIndexOfImageOriginalUrl);
                String _tmpImageLargeUrl = _cursor.isNull(_cursorIndexOfImageLargeUrl) ? null : _cursor.getString(_cursorIndexOfImageLargeUrl);
                int _tmpItemCount = _cursor.getInt(_cursorIndexOfItemCount);
                // Rows are appended in cursor order, so any ORDER BY in the query carries through
                // to the list.
                _result.add(new CollectionEntity(_tmpChainId, _tmpAddress, _tmpSlug, _tmpName, _tmpDescription, _tmpImageUrl, _tmpImageOriginalUrl, _tmpImageLargeUrl, _tmpItemCount));
            }
            return _result;
        } finally {
            _cursor.close();
            this.query.release();
        }
    }
}
