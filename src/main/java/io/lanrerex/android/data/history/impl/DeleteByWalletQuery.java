/*
 * Supplies Room with a shared DELETE statement that removes every History row of one wallet
 * address, its only bound parameter, and keeps rows whose id is empty.
 */
package io.lanrerex.android.data.history.impl;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByWalletQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM History WHERE walletAddress = ? AND id != ''";
    }

    public DeleteByWalletQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
