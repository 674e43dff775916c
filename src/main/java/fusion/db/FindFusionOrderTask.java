/*
 * Loads at most one FusionOrderEntity from a Room query. Every column index is first looked up by
 * name, and then only the first row, if there is one, is read into the entity's twenty-five
 * constructor arguments. Columns read behind an isNull check become Java nulls when they hold
 * NULL, and the rest are read directly. The cursor and query are closed and released on every
 * path, and the result is null when the query returns no rows.
 */
package fusion.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import entity.FusionOrderEntity;

public final class FindFusionOrderTask implements Callable {
    public final FusionOrderDaoImpl dao;
    public final RoomSQLiteQuery query;

    public FindFusionOrderTask(FusionOrderDaoImpl daoimpl, RoomSQLiteQuery querytoexecute) {
        dao = daoimpl;
        query = querytoexecute;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(dao.database, query, false);
        FusionOrderEntity fusionorderentity = null;

        try {
            // Indexes are resolved before the cursor moves, so a result missing any of these named
            // columns throws IllegalArgumentException even when it has no rows; the row reads
            // below then do not depend on the column order of the query.
            int chainId = CursorUtil.getColumnIndexOrThrow(cursor, "chainId");
            int walletAddress = CursorUtil.getColumnIndexOrThrow(cursor, "walletAddress");
            int orderHash = CursorUtil.getColumnIndexOrThrow(cursor, "orderHash");
            int status = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int makerAssetAddress = CursorUtil.getColumnIndexOrThrow(cursor, "makerAssetAddress");
            int takerAssetAddress = CursorUtil.getColumnIndexOrThrow(cursor, "takerAssetAddress");
            int makerAmountWei = CursorUtil.getColumnIndexOrThrow(cursor, "makerAmountWei");
            int cancelTxHash = CursorUtil.getColumnIndexOrThrow(cursor, "cancelTxHash");
            int auctionStartDateSec = CursorUtil.getColumnIndexOrThrow(cursor, "auctionStartDateSec");
            int auctionDurationSec = CursorUtil.getColumnIndexOrThrow(cursor, "auctionDurationSec");
            int initialRateBump = CursorUtil.getColumnIndexOrThrow(cursor, "initialRateBump");
            int points = CursorUtil.getColumnIndexOrThrow(cursor, "points");
            int isNativeCurrency = CursorUtil.getColumnIndexOrThrow(cursor, "isNativeCurrency");
            int takerAmountWei = CursorUtil.getColumnIndexOrThrow(cursor, "takerAmountWei");
            int salt = CursorUtil.getColumnIndexOrThrow(cursor, "salt");
            int makerAssetUsdPrice = CursorUtil.getColumnIndexOrThrow(cursor, "makerAssetUsdPrice");
            int takerAssetUsdPrice = CursorUtil.getColumnIndexOrThrow(cursor, "takerAssetUsdPrice");
            int receiver = CursorUtil.getColumnIndexOrThrow(cursor, "receiver");
            int offsets = CursorUtil.getColumnIndexOrThrow(cursor, "offsets");
            int interactions = CursorUtil.getColumnIndexOrThrow(cursor, "interactions");
            int allowedSender = CursorUtil.getColumnIndexOrThrow(cursor, "allowedSender");
            int makerTraits = CursorUtil.getColumnIndexOrThrow(cursor, "makerTraits");
            int fusionVersion = CursorUtil.getColumnIndexOrThrow(cursor, "fusionVersion");
            int isCreatedLocally = CursorUtil.getColumnIndexOrThrow(cursor, "isCreatedLocally");
            int fusionStrategy = CursorUtil.getColumnIndexOrThrow(cursor, "fusionStrategy");
            // Only the first row is used, and any further rows are ignored; an empty result leaves
            // the entity null.
            if (cursor.moveToFirst()) {
                // chainId through makerAmountWei are read without a NULL check, and so are the
                // three long columns, isNativeCurrency and fusionVersion.
                int chainId_1 = cursor.getInt(chainId);
                String walletAddress_1 = cursor.getString(walletAddress);
                String orderHash_1 = cursor.getString(orderHash);
                String status_1 = cursor.getString(status);
                String makerAssetAddress_1 = cursor.getString(makerAssetAddress);
                String takerAssetAddress_1 = cursor.getString(takerAssetAddress);
                String makerAmountWei_1 = cursor.getString(makerAmountWei);
                // Each nullable text column starts as null and is read only when the cursor holds
                // a value, so a stored NULL reaches the entity as a Java null.
                String cancelTxHash_1 = null;
                if (!cursor.isNull(cancelTxHash)) {
                    cancelTxHash_1 = cursor.getString(cancelTxHash);
                }
                // These three columns are read as longs, so values beyond the int range are kept
                // intact.
                long auctionStartDateSec_1 = cursor.getLong(auctionStartDateSec);
                long auctionDurationSec_1 = cursor.getLong(auctionDurationSec);
                long initialRateBump_1 = cursor.getLong(initialRateBump);
                String points_1 = null;
                if (!cursor.isNull(points)) {
                    points_1 = cursor.getString(points);
                }
                // The column is stored as an integer: 0 maps to false, and any other value maps to
                // true.
                final boolean isNativeCurrency_1 = cursor.getInt(isNativeCurrency) != 0;
                String takerAmountWei_1 = null;
                if (!cursor.isNull(takerAmountWei)) {
                    takerAmountWei_1 = cursor.getString(takerAmountWei);
                }
                String salt_1 = null;
                if (!cursor.isNull(salt)) {
                    salt_1 = cursor.getString(salt);
                }
                // Prices stay boxed Doubles, so a missing price arrives as null rather than 0.0.
                Double makerAssetUsdPrice_1 = null;
                if (!cursor.isNull(makerAssetUsdPrice)) {
                    makerAssetUsdPrice_1 = cursor.getDouble(makerAssetUsdPrice);
                }
                Double takerAssetUsdPrice_1 = null;
                if (!cursor.isNull(takerAssetUsdPrice)) {
                    takerAssetUsdPrice_1 = cursor.getDouble(takerAssetUsdPrice);
                }
                String receiver_1 = null;
                if (!cursor.isNull(receiver)) {
                    receiver_1 = cursor.getString(receiver);
                }
                String offsets_1 = null;
                if (!cursor.isNull(offsets)) {
                    offsets_1 = cursor.getString(offsets);
                }
                String interactions_1 = null;
                if (!cursor.isNull(interactions)) {
                    interactions_1 = cursor.getString(interactions);
                }
                String allowedSender_1 = null;
                if (!cursor.isNull(allowedSender)) {
                    allowedSender_1 = cursor.getString(allowedSender);
                }
                String makerTraits_1 = null;
                if (!cursor.isNull(makerTraits)) {
                    makerTraits_1 = cursor.getString(makerTraits);
                }
                int fusionVersion_1 = cursor.getInt(fusionVersion);
                // isCreatedLocally keeps three states: NULL becomes null, 0 becomes false, and any
                // other integer becomes true, so a stored 1 yields Boolean true.
                Integer isCreatedLocallyValue = null;
                if (!cursor.isNull(isCreatedLocally)) {
                    isCreatedLocallyValue = cursor.getInt(isCreatedLocally);
                }
                Boolean isCreatedLocally_1 = isCreatedLocallyValue == null ? null : isCreatedLocallyValue != 0;
                String fusionStrategy_1 = null;
                if (!cursor.isNull(fusionStrategy)) {
                    fusionStrategy_1 = cursor.getString(fusionStrategy);
                }
                // Arguments are passed by position; swapping two arguments of the same type, such
                // as the two asset addresses, would still compile but would mix up the fields.
                fusionorderentity = new FusionOrderEntity(
                        chainId_1,
                        walletAddress_1,
                        orderHash_1,
                        status_1,
                        makerAssetAddress_1,
                        takerAssetAddress_1,
                        makerAmountWei_1,
                        cancelTxHash_1,
                        auctionStartDateSec_1,
                        auctionDurationSec_1,
                        initialRateBump_1,
                        points_1,
                        isNativeCurrency_1,
                        takerAmountWei_1,
                        salt_1,
                        makerAssetUsdPrice_1,
                        takerAssetUsdPrice_1,
                        receiver_1,
                        offsets_1,
                        interactions_1,
                        allowedSender_1,
                        makerTraits_1,
                        fusionVersion_1,
                        isCreatedLocally_1,
                        fusionStrategy_1
                );
            }
        } finally {
            // Runs whether the row was read, absent or failed partway through, so the cursor is
            // closed and the pooled query released on every path.
            cursor.close();
            query.release();
        }
        return fusionorderentity;
    }
}
