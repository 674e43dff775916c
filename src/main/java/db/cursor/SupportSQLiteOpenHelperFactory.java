package db.cursor;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class SupportSQLiteOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    @Override
    public final SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        // Each call builds a new helper from the five configuration fields, passed through
        // unchanged.
        return new FrameworkOpenHelper(configuration.a, configuration.b, configuration.c, configuration.d, configuration.e);
    }
}
