/*
 * Holds one WorkDatabase reference, fixed at construction, for callers to share.
 */
package app.work.impl;

import androidx.work.impl.WorkDatabase;

public final class WorkDatabaseHolder {
    public final WorkDatabase database;

    public WorkDatabaseHolder(WorkDatabase database) {
        this.database = database;
    }
}
