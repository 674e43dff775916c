package app.db;

/**
 * A cursor that reads typed column values.
 */

public interface SqlCursor {
    /**
     * Moves to the next row; the result is asynchronous.
     */
    AsyncValue.ValueAsyncValue next();
    String getString(int index);
    Long getLong(int index);
    Boolean getBoolean(int index);
}
