/*
 * Binds typed values to statement parameters by index; boxed types let callers pass null.
 */
package app.db;

public interface SqlPreparedStatement {
    void bindLong(int index, Long value);
    void bindBoolean(int index, Boolean value);
    void bindString(int index, String value);
}
