/*
 * Loads at most one AssetEntity from a prepared Room query. It runs the query on the DAO's
 * database, resolves every column index by name, and builds the entity from the first row only.
 * Nullable columns go through isNull so that SQL NULL becomes Java null, while chainId, address,
 * id and tokenId are read directly. The cursor is closed and the query released in a finally block
 * whether mapping succeeds or throws, so each instance serves a single call.
 */
package app.nft.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.nft.entity.AssetEntity;

public final class AssetDetailQuery implements Callable<AssetEntity> {
    /**
     * Executed as given; its SELECT must return every column name looked up in call().
     */
    public final RoomSQLiteQuery query;
    /**
     * Its database is where the query runs.
     */
    public final NftDaoImpl dao;

    public AssetDetailQuery(NftDaoImpl dao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dao;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final AssetEntity call() {
        Cursor _cursor = DBUtil.query(this.dao.database, this.query, false);
        try {
            // Indices are looked up by column name, so the SELECT may list columns in any order.
            // Each of these names must be present, or getColumnIndexOrThrow fails before any row
            // is read.
            int _cursorIndexOfChainId = CursorUtil.getColumnIndexOrThrow(_cursor, "chainId");
            int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfTokenId = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenId");
            int _cursorIndexOfCollectionSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionSlug");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            int _cursorIndexOfPermalink = CursorUtil.getColumnIndexOrThrow(_cursor, "permalink");
            int _cursorIndexOfImageThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageThumbnailUrl");
            int _cursorIndexOfImagePreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePreviewUrl");
            int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
            int _cursorIndexOfImageOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageOriginalUrl");
            int _cursorIndexOfAnimationUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "animationUrl");
            int _cursorIndexOfAnimationOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "animationOriginalUrl");
            int _cursorIndexOfContractAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "contractAddress");
            int _cursorIndexOfContractSchema = CursorUtil.getColumnIndexOrThrow(_cursor, "contractSchema");
            int _cursorIndexOfLastSaleWeiString = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSaleWeiString");
            int _cursorIndexOfLastSaleTokenDecimals = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSaleTokenDecimals");
            int _cursorIndexOfLastSaleTokenSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSaleTokenSymbol");
            int _cursorIndexOfLastSaleNativeTokenPriceString = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSaleNativeTokenPriceString");
            int _cursorIndexOfTraits = CursorUtil.getColumnIndexOrThrow(_cursor, "traits");
            int _cursorIndexOfCreatorAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorAddress");
            int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorName");
            int _cursorIndexOfCreatorImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorImageUrl");
            int _cursorIndexOfContentRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "contentRatio");
            int _cursorIndexOfContentColor = CursorUtil.getColumnIndexOrThrow(_cursor, "contentColor");
            int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
            // Stays null when the cursor is empty, so an absent row yields null rather than an
            // exception.
            AssetEntity _result = null;
            // Only the first row is mapped; any further rows returned by the query are ignored.
            if (_cursor.moveToFirst()) {
                // These four get no isNull check: chainId and id are read as primitives, and
                // address and tokenId come straight from getString.
                int _tmpChainId = _cursor.getInt(_cursorIndexOfChainId);
                String _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                long _tmpId = _cursor.getLong(_cursorIndexOfId);
                String _tmpTokenId = _cursor.getString(_cursorIndexOfTokenId);
                // From here on, each nullable column is tested first, so a NULL cell yields null
                // instead of going to the typed getter.
                String _tmpCollectionSlug = _cursor.isNull(_cursorIndexOfCollectionSlug) ? null : _cursor.getString(_cursorIndexOfCollectionSlug);
                String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
                String _tmpPermalink = _cursor.isNull(_cursorIndexOfPermalink) ? null : _cursor.getString(_cursorIndexOfPermalink);
                String _tmpImageThumbnailUrl = _cursor.isNull(_cursorIndexOfImageThumbnailUrl) ? null : _cursor.getString(_cursorIndexOfImageThumbnailUrl);
                String _tmpImagePreviewUrl = _cursor.isNull(_cursorIndexOfImagePreviewUrl) ? null : _cursor.getString(_cursorIndexOfImagePreviewUrl);
                String _tmpImageUrl = _cursor.isNull(_cursorIndexOfImageUrl) ? null : _cursor.getString(_cursorIndexOfImageUrl);
                String _tmpImageOriginalUrl = _cursor.isNull(_cursorIndexOfImageOriginalUrl) ? null : _cursor.getString(_cursorIndexOfImageOriginalUrl);
                String _tmpAnimationUrl = _cursor.isNull(_cursorIndexOfAnimationUrl) ? null : _cursor.getString(_cursorIndexOfAnimationUrl);
                String _tmpAnimationOriginalUrl = _cursor.isNull(_cursorIndexOfAnimationOriginalUrl) ? null : _cursor.getString(_cursorIndexOfAnimationOriginalUrl);
                String _tmpContractAddress = _cursor.isNull(_cursorIndexOfContractAddress) ? null : _cursor.getString(_cursorIndexOfContractAddress);
                String _tmpContractSchema = _cursor.isNull(_cursorIndexOfContractSchema) ? null : _cursor.getString(_cursorIndexOfContractSchema);
                String _tmpLastSaleWeiString = _cursor.isNull(_cursorIndexOfLastSaleWeiString) ? null : _cursor.getString(_cursorIndexOfLastSaleWeiString);
                // Boxed to keep "no value" apart from a number: NULL gives null, and a stored 18
                // gives Integer 18.
                Integer _tmpLastSaleTokenDecimals = _cursor.isNull(_cursorIndexOfLastSaleTokenDecimals) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfLastSaleTokenDecimals));
                String _tmpLastSaleTokenSymbol = _cursor.isNull(_cursorIndexOfLastSaleTokenSymbol) ? null : _cursor.getString(_cursorIndexOfLastSaleTokenSymbol);
                String _tmpLastSaleNativeTokenPriceString = _cursor.isNull(_cursorIndexOfLastSaleNativeTokenPriceString) ? null : _cursor.getString(_cursorIndexOfLastSaleNativeTokenPriceString);
                String _tmpTraits = _cursor.isNull(_cursorIndexOfTraits) ? null : _cursor.getString(_cursorIndexOfTraits);
                String _tmpCreatorAddress = _cursor.isNull(_cursorIndexOfCreatorAddress) ? null : _cursor.getString(_cursorIndexOfCreatorAddress);
                String _tmpCreatorName = _cursor.isNull(_cursorIndexOfCreatorName) ? null : _cursor.getString(_cursorIndexOfCreatorName);
                String _tmpCreatorImageUrl = _cursor.isNull(_cursorIndexOfCreatorImageUrl) ? null : _cursor.getString(_cursorIndexOfCreatorImageUrl);
                // The same boxing applies to the float ratio and the integer color: a stored 1.5
                // gives Float 1.5, and NULL gives null.
                Float _tmpContentRatio = _cursor.isNull(_cursorIndexOfContentRatio) ? null : Float.valueOf(_cursor.getFloat(_cursorIndexOfContentRatio));
                Integer _tmpContentColor = _cursor.isNull(_cursorIndexOfContentColor) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfContentColor));
                // Arguments follow the column order resolved above, with provider read inline as
                // the last one. A new column needs both an index lookup and a slot here at its
                // position in AssetEntity's constructor.
                _result = new AssetEntity(_tmpChainId, _tmpAddress, _tmpId, _tmpTokenId, _tmpCollectionSlug, _tmpName, _tmpDescription, _tmpPermalink, _tmpImageThumbnailUrl, _tmpImagePreviewUrl, _tmpImageUrl, _tmpImageOriginalUrl, _tmpAnimationUrl, _tmpAnimationOriginalUrl, _tmpContractAddress, _tmpContractSchema, _tmpLastSaleWeiString, _tmpLastSaleTokenDecimals, _tmpLastSaleTokenSymbol, _tmpLastSaleNativeTokenPriceString, _tmpTraits, _tmpCreatorAddress, _tmpCreatorName, _tmpCreatorImageUrl, _tmpContentRatio, _tmpContentColor, _cursor.isNull(_cursorIndexOfProvider) ? null : _cursor.getString(_cursorIndexOfProvider));
            }
            return _result;
        } finally {
            // Runs on success, on no rows and on any exception during mapping, so the cursor does
            // not outlive the call.
            _cursor.close();
            // Released even when mapping throws, so a failed call still hands the query back to
            // Room.
            this.query.release();
        }
    }
}
