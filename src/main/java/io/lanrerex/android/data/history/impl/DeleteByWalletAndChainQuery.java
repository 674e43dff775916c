/*
 * Supplies Room with a shared DELETE statement that removes one wallet's History rows on one
 * chain, binding the wallet address then the chain id, and keeps rows with an empty id.
 */
package io.lanrerex.android.data.history.impl;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByWalletAndChainQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM History WHERE walletAddress = ? AND chainId = ? AND id != ''";
    }

    public DeleteByWalletAndChainQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
