/*
 * Supplies Room with a shared DELETE statement that removes History rows matching both a chain id
 * and a hash, bound as parameters 1 and 2 in that order.
 */
package io.lanrerex.android.data.history.impl;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByChainAndHashQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM History WHERE chainId = ? AND hash = ?";
    }

    public DeleteByChainAndHashQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
