/*
 * Supplies Room with a reusable DELETE statement, with no bound arguments, that removes every
 * History row except rows whose id is empty.
 */
package io.lanrerex.android.data.history.impl;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllWithIdQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM History WHERE id != ''";
    }

    public DeleteAllWithIdQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
