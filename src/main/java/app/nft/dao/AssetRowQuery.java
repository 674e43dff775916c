/*
 * Loads at most one AssetSummary from a prepared Room query. It reads columns by fixed position, 0
 * to 18, rather than by name, so the query's SELECT list must keep that exact order. Only the
 * first row is mapped, an empty result gives null, and the cursor and query are closed and
 * released in finally.
 */
package app.nft.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import app.nft.entity.AssetSummary;

public final class AssetRowQuery implements Callable<AssetSummary> {
    public final RoomSQLiteQuery query;
    public final NftDaoImpl dao;

    public AssetRowQuery(NftDaoImpl dao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dao;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final AssetSummary call() {
        Cursor _cursor = DBUtil.query(this.dao.database, this.query, false);
        try {
            AssetSummary assetSummary = null;
            if (_cursor.moveToFirst()) {
                // Positions 0 to 2 are read without a null check; from 3 on, each column is tested
                // with isNull so that NULL maps to null.
                int chainId = _cursor.getInt(0);
                long id = _cursor.getLong(1);
                String address = _cursor.getString(2);
                String collectionSlug = _cursor.isNull(3) ? null : _cursor.getString(3);
                String name = _cursor.isNull(4) ? null : _cursor.getString(4);
                String description = _cursor.isNull(5) ? null : _cursor.getString(5);
                String permalink = _cursor.isNull(6) ? null : _cursor.getString(6);
                String imageThumbnailUrl = _cursor.isNull(7) ? null : _cursor.getString(7);
                String imagePreviewUrl = _cursor.isNull(8) ? null : _cursor.getString(8);
                String imageUrl = _cursor.isNull(9) ? null : _cursor.getString(9);
                String imageOriginalUrl = _cursor.isNull(10) ? null : _cursor.getString(10);
                // Positions 14 and 15 are read in that order but passed to the constructor as its
                // last two arguments, with ratio before itemCount.
                Integer tokenDecimals = _cursor.isNull(11) ? null : Integer.valueOf(_cursor.getInt(11));
                String tokenSymbol = _cursor.isNull(12) ? null : _cursor.getString(12);
                String nativePriceString = _cursor.isNull(13) ? null : _cursor.getString(13);
                Integer itemCount = _cursor.isNull(14) ? null : Integer.valueOf(_cursor.getInt(14));
                Float ratio = _cursor.isNull(15) ? null : Float.valueOf(_cursor.getFloat(15));
                // Color is read here as text, not as an integer.
                String color = _cursor.isNull(16) ? null : _cursor.getString(16);
                String provider = _cursor.isNull(17) ? null : _cursor.getString(17);
                // column 18 is read but its value is not used
                if (!_cursor.isNull(18)) {
                    _cursor.getString(18);
                }
                // The constructor order differs from the read order: color and provider come right
                // after the null sixth argument, before description.
                assetSummary = new AssetSummary(chainId, id, address, collectionSlug, name, null, color, provider, description, permalink, imageThumbnailUrl, imagePreviewUrl, imageUrl, imageOriginalUrl, tokenDecimals, tokenSymbol, nativePriceString, ratio, itemCount);
            }
            return assetSummary;
        } finally {
            _cursor.close();
            this.query.release();
        }
    }
}
