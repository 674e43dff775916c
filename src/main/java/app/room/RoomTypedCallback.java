/*
 * Generic abstract subclass of SharedSQLiteStatement whose constructor only hands the database to
 * the parent.
 */
package app.room;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public abstract class RoomTypedCallback<T> extends SharedSQLiteStatement {
    public RoomTypedCallback(RoomDatabase database) {
        super(database);
    }
}
