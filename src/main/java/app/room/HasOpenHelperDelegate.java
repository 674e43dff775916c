/*
 * Gives access to an underlying SupportSQLiteOpenHelper through getDelegate.
 */
package app.room;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public interface HasOpenHelperDelegate {
    SupportSQLiteOpenHelper getDelegate();
}
