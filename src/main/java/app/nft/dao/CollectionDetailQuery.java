/*
 * Loads at most one CollectionEntity from a prepared Room query. It resolves the nine column
 * indices by name and maps only the first row; an empty result returns null. The cursor is closed
 * and the query released in a finally block, including when a lookup or read throws.
 */
package app.nft.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.nft.entity.CollectionEntity;

public final class CollectionDetailQuery implements Callable<CollectionEntity> {
    public final RoomSQLiteQuery query;
    /**
     * Its database field is where the query runs.
     */
    public final NftDaoImpl dao;

    public CollectionDetailQuery(NftDaoImpl dao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dao;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final CollectionEntity call() {
        Cursor _cursor = DBUtil.query(this.dao.database, this.query, false);
        try {
            // These lookups fail fast if the SELECT omits any of these names, before the cursor is
            // moved.
            int _cursorIndexOfChainId = CursorUtil.getColumnIndexOrThrow(_cursor, "chainId");
            int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
            int _cursorIndexOfImageOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageOriginalUrl");
            int _cursorIndexOfImageLargeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLargeUrl");
            int _cursorIndexOfItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCount");
            CollectionEntity _result = null;
            if (_cursor.moveToFirst()) {
                // chainId, address, slug, name and itemCount get no isNull check, unlike the four
                // optional text columns.
                int _tmpChainId = _cursor.getInt(_cursorIndexOfChainId);
                String _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                String _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
                String _tmpName = _cursor.getString(_cursorIndexOfName);
                // Optional text: a NULL description becomes null, and any stored string is passed
                // through unchanged.
                String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
                String _tmpImageUrl = _cursor.isNull(_cursorIndexOfImageUrl) ? null : _cursor.getString(_cursorIndexOfImageUrl);
                String _tmpImageOriginalUrl = _cursor.isNull(_cursorIndexOfImageOriginalUrl) ? null : _cursor.getString(_cursorIndexOfImageOriginalUrl);
                String _tmpImageLargeUrl = _cursor.isNull(_cursorIndexOfImageLargeUrl) ? null : _cursor.getString(_cursorIndexOfImageLargeUrl);
                // Read as a primitive int, unlike the boxed optional numbers in the asset queries.
                int _tmpItemCount = _cursor.getInt(_cursorIndexOfItemCount);
                // Arguments are passed in the same order in which the indices were resolved.
                _result = new CollectionEntity(_tmpChainId, _tmpAddress, _tmpSlug, _tmpName, _tmpDescription, _tmpImageUrl, _tmpImageOriginalUrl, _tmpImageLargeUrl, _tmpItemCount);
            }
            return _result;
        } finally {
            _cursor.close();
            this.query.release();
        }
    }
}
